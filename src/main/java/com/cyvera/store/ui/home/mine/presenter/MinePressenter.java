/*
 * A presenter that asks its model for user info through a callback. On a successful result it
 * parses the data JSON into a UserInfoBean and hands it to the view. onDestroy cancels the model's
 * pending requests and drops the model.
 */
package com.cyvera.store.ui.home.mine.presenter;

import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpResult;
import com.cyvera.store.bean.UserInfoBean;

import contract.MineContract;
import contract.MineModel;
import contract.MineView;

import mvp.BasePresenter2;

import app.http.RequestBuilder;

import app.screen.JsonUtils;

import model.MineModelImpl;

public class MinePressenter extends BasePresenter2<MineModel, MineView> implements MineContract {

    public MinePressenter(MineView view) {
        super(view);
        model = new MineModelImpl(this);
    }

    @Override
    public void loadUserInfo() {
        model.getUserInfo(new HttpCallBack() {
            @Override
            public void onFailure(int code) {

            }

            @Override
            public void onSuccess(HttpResult result) {
                // A response that reports failure is dropped without telling the view.
                if (result.isSuccess()) {
                    UserInfoBean bean = JsonUtils.fromJson(result.getData(), UserInfoBean.class);
                    view.showUserInfo(bean);
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        // Requests are cancelled using the model as tag before the reference is cleared, so
        // loadUserInfo must not be called after onDestroy.
        RequestBuilder.cancelRequests(model);
        model = null;
    }
}
