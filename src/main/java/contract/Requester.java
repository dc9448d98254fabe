package contract;

import com.zenraria.common.network.HttpCallBack;

/**
 * Contract for sending a request to a url, with results delivered through the callback.
 */
public interface Requester {

    public void request(String url,HttpCallBack httpCallBack);
}
