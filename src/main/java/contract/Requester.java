package contract;

import com.zenraria.common.network.HttpCallBack;

/**
 * Contract for loading the invite poster data of a product, with results delivered through the
 * callback.
 */
public interface Requester {

    public void request(String productId,HttpCallBack httpCallBack);
}
