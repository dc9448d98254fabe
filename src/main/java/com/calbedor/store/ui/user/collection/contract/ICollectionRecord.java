/*
 * Contract for the collection/footprint screen. The presenter takes a record type and an item id,
 * queries or deletes through the model, and reports back through the view callbacks.
 */
package com.calbedor.store.ui.user.collection.contract;

import com.calbedor.store.bean.state.GoodGen;

import java.util.List;

/**
 * 我的收藏/足迹
 */
public interface ICollectionRecord {

    interface IModel {

        List<GoodGen> loadGoodsRecord(int type);

        void deleteGoodsRecord(int type, String itemId);
    }

    interface IView {

        void loadGoodRecordSuccess(List<GoodGen> list);

        void deleteGoodsRecordSuccess();
    }

    interface IPresenter {

        void loadGoodsRecord(int type);

        void deleteGoodsRecord(int type, String itemId);

        void onDestroy();
    }
}
