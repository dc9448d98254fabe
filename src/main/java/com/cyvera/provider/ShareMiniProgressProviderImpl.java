/*
 * Registered with ARouter at /store/share_mini_program, shareMiniProgram shares the app as a
 * webpage message through the SendMessageToWX API. It builds a WXWebpageObject, wraps it in a
 * WXMediaMessage with a fixed title, an empty description and a drawable thumbnail, and sends the
 * request through the API object from AppRouter.getWxApi().
 */
package com.cyvera.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.blankj.utilcode.util.ImageUtils;
import com.cyvera.store.utils.AppRouter;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import share.ShareProvider;

import app.screen.CommConfig;

import app.config.AppConfig;

import app.resource.ids.DrawableRes;

@Route(name = "小程序分享", path = "/store/share_mini_program")
public class ShareMiniProgressProviderImpl implements ShareProvider, IProvider {
    @Override
    public void init(Context context) {
    }

    @Override
    public Object shareMiniProgram(Context context, Object data) {
        WXWebpageObject webpageObject = new WXWebpageObject();
        // The link is the base URL plus a code query. For example, base B and description c1 give
        // B?code=c1; a null description is appended as the text null.
        webpageObject.webpageUrl = AppConfig.getBaseUrl() + "?code=" + CommConfig.getDescription();
        WXMediaMessage message = new WXMediaMessage(webpageObject);
        message.title = "好友向你推荐一款购物神器，省钱赚钱两不误";
        message.description = "";
        message.setThumbImage(ImageUtils.getBitmap(DrawableRes.shareThumbnail));
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage";
        req.message = message;
        req.scene = 0;
        req.userOpenId = "";
        AppRouter.getWxApi().sendReq(req);
        // Every call that reaches this point returns Boolean.TRUE.
        return Boolean.TRUE;
    }
}
