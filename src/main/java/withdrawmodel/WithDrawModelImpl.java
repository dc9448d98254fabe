/*
 * Sends a withdrawal request to the coins WITHDRAW endpoint with the rate k and the amount as
 * parameters, and hands the reply to the caller's callback.
 */
package withdrawmodel;

import com.zenraria.coins.constants.CoinsHttpConstants;
import com.zenraria.common.network.HttpCallBack;

import app.http.RequestBuilder;
import mvp.BasePresenter;
import withdraw.WithDrawModel;
import withdraw.WithDrawPresenterContract;

public class WithDrawModelImpl extends BasePresenter<WithDrawPresenterContract> implements WithDrawModel {

    public WithDrawModelImpl(WithDrawPresenterContract presenter) {
        super(presenter);
    }

    @Override
    public void requestWithdraw(double k, String amount, HttpCallBack callBack) {
        // k + "" writes the double in Java's default form, so a rate of 1 is sent as "1.0"; the
        // amount goes on exactly as given.
        RequestBuilder.create(CoinsHttpConstants.WITHDRAW)
                .addParam("k", k + "")
                .addParam("amount", amount)
                .setTag(this)
                .execute(callBack);
    }
}
