/*
 * Presenter that issues two requests, for home data and for user data, each built from a URL held
 * in AppConfig. Each request is tagged with this presenter before it runs, and the caller's
 * HttpCallBack receives the outcome.
 */
package app.request;

import com.zenraria.common.network.HttpCallBack;

import app.http.RequestBuilder;

import mvp.BasePresenter;

import app.config.AppConfig;

import app.contract.RequestContract;
import app.contract.RequestView;

public class RequestPresenter extends BasePresenter<RequestView> implements RequestContract {
    public RequestPresenter(RequestView baseView) {
        super(baseView);
    }

    @Override
    public void loadHomeData(HttpCallBack callback) {
        RequestBuilder.create(AppConfig.homeUrl).setTag(this)
                .execute(callback);
    }

    @Override
    public void loadUserData(HttpCallBack callback) {
        RequestBuilder.create(AppConfig.userUrl).setTag(this)
                .execute(callback);
    }
}
