/*
 * Configures a WebView with scripts, storage, file access, zoom, geolocation and mixed content
 * enabled, accepts cookies including third-party ones, and hands download links to another app.
 */
package com.app.miniprogram

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebSettings
import com.tencent.smtt.sdk.CookieManager
import com.tencent.smtt.sdk.WebView

@SuppressLint("SetJavaScriptEnabled")
class MiniWebView(context: Context) : WebView(context) {
    init {
        settings.apply {
            javaScriptEnabled               = true
            databaseEnabled                 = true
            allowFileAccess                 = true
            domStorageEnabled               = true
            useWideViewPort                 = true
            loadWithOverviewMode            = true

            setSupportZoom(true)
            builtInZoomControls             = true

            // Set true here and false again below; only the last assignment holds, so network
            // images load.
            blockNetworkImage               = true
            setGeolocationEnabled(true)
            javaScriptCanOpenWindowsAutomatically   = true

            setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)
            blockNetworkImage               = false
        }

        CookieManager.getInstance().apply {
            setAcceptCookie(true)
            setAcceptThirdPartyCookies(this@MiniWebView, true)
        }

        // Downloads are not fetched in the WebView: the URL is opened with ACTION_VIEW, and the
        // user agent, content disposition, type and length are ignored.
        setDownloadListener(::openDownloadUrl)
    }

    private fun openDownloadUrl(url: String, ua: String, contentDisposition: String, mimetype: String, contentLength: Long) {
        Uri.parse(url)
            .let { source -> Intent(Intent.ACTION_VIEW, source) }
            .also(context::startActivity)
    }
}
