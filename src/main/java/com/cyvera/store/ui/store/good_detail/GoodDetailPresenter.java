/*
 * Connects GoodDetailView to GoodDetailModel and ItemDetailApi, turning each request's callback
 * into one view method. Detail loads go through ItemDetailApi; recommendations, collecting and
 * share preparation go through the model. Collect changes are reported to the view right after the
 * model call, without waiting for any result. onDestroy cancels both request sources and drops the
 * model.
 */
package com.cyvera.store.ui.store.good_detail;

import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpResult;
import com.cyvera.store.bean.domain.GoodDetailBean;
import com.cyvera.store.bean.domain.GoodsBean;
import com.cyvera.store.utils.api.ItemDetailApi;

import app.http.RequestBuilder;
import mvp.BasePresenter2;
import app.screen.JsonUtils;

import java.util.List;

public class GoodDetailPresenter extends BasePresenter2<GoodDetailModelContract, GoodDetailView> implements GoodDetailPresenterContract {

    /**
     * 构造器
     */
    GoodDetailPresenter(GoodDetailView view) {
        super(view);
        // The model receives this presenter when it is constructed.
        model = new GoodDetailModel(this);
    }

    @Override
    public void loadRecommend(String itemid) {
        model.loadRecommendGoods(itemid, new HttpCallBack() {
            @Override
            public void onFailure(int code) {
                // Transport failures report an empty message; only server-side failures pass a
                // message through.
                view.onListError("");
            }

            @Override
            public void onSuccess(HttpResult result) {
                if (!result.isSuccess()) {
                    view.onListError(result.getMsg());
                    return;
                }
                // Recommendations are read from the "page" array inside the result data.
                List<GoodsBean> list = JsonUtils.fromJsonList(JsonUtils.getJSONArray(result.getData(), "page"), GoodsBean[].class);
                view.onRecommendLoaded(list);
            }
        });
    }

    @Override
    public void collectGood(int recordType, int change, GoodDetailBean bean) {
        model.collectGood(recordType, change, bean);
        // The view is told about the change immediately, with the same arguments, whatever the
        // model call does.
        view.onCollectChanged(recordType, change);
    }

    @Override
    public void prepareShare(GoodDetailBean bean) {
        model.prepareShare(bean);
    }

    @Override
    public void checkCollected(String itemId) {
        boolean collect = model.isCollected(itemId);
        // success is always true and flag always false from this path.
        view.updateCollectState(collect, true, false);
    }


    @Override
    public void onDestroy() {
        RequestBuilder.cancelRequests(model);
        model = null;
        ItemDetailApi.cancelRequests();
    }

    @Override
    public void loadDetail(String itemId, GoodsBean bean, GoodDetailBean detailBean) {
        // Each load uses a fresh ItemDetailApi, seeded with whichever intent beans exist.
        ItemDetailApi api = ItemDetailApi.create(itemId);
        api.setGoodsBean(bean);
        api.setGoodDetail(detailBean);
        api.loadDetail(new ItemDetailApi.Callback() {
            @Override
            public void onSuccess(GoodDetailBean bean) {
                view.onDetailLoaded(bean);
            }

            @Override
            public void onError(int code, String msg) {
                view.onDetailError(msg);
            }
        });
    }
}
