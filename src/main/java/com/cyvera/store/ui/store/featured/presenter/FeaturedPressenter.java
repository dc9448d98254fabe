/*
 * Loads featured themes through FeaturedRequestImpl and hands them to the PageView. On a transport
 * failure requestData shows "code:" followed by the code. If the result is not successful it shows
 * the server message; otherwise it shows the ThemeBean list read from the data's "page" array.
 * onDestroy cancels the model's outstanding requests and nulls it, so no request may follow it.
 */
package com.cyvera.store.ui.store.featured.presenter;

import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpResult;
import com.zenraria.comtool.utils.theme.ThemeBean;

import mvp.BasePresenter2;
import featured.FeaturedRequest;
import featured.PageView;
import featured.Presenter;
import featuredrequest.FeaturedRequestImpl;
import app.http.RequestBuilder;
import app.screen.JsonUtils;

import java.util.List;

public class FeaturedPressenter extends BasePresenter2<FeaturedRequest, PageView> implements Presenter {

    public FeaturedPressenter(PageView view) {
        super(view);
        this.model = new FeaturedRequestImpl(this);
    }

    @Override
    public void requestData() {
        model.requestThemes(new HttpCallBack() {
            @Override
            public void onFailure(int code) {
                view.showError("code:" + code);
            }

            @Override
            public void onSuccess(HttpResult result) {
                if (!result.isSuccess()) {
                    view.showError(result.getMsg());
                    return;
                }
                List<ThemeBean> items = JsonUtils.fromJsonList(JsonUtils.getJSONArray(result.getData(), "page"), ThemeBean[].class);
                view.showThemes(items);
            }
        });
    }

    @Override
    public void onDestroy() {
        RequestBuilder.cancelRequests(model);
        model = null;
    }
}
