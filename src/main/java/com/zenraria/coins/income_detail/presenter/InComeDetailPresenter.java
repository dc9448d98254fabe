/*
 * Fetches one page of income records for the view and reports either the parsed list or an error
 * message. The view calls loadDetails with a page number and size, and the model performs the
 * request and answers through the callback. A transport failure becomes "code:" plus the code, and
 * a successful response has its "page" array unwrapped into beans. onDestroy cancels the model's
 * pending requests and drops the model, so the presenter is not used after it.
 */
package com.zenraria.coins.income_detail.presenter;

import app.http.RequestBuilder;
import app.screen.JsonUtils;
import com.zenraria.coins.income_detail.model.InComeDetailBean;
import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpResult;
import mvp.BasePresenter2;
import incomedetail.InComeDetailModel;
import incomedetail.InComeDetailPresenterContract;
import incomedetail.InComeDetailView;
import incomemodel.InComeDetailModelImpl;

import java.util.List;

public class InComeDetailPresenter extends BasePresenter2<InComeDetailModel, InComeDetailView> implements InComeDetailPresenterContract {

    public InComeDetailPresenter(InComeDetailView view) {
        super(view);
        this.model = new InComeDetailModelImpl(this);
    }

    @Override
    public void loadDetails(int page, int pageSize) {
        model.loadIncomeDetails(page, pageSize, new HttpCallBack() {
            @Override
            public void onFailure(int code) {
                view.onLoadFailed("code:" + code);
            }

            @Override
            public void onSuccess(HttpResult result) {
                if (result.isSuccess()) {
                    List<InComeDetailBean> infos=JsonUtils.fromJsonList(JsonUtils.getJSONArray(result.getData(),"page"),InComeDetailBean[].class);
                    view.onDetailsLoaded(infos);
                } else {
                    view.onLoadFailed(result.getMsg());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        RequestBuilder.cancelRequests(model);
        model = null;

    }



}
