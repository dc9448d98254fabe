/*
 * A coupon help screen that shows the coupon amount from the intent and fetches help content with
 * a fixed id from the server. It renders the returned title and HTML body in a web view built in
 * code. Because showHelpContent writes into that web view, initView must run before a response
 * arrives. Confirm closes with RESULT_OK, back and cancel just close, and every close plays the
 * same transition.
 */
package com.cyvera.store.ui.store;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.zenraria.common.base.base.BaseActivity;
import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpResult;

import app.http.RequestBuilder;
import app.resource.ids.AttrIds;
import app.resource.ids.DrawableRes;
import app.resource.ids.LayoutRes;
import app.resource.ids.ViewIds;
import app.screen.HtmlUtils;
import app.screen.JsonUtils;
import api.ApiUrls;

/**
 * 领券帮助.
 */
public class CouponHelpActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Read from the couponmoney extra; when the extra is missing, the text shows "null" after the
     * prefix.
     */
    private String couponMoney;
    private WebView webView;
    private FrameLayout container;


    /**
     * 显示帮助内容
     */
    private void showHelpContent(HttpResult result) {
        // Both fields default to empty strings, so a missing content field counts as an empty body
        // and shows the network error view.
        String title = JsonUtils.getString(result.getData(), "title", "");
        String body = JsonUtils.getString(result.getData(), "content", "");
        setTitle(title);
        if (TextUtils.isEmpty(body)) {
            showNetworkError();
        } else {
            showLoadingView();
            // The body is wrapped into a full HTML page and loaded with empty base and history
            // URLs.
            String html = HtmlUtils.wrapHtml(body);
            webView.loadDataWithBaseURL("", html, "text/html", "utf-8", "");
        }
    }



    @Override
    protected int getContentLayoutId() {
        return LayoutRes.COUPON_HELP;
    }

    @Override
    protected int getBaseLayoutId() {
        return LayoutRes.BASE;
    }

    @Override
    protected void hideStatusViews() {
        super.hideStatusViews();
        // Each time the status views are hidden, a new help request starts.
        loadData();
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so this transition replaces the default one for every close
        // path.
        overridePendingTransition(AttrIds.ENTER_ANIM, AttrIds.EXIT_ANIM);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        // 去掉空标题占位
        setTitle("");
        clearTopMargin();
        showLoadingView();
        ((TextView)findViewById(ViewIds.COUPON_MONEY)).setText("领劵￥"+couponMoney);
        // couponMoney must already have been read by readIntentExtras.
        container = findViewById(ViewIds.COUPON_WEB_CONTAINER);
        webView = new WebView(this);
        container.addView(webView);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Pending requests are cancelled before the web view they write to is destroyed.
        RequestBuilder.cancelRequests(this);
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        if (container != null) {
            container.removeAllViews();
            container=null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // The three ids are distinct, so at most one branch runs for a click.
        if (view.getId() == ViewIds.BTN_CONFIRM) {
            setResult(Activity.RESULT_OK);
            finish();
        }
        if (view.getId() == ViewIds.BTN_BACK) {
            finish();
        }
        if (view.getId() == ViewIds.BTN_CANCEL) {
            finish();
        }

    }

    @Override
    protected void loadData() {
        stateManager.showLoading();
        // The same help entry is requested every time; only the response varies.
        RequestBuilder.create(ApiUrls.COUPON_HELP)
                .addParam("id", "4")
                .setTag(this)
                .execute(new HttpCallBack() {
                    @Override
                    public void onFailure(int code) {
                        stateManager.dismiss();
                        showNetworkError();
                    }

                    @Override
                    public void onSuccess(HttpResult result) {
                        // The loading dialog is dismissed in both outcomes before content or the
                        // error view appears.
                        stateManager.dismiss();
                        showHelpContent(result);
                    }
                });
    }

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        couponMoney=getIntent().getStringExtra("couponmoney");
    }

    @Override
    protected void setupToolbar() {
        // Only the navigation icon is set, and this override does not call super.
        toolbar.setNavigationIcon(DrawableRes.ICON_BACK);
    }

    @Override
    protected void setupListeners() {
        bindClickListener(this, ViewIds.BTN_CONFIRM);
        bindClickListener(this,ViewIds.BTN_BACK);
        bindClickListener(this,ViewIds.BTN_CANCEL);
    }

    @Override
    protected void setupStatusBar() {
        // The status bar is made transparent, which goes with clearTopMargin in initView.
        BarUtils.transparentStatusBar(this);
    }
}
