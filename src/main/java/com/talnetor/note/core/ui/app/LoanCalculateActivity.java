/*
 * Shows a web page whose address comes from the "url" intent extra, under a green toolbar and
 * status bar with a white back icon. readIntentExtras stores the address in url2 and loadData
 * loads it, so url2 stays null until the extras have been read. initView shows a loading state.
 * After each page finishes, a script hides four page elements, and the loading state is dismissed
 * 1.5 seconds later.
 */
package com.talnetor.note.core.ui.app;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.BarUtils;
import com.zenraria.common.base.base.GenWebActivity;

import res.ColorUtils;
import app.res.ColorRes;
import app.res.DrawableRes;
import app.res.StringRes;

public class LoanCalculateActivity extends GenWebActivity {


    private String url2;

    @Override
    protected void initView() {
        super.initView();
        // Show the loading state now; only onPageFinished dismisses it, after the element-hiding
        // script has been sent.
        stateManager.show();
        clearStatusViews();
        toolbar.setNavigationIcon(DrawableRes.ic_back);
        // Tint the back icon white so it stands out on the green toolbar set below.
        toolbar.getNavigationIcon().setTintList(ColorStateList.valueOf(0xFFFFFFFF));
        toolbar.setBackgroundColor(Color.parseColor("#62ab00"));
        toolbar.setTitleTextColor(ColorUtils.getColor(ColorRes.toolbar_title));
        setTitle(ColorUtils.getString(StringRes.loan_calculate_title));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void loadData() {
        super.loadData();
        webView.loadUrl(url2);
    }

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        Intent intent = getIntent();
        url2 = intent.getStringExtra("url");
    }

    @Override
    protected void setupListeners() {
        super.setupListeners();

        webView.setWebChromeClient(new WebChromeClient());

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (webView == null) {
                    return;
                }
                // The first javascript: URL only defines hideEle in the page and the second calls
                // it, so they must load in this order.
                webView.loadUrl(buildHideElementScript());
                webView.loadUrl("javascript:hideEle();");
                // The no-argument Handler posts to the current thread's looper; the loading state
                // goes away 1500 ms after the hide script is sent.
                new Handler().postDelayed(this::finishLoading, 1500);
            }

            private void finishLoading() {
                stateManager.dismiss();
            }
        });

    }

    @Override
    protected void setupStatusBar() {
        //状态栏
        BarUtils.addMarginTopEqualStatusBarHeight(contentContainer);
        BarUtils.setNavBarColor(this, ColorUtils.getColor(ColorRes.system_bar));
        BarUtils.setStatusBarColor(this, Color.parseColor("#62ab00"));
        // Light mode off gives light status-bar icons over the dark green colour.
        BarUtils.setStatusBarLightMode(this, false);
    }

    /**
     * Returns one javascript: URL whose body declares function hideEle(). That function sets
     * display none on the elements with ids backbarNode and xajk_down_dom and on the first matches
     * of two CSS selectors. Calling it is left to the caller.
     */
    public static String buildHideElementScript() {
        String script = "javascript:";
        String method = "hideEle()";

        script = script + "function " + method + "{";

        script = script + " document.getElementById('backbarNode').style.display='none';";
        script = script + " document.getElementById('xajk_down_dom').style.display='none';";
        script = script + " document.querySelector('#resultLayer > p.help').style.display='none';";
        script = script + " document.querySelector('body > div.floatlayer').style.display='none';";

        script = script + "}";

        return script;
    }
}
