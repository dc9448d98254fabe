/*
 * Declares the model, view and presenter roles for a paged goods search: the presenter forwards
 * keyword, category, page, page size and sort to the model, and reports a goods list or an error
 * message to the view.
 */
package com.calbedor.store.ui.store.classify_detail.contract;

import com.zenraria.common.network.HttpCallBack;
import com.calbedor.store.bean.domain.GoodsBean;

import java.util.List;

public interface IClassifyDetailContract {
    interface IModel {
        void requestData(String keyword, int cid, int index, int pageSize, int sort, HttpCallBack httpCallBack);
    }

    interface IView {
        void requestSuccess(List<GoodsBean> list);

        void requestError(String msg);
    }

    interface IPressenter {
        void requestData(String keyword, int cid, int index, int pageSize, int sort);

        void onDestroy();
    }
}
