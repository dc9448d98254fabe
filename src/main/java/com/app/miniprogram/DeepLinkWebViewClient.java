/*
 * Intercepts WebView navigations and hands matching links and non-web schemes to other apps
 * through UrlLauncher instead of loading them in the page. shouldOverrideUrlLoading tests the URL
 * against a fixed sequence of prefix checks. The first match launches the link and returns true,
 * so the WebView does not navigate. A null URL, or one that nothing matches, falls through to the
 * superclass.
 */
package com.app.miniprogram;

import android.content.Context;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.net.URLEncoder;

import kotlin.text.StringsKt;

public class DeepLinkWebViewClient extends WebViewClient {
    private final Context context;

    public DeepLinkWebViewClient(Context context) {
        this.context = context;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        try {
            // Checks run top to bottom and the first hit wins. All comparisons pass ignoreCase
            // false, so they are case-sensitive. The app-scheme branch that calls goBack must stay
            // above the generic non-http branch, or the generic one would take its links.
            if (url != null && (StringsKt.startsWith(url, "https://s.tb.cn/h", false) || StringsKt.startsWith(url, "https://uland.taobao.com/coupon/edetail", false))) {
                UrlLauncher.Companion.openTaobao(context, url);
                return true;
            } else if (url != null && StringsKt.startsWith(url, "http", false) && StringsKt.contains(url, "meituan", false)) {
                StringBuilder sb = new StringBuilder();
                sb.append("imeituan://www.meituan.com/web?url=");
                sb.append(URLEncoder.encode(url, "UTF-8"));
                UrlLauncher.Companion.openUri(context, sb.toString());
                return true;
            } else if (url != null && StringsKt.startsWith(url, "https://mobile.yangkeduo.com/duo_coupon_landing.html", false)) {
                // Only the page prefix is swapped for the app scheme, so any query string after it
                // is carried into the deep link unchanged.
                String deepLink = StringsKt.replace(url, "https://mobile.yangkeduo.com/duo_coupon_landing.html", "pinduoduo://com.xunmeng.pinduoduo/duo_coupon_landing.html", false);
                UrlLauncher.Companion.openUri(context, deepLink);
                return true;
            } else if (url != null && (StringsKt.startsWith(url, "https://m.vip.com", false) || StringsKt.startsWith(url, "https://ms.vipstatic.com/union/deeplink/deeplink.html", false) || StringsKt.startsWith(url, "https://t.vip.com", false))) {
                StringBuilder sb = new StringBuilder();
                sb.append("vipshop://showWebview?url=");
                sb.append(URLEncoder.encode(url, "UTF-8"));
                UrlLauncher.Companion.openUri(context, sb.toString());
                return true;
            } else if (url != null && StringsKt.startsWith(url, "openapp.jdmobile://virtual", false)) {
                UrlLauncher.openUri(context, url);
                // After launching, the WebView steps back one history entry when it has one; with
                // no history it stays where it is.
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                }
                return true;
            } else if (url != null && !StringsKt.startsWith(url, "http", false)) {
                UrlLauncher.openUri(context, url);
                return true;
            }
        } catch (Exception e) {
            // URLEncoder.encode or a launch can throw. A non-http URL is still reported as
            // handled, so the WebView does not try to load a scheme it cannot render. An http URL
            // falls through to normal loading.
            if (url != null && !StringsKt.startsWith(url, "http", false)) {
                return true;
            }
        }
        return super.shouldOverrideUrlLoading(webView, url);
    }
}
