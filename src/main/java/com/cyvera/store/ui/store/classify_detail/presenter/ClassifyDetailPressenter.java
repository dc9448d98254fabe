/*
 * Fetches a page of goods through GoodsRequestImpl and reports the outcome to the GoodsView.
 * requestData passes its keyword, category, paging and sort arguments straight to the model and
 * turns the response into either an error message or a GoodsBean list. onDestroy cancels the
 * model's pending requests and drops it, so requestData must not be called afterwards.
 */
package com.cyvera.store.ui.store.classify_detail.presenter;

import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpResult;
import com.cyvera.store.bean.domain.GoodsBean;

import mvp.BasePresenter2;
import presenter2.GoodsRequest;
import presenter2.GoodsView;
import presenter2.Presenter;
import res.ColorUtils;
import goodsrequest.GoodsRequestImpl;
import app.http.RequestBuilder;
import app.resource.ids.StringRes;
import app.screen.JsonUtils;

import java.util.List;

public class ClassifyDetailPressenter extends BasePresenter2<GoodsRequest, GoodsView> implements Presenter {

    public ClassifyDetailPressenter(GoodsView view) {
        super(view);
        model = new GoodsRequestImpl(this);
    }

    @Override
    public void requestData(String keyword, int categoryId, int page, int pageSize, int sort) {
        model.requestList(keyword, categoryId, page, pageSize, sort, new HttpCallBack() {
            @Override
            public void onFailure(int code) {
                // For example, code 404 gives the loadFailed text followed by ",code:404".
                String msg = ColorUtils.getString(StringRes.loadFailed) + ",code:" + code;
                view.showError(msg);
            }

            @Override
            public void onSuccess(HttpResult result) {
                if (!result.isSuccess()) {
                    view.showError(result.getMsg());
                    return;
                }
                // The goods are read from the "page" array inside the response data.
                List<GoodsBean> items = JsonUtils.fromJsonList(JsonUtils.getJSONArray(result.getData(), "page"), GoodsBean[].class);
                view.showGoods(items);
            }
        });
    }

    @Override
    public void onDestroy() {
        RequestBuilder.cancelRequests(model);
        model = null;
    }
}
