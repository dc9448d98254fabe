/*
 * Web view client that intercepts navigation and sends matching links to shopping apps instead of
 * loading them. Each branch of shouldOverrideUrlLoading checks a URL prefix, builds an app scheme
 * URI when one is needed, hands it to MiniProgramUtil, and returns true to stop the web view from
 * loading. URLs that match no branch go to the default handling.
 */
package com.calbedor

import android.content.Context
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import java.net.URLEncoder

open class MiniProgramWebViewClient(private val context: Context?): WebViewClient() {

    // Hands known shopping links and non-http schemes over to the matching apps
    override fun shouldOverrideUrlLoading(webview: WebView?, url: String?): Boolean {
        try {
            // Taobao short links and coupon pages go to Taobao's own browser activity with the URL
            // unchanged.
            if (url?.startsWith("https://s.tb.cn/h") == true || url?.startsWith("https://uland.taobao.com/coupon/edetail") == true) {
                MiniProgramUtil.startTaoBaoBrowser(context, url)
                return true
            } else if (url?.startsWith("http") == true && url.contains("meituan")) {
                val params = "imeituan://www.meituan.com/web?url=" + URLEncoder.encode(url, "UTF-8")
                MiniProgramUtil.startUri(context, params)
                return true
            } else if (url?.startsWith("https://mobile.yangkeduo.com/duo_coupon_landing.html") == true) {
                // Only the prefix is swapped for the app scheme, so the query string of the coupon
                // link is kept as it is.
                val replace = url.replace("https://mobile.yangkeduo.com/duo_coupon_landing.html", "pinduoduo://com.xunmeng.pinduoduo/duo_coupon_landing.html")
                MiniProgramUtil.startUri(context, replace)
                return true
            } else if (url?.startsWith("https://m.vip.com") == true
                    || url?.startsWith("https://ms.vipstatic.com/union/deeplink/deeplink.html") == true
                    || url?.startsWith("https://t.vip.com") == true) {
                val params = "vipshop://showWebview?url=" + URLEncoder.encode(url, "UTF-8")
                MiniProgramUtil.startUri(context, params)
                return true
            } else if (url?.startsWith("openapp.jdmobile://virtual") == true) {
                MiniProgramUtil.startUri(context, url)
                // The web view steps back off the page that triggered the jump, so returning to
                // the app does not fire the link again.
                if (webview?.canGoBack() == true) webview.goBack()
                return true
            }else if (url?.startsWith("http") == false){
                MiniProgramUtil.startUri(context, url)
                return true
            }
        } catch (e: Exception) {
            // When launching fails, a non-http URL is still reported as handled, so the web view
            // never tries to load a scheme it cannot show. http URLs fall through to the default
            // handling.
            if (url?.startsWith("http") == false) return true
        }
        return super.shouldOverrideUrlLoading(webview, url)
    }

    override fun onPageFinished(webView: WebView?, url: String?) {
        super.onPageFinished(webView, url)
    }
}
