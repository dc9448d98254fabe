/*
 * Defines the share screen's view, presenter and model roles for fetching coupon info by item id.
 * Success delivers a CouponInfoBean, and failure carries no detail.
 */
package com.calbedor.store.ui.store.share.contract;

import com.zenraria.common.network.HttpCallBack;
import com.calbedor.store.bean.CouponInfoBean;

/**
 * 分享界面
 */
public interface IShareContract {
    interface View {
        void onRatesurlSuccess(CouponInfoBean bean);
        void onRatesurlFailure();
    }

    interface Presenter {
        void ratesurl(String itemid);
        void onDestroy();
    }

    interface Model {
        void ratesurl(String itemid, HttpCallBack back);
    }
}
