/*
 * Shows a web page, exposes a FindJs bridge named android to its scripts, and intercepts
 * navigation: a talent sub-page link closes the screen, and a link with an id parameter opens the
 * native goods detail.
 */
package com.calbedor.store.ui.home.find

import com.zenraria.common.utils.LogUtils
import com.zenraria.common.utils.UrlUtils
import com.calbedor.MiniProgramWebViewClient
import com.calbedor.store.ui.other.webview.StoreWebActivity
import com.calbedor.store.utils.StoreSdk
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class PeopleDetailActivity : StoreWebActivity() {

    override fun initView() {
        super.initView()
        // A null webView skips registering the bridge.
        webView?.addJavascriptInterface(FindJs(this), "android")
    }

    override fun createWebViewClient(): WebViewClient {
        return object : MiniProgramWebViewClient(this) {
            override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                return onShouldOverrideUrlLoading(view, url)
            }
        }
    }

    private fun onShouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // This check runs before the id rule, so a talent sub-page link closes the screen even if
        // it also has an id.
        if (url?.contains("talent/mobile_index_talentsub") == true){
            finish()
            return true
        }

        // Links carrying a goods id open the goods detail page
        val entity = UrlUtils.parse(url)
        if (entity.params.containsKey("id")) {
            // Failures are only logged, and the URL still counts as handled, so the web view never
            // loads it.
            try {
                entity.params["id"]?.let { StoreSdk.startGoodDetail(this, it) }
            } catch (e: Exception) {
                LogUtils.e(e)
            }
            return true
        }
        // Any other URL is left for the web view to load.
        return false
    }

}
