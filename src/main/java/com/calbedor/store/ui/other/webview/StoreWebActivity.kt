/*
 * Registers a StoreJs bridge on the inherited web view under the name native.
 */
package com.calbedor.store.ui.other.webview

import com.calbedor.MiniProgramActivity

open class StoreWebActivity : MiniProgramActivity() {
    override fun initWebView() {
        super.initWebView()
        webView?.addJavascriptInterface(StoreJs(this), "native")
    }
}
