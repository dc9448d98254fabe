/*
 * Connects the user page's view to its model. requestUserInfo asks the model to fetch user data;
 * on a successful response it parses the payload into a UserInfoBean and hands it to the view.
 * onDestroy cancels the model's pending requests and drops the model.
 */
package com.calbedor.store.ui.home.mine.presenter;

import com.zenraria.common.base.mvp.BasePresenter;
import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpOptions;
import com.zenraria.common.network.HttpResult;
import com.zenraria.common.utils.JSONUtils;
import com.calbedor.store.bean.UserInfoBean;
import com.calbedor.store.ui.home.mine.contract.IMineContract;
import com.calbedor.store.ui.home.mine.model.MineModel;

public class MinePressenter extends BasePresenter<IMineContract.IModel, IMineContract.IView>
        implements IMineContract.IPressenter {
    public MinePressenter(IMineContract.IView view) {
        super(view);
        mModel = new MineModel(this);
    }

    @Override
    public void onDestroy() {
        // Requests are cancelled by the model object, so this must run before the reference is
        // cleared.
        HttpOptions.cancel(mModel);
        mModel = null;
    }

    @Override
    public void requestUserInfo() {
        mModel.requestUserInfo(new HttpCallBack() {
            @Override
            public void onResponse(HttpResult less) {
                // Unsuccessful responses and failures are ignored, so the view keeps whatever it
                // last showed.
                if (less.isSuccess()) {
                    UserInfoBean bean = JSONUtils.jsonToBean(less.data(), UserInfoBean.class);
                    mView.requestUserInfoSuccess(bean);
                }
            }

            @Override
            public void onFailure(int code) {

            }
        });
    }
}
