/*
 * Sends parameterless POST requests to the MY_COINS and ALIPAY_INFO_URL endpoints and passes each
 * response straight to the caller's callback. Both requests carry this model instance as their
 * tag.
 */
package com.zenraria.coins.gold.model;

import com.zenraria.coins.constants.CoinsHttpConstants;
import com.zenraria.coins.gold.contract.IGlodContract;
import com.zenraria.common.base.mvp.BaseModel;
import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpOptions;

public class GlodModel extends BaseModel<IGlodContract.Presenter> implements IGlodContract.Model {
    public GlodModel(IGlodContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void requestMyCoins(HttpCallBack callBack) {
        HttpOptions.url(CoinsHttpConstants.MY_COINS)
                .tag(this)
                .post(callBack);
    }

    @Override
    public void requestAlipayInfo(HttpCallBack callBack) {
        HttpOptions.url(CoinsHttpConstants.ALIPAY_INFO_URL)
                .tag(this)
                .post(callBack);
    }
}
