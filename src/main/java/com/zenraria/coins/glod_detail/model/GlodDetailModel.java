/*
 * Posts a request for one page of coin records and passes the response to the caller's
 * HttpCallBack. The presenter given to the constructor is handed to BaseModel.
 */
package com.zenraria.coins.glod_detail.model;

import com.zenraria.coins.constants.CoinsHttpConstants;
import com.zenraria.coins.glod_detail.contract.IGlodDetailContract;
import com.zenraria.common.base.mvp.BaseModel;
import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpOptions;

public class GlodDetailModel extends BaseModel<IGlodDetailContract.Presenter> implements IGlodDetailContract.Model {
    public GlodDetailModel(IGlodDetailContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void requestRecord(int currPage, int pageSize, int type, HttpCallBack httpCallBack) {
        // Each int becomes a string through concatenation, so page 3 is sent as "3" under
        // currPage.
        HttpOptions.url(CoinsHttpConstants.COINS_RECORD_URL)
                .params("currPage", "" + currPage)
                .params("pageSize", "" + pageSize)
                .params("type", "" + type)
                .tag(this)
                .post(httpCallBack);
    }
}
