/*
 * Sends the coin balance and Alipay account requests through GlodModel and turns each answer into
 * one view call. A successful result reaches the view's success method, with the coin data parsed
 * into GlodBean. An unsuccessful result passes its message to the error method, and a transport
 * failure passes "code:" plus the code. onDestroy cancels outstanding requests and drops the
 * model, so it has to come after the last request.
 */
package com.zenraria.coins.gold.presenter;

import com.zenraria.coins.gold.contract.IGlodContract;
import com.zenraria.coins.gold.model.GlodBean;
import com.zenraria.coins.gold.model.GlodModel;
import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpOptions;
import com.zenraria.common.network.HttpResult;

import app.screen.JsonUtils;
import mvp.BasePresenter2;

/**
 * Loads the coin balance and the bound Alipay account of the coins screen.
 */
public class GlodPresenter extends BasePresenter2<IGlodContract.Model, IGlodContract.View> implements IGlodContract.Presenter {

    public GlodPresenter(IGlodContract.View view) {
        super(view);
        model = new GlodModel(this);
    }

    @Override
    public void requestMyCoins() {
        model.requestMyCoins(new HttpCallBack() {
            @Override
            public void onSuccess(HttpResult result) {
                if (result.isSuccess()) {
                    view.requestMyCoinsSuccess(JsonUtils.fromJson(result.getData(), GlodBean.class));
                } else {
                    view.requestMyCoinsError(result.getMsg());
                }
            }

            @Override
            public void onFailure(int code) {
                // A failure with code 404 reaches the view as "code:404"; GlodActivity ignores the
                // text and shows its network error state.
                view.requestMyCoinsError("code:" + code);
            }
        });
    }

    /**
     * An account that was never bound comes back with empty name and nick.
     */
    @Override
    public void requestAlipayInfo() {
        model.requestAlipayInfo(new HttpCallBack() {
            @Override
            public void onSuccess(HttpResult result) {
                if (result.isSuccess()) {
                    // The nick is the first argument and the name the second; GlodActivity keeps
                    // only the nick as the account.
                    view.requestAlipayInfoSuccess(JsonUtils.getString(result.getData(), "nick"),
                            JsonUtils.getString(result.getData(), "name"));
                } else {
                    view.requestAlipayInfoError(result.getMsg());
                }
            }

            @Override
            public void onFailure(int code) {
                view.requestAlipayInfoError("code:" + code);
            }
        });
    }

    @Override
    public void onDestroy() {
        // GlodModel tags its requests with itself.
        HttpOptions.cancel(model);
        model = null;
    }
}
