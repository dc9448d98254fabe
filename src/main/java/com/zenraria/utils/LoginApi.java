/*
 * Sends login and WeChat-binding requests and reports each outcome to the single LoginCallback
 * supplied through create. All three request methods follow the same path. A transport failure
 * gives onError with the failure code and an empty message, and a server-side failure gives
 * onError with the server's code and message. Success goes through handleLoginResult, which saves
 * two values from the response data, calls onSuccess and then posts a LOGIN_SUCCESS event. The
 * WeChat requests send the app id read through WeChatHelper.
 */
package com.zenraria.utils;

import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpResult;

import java.util.HashMap;
import java.util.Map;

import event.EventUtils2;
import event.MessageEvent;

import api.ApiUrls;
import app.storage.Prefs;
import app.http.RequestBuilder;

import app.screen.CommConfig;
import app.screen.JsonUtils;
import app.screen.Md5Utils;

public class LoginApi {
    /**
     * Assigned only in create. Every response handler calls it without a null check, so instances
     * are expected to come from create.
     */
    private LoginCallback callback;

    /**
     * The two CommConfig values are stored before onSuccess runs and before the LOGIN_SUCCESS
     * event is posted, so both the callback and event listeners see the saved state. The 0L and
     * empty-string arguments are the defaults passed to JsonUtils.
     */
    private void handleLoginResult(String data) {
        CommConfig.setExpireTime(JsonUtils.getLong(data, "user_id", 0L));
        CommConfig.setContact(JsonUtils.getString(data, "relation_id", ""));
        callback.onSuccess();
        MessageEvent event = new MessageEvent();
        event.message = "LOGIN_SUCCESS";
        EventUtils2.postEvent(event);
    }

    public static LoginApi create(LoginCallback callback) {
        LoginApi api = new LoginApi();
        api.callback = callback;
        return api;
    }

    public static void cancelRequests() {
        // Cancels requests carrying the LoginApi tag, which only loginByPassword sets; the WeChat
        // login and bind requests do not carry it.
        RequestBuilder.cancelRequests("LoginApi");
    }

    /**
     * 微信登录
     */
    public void loginByWeChat(String code) {
        RequestBuilder.create(ApiUrls.WECHAT_LOGIN)
                .addParam("code", code)
                .addParam("appid", WeChatHelper.getAppId())
                .execute(new HttpCallBack() {
                    @Override
                    public void onFailure(int code) {
                        callback.onError(code, "");
                    }

                    @Override
                    public void onSuccess(HttpResult httpResult) {
                        if (httpResult.isSuccess()) {
                            handleLoginResult(httpResult.getData());
                        } else {
                            callback.onError(httpResult.getCode(), httpResult.getMsg());
                        }
                    }
                });
    }

    /**
     * 密码登录
     */
    public void loginByPassword(String name, String password) {
        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        // The password is sent as its MD5 digest and never in plain form.
        params.put("password", Md5Utils.md5(password));

        RequestBuilder.create(ApiUrls.PASSWORD_LOGIN)
                .addParams(params)
                .setTag("LoginApi")
                .execute(new HttpCallBack() {
                    @Override
                    public void onFailure(int code) {
                        callback.onError(code, "");
                    }

                    @Override
                    public void onSuccess(HttpResult httpResult) {
                        if (httpResult.isSuccess()) {
                            // The login name is saved only when the server reports success, and
                            // before handleLoginResult runs.
                            Prefs.putString("store_sp_b", name);
                            handleLoginResult(httpResult.getData());
                        } else {
                            callback.onError(httpResult.getCode(), httpResult.getMsg());
                        }
                    }
                });
    }

    /**
     * 微信绑定
     */
    public void bindWeChat(String code, long bindId) {
        RequestBuilder.create(ApiUrls.WECHAT_BIND)
                .addParam("code", code)
                .addParam("appid", WeChatHelper.getAppId())
                .addParam("bind_id", String.valueOf(bindId))
                .execute(new HttpCallBack() {
                    @Override
                    public void onFailure(int code) {
                        callback.onError(code, "");
                    }

                    @Override
                    public void onSuccess(HttpResult httpResult) {
                        if (httpResult.isSuccess()) {
                            handleLoginResult(httpResult.getData());
                        } else {
                            callback.onError(httpResult.getCode(), httpResult.getMsg());
                        }
                    }
                });
    }

    public interface LoginCallback {
        void onSuccess();

        void onError(int code, String msg);
    }
}
