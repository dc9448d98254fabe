/*
 * A WebViewClient that hands selected links to other apps through UrlLauncher instead of loading
 * them. shouldOverrideUrlLoading checks fixed URL patterns in order, and the first match wins.
 * Returning true keeps the WebView on its current page.
 */
package com.cyvera.store.utils.alibc;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.app.miniprogram.UrlLauncher;

import java.net.URLEncoder;

public class AppLinkWebViewClient extends WebViewClient {

    private final Context context;

    public AppLinkWebViewClient(Context context){
        this.context = context;
    }
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        try {


            //淘宝
            if((url != null && url.startsWith("https://s.tb.cn/h") ) || (url != null && url.startsWith("https://uland.taobao.com/coupon/edetail") )){
                UrlLauncher.Companion.openTaobao(context, url);
                return true;
            }


            if (url != null && url.startsWith("http") && url.contains("meituan")) {
                //唤醒美团
                String appUrl = "imeituan://www.meituan.com/web?url=" + URLEncoder.encode(url, "UTF-8");
                UrlLauncher.openUri(context,appUrl);
                return true;
            }

            if (url != null && url.startsWith("https://mobile.yangkeduo.com/duo_coupon_landing.html")) {
                //唤醒拼多多
                String appUrl = url.replace("https://mobile.yangkeduo.com/duo_coupon_landing.html", "pinduoduo://com.xunmeng.pinduoduo/duo_coupon_landing.html");
                UrlLauncher.openUri(context,appUrl);
                return true;
            }
            if ( (url != null && url.startsWith("https://m.vip.com") )
                    || (url != null && url.startsWith("https://ms.vipstatic.com/union/deeplink/deeplink.html") )
                    || (url != null && url.startsWith("https://t.vip.com"))
            ) {
                //唤醒唯品会
                String appUrl = "vipshop://showWebview?url=" + URLEncoder.encode(url, "UTF-8");
                UrlLauncher.openUri(context,appUrl);
                return true;
            }

            if (url != null && url.startsWith("openapp.jdmobile://virtual")) {
                //京东
                UrlLauncher.openUri(context,url);
                // After the scheme link is handed off, the WebView steps back so it does not stay
                // on the page that issued it.
                if(view!=null && view.canGoBack()){
                    view.goBack();
                }
                return true;
            }

            // Any remaining non-http scheme goes to UrlLauncher. Plain http and https links fall
            // through to the default handling.
            if(url!=null && !url.startsWith("http")){
                UrlLauncher.openUri(context,url);
                return true;
            }
        } catch (Exception e) {
            // On an exception, non-http links are still consumed without opening, and http links
            // fall back to default loading.
            if(url!=null && !url.startsWith("http")){
                return true;
            }
        }
        return super.shouldOverrideUrlLoading(view, url);
    }
}
