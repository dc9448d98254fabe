/*
 * A WebView that configures itself in its constructor: JavaScript, DOM and database storage,
 * geolocation, zoom and wide viewport are on, file access is off, and mixed content uses
 * compatibility mode.
 */
package com.cyvera.store.utils.alibc

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView

/**
 * 用于配置 WebView 的实例。
 */
@SuppressLint("SetJavaScriptEnabled")
class ConfiguredWebView(context: Context) : WebView(context) {
    init {
        settings.apply {
            javaScriptEnabled = true
            @Suppress("DEPRECATION")
            databaseEnabled = true
            allowFileAccess = false
            domStorageEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            setSupportZoom(true)
            setBuiltInZoomControls(true)
            setGeolocationEnabled(true)
            javaScriptCanOpenWindowsAutomatically = true
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            blockNetworkImage = false
        }
        // Cookie acceptance is set on the shared CookieManager, while third-party cookies are
        // enabled for this view only.
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.setAcceptThirdPartyCookies(this, true)
    }
}
