/*
 * Asks the model for banner data and turns each outcome into one view callback. Success gives a
 * parsed theme list. A result that reports failure, or a transport failure, gives an error string.
 * onDestroy cancels the model's requests and drops the model.
 */
package com.calbedor.store.ui.store.featured.presenter;

import com.zenraria.common.base.mvp.BasePresenter;
import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpOptions;
import com.zenraria.common.network.HttpResult;
import com.zenraria.common.utils.JSONUtils;
import com.zenraria.comtool.utils.theme.ThemeBean;
import com.calbedor.store.ui.store.featured.contract.IFeaturedContract;
import com.calbedor.store.ui.store.featured.model.FeaturedModel;

import java.util.List;

public class FeaturedPressenter extends BasePresenter<IFeaturedContract.IModel, IFeaturedContract.IView>
        implements IFeaturedContract.IPressenter {
    public FeaturedPressenter(IFeaturedContract.IView iView) {
        super(iView);
        mModel = new FeaturedModel(this);
    }

    @Override
    public void requestBannerData() {
        mModel.requestBannerData(new HttpCallBack() {
            @Override
            public void onResponse(HttpResult httpResult) {
                // The reply arrived but reports failure, so the server's message is forwarded and
                // the data is not parsed.
                if (!httpResult.isSuccess()) {
                    mView.onRequestBannerFailure(httpResult.msg());
                    return;
                }

                // The list is read from the "page" array inside the result data, with each element
                // parsed as a ThemeBean.
                List<ThemeBean> data = (List) JSONUtils.jsonToList(JSONUtils.getArray(httpResult.data(), "page"), ThemeBean[].class);
                mView.onRequestBannerSuccess(data);
            }

            @Override
            public void onFailure(int code) {
                // Transport failures carry only a code; for example, 500 becomes "code:500".
                mView.onRequestBannerFailure("code:" + code);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Cancels by the model tag that requestBannerData sets on its request.
        HttpOptions.cancel(mModel);
        mModel = null;
    }
}
