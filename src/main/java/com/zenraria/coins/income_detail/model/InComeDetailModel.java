/*
 * Posts one page request for withdrawal records; its result reaches the caller only through the
 * given callback.
 */
package com.zenraria.coins.income_detail.model;

import com.zenraria.coins.constants.CoinsHttpConstants;
import com.zenraria.coins.income_detail.contract.IInComeDetailContract;
import com.zenraria.common.base.mvp.BaseModel;
import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpOptions;

public class InComeDetailModel extends BaseModel<IInComeDetailContract.Presenter> implements IInComeDetailContract.Model {
    public InComeDetailModel(IInComeDetailContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void requestWithdrawRecord(int currPage, int pageRecord, HttpCallBack callBack) {
        // Both ints become decimal strings by concatenation, so page 2 with 20 records goes out as
        // currPage=2 and pageSize=20; pageRecord travels under the key pageSize.
        HttpOptions.url(CoinsHttpConstants.WITHDRAW_RECORD_URL)
                .params("currPage", currPage + "")
                .params("pageSize", pageRecord + "")
                .tag(this)
                .post(callBack);
    }
}
