package com.cyvera.store.ui.other.webview;

import android.os.Bundle;

import com.blankj.utilcode.util.e_2;
import com.blankj.utilcode.util.h_2;
import com.app.miniprogram.MiniProgramActivity;
import com.tencent.smtt.sdk.WebView;

import resource.ColorRes;

public class StoreWebActivity extends MiniProgramActivity {

    @Override
    protected void setupWebView() {
        super.setupWebView();
        WebView ws = getWebView();
        if (ws == null) return;
        ws.addJavascriptInterface(new StoreJs(this), "native");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        e_2.g(this, h_2.a(ColorRes.STATUS_BAR));
        e_2.i(this, false);
    }
}
