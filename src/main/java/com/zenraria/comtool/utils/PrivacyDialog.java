/*
 * Asks the user once to accept the user agreement and privacy policy, and remembers acceptance in
 * Prefs under "pacts". If acceptance is already stored, show() calls back immediately. Otherwise
 * it shows a dialog whose WebView renders the consent text and opens PactActivity for any link
 * tapped. Disagreeing finishes the host activity; agreeing saves "yes" and calls back.
 */
package com.zenraria.comtool.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import res.StringIds;

import java.net.URLDecoder;

import dialog2.DialogBuilder;
import dialog2.DialogButton;

import app.screen.LogUtils;
import app.screen.UrlUtils;

import app.storage.Prefs;

import res.ColorUtils;

/**
 * 隐私协议弹窗
 */
public class PrivacyDialog {

    /**
     * 得到授权的回调
     */
    public interface AgreeCallback {
        void onAgreed();
    }

    private final AgreeCallback callback;
    private final Activity activity;

    public PrivacyDialog(Activity activity, AgreeCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public static boolean isAgreed() {
        // Any value other than "yes", including the "no" default when nothing is stored, counts as
        // not agreed.
        String protocol = Prefs.getString("pacts", "no");
        return "yes".equals(protocol);
    }

    public void show() {
        // 如果已经同意了，直接回调
        if (isAgreed()) {
            callback.onAgreed();
            return;
        }

        WebView webView = new WebView(activity);
        webView.setWebChromeClient(new WebChromeClient());

        // 监听点击事件
        WebViewClient wvc = new WebViewClient() {
            // Every link opens PactActivity with the link's pactName query value and URL-decoded
            // title. Returning true keeps the WebView on the consent text.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                UrlUtils.ParsedUrl parsedUrl = UrlUtils.parseUrl(url);
                Intent intent = new Intent(activity, PactActivity.class);
                intent.putExtra("pactName", parsedUrl.params.get("pactName"));
                try {
                    intent.putExtra("title", URLDecoder.decode(parsedUrl.params.get("title"), "UTF-8"));
                } catch (Exception e) {
                    LogUtils.logException(e);
                }
                activity.startActivity(intent);
                return true;
            }
        };
        webView.setWebViewClient(wvc);

        String html = ColorUtils.getString(StringIds.pactDialogContent);
        webView.loadDataWithBaseURL("", html, "text/html", "utf-8", "");

        // The positive button means disagree and the neutral button means agree.
        new DialogBuilder(activity)
                .setTitle("用户协议及隐私政策")
                .setContentView2(webView)
                .setPositiveButton(new DialogButton(
                        ColorUtils.getString(StringIds.disagree),
                        this::onDisagree))
                .setNeutralButton(new DialogButton(
                        ColorUtils.getString(StringIds.agree),
                        this::onAgree))
                .build();
    }

    /**
     * 不同意，关闭页面
     */
    private void onDisagree(Dialog dialog, int which) {
        activity.finish();
    }

    /**
     * 同意
     */
    private void onAgree(Dialog dialog, int which) {
        dialog.dismiss();
        // Saved before the callback, so later show() calls skip the dialog and call back at once.
        Prefs.putString("pacts", "yes");

        callback.onAgreed();
    }
}
