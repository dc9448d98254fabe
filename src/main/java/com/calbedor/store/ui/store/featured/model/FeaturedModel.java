/*
 * Sends the banner request as a POST to the subject endpoint, with the store version as
 * "store_version", and hands the reply to the given callback.
 */
package com.calbedor.store.ui.store.featured.model;

import com.zenraria.common.base.mvp.BaseModel;
import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpOptions;
import com.calbedor.store.constants.StoreHttpConstants;
import com.calbedor.store.ui.store.featured.contract.IFeaturedContract;
import com.calbedor.store.utils.StoreSdk;

public class FeaturedModel extends BaseModel<IFeaturedContract.IPressenter> implements IFeaturedContract.IModel {
    public FeaturedModel(IFeaturedContract.IPressenter iPressenter) {
        super(iPressenter);
    }

    @Override
    public void requestBannerData(HttpCallBack callBack) {
        // Tagged with the model itself, so the presenter can cancel this request by passing the
        // model to HttpOptions.cancel.
        HttpOptions.url(StoreHttpConstants.SUBJECT_URL)
                .params("store_version", StoreSdk.getVersionName())
                .tag(this)
                .post(callBack);
    }
}
