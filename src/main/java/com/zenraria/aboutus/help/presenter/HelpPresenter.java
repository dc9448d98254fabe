/*
 * Loads the help article list for a type code through HelpModel and passes the parsed beans to the
 * View. onDestroy cancels outstanding requests tagged with the model and then drops the model, so
 * no other presenter call may follow it.
 */
package com.zenraria.aboutus.help.presenter;

import com.zenraria.aboutus.help.model.HelplBean;
import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpResult;

import com.zenraria.aboutus.help.contract.IHelpContract.Model;
import com.zenraria.aboutus.help.contract.IHelpContract.Presenter;
import com.zenraria.aboutus.help.contract.IHelpContract.View;

import com.zenraria.aboutus.help.model.HelpModel;

import app.http.RequestBuilder;

import java.util.List;

import mvp.BasePresenter2;

import app.screen.JsonUtils;

public class HelpPresenter extends BasePresenter2<Model, View> implements Presenter {
    public HelpPresenter(View viewCallback) {
        super(viewCallback);
        model = new HelpModel(this);
    }

    @Override
    public void loadHelpList(String type) {
        model.getHelpList(type, new HttpCallBack() {
            @Override
            public void onFailure(int code) {
                // Failures reach the view only as text carrying the numeric status, for example
                // "code:404".
                view.showError("code:" + code);
            }

            @Override
            public void onSuccess(HttpResult result) {
                // The list sits under the "page" key of the response data and is parsed as a
                // HelplBean array into a List.
                final List<HelplBean> helpBeans = JsonUtils.fromJsonList(JsonUtils.getJSONArray(result.getData(), "page"), HelplBean[].class);
                view.showHelpList(helpBeans);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Requests are cancelled by using the model as the tag, so this must happen before model
        // is set to null.
        RequestBuilder.cancelRequests(model);
        model = null;
    }
}
