/*
 * Shows one help article in a WebView created in code. readIntentExtras takes the article id from
 * the "id" extra. loadData then requests the article, tagging the request with this activity. The
 * response's title becomes the screen title and its content becomes the HTML page. onDestroy
 * cancels pending requests by that tag and destroys the WebView and its container before the base
 * teardown.
 */
package com.zenraria.aboutus.help.view;

import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenraria.aboutus.AboutUsIds;
import com.zenraria.aboutus.AboutUsLayouts;
import com.zenraria.aboutus.ColorResources;
import com.zenraria.common.base.base.BaseActivity;
import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpResult;

import api.ApiUrls;

import app.http.RequestBuilder;

import res.ColorUtils;

import app.screen.HtmlUtils;
import app.screen.JsonUtils;

/**
 * 帮助中心详情
 */
@Route(path = "/us/help/detail")
public class HelpDetailActivity extends BaseActivity {

    /**
     * This is null or empty when the route is opened without an id, and in that case loadData does
     * nothing.
     */
    private String articleId;

    private FrameLayout container;
    private WebView webView;

    @Override
    protected int getContentLayoutId() {
        return AboutUsLayouts.activityHelpDetail;
    }

    @Override
    protected void hideStatusViews() {
        super.hideStatusViews();
        loadData();
    }

    @Override
    protected void initView() {
        setTitle("");
        container = findViewById(AboutUsIds.webContainer);
        // The WebView is created with the activity and added to the container by hand, so
        // onDestroy can detach and destroy it explicitly.
        webView = new WebView(this);
        webView.setBackgroundColor(ColorUtils.getColor(ColorResources.colorText));
        container.addView(webView);
    }

    @Override
    public void onDestroy() {
        // The article request was tagged with this activity in loadData, so it is cancelled here
        // before the views are torn down.
        RequestBuilder.cancelRequests(this);
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        if (container != null) {
            container.removeAllViews();
            container = null;
        }
        super.onDestroy();
    }

    @Override
    protected void loadData() {
        if (TextUtils.isEmpty(articleId)) {
            return;
        }
        // Both callbacks dismiss this progress state before showing anything else.
        stateManager.show();
        RequestBuilder.create(ApiUrls.HELP_DETAIL)
                .addParam("id", articleId)
                .setTag(this)
                .execute(new HttpCallBack() {
                    @Override
                    public void onFailure(int code) {
                        stateManager.dismiss();
                        showNetworkError();
                    }

                    @Override
                    public void onSuccess(HttpResult result) {
                        stateManager.dismiss();
                        handleResult(HelpDetailActivity.this, result);
                    }
                });
    }

    /**
     * Forwards to the instance method showDetail, with the callback passing the enclosing activity
     * explicitly.
     */
    static void handleResult(HelpDetailActivity activity, HttpResult result) {
        activity.showDetail(result);
    }

    private void showDetail(HttpResult result) {
        // A missing title or content defaults to an empty string, so the title can be cleared and
        // an empty body falls through to the error view.
        final String title = JsonUtils.getString(result.getData(), "title", "");
        final String content = JsonUtils.getString(result.getData(), "content", "");
        setTitle(title);
        if (TextUtils.isEmpty(content)) {
            showNetworkError();
        } else {
            showLoadingView();
            // The content is wrapped by HtmlUtils and loaded as UTF-8 HTML, with an empty base URL
            // and an empty history URL.
            webView.loadDataWithBaseURL("", HtmlUtils.wrapHtml(content), "text/html", "utf-8", "");
        }
    }

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        articleId = getIntent().getStringExtra("id");
    }

    @Override
    protected void setupListeners() {

    }
}
