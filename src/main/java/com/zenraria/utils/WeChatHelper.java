package com.zenraria.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.r_2;
import com.blankj.utilcode.util.s_2;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import event.EventUtils;
import event.MessageEvent;

import app.config.AppConfig;
import app.screen.JsonUtils;

public class WeChatHelper {
    private static IWXAPI api;

    /**
     * 获取微信API实例
     */
    public static IWXAPI getApi() {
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
        return s_2.a("wx_app_id");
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
        r_2.H(JsonUtils.toJson(baseResp));
        if (baseResp.errCode != 0) {
            EventUtils.postEvent(
                    new MessageEvent("WX_ERR_CANCEL",
                            TextUtils.isEmpty(baseResp.errStr) ? "授权失败，Code:" + baseResp.errCode : baseResp.errStr)
            );
            return;
        }
        if (baseResp instanceof SendAuth.Resp) {
            EventUtils.postEvent(new MessageEvent("WX_AUTH_SUCCESS",
                    ((SendAuth.Resp) baseResp).code));
        }
    }
}
