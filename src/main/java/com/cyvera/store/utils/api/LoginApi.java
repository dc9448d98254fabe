/*
 * Sends three kinds of login request (name and password, a code plus app id, and binding a code to
 * an existing user id) and routes every successful server response into one shared completion
 * step. That step stores the response's user_id and relation_id in CommConfig, logs a "__login"
 * analytics event, calls the caller's onSuccess, then triggers a coins refresh and posts a
 * LOGIN_SUCCESS event. Instances must come from create so the callback is set, because every
 * failure path and the success path call it.
 */
package com.cyvera.store.utils.api;

import android.app.Activity;

import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpResult;
import com.cyvera.store.utils.StoreUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import event.CoinsEvent;

import event.EventUtils2;

import app.http.RequestBuilder;

import app.storage.Prefs;

import app.screen.JsonUtils;
import app.screen.Md5Utils;
import app.screen.CommConfig;

import app.config.AppConfig;

import storeapi.ApiUrls;

public class LoginApi {
    private Activity activity;
    private LoginCallback callback;

    /**
     * Assigns both fields on a new instance; every request callback relies on the callback being
     * non-null.
     */
    public static LoginApi create(Activity activity, LoginCallback callback) {
        LoginApi api = new LoginApi();
        api.activity = activity;
        api.callback = callback;
        return api;
    }

    /**
     * Cancels pending requests carrying the "LoginApi" tag; only loginByPassword sets that tag, so
     * code login and binding requests are left running.
     */
    public static void cancelRequests() {
        RequestBuilder.cancelRequests("LoginApi");
    }


    /**
     * 密码登录
     */
    public void loginByPassword(final String name, String password) {
        // The name is sent as given, while the password goes through Md5Utils.md5 first.
        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("password", Md5Utils.md5(password));

        RequestBuilder.create(ApiUrls.LOGIN)
                .addParams(params)
                .setTag("LoginApi")
                .execute(new HttpCallBack() {
                    @Override
                    public void onFailure(int code) {
                        // Transport failures report the code with an empty message, while server
                        // rejections below pass the server's own code and message.
                        callback.onFail(code, "");
                    }

                    @Override
                    public void onSuccess(HttpResult result) {
                        if (result.isSuccess()) {
                            // Remembers the entered name under store_sp_b, only for password login
                            // and only after the server accepts it.
                            Prefs.putString("store_sp_b", name);
                            completeLogin(result.getData());
                        } else {
                            callback.onFail(result.getCode(), result.getMsg());
                        }

                    }
                });
    }


    public void loginByCode(String code) {
        RequestBuilder.create(ApiUrls.WX_LOGIN)
                .addParam("code", code)
                .addParam("appid", StoreUtils.getWxAppId())
                .execute(new HttpCallBack() {
                    @Override
                    public void onFailure(int code) {
                        callback.onFail(code, "");
                    }

                    @Override
                    public void onSuccess(HttpResult result) {
                        if (result.isSuccess()) {
                            completeLogin(result.getData());
                        } else {
                            callback.onFail(result.getCode(), result.getMsg());
                        }
                    }
                });
    }


    /**
     * Links the code-based account to userid, sent as a decimal string; a successful bind also
     * completes a login with the returned data.
     */
    public void bindAccount(String code, long userid) {
        RequestBuilder.create(ApiUrls.WX_BIND)
                .addParam("code", code)
                .addParam("appid", StoreUtils.getWxAppId())
                .addParam("bind_id", String.valueOf(userid))
                .execute(new HttpCallBack() {
                    @Override
                    public void onFailure(int code) {
                        callback.onFail(code, "");
                    }

                    @Override
                    public void onSuccess(HttpResult result) {
                        if (result.isSuccess()) {
                            completeLogin(result.getData());
                        } else {
                            callback.onFail(result.getCode(), result.getMsg());
                        }
                    }
                });
    }


    /**
     * 完成登录操作
     *
     * @param body 登录接口返回的数据
     */
    private void completeLogin(String body) {
        // Missing fields default to 0 and the empty string; the analytics map then reads the value
        // back through CommConfig.getExpireTime rather than from the body.
        CommConfig.setExpireTime(JsonUtils.getLong(body, "user_id", 0L));
        CommConfig.setContact(JsonUtils.getString(body, "relation_id", ""));
        Map<String, String> map = new HashMap<>();
        map.put("userid", String.valueOf(CommConfig.getExpireTime()));
        MobclickAgent.onEvent(AppConfig.app, "__login", map);

        // The caller is notified before the coins refresh and the LOGIN_SUCCESS event, and
        // CommConfig is already updated for all of them.
        callback.onSuccess();

        CoinsEvent.refresh();

        CoinsEvent event = new CoinsEvent();
        event.action = "LOGIN_SUCCESS";
        EventUtils2.post(event);
    }


    /**
     * onFail receives either a transport code with an empty message or the server's code and
     * message.
     */
    public interface LoginCallback {
        void onSuccess();

        void onFail(int code, String msg);
    }
}
