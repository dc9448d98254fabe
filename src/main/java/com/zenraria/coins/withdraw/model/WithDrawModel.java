package com.zenraria.coins.withdraw.model;

import com.zenraria.coins.constants.CoinsHttpConstants;
import com.zenraria.coins.withdraw.contract.IWithDrawContract;
import com.zenraria.common.base.mvp.BaseModel;
import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpOptions;

public class WithDrawModel extends BaseModel<IWithDrawContract.Presenter> implements IWithDrawContract.Model {
    public WithDrawModel(IWithDrawContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void withdraw(double rate, String amount, HttpCallBack callBack) {
        // rate is converted by string concatenation, so 1.0 goes out as "1.0" under the key k;
        // amount is sent unchanged.
        HttpOptions.url(CoinsHttpConstants.WITHDRAW)
                .params("k", rate + "")
                .params("amount", amount)
                .tag(this)
                .post(callBack);
    }
}
