/*
 * Fetches coupon details for one item and reports them to the share view. On success the
 * "coupon_info" object is mapped to CouponInfoBean and passed to onCouponInfoLoaded. A rejected
 * response and a transport failure both end in onCouponInfoFailed, which receives no code or
 * message, so the view cannot tell them apart.
 */
package com.cyvera.store.ui.store.share.presenter;

import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpResult;
import com.cyvera.store.bean.CouponInfoBean;

import mvp.BasePresenter2;

import org.json.JSONObject;

import app.screen.JsonUtils;

import share.IShareModel;
import share.ISharePresenter;
import share.IShareView;

import sharemodel.ShareModel;

public class SharePresenter extends BasePresenter2<IShareModel, IShareView> implements ISharePresenter {

    public SharePresenter(IShareView view) {
        super(view);
        model = new ShareModel(this);
    }

    @Override
    public void loadCouponInfo(String itemId) {
        model.fetchCouponInfo(itemId, new HttpCallBack() {
            @Override
            public void onSuccess(HttpResult result) {
                if (result.isSuccess()) {
                    JSONObject data = JsonUtils.getJSONObject(result.getData(), "coupon_info");
                    CouponInfoBean couponInfoBean = JsonUtils.fromJson(data, CouponInfoBean.class);
                    view.onCouponInfoLoaded(couponInfoBean);
                } else {
                    view.onCouponInfoFailed();
                }
            }

            @Override
            public void onFailure(int errorCode) {
                view.onCouponInfoFailed();
            }
        });
    }

}
