package com.calbedor.store.ui.user.collection.presenter;

import com.zenraria.common.base.mvp.BasePresenter;
import com.calbedor.store.ui.user.collection.contract.ICollectionRecord;
import com.calbedor.store.ui.user.collection.model.CollectionModel;

/**
 * 我的收藏/足迹
 *
 */
public class CollectionPresenter extends BasePresenter<ICollectionRecord.IModel, ICollectionRecord.IView> implements ICollectionRecord.IPresenter {


    public CollectionPresenter(ICollectionRecord.IView iCollectionRecordView) {
        super(iCollectionRecordView);
        mModel = new CollectionModel(this);
    }

    @Override
    public void loadGoodsRecord(int type) {
        mView.loadGoodRecordSuccess(mModel.loadGoodsRecord(type));
    }

    @Override
    public void deleteGoodsRecord(int type, String itemId) {
        mModel.deleteGoodsRecord(type, itemId);
        mView.deleteGoodsRecordSuccess();
    }

    @Override
    public void onDestroy() {
        mModel = null;
    }
}
