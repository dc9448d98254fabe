/*
 * Fetches coupon info for an item through the share model and reports it to the view. A
 * non-success response and a transport failure both end in onRatesurlFailure, with no code passed
 * on.
 */
package com.calbedor.store.ui.store.share.presenter;

import com.zenraria.common.base.mvp.BasePresenter;
import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpOptions;
import com.zenraria.common.network.HttpResult;
import com.zenraria.common.utils.JSONUtils;
import com.calbedor.store.bean.CouponInfoBean;
import com.calbedor.store.ui.store.share.contract.IShareContract;
import com.calbedor.store.ui.store.share.model.ShareModel;

public class SharePresenter extends BasePresenter<IShareContract.Model, IShareContract.View> implements IShareContract.Presenter {

    public SharePresenter(IShareContract.View view) {
        super(view);
        mModel = new ShareModel(this);
    }

    @Override
    public void onDestroy() {
        // Requests are cancelled by model object before the reference is cleared, so ratesurl must
        // not be called afterwards.
        HttpOptions.cancel(mModel);
        mModel = null;
    }

    @Override
    public void ratesurl(String itemid) {
        mModel.ratesurl(itemid, new HttpCallBack() {
            @Override
            public void onResponse(HttpResult result) {
                if (!result.isSuccess()){
                    mView.onRatesurlFailure();
                    return;
                }

                // Only the coupon_info object of the data is read; it is taken as a JSON string
                // and then bound to CouponInfoBean.
                String s = JSONUtils.getJSON(result.data(), "coupon_info");
                CouponInfoBean bean = JSONUtils.jsonToBean(s, CouponInfoBean.class);
                mView.onRatesurlSuccess(bean);
            }

            @Override
            public void onFailure(int code) {
                mView.onRatesurlFailure();
            }
        });
    }
}
