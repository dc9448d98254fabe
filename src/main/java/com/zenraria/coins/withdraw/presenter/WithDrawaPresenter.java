/*
 * Sends a withdrawal request with a K value and the amount text, and reports the outcome to the
 * view. A response flagged successful passes its message to onWithdrawSuccess. A rejected response
 * passes its message to onWithdrawFailed, and a transport failure passes "code:" plus the code
 * there too. onDestroy cancels the model's pending requests and drops the model.
 */
package com.zenraria.coins.withdraw.presenter;

import app.http.RequestBuilder;
import withdraw.WithDrawModel;
import withdraw.WithDrawPresenterContract;
import withdraw.WithDrawView;
import withdrawmodel.WithDrawModelImpl;

import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpResult;

import mvp.BasePresenter2;

public class WithDrawaPresenter extends BasePresenter2<WithDrawModel, WithDrawView> implements WithDrawPresenterContract {


    public WithDrawaPresenter(WithDrawView view) {
        super(view);
        this.model = new WithDrawModelImpl(this);
    }
    @Override
    public void withdraw(double k, String amount) {
        model.requestWithdraw(k, amount, new HttpCallBack() {
            @Override
            public void onFailure(int code) {
                view.onWithdrawFailed("code:" + code);
            }

            @Override
            public void onSuccess(HttpResult result) {
                if(result.isSuccess()){
                    view.onWithdrawSuccess(result.getMsg());
                }else view.onWithdrawFailed(result.getMsg());
            }
        });

    }


    @Override
    public void onDestroy() {
        RequestBuilder.cancelRequests(model);
        model = null;
    }

}
