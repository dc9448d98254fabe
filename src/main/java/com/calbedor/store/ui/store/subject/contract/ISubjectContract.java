/*
 * Defines the subject screen's contract. The presenter loads a subject's goods by int id through
 * the model, and the view receives either a GoodsBean list or a failure message string.
 */
package com.calbedor.store.ui.store.subject.contract;

import com.zenraria.common.network.HttpCallBack;
import com.calbedor.store.bean.domain.GoodsBean;

import java.util.List;

/**
 * 专题项目信息
 */
public interface ISubjectContract {
    interface IView {
        void onGetSubjectItemsSuccess(List<GoodsBean> list);

        void onGetSubjectItemsFailure(String msg);
    }

    interface IPressenter {
        void getSubjectItems(int id);

        void onDestroy();
    }

    interface IModel {
        void getSubjectItems(int id, HttpCallBack callBack);
    }
}
