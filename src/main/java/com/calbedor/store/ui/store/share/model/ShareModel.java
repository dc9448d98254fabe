package com.calbedor.store.ui.store.share.model;

import com.zenraria.common.base.mvp.BaseModel;
import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpOptions;
import com.zenraria.common.utils.UserUtils;
import com.calbedor.store.constants.StoreHttpConstants;
import com.calbedor.store.ui.store.share.contract.IShareContract;

/**
 * Posts rates requests tagged with this instance so the presenter can cancel them.
 */
public class ShareModel extends BaseModel<IShareContract.Presenter> implements IShareContract.Model {
    public ShareModel(IShareContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void ratesurl(String itemid, HttpCallBack back) {
        // Concatenation sends a null itemid as the text "null"; relation_id comes from the current
        // user.
        HttpOptions.url(StoreHttpConstants.RATES_URL)
                .params("itemid", itemid + "")
                .params("relation_id", UserUtils.getRid())
                .tag(this)
                .post(back);
    }
}
