/*
 * WebView subclass that sets its settings and cookie policy when constructed, so every BcWebView
 * starts the same way. It enables JavaScript, DOM and database storage, zoom, wide-viewport
 * layout, geolocation and script-opened windows. File and content access are turned off.
 */
package com.calbedor.store.utils.alibc

import android.content.Context
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView

class BcWebView(context: Context) : WebView(context) {
    init {
        settings.javaScriptEnabled = true
        settings.databaseEnabled = true
        settings.allowFileAccess = false
        settings.allowContentAccess = false
        settings.domStorageEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.setSupportZoom(true)
        settings.builtInZoomControls = true
        settings.setGeolocationEnabled(true)
        settings.javaScriptCanOpenWindowsAutomatically = true
        // With compatibility mode, a secure page may load some insecure subresources.
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        settings.blockNetworkImage = false
        CookieManager.getInstance().also {
            it.setAcceptCookie(true)
            // Third-party cookies are accepted for this view only. The first-party setting applies
            // to the shared CookieManager.
            it.setAcceptThirdPartyCookies(this, true)
        }
    }
}
