/*
 * Logs the user in against the app server by three routes. Alibc account authorisation goes
 * through authTaobao, then login(), which posts session fields to REGISTER_URL. A wechat auth code
 * can be exchanged or bound, and a name and password can be sent. Every successful server response
 * goes through loginSuccess, which stores the user and relation ids, records a "__login" analytics
 * event, notifies the listener and posts a LOGIN_SUCCESS event-bus message. Failures go to
 * onLoginFailure, with an empty message when the transport itself fails. Only the register and
 * password requests are tagged, so onDestroy cancels those but not the wechat requests.
 */
package com.calbedor.store.utils.api;

import android.app.Activity;

import com.ali.auth.third.core.model.Session;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.zenraria.common.base.Config;
import com.zenraria.common.eventbus.EventBusUtils;
import com.zenraria.common.eventbus.EventMessage;
import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpOptions;
import com.zenraria.common.network.HttpResult;
import com.zenraria.common.sharepreferences.SPUtils;
import com.zenraria.common.utils.JSONUtils;
import com.zenraria.common.utils.MD5;
import com.zenraria.common.utils.UserUtils;
import com.calbedor.store.constants.StoreHttpConstants;
import com.calbedor.store.utils.StoreUtils;
import com.calbedor.store.utils.alibc.AlibcUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class LoginApi {
    private static final String TAG = "LoginApi";
    private OnLoginListener mOnLoginListener;
    private Activity mActivity;

    public interface OnLoginListener {
        void onLoginResponse();

        void onLoginFailure(int code, String message);
    }

    /**
     * Both the Activity and the listener are fixed at creation; every callback in this class
     * reports to that single listener.
     */
    public static LoginApi newInstance(Activity mActivity, OnLoginListener mOnLoginListener) {
        LoginApi mApi = new LoginApi();
        mApi.mActivity = mActivity;
        mApi.mOnLoginListener = mOnLoginListener;
        return mApi;
    }

    /**
     * 授权
     */
    public void authTaobao() {
        // A positive stored user id counts as already logged in. The listener is told at once,
        // with no server call, no analytics event and no event-bus message.
        if (UserUtils.getId() > 0) {
            mOnLoginListener.onLoginResponse();
        } else if (AlibcUtils.isLogin()) {
            // An existing Alibc session skips the login UI and goes straight to server
            // registration.
            onAuthorSuccess();
        } else {
            // Otherwise the SDK login UI is shown. Success continues to registration, and failure
            // forwards the SDK's code and message unchanged.
            AlibcUtils.login(new AlibcUtils.Listener() {
                @Override
                public void onSuccess(int loginResult, String openId, String nick) {
                    onAuthorSuccess();
                }

                @Override
                public void onFailure(int code, String msg) {
                    mOnLoginListener.onLoginFailure(code, msg);
                }
            });
        }
    }

    /**
     * 微信授权成功
     */
    public void onAuthorWechatSuccess(String wechatCode) {
        // Sends the wechat auth code together with the app id from StoreUtils. A success response
        // is handled exactly like a password login.
        HttpOptions.url(StoreHttpConstants.WECHAT_AUTH_SUCCESS)
                .params("code", wechatCode)
                .params("appid", StoreUtils.getWxAppId()).post(new HttpCallBack() {
            @Override
            public void onResponse(HttpResult response) {
                if (response.isSuccess()) {
                    loginSuccess(response.data());
                } else {
                    mOnLoginListener.onLoginFailure(response.code(), response.msg());
                }
            }

            @Override
            public void onFailure(int code) {
                mOnLoginListener.onLoginFailure(code, "");
            }
        });
    }

    /**
     * 微信绑定
     *
     * @param wechatCode 微信授权码
     * @param id         绑定的用户id
     */
    public void bindWechat(String wechatCode, long id) {
        // bind_id is sent as a decimal string, so 42 becomes "42". A success response then logs in
        // as that account through loginSuccess.
        HttpOptions.url(StoreHttpConstants.WECHAT_BIND)
                .params("code", wechatCode)
                .params("appid", StoreUtils.getWxAppId())
                .params("bind_id", "" + id).post(new HttpCallBack() {
            @Override
            public void onResponse(HttpResult response) {
                if (response.isSuccess()) {
                    loginSuccess(response.data());
                } else {
                    mOnLoginListener.onLoginFailure(response.code(), response.msg());
                }
            }

            @Override
            public void onFailure(int code) {
                mOnLoginListener.onLoginFailure(code, "");
            }
        });
    }

    /**
     * 授权成功
     */
    private void onAuthorSuccess() {
        // Kept as a single entry point for both the existing-session route and the fresh-login
        // route in authTaobao.
        login();
    }

    private void login() {
        // The session is read after Alibc login has succeeded. nick, openId, userid and avatarUrl
        // become name, open_id, userid and photo, and open_type is fixed at "0".
        Session session = AlibcLogin.getInstance().getSession();
        Map<String, String> map = new HashMap<>();
        map.put("name", session.nick);
        map.put("open_id", session.openId);
        map.put("userid", session.userid);
        map.put("photo", session.avatarUrl);
        map.put("open_type", "0");
        HttpOptions.url(StoreHttpConstants.REGISTER_URL).params(map)
                .tag(TAG).post(new HttpCallBack() {
            @Override
            public void onResponse(HttpResult response) {
                if (response.isSuccess()) {
                    // A missing user_id gives 0. This id only tags the "__register" analytics
                    // event; loginSuccess then parses the same data again to store it.
                    long id = JSONUtils.getLong(response.data(), "user_id", 0);

                    HashMap<String, String> params = new HashMap<>();
                    params.put("userid", "" + id);
                    MobclickAgent.onEvent(Config.mContext, "__register", params);
                    loginSuccess(response.data());
                } else {
                    mOnLoginListener.onLoginFailure(response.code(), response.msg());
                }
            }

            @Override
            public void onFailure(int code) {
                mOnLoginListener.onLoginFailure(code, "");
            }
        });
    }

    public void login(final String name, String pwd) {
        Map<String, String> map = new HashMap<>();
        map.put("name", name);
        // The password is sent only as its MD5.Encry digest.
        map.put("password", MD5.Encry(pwd));
        HttpOptions.url(StoreHttpConstants.LOAIN_URL).params(map).tag(TAG).post(new HttpCallBack() {
            @Override
            public void onResponse(HttpResult response) {
                if (response.isSuccess()) {
                    // The name is saved under "store_sp_b" only after the server reports success.
                    SPUtils.setString("store_sp_b", name);
                    loginSuccess(response.data());
                } else {
                    mOnLoginListener.onLoginFailure(response.code(), response.msg());
                }
            }

            @Override
            public void onFailure(int code) {
                mOnLoginListener.onLoginFailure(code, "");
            }
        });
    }

    /**
     * The ids are stored first, so the analytics event and the listener see the new user. The
     * listener runs before the LOGIN_SUCCESS message is posted.
     */
    private void loginSuccess(String data) {
        // A missing user_id stores 0 and a missing relation_id stores an empty string.
        UserUtils.setId(JSONUtils.getLong(data, "user_id", 0));
        UserUtils.setRid(JSONUtils.getString(data, "relation_id", ""));

        Map<String, String> params = new HashMap<>();
        params.put("userid", "" + UserUtils.getId());
        MobclickAgent.onEvent(Config.mContext, "__login", params);

        mOnLoginListener.onLoginResponse();

        EventMessage mEventMessage = new EventMessage();
        mEventMessage.type = "LOGIN_SUCCESS";
        EventBusUtils.post(mEventMessage);
    }

    /**
     * Cancels only requests tagged TAG, which are the register and password logins; the wechat
     * requests carry no tag.
     */
    public static void onDestroy() {
        HttpOptions.cancel(TAG);
    }
}
