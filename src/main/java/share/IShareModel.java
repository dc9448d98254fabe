/*
 * Model contract: fetchCouponInfo requests one item's coupon data through the callback.
 */
package share;

import com.zenraria.common.network.HttpCallBack;

public interface IShareModel {
    void fetchCouponInfo(String itemId, HttpCallBack callBack);
}
