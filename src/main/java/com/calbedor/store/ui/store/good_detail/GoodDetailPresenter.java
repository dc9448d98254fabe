/*
 * Presenter for the goods detail screen that forwards view requests to GoodDetailModel or to an
 * ItemDetailApi instance and returns results through the view interface. Similar goods arrive
 * asynchronously through an HttpCallBack. Record, collection-status and add-good calls run
 * synchronously on the model and report back at once. onDestroy must come last, because it clears
 * the model reference that the other methods use.
 */
package com.calbedor.store.ui.store.good_detail;

import com.zenraria.common.base.mvp.BasePresenter;
import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpOptions;
import com.zenraria.common.network.HttpResult;
import com.zenraria.common.utils.JSONUtils;
import com.calbedor.store.bean.domain.GoodDetailBean;
import com.calbedor.store.bean.domain.GoodsBean;
import com.calbedor.store.utils.api.ItemDetailApi;

import java.util.List;

/**
 * @ClassName GoodDetailPresenter
 */
public class GoodDetailPresenter extends BasePresenter<IGoodDetailContract.IModel, IGoodDetailContract.IView>
        implements IGoodDetailContract.IPressenter {

    GoodDetailPresenter(IGoodDetailContract.IView view) {
        super(view);
        // The model is given this presenter, and every other method here reaches it through
        // mModel.
        mModel = new GoodDetailModel(this);
    }

    @Override
    public void onDestroy() {
        // Requests tied to the model are cancelled before the reference is dropped, so any later
        // call would meet a null mModel.
        HttpOptions.cancel(mModel);
        mModel = null;
        ItemDetailApi.onDestroy();
    }

    @Override
    public void requestSimilarInfo(String id) {
        mModel.requestSimilarInfo(id, new HttpCallBack() {
            @Override
            public void onResponse(HttpResult httpResult) {
                if (!httpResult.isSuccess()) {
                    mView.onRequestSimilarInfoFailure(httpResult.msg());
                    return;
                }
                // The items come from the "page" array inside the response data.
                List<GoodsBean> list = JSONUtils.jsonToList(JSONUtils.getArray(httpResult.data(), "page"), GoodsBean[].class);
                mView.onRequestSimilarInfoSuccess(list);
            }

            @Override
            public void onFailure(int state) {
                // A transport failure reports an empty message, while the server-side failure
                // above forwards its msg.
                mView.onRequestSimilarInfoFailure("");
            }
        });
    }

    @Override
    public void requestGoodsDetail(String itmeId, GoodsBean bean, GoodDetailBean detailBean) {
        // A fresh ItemDetailApi is built for each request and seeded with the beans the caller
        // already holds.
        ItemDetailApi itemDetailApi = ItemDetailApi.newInstance(itmeId);
        itemDetailApi.setmGoodsBean(bean);
        itemDetailApi.setmGoodDetailBean(detailBean);
        itemDetailApi.excute(new ItemDetailApi.OnItemListListener() {
            @Override
            public void onItemListResponse(GoodDetailBean goodDetailBean) {
                mView.requestGoodsDetailSuccess(goodDetailBean);
            }

            @Override
            public void onItemListFailure(int errorNo, String errorMsg) {
                mView.requestGoodsDetailFail(errorMsg);
            }
        });
    }

    @Override
    public void requestGoodsRecord(int isCollection, int isCoupon, GoodDetailBean goodDetailBean) {
        mModel.requestGoodsRecord(isCollection, isCoupon, goodDetailBean);
        // Success is reported as soon as the model call returns, echoing the same two flags, so
        // requestGoodsRecordError is never reached from here.
        mView.requestGoodsRecordSuccess(isCollection, isCoupon);
    }

    @Override
    public void requestCollectionStatus(String itemId) {
        boolean isCollection = mModel.requestCollectionStatus(itemId);
        // The result is always reported as a successful lookup that did not come from the cache.
        mView.collectionStatusResult(isCollection, true, false);
    }

    @Override
    public void addGood(GoodDetailBean bean) {
        mModel.addGood(bean);
    }
}
