/*
 * Navigation filter for the WebView. URLs that match certain fixed prefixes or patterns are opened
 * in external apps through MiniProgramUtil, and true is returned so the page does not load them.
 * Checks run in order and the first match wins. The catch-all for non-http schemes comes last, so
 * the more specific scheme check above it takes effect first. Unmatched http(s) URLs, null URLs
 * and https URLs whose app launch throws go to the default WebViewClient behaviour.
 */
package com.calbedor.store.utils.alibc

import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient
import com.calbedor.MiniProgramUtil
import java.net.URLEncoder

open class BcWebViewClient(private val context: Context) : WebViewClient() {
    override fun shouldOverrideUrlLoading(webview: WebView?, url: String?): Boolean {
        try {
            if (url != null && url.startsWith("https://s.tb.cn/h")) {
                MiniProgramUtil.startTaoBaoBrowser(context,url)
                return true
            } else if (url != null && url.startsWith("https://uland.taobao.com/coupon/edetail")){
                MiniProgramUtil.startTaoBaoBrowser(context,url)
                return true
            } else if (url != null && url.startsWith("http") && url.contains(
                    "meituan"
                )) {
                // The whole URL is percent-encoded into the url parameter of an app scheme URI.
                // For example, "a:b/c" becomes "a%3Ab%2Fc".
                MiniProgramUtil.startUri(
                    context, "imeituan://www.meituan.com/web?url=" + URLEncoder.encode(
                        url,
                        "UTF-8"
                    )
                )
                return true
            } else if (url != null && url.startsWith("https://mobile.yangkeduo.com/duo_coupon_landing.html")) {
                // Only the fixed prefix is swapped for the app scheme. The path remainder and the
                // query are kept as they are.
                MiniProgramUtil.startUri(
                    context,
                    url.replace(
                        "https://mobile.yangkeduo.com/duo_coupon_landing.html",
                        "pinduoduo://com.xunmeng.pinduoduo/duo_coupon_landing.html"
                    )
                )
                return true
            } else if (url != null && (url.startsWith("https://m.vip.com") || url.startsWith("https://ms.vipstatic.com/union/deeplink/deeplink.html") || url.startsWith("https://t.vip.com"))) {
                MiniProgramUtil.startUri(
                    context, "vipshop://showWebview?url=" + URLEncoder.encode(
                        url,
                        "UTF-8"
                    )
                )
                return true
            } else if (url != null && url.startsWith("openapp.jdmobile://virtual")) {
                // After the app is started, the WebView steps back one history entry when it has
                // one.
                MiniProgramUtil.startUri(context, url)
                if (webview != null && webview.canGoBack()) {
                    webview.goBack()
                }
                return true
            } else if (url != null && !url.startsWith("http")) {
                // Any remaining non-http URL, such as a custom app scheme, is handed to the
                // system.
                MiniProgramUtil.startUri(context, url)
                return true
            }
        } catch (e: Exception) {
            // Non-http schemes are never loaded in the WebView, even if no app handles them
            if (url != null && !url.startsWith("http")) {
                return true
            }
        }
        // Reached for null URLs, for unmatched http(s) URLs and for http(s) URLs whose app launch
        // threw.
        return super.shouldOverrideUrlLoading(webview, url)
    }

    override fun onPageFinished(webView: WebView?, url: String?) {
        // Only delegates to the default behaviour.
        super.onPageFinished(webView, url)
    }
}
