package presenter;

import com.zenraria.common.network.HttpCallBack;

/**
 * Model side of a screen that sends one value and reports the outcome through the callback.
 */
public interface HttpRequester {
    void requestData(String value, HttpCallBack callBack);
}
