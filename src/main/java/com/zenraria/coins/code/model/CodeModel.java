/*
 * Sends a recommendation code to the server on behalf of its presenter, which is handed to
 * BaseModel.
 */
package com.zenraria.coins.code.model;

import com.zenraria.coins.code.contract.ICodeContract;
import com.zenraria.coins.constants.CoinsHttpConstants;
import com.zenraria.common.base.mvp.BaseModel;
import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpOptions;

public class CodeModel extends BaseModel<ICodeContract.Presenter> implements ICodeContract.Model {

    public CodeModel(ICodeContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void recomend(String code, HttpCallBack httpCallBack) {
        // The code goes unchanged as the "code" field of a POST to RECOMMEND_URL; the request is
        // tagged with this model, and its outcome is delivered to httpCallBack.
        HttpOptions.url(CoinsHttpConstants.RECOMMEND_URL)
                .params("code", code)
                .tag(this)
                .post(httpCallBack);
    }

}
