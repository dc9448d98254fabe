package com.calbedor.store.ui.home.mine.model;

import com.zenraria.common.base.mvp.BaseModel;
import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpOptions;
import com.calbedor.store.constants.StoreHttpConstants;
import com.calbedor.store.ui.home.mine.contract.IMineContract;

public class MineModel extends BaseModel<IMineContract.IPressenter> implements IMineContract.IModel {

    public MineModel(IMineContract.IPressenter pressenter) {
        super(pressenter);
    }

    /**
     * The request is tagged with this model instance, so the presenter's
     * HttpOptions.cancel(mModel) can match it and drop the request when the screen goes away.
     */
    @Override
    public void requestUserInfo(HttpCallBack callBack) {
        HttpOptions
                .url(StoreHttpConstants.USER_INFO_URL)
                .tag(this)
                .post(callBack);
    }
}
