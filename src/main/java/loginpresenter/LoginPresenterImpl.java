/*
 * Routes each login action to one of two LoginApi backends, chosen once by the constructor. The
 * store API is used when storeLoginApi is set, and the app API otherwise. Both backends report
 * through callbacks that lead into onLoginSuccess and onLoginError, which forward to the view
 * while it is attached. onDestroy calls the cancelRequests of the backend in use and drops the
 * view, so later callbacks reach nothing.
 */
package loginpresenter;

import android.app.Activity;
import android.text.TextUtils;

import com.zenraria.utils.LoginApi;

import app.screen.CommConfig;
import logincontract.LoginPresenter;
import logincontract.LoginView;

/**
 * Drives LoginApi for the login screen. The one-argument constructor serves the app's own login
 * (/user/login, com.zenraria.utils.LoginApi); the (activity, view) one serves the store's login
 * (/store/login, com.cyvera.store.utils.api.LoginApi).
 */
public class LoginPresenterImpl implements LoginPresenter {
    /**
     * Nulled in onDestroy, so both forwarding helpers check it before every use.
     */
    private LoginView view;
    private LoginApi loginApi;
    /**
     * Set only by the two-argument constructor. Its being non-null is what makes each action below
     * pick the store backend.
     */
    private com.cyvera.store.utils.api.LoginApi storeLoginApi;

    public LoginPresenterImpl(LoginView view) {
        this.view = view;
        loginApi = LoginApi.create(new LoginApi.LoginCallback() {
            @Override
            public void onSuccess() {
                onLoginSuccess();
            }

            @Override
            public void onError(int code, String msg) {
                onLoginError(code, msg);
            }
        });
    }

    public LoginPresenterImpl(Activity activity, LoginView view) {
        this.view = view;
        // The store callback names its failure onFail rather than onError, but both end in the
        // same onLoginError.
        storeLoginApi = com.cyvera.store.utils.api.LoginApi.create(activity, new com.cyvera.store.utils.api.LoginApi.LoginCallback() {
            @Override
            public void onSuccess() {
                onLoginSuccess();
            }

            @Override
            public void onFail(int code, String msg) {
                onLoginError(code, msg);
            }
        });
    }

    private void onLoginSuccess() {
        if (view != null) view.onLoginSuccess();
    }

    private void onLoginError(int code, String msg) {
        if (view == null) return;
        // A failed request carries no server message: show a general one with its code.
        view.onLoginError(TextUtils.isEmpty(msg) ? "登录失败，请稍后重试(" + code + ")" : msg);
    }

    @Override
    public void login(String name, String password) {
        // The branch tests only storeLoginApi, so a presenter built with the one-argument
        // constructor always takes the app API path.
        if (storeLoginApi != null) {
            storeLoginApi.loginByPassword(name, password);
        } else {
            loginApi.loginByPassword(name, password);
        }
    }

    @Override
    public void submitWeChatCode(String code) {
        // WeChat code login and loginByWechat are the same action here.
        loginByWechat(code);
    }

    @Override
    public void submitWeChatCodeWithStartTime(String code) {
        // Binds with the start time. bindWechat below is identical except that it sends the expire
        // time.
        if (storeLoginApi != null) {
            storeLoginApi.bindAccount(code, CommConfig.getStartTime());
        } else {
            loginApi.bindWeChat(code, CommConfig.getStartTime());
        }
    }

    @Override
    public void loginByWechat(String code) {
        if (storeLoginApi != null) {
            storeLoginApi.loginByCode(code);
        } else {
            loginApi.loginByWeChat(code);
        }
    }

    @Override
    public void bindWechat(String code) {
        if (storeLoginApi != null) {
            storeLoginApi.bindAccount(code, CommConfig.getExpireTime());
        } else {
            loginApi.bindWeChat(code, CommConfig.getExpireTime());
        }
    }

    @Override
    public void onDestroy() {
        if (storeLoginApi != null) {
            // cancelRequests is static on each API class, so it is called on the class of the
            // backend in use.
            com.cyvera.store.utils.api.LoginApi.cancelRequests();
        } else {
            LoginApi.cancelRequests();
        }
        // Cleared after cancelling, so that callbacks still arriving find no view.
        view = null;
    }
}
