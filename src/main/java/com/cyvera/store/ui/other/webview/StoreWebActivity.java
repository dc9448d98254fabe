/*
 * A base web screen that adds a StoreJs bridge named "native" once super.setupWebView has run. On
 * creation it sets the navigation bar to the status bar color, with light mode off.
 */
package com.cyvera.store.ui.other.webview;

import android.os.Bundle;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.app.miniprogram.MiniProgramActivity;
import com.tencent.smtt.sdk.WebView;

import resource.ColorRes;

public class StoreWebActivity extends MiniProgramActivity {

    @Override
    protected void setupWebView() {
        super.setupWebView();
        WebView ws = getWebView();
        // The bridge is skipped when no web view exists.
        if (ws == null) return;
        ws.addJavascriptInterface(new StoreJs(this), "native");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setNavBarColor(this, ColorUtils.getColor(ColorRes.STATUS_BAR));
        BarUtils.setNavBarLightMode(this, false);
    }
}
