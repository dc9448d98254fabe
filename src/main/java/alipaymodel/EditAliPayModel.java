/*
 * Turns each submit into one request whose outcome goes straight to the caller's callback; the
 * presenter given at construction is only passed up to BasePresenter.
 */
package alipaymodel;

import com.zenraria.coins.constants.CoinsHttpConstants;
import com.zenraria.common.network.HttpCallBack;

import alipaycontract.IEditAliPayModel;
import alipaycontract.IEditAliPayPresenter;
import app.http.RequestBuilder;
import mvp.BasePresenter;

/**
 * Posts the Alipay name and account; the server keeps the account under the field nick.
 */
public class EditAliPayModel extends BasePresenter<IEditAliPayPresenter> implements IEditAliPayModel {

    public EditAliPayModel(IEditAliPayPresenter presenter) {
        super(presenter);
    }

    @Override
    public void submitAliPay(String name, String account, HttpCallBack callBack) {
        // Each request is tagged with this model instance; no result is kept here, it all goes to
        // the callback.
        RequestBuilder.create(CoinsHttpConstants.EDIT_ALIPAY_URL)
                .addParam("name", name)
                .addParam("nick", account)
                .setTag(this)
                .execute(callBack);
    }
}
