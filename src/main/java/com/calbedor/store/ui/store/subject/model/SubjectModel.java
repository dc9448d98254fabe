package com.calbedor.store.ui.store.subject.model;

import com.zenraria.common.base.mvp.BaseModel;
import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpOptions;
import com.calbedor.store.constants.StoreHttpConstants;
import com.calbedor.store.ui.store.subject.contract.ISubjectContract;

/**
 * Posts subject item requests tagged with this instance so they can be cancelled.
 */
public class SubjectModel extends BaseModel<ISubjectContract.IPressenter> implements ISubjectContract.IModel {
    public SubjectModel(ISubjectContract.IPressenter iPressenter) {
        super(iPressenter);
    }

    @Override
    public void getSubjectItems(int id, HttpCallBack callBack) {
        // The int id is sent as a string parameter; the tag lets HttpOptions.cancel find this
        // request.
        HttpOptions.url(StoreHttpConstants.SUBJECT_ITEMS_URL)
                .params("id", id + "")
                .tag(this)
                .post(callBack);
    }
}
