/*
 * Holds one lazily created WeChat API client and turns WeChat SDK responses into MessageEvents
 * posted through EventUtils2. The app id comes from the app metadata key wx_app_id, and LoginApi
 * reads it here as well.
 */
package com.zenraria.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.MetaDataUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import event.EventUtils2;
import event.MessageEvent;

import app.config.AppConfig;
import app.screen.JsonUtils;

public class WeChatHelper {
    private static IWXAPI api;

    /**
     * 获取微信API实例
     */
    public static IWXAPI getApi() {
        // If the app id is empty, no client is created and null is returned, so the next call
        // tries again.
        if (api == null) {
            String appId = getAppId();
            if (!TextUtils.isEmpty(appId)) {
                api = WXAPIFactory.createWXAPI(AppConfig.app, appId, true);
                api.registerApp(appId);
            }
        }
        return api;
    }

    /**
     * 获取微信AppId
     */
    public static String getAppId() {
        return MetaDataUtils.getMetaDataInApp("wx_app_id");
    }

    /**
     * 处理微信请求
     */
    public static void onReq(BaseReq baseReq) {
    }

    /**
     * 处理微信响应
     */
    public static void onResp(BaseResp baseResp) {
        LogUtils.d(JsonUtils.toJson(baseResp));
        // Any nonzero errCode posts WX_ERR_CANCEL and returns. If errStr is empty, the message
        // carries the code instead; for example, errCode -2 gives 授权失败，Code:-2.
        if (baseResp.errCode != 0) {
            EventUtils2.postEvent(
                    new MessageEvent("WX_ERR_CANCEL",
                            TextUtils.isEmpty(baseResp.errStr) ? "授权失败，Code:" + baseResp.errCode : baseResp.errStr)
            );
            return;
        }
        // On success, only SendAuth responses post an event, which carries the auth code; other
        // response types post nothing.
        if (baseResp instanceof SendAuth.Resp) {
            EventUtils2.postEvent(new MessageEvent("WX_AUTH_SUCCESS",
                    ((SendAuth.Resp) baseResp).code));
        }
    }
}
