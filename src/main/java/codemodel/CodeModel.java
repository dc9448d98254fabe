/*
 * Sends the code as the single "code" parameter to CoinsHttpConstants.RECOMMEND_URL and passes the
 * caller's callback straight to execute, so the model keeps no result of its own.
 */
package codemodel;

import com.zenraria.coins.constants.CoinsHttpConstants;
import com.zenraria.common.network.HttpCallBack;

import app.http.RequestBuilder;
import mvp.BasePresenter;
import presenter.HttpRequester;
import presenter.LifecyclePresenter;

/**
 * Binds the inviter's code to the user. Requests are tagged with this model.
 */
public class CodeModel extends BasePresenter<LifecyclePresenter> implements HttpRequester {

    public CodeModel(LifecyclePresenter presenter) {
        super(presenter);
    }

    @Override
    public void requestData(String code, HttpCallBack callBack) {
        RequestBuilder.create(CoinsHttpConstants.RECOMMEND_URL)
                .addParam("code", code)
                .setTag(this)
                .execute(callBack);
    }
}
