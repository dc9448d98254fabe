package presenter2;

import com.zenraria.common.network.HttpCallBack;

public interface GoodsRequest {
    /**
     * The result is delivered through httpCallBack rather than returned.
     */
    void requestList(String requestTime, int shopId, int goodsSource, int tagId, int themeId, HttpCallBack httpCallBack);
}
