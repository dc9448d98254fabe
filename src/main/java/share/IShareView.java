/*
 * View callbacks: coupon info on success, or onCouponInfoFailed, which carries no detail.
 */
package share;

import com.cyvera.store.bean.CouponInfoBean;

public interface IShareView {
    void onCouponInfoLoaded(CouponInfoBean couponInfo);

    void onCouponInfoFailed();
}
