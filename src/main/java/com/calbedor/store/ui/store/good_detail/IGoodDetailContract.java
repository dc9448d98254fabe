/*
 * Declares the three roles of the goods detail screen, namely the view callbacks, the presenter's
 * entry points and the model's operations, so each side is coded against an interface. The
 * presenter links the other two by passing model results to view callbacks.
 */
package com.calbedor.store.ui.store.good_detail;

import com.zenraria.common.network.HttpCallBack;
import com.calbedor.store.bean.domain.GoodDetailBean;
import com.calbedor.store.bean.domain.GoodsBean;

import java.util.List;

/**
 * @ClassName IGoodDetailContract
 */
public interface IGoodDetailContract {
    interface IView {
        // 请求商品详情 成功
        void requestGoodsDetailSuccess(GoodDetailBean bean);
        // 请求商品详情 失败
        void requestGoodsDetailFail(String msg);

        /**
         * The list holds the parsed "page" items of similar goods.
         */
        void onRequestSimilarInfoSuccess(List<GoodsBean> data);
        /**
         * The message is empty when the request itself failed rather than the server.
         */
        void onRequestSimilarInfoFailure(String msg);

        // 请求商品记录 成功
        void requestGoodsRecordSuccess(int action, int type);
        // 请求商品记录 错误
        void requestGoodsRecordError(String msg);

        // 商品收藏状态
        void collectionStatusResult(boolean isCollection, boolean isSuccess, boolean isCache);
    }

    interface IPressenter {
        void onDestroy();

        /**
         * This is asynchronous, and the outcome arrives through the two similar-info view
         * callbacks.
         */
        void requestSimilarInfo(String itemId);
        // 加载商品详情
        void requestGoodsDetail(String itmeId, GoodsBean bean, GoodDetailBean detailBean);

        // 增加商品记录
        void requestGoodsRecord(int action, int intType, GoodDetailBean goodDetailBean);
        // 通过商品Id获取收藏状态
        void requestCollectionStatus(String itemId);
        // 添加商品
        void addGood(GoodDetailBean bean);
    }

    interface IModel {
        /**
         * This is the only model operation that answers through a callback, while the other three
         * return before the call ends.
         */
        void requestSimilarInfo(String itemId, HttpCallBack httpCallBack);
        // 增加商品记录
        void requestGoodsRecord(int action, int type, GoodDetailBean goodDetailBean);
        // 获取收藏状态
        boolean requestCollectionStatus(String itemId);
        // 添加商品
        void addGood(GoodDetailBean bean);
    }
}
