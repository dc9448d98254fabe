/*
 * Sends the Alipay name and nick to the server as a POST request and passes the response to the
 * caller's HttpCallBack. The presenter given to the constructor is handed to BaseModel.
 */
package com.zenraria.coins.edit_alipay.model;

import com.zenraria.coins.constants.CoinsHttpConstants;
import com.zenraria.coins.edit_alipay.contract.IEditAlipayContract;
import com.zenraria.common.base.mvp.BaseModel;
import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpOptions;

public class EditAlipayModel extends BaseModel<IEditAlipayContract.Presenter> implements IEditAlipayContract.Model {
    public EditAlipayModel(IEditAlipayContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void editAlipay(String name, String nick, HttpCallBack httpCallBack) {
        // The two values are sent as form params keyed name and nick, and the request is tagged
        // with this model instance.
        HttpOptions.url(CoinsHttpConstants.EDIT_ALIPAY_URL)
                .params("name", name)
                .params("nick", nick)
                .tag(this)
                .post(httpCallBack);
    }
}
