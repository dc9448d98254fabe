/*
 * Stops an Activity until the user agrees to the terms, which is stored as the preference "pacts"
 * equal to "yes". When not yet agreed, check() builds a WebView that shows the terms HTML inside a
 * dialog with two buttons. It returns false at once, and the real outcome comes later: either the
 * listener fires or the Activity is finished. Any link tapped inside the terms opens PactActivity,
 * passing along the link's pact name and its decoded title.
 */
package com.zenraria.comtool.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenraria.common.R;
import res.ColorUtils;
import com.zenraria.common.dialog.DialogBuilder;
import com.zenraria.common.dialog.DialogButton;
import app.storage.Prefs;
import app.screen.LogUtils;
import com.zenraria.common.utils.UrlUtils;

import java.net.URLDecoder;

/**
 * 检查用户是否已同意协议：已同意时 check() 返回 true；
 * 否则弹出协议对话框，同意后回调 Listener.onNext()，不同意则关闭当前 Activity。
 */

public class PactUtils {
    private final Activity mActivity;
    private final Listener mListener;

    public PactUtils(Activity activity, Listener listener) {
        mActivity = activity;
        mListener = listener;
    }

    public boolean check() {
        // Any value other than exactly "yes" counts as not agreed, including the "no" default used
        // when the key is unset.
        String pact = Prefs.getString("pacts", "no");
        if ("yes".equals(pact)) {
            return true;
        }
        WebView webView = new WebView(mActivity);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                UrlUtils.UrlEntity parse = UrlUtils.parse(url);
                Intent intent = new Intent(mActivity, PactActivity.class);
                intent.putExtra("pactName", parse.params.get("pactName"));
                // If decoding throws, for example when the title parameter is absent, the
                // exception is logged. PactActivity still starts, just without a title extra.
                try {
                    intent.putExtra("title", URLDecoder.decode(parse.params.get("title"), "UTF-8"));
                } catch (Exception e) {
                    LogUtils.logException(e);
                }
                mActivity.startActivity(intent);
                return true;
            }
        });
        // Loads the terms from a string resource as inline HTML with an empty base URL. Any link
        // inside is therefore handled by the client above.
        webView.loadDataWithBaseURL("", ColorUtils.getString(R.string.pact), "text/html", "utf-8", "");


        new DialogBuilder(mActivity).setTitle("用户协议及隐私政策")
                .setContentView(webView)
                .setLeftButton(new DialogButton(ColorUtils.getString(R.string.butongyi), new DialogBuilder.OnClickListener() {
                    @Override
                    public void onClick(Dialog dialog, int which) {
                        // Declining finishes the host Activity and leaves the preference unset, so
                        // the next check() asks again.
                        mActivity.finish();
                    }
                }))
                .setRightButton(new DialogButton(ColorUtils.getString(R.string.tongyi), new DialogBuilder.OnClickListener() {
                    @Override
                    public void onClick(Dialog dialog, int which) {
                        dialog.dismiss();
                        // The agreement is saved before onNext runs, so any check() made from
                        // inside the callback already returns true.
                        Prefs.putString("pacts", "yes");
                        mListener.onNext();
                    }
                }))
                .build();


        // False means the agreement is still pending. The caller must wait for onNext and must not
        // continue right away.
        return false;
    }

    public interface Listener {
        void onNext();
    }

}
