/*
 * Checks a name and account pair and saves it through EditAliPayModel, reporting back through
 * IEditAliPayView. onSuccess is called when the server accepts the pair. onError is called for a
 * missing field, a transport failure or a rejected result.
 */
package com.zenraria.coins.edit_alipay.presenter;

import android.text.TextUtils;

import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpResult;

import alipaycontract.IEditAliPayModel;
import alipaycontract.IEditAliPayPresenter;
import alipaycontract.IEditAliPayView;

import alipaymodel.EditAliPayModel;

import coinsres.CoinsStrings;

import mvp.BasePresenter2;

import res.ColorUtils;

public class EditAliPayPresenter extends BasePresenter2<IEditAliPayModel, IEditAliPayView> implements IEditAliPayPresenter {

    public EditAliPayPresenter(IEditAliPayView viewCallback) {
        super(viewCallback);
        model = new EditAliPayModel(this);
    }

    @Override
    public void saveAliPay(String name, String account) {
        // The name is checked before the account, so when both are empty only the name message
        // appears.
        if (TextUtils.isEmpty(name)) {
            view.onError(ColorUtils.getString(CoinsStrings.aliPayNameEmpty));
            return;
        }
        if (TextUtils.isEmpty(account)) {
            view.onError(ColorUtils.getString(CoinsStrings.aliPayAccountEmpty));
            return;
        }
        // Failure codes become text such as "code:500". A result the server rejects is passed on
        // through its own message.
        model.submitAliPay(name, account, new HttpCallBack() {
            @Override
            public void onFailure(int code) {
                view.onError("code:" + code);
            }

            @Override
            public void onSuccess(HttpResult result) {
                if (result.isSuccess()) {
                    view.onSuccess(result.getMsg());
                } else {
                    view.onError(result.getMsg());
                }
            }
        });
    }
}
