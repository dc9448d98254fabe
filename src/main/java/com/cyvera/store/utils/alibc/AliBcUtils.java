/*
 * Opens coupon and item links through an IAliBcProvider found via ARouter, and falls back to code
 * in this class when there is none. The provider is cached in a static field that all instances
 * share. Without a provider, openCouponUrl fetches coupon data and passes its click URL to
 * openUrl, which goes on to openTaobao. openTaobao and openJd each launch a specific installed app
 * when its package is present, and otherwise open MiniProgramActivity with the link in a "url"
 * extra.
 */
package com.cyvera.store.utils.alibc;

import org.json.JSONObject;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpResult;
import com.app.miniprogram.MiniProgramActivity;
import com.app.miniprogram.UrlLauncher;
import com.cyvera.provider.IAliBcProvider;
import com.cyvera.store.bean.CouponInfoBean;

import com.alibaba.android.arouter.launcher.ARouter;

import api.ApiUrls;

import app.http.RequestBuilder;
import app.screen.CommConfig;
import app.screen.JsonUtils;

public class AliBcUtils {

    /**
     * Read through getPid; ItemListApi sends it as the "pid" parameter of every list request.
     */
    private static String pid = "YOUR_ALIMAMA_PID";

    private static IAliBcProvider provider;

    public static String getPid() {
        return pid;
    }

    /**
     * The "/ali/bc" route is looked up only while the cached field is null. A null navigation
     * result leaves the field null, so each later call repeats the lookup.
     */
    private static IAliBcProvider getProvider() {
        if (provider == null) {
            provider = (IAliBcProvider) ARouter.getInstance()
                    .build("/ali/bc")
                    .navigation();
        }
        return provider;
    }

    private static boolean hasProvider() {
        return getProvider() != null;
    }

    public void openCouponUrl(WebView webView, WebViewClient webViewClient, WebChromeClient webChromeClient, String couponUrl) {
        if (hasProvider()) {
            getProvider().openCouponUrl(webView, webViewClient, webChromeClient, couponUrl);
        } else {
            // Fallback path: couponUrl is sent as the "itemid" parameter, along with the contact
            // value from CommConfig, and the request is tagged with this instance.
            RequestBuilder.create(ApiUrls.COUPON_INFO)
                    .addParam("itemid", couponUrl)
                    .addParam("relation_id", CommConfig.getContact())
                    .setTag(this)
                    .execute(new HttpCallBack() {
                        @Override
                        public void onSuccess(HttpResult httpResult) {
                            if (httpResult.isSuccess()) {
                                JSONObject couponInfoJson = JsonUtils.getJSONObject(httpResult.getData(), "coupon_info");
                                CouponInfoBean couponInfo = JsonUtils.fromJson(couponInfoJson, CouponInfoBean.class);
                                // Only a non-empty coupon click URL counts as success. Every other
                                // outcome, including an unsuccessful response, falls through to
                                // the failure toast below.
                                if (!TextUtils.isEmpty(couponInfo.getCoupon_click_url())) {
                                    //打开这个优惠券
                                    openUrl(null, null, null, couponInfo.getCoupon_click_url());
                                    return;
                                }
                            }
                            ToastUtils.showShort("网络请求失败，请稍后再试！");
                        }

                        @Override
                        public void onFailure(int i) {
                            ToastUtils.showShort("网络请求失败，请稍后再试！");
                        }
                    });

        }
    }

    public void openUrl(WebView webView, WebViewClient webViewClient, WebChromeClient webChromeClient, String url) {

        if (hasProvider()) {
            getProvider().openUrl(webView, webViewClient, webChromeClient, url);
        } else {
            openTaobao(url);
        }
    }

    public void openJd(String url) {
        if (AppUtils.isAppInstalled("com.jingdong.app.mall")) {
            // JSON template whose params_url placeholder receives the link. The whole JSON is then
            // URL-encoded and appended as the params value of the app's scheme URI.
            String dataStr = "{\"category\":\"jump\",\"des\":\"m\",\"sourceValue\":\"babel-act\",\"sourceType\":\"babel\",\"url\":\"params_url\",\"M_sourceFrom\":\"h5auto\",\"msf_type\":\"auto\"}";
            String params = dataStr.replace("params_url", url);
            UrlLauncher.openUri(ActivityUtils.getTopActivity(), "openApp.jdMobile://virtual?params=" + EncodeUtils.urlEncode(params));
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            ActivityUtils.startActivity( bundle, MiniProgramActivity.class);
        }
    }

    public void openTaobao(String url) {
        if(AppUtils.isAppInstalled("com.taobao.taobao")){
            Context context = ActivityUtils.getTopActivity();
            String packageName = "com.taobao.taobao";
            // The app's launch intent is reused but redirected: its action becomes ACTION_VIEW,
            // its target a fixed browser activity class and its data the given URL. If no launch
            // intent is returned, nothing opens and no fallback runs.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent != null) {
                intent.setAction(Intent.ACTION_VIEW);
                intent.setClassName(packageName, "com.taobao.browser.BrowserActivity");
                intent.setData(Uri.parse(url));
                context.startActivity(intent);
            }
        }else{
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            ActivityUtils.startActivity( bundle, MiniProgramActivity.class);
        }
    }
}
