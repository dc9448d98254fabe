/*
 * WebView subclass that applies one fixed setup at construction. It turns on JavaScript, storage,
 * file access, zoom, geolocation and mixed content, accepts first-party and third-party cookies,
 * and sends downloads to an external viewer.
 */
package com.calbedor

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebSettings
import com.tencent.smtt.sdk.CookieManager
import com.tencent.smtt.sdk.WebView

class MiniProgramWebView(context: Context): WebView(context) {

    init {
        settings.javaScriptEnabled = true
        settings.databaseEnabled = true
        settings.allowFileAccess = true
        settings.domStorageEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.setSupportZoom(true)
        settings.builtInZoomControls = true
        // blockNetworkImage is set twice, and the later false wins, so network images load.
        settings.blockNetworkImage = true
        settings.setGeolocationEnabled(true)
        settings.javaScriptCanOpenWindowsAutomatically = true
        // Compatibility mode lets an HTTPS page load some HTTP subresources instead of blocking
        // all of them.
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        settings.blockNetworkImage = false

        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        // The third-party cookie setting applies only to this instance, which is why it takes the
        // view as an argument.
        cookieManager.setAcceptThirdPartyCookies(this, true)

        // Downloads are handed to an external app
        setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            val uri = Uri.parse(url)
            // Only the URL is used, so any app that can view it handles the download. The MIME
            // type and headers are ignored.
            val intent = Intent(Intent.ACTION_VIEW, uri)
            this.context.startActivity(intent)
        }
    }
}
