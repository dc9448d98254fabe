/*
 * Shows a loan calculator web page in a web view, with a green toolbar and status bar. The page
 * address arrives as the "url" intent extra in initFirst and is loaded in initData. When a page
 * finishes, injected script defines and then calls hideEle, which hides four page elements. A
 * further 1.8 seconds later the loading window is dismissed and the content view replaces the
 * default view.
 */
package com.talnetor.note.ui.app;

import android.graphics.Color;
import android.os.Handler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.BarUtils;
import com.zenraria.common.base.base.GenWebActivity;
import com.zenraria.common.constants.Res;
import com.zenraria.common.utils.ScreenUtils;
import com.talnetor.note.R;

public class LoanCalculateActivity extends GenWebActivity {

    private String mUrl;

    @Override
    protected void initFirst() {
        super.initFirst();
        mUrl = getIntent().getStringExtra("url");
    }

    @Override
    protected void initView() {
        super.initView();
        mLoadingWindow.showLoading();
        showDefaultView();
        mToolbar.setNavigationIcon(Res.getDrawable(R.drawable.icon_back_white));
        mToolbar.setBackgroundColor(Color.parseColor("#62ab00"));
        mToolbar.setTitleTextColor(Res.getColor(R.color.font_white));
    }

    @Override
    public void setTitle(CharSequence title) {
        // The title passed in is ignored, so the fixed string resource is always used whatever the
        // caller sets.
        super.setTitle(Res.getStr(R.string.fangdaijsuanqi));
    }

    @Override
    protected void initStatusBar() {
        // Uses the same colour as the toolbar; with light mode off the status bar icons stay light
        // against the green.
        BarUtils.setStatusBarColor(this,Color.parseColor("#62ab00"));
        BarUtils.setStatusBarLightMode(this,false);
        ScreenUtils.addTopOffset(mToolbar);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (mWebView == null) return;
                // The two loads must run in this order: the first only defines hideEle and the
                // second calls it, so swapping them would call an undefined function.
                mWebView.loadUrl(clearAdDivJs());
                mWebView.loadUrl("javascript:hideEle();");
                // The content stays covered by the loading window for 1800 ms after each page
                // finish, and is shown only then.
                new Handler().postDelayed(() -> {
                    mLoadingWindow.dismiss();
                    showContentView();
                },1800);

            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mWebView.loadUrl(mUrl);
    }

    public static String clearAdDivJs() {
        String js = "javascript:";
        js += "function hideEle(){";
        js += " document.getElementById('backbarNode').style.display='none';";
        js += " document.getElementById('xajk_down_dom').style.display='none';";
        js += " document.querySelector('#resultLayer > p.help').style.display='none';";
        js += " document.querySelector('body > div.floatlayer').style.display='none';";
        js += "}";

        return js;
    }

}
