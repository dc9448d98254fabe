/*
 * Checks a code entered by the user and submits it through CodeModel, reporting back through
 * ViewCallback. A result the server accepts goes to showToast. Empty input, transport failures and
 * rejected results go to showResult.
 */
package com.zenraria.coins.code.presenter;

import android.text.TextUtils;

import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpResult;

import codemodel.CodeModel;

import coinsres.CoinsStrings;

import app.http.RequestBuilder;

import mvp.BasePresenter2;

import presenter.HttpRequester;
import presenter.LifecyclePresenter;
import presenter.ViewCallback;

import res.ColorUtils;

public class CodePresenter extends BasePresenter2<HttpRequester, ViewCallback> implements LifecyclePresenter {

    public CodePresenter(ViewCallback viewCallback) {
        super(viewCallback);
        model = new CodeModel(this);
    }

    @Override
    public void loadData(String input) {
        // Null or empty input is rejected locally with the codeEmpty string, and no request is
        // made.
        if (TextUtils.isEmpty(input)) {
            view.showResult(ColorUtils.getString(CoinsStrings.codeEmpty));
            return;
        }
        model.requestData(input, new HttpCallBack() {
            @Override
            public void onFailure(int code) {
                // Transport failures become text such as "code:500".
                view.showResult("code:" + code);
            }

            @Override
            public void onSuccess(HttpResult result) {
                // An HTTP success can still carry a failed result, and its message then goes to
                // showResult instead of showToast.
                if (result.isSuccess()) {
                    view.showToast(result.getMsg());
                } else {
                    view.showResult(result.getMsg());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        RequestBuilder.cancelRequests(model);
        model = null;
    }
}
