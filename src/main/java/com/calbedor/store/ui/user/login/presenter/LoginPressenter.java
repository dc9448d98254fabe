/*
 * Presenter that delegates every login action to a LoginApi built with the activity. The API's
 * listener forwards success and failure to the view, so results reach the view through that
 * listener rather than through return values.
 */
package com.calbedor.store.ui.user.login.presenter;

import android.app.Activity;

import com.zenraria.common.base.mvp.BasePresenter;
import com.zenraria.common.network.HttpOptions;
import com.zenraria.common.utils.UserUtils;
import com.calbedor.store.ui.user.login.contract.ILogin;
import com.calbedor.store.ui.user.login.model.LoginModel;
import com.calbedor.store.utils.api.LoginApi;

public class LoginPressenter extends BasePresenter<ILogin.IModel, ILogin.IView> implements ILogin.IPressenter {

    private final LoginApi mLoginApi;

    public LoginPressenter(ILogin.IView iLoginView, Activity activity) {
        super(iLoginView);
        mModel = new LoginModel(this);
        mLoginApi = LoginApi.newInstance(activity, new LoginApi.OnLoginListener() {
            @Override
            public void onLoginResponse() {
                mView.loginSuccess();
            }

            @Override
            public void onLoginFailure(int status, String msg) {
                mView.loginFailure(msg);
            }
        });
    }

    @Override
    public void authTaobao() {
        mLoginApi.authTaobao();
    }

    @Override
    public void bindWechat(String code) {
        // Binding sends the previously stored user id along with the WeChat code.
        mLoginApi.bindWechat(code, UserUtils.getOldId());
    }

    @Override
    public void onAuthorWechatSuccess(String code) {
        mLoginApi.onAuthorWechatSuccess(code);
    }

    @Override
    public void login(String name, String pass) {
        mLoginApi.login(name, pass);
    }

    @Override
    public void onDestroy() {
        // Releases the LoginApi through its static hook and passes the model to
        // HttpOptions.cancel; the cancel must run before the model field is cleared.
        LoginApi.onDestroy();
        HttpOptions.cancel(mModel);
        mModel = null;
    }
}
