package friends;

import com.zenraria.common.network.HttpCallBack;

/**
 * Fetches one page of data of the given type and reports through httpCallBack.
 */
public interface RemoteRequester {
    /**
     * 请求数据
     *
     * @param type
     * @param page
     * @param pageSize
     * @param httpCallBack
     */
    void request(int type, int page, int pageSize, HttpCallBack httpCallBack);
}
