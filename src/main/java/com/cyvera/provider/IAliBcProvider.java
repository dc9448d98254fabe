/*
 * Declares an ARouter IProvider service for driving an android.webkit WebView. Each of the four
 * methods takes the view, the WebViewClient and WebChromeClient to use, and a URL string. Callers
 * fetch the service through ARouter.
 */
package com.cyvera.provider;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IAliBcProvider extends IProvider {
    void loadWebView(WebView webView, WebViewClient webViewClient, WebChromeClient webChromeClient, String url);

    void reloadWebView(WebView webView, WebViewClient webViewClient, WebChromeClient webChromeClient, String url);

    void openCouponUrl(WebView webView, WebViewClient webViewClient, WebChromeClient webChromeClient, String couponUrl);

    void openUrl(WebView webView, WebViewClient webViewClient, WebChromeClient webChromeClient, String url);
}
