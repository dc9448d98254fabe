/*
 * A detail web page screen that adds a JavaScript bridge named "android" and routes every link the
 * page loads through handleUrl. Links containing a certain path close the screen. Links carrying
 * an id query parameter open a product page. All other links load normally in the web view.
 */
package com.cyvera.store.ui.home.find;

import com.app.miniprogram.DeepLinkWebViewClient;
import com.cyvera.store.ui.other.webview.StoreWebActivity;
import com.cyvera.store.utils.AppNavigator;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import app.ui.bridge.ArticleProductBridge;
import app.screen.LogUtils;
import app.screen.UrlUtils;

/**
 * 达人详情页
 */
public final class PeopleDetailActivity extends StoreWebActivity {

    /**
     * Returning true tells the web view the link was handled here, and false lets it load. The
     * close check runs before parsing, so a URL that contains the path and also an id closes the
     * screen rather than opening a product.
     */
    private boolean handleUrl(WebView view, String url) {
        boolean isCanBack = url != null && url.contains("talent/mobile_index_talentsub");
        if (isCanBack) {
            finish();
            return true;
        }
        UrlUtils.ParsedUrl parsed = UrlUtils.parseUrl(url);
        // A present id key returns true even when its value is null, so nothing loads and nothing
        // opens.
        if (parsed.params.containsKey("id")) {
            try {
                String itemId = parsed.params.get("id");
                if (itemId != null) {
                    AppNavigator.openTaobaoPage(this, itemId);
                }
            } catch (Exception e) {
                LogUtils.logException(e);
            }
            // Failures while opening are only logged, and the link still counts as handled.
            return true;
        }
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        WebView webView = getWebView();
        if (webView == null) return;
        // Added after super.initView; the early return covers a missing web view.
        webView.addJavascriptInterface(new ArticleProductBridge(this), "android");
    }

    @Override
    protected WebViewClient createWebViewClient() {
        return new DeepLinkWebViewClient(this) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Only URL loading is overridden; the rest of DeepLinkWebViewClient's behavior
                // stays as it is.
                return handleUrl(webView, url);
            }
        };
    }

}
