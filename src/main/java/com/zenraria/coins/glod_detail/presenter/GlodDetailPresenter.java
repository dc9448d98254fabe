/*
 * Sits between the coin-record screen and GlodDetailModel: the constructor creates the model bound
 * to this presenter, requestRecord forwards a page request and turns the reply into a success or
 * error call on the view, and onDestroy cancels outstanding requests and drops the model.
 * requestRecord must not run after onDestroy, since model is then null.
 */
package com.zenraria.coins.glod_detail.presenter;

import com.zenraria.coins.glod_detail.contract.IGlodDetailContract;
import com.zenraria.coins.glod_detail.model.GlodDetailBean;
import com.zenraria.coins.glod_detail.model.GlodDetailModel;
import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpOptions;
import com.zenraria.common.network.HttpResult;

import app.screen.JsonUtils;
import mvp.BasePresenter2;

/**
 * Loads the user's coin records a page at a time; the rows are the "page" array of the data.
 */
public class GlodDetailPresenter extends BasePresenter2<IGlodDetailContract.Model, IGlodDetailContract.View> implements IGlodDetailContract.Presenter {

    public GlodDetailPresenter(IGlodDetailContract.View view) {
        super(view);
        model = new GlodDetailModel(this);
    }

    @Override
    public void requestRecord(int currPage, int pageSize, int type) {
        model.requestRecord(currPage, pageSize, type, new HttpCallBack() {
            @Override
            public void onSuccess(HttpResult result) {
                // A reply that arrived but reports failure passes the server's message on; a
                // transport failure passes only its code, e.g. "code:500".
                if (result.isSuccess()) {
                    // Only the "page" field of the data is parsed; the rows become the list handed
                    // to the view.
                    view.requestRecordSuccess(JsonUtils.fromJsonList(JsonUtils.getString(result.getData(), "page"), GlodDetailBean[].class));
                } else {
                    view.requestRecordError(result.getMsg());
                }
            }

            @Override
            public void onFailure(int code) {
                view.requestRecordError("code:" + code);
            }
        });
    }

    @Override
    public void onDestroy() {
        // GlodDetailModel tags its requests with itself.
        HttpOptions.cancel(model);
        // Cleared after the cancel, which needs the model as its tag.
        model = null;
    }
}
