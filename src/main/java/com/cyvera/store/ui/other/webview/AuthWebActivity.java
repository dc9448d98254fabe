/*
 * An authorization web page that loads the url extra in a web view built in code and watches link
 * loads for a redirect that starts with a fixed address. On that redirect it takes the
 * access_token from the URL and sends it to the bind endpoint. A successful bind stores the
 * returned relation_id as the contact. Any server reply toasts its message and closes the screen.
 * readIntentExtras builds both web clients, initView attaches them, and setupListeners needs the
 * web view that initView creates.
 */
package com.cyvera.store.ui.other.webview;

import android.annotation.SuppressLint;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenraria.common.base.base.BaseActivity;
import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpResult;

import app.http.RequestBuilder;
import app.resource.ids.DrawableRes;
import app.resource.ids.LayoutRes;
import app.resource.ids.ViewIds;
import app.screen.CommConfig;
import app.screen.JsonUtils;
import app.screen.ToastUtils2;
import app.screen.UrlUtils;
import api.ApiUrls;

/**
 * 授权H5页面
 */
@Route(path = "/store/auth/web")
public class AuthWebActivity extends BaseActivity {

    /**
     * The page to load, read from the url intent extra.
     */
    protected String url;
    protected WebView webView;
    protected WebViewClient webViewClient;
    protected WebChromeClient chromeClient;
    private FrameLayout container;

    /**
     * The token taken from the redirect URL and sent as sessionKey when binding.
     */
    private String accessToken;


    /**
     * The request is tagged with this activity so onDestroy can cancel it. A network failure shows
     * the error view and keeps the screen open. Any reply, success or not, toasts its message and
     * finishes.
     */
    private void bindRelation() {
        stateManager.showLoading();
        RequestBuilder.create(ApiUrls.AUTH_BIND)
                .addParam("sessionKey", accessToken)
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
                        ToastUtils2.showToast(result.getMsg());
                        if (result.isSuccess()) {
                            // relation_id falls back to an empty string when the data lacks it.
                            CommConfig.setContact(JsonUtils.getString(result.getData(), "relation_id", ""));
                        }
                        finish();
                    }
                });
    }

    private static boolean consumeLongClick(View v) {
        // Returning true consumes every long press on the web view.
        return true;
    }

    /**
     * 网页可后退时后退，否则关闭页面。
     */
    @Override
    protected void onHomeClicked() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void hideStatusViews() {
        // Each time the status views are hidden, loadData runs again, and here that only shows the
        // loading view.
        super.hideStatusViews();
        loadData();
    }

    /**
     * A hook for every URL except the redirect. Returning true stops the web view from loading it,
     * and this default lets it load.
     */
    protected boolean handleUrlLoading(WebView webView, String url) {
        return false;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
        // 去掉空标题占位
        setTitle("");
        container = findViewById(ViewIds.WEB_CONTAINER);
        webView = new WebView(this);
        container.addView(webView);
        // 配置WebView
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(webViewClient);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        // HTTPS pages may not load HTTP subresources.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        webView.loadUrl(url);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // 添加返回按钮
        menu.add(Menu.NONE, ViewIds.MENU_BACK, Menu.NONE, "")
                .setIcon(DrawableRes.ICON_BACK)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return true;
    }

    @Override
    public void onDestroy() {
        // The web view is destroyed first, then the container drops it. Requests tagged with this
        // activity, such as the bind call, are cancelled before super.onDestroy.
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        if (container != null) {
            container.removeAllViews();
            container = null;
        }
        RequestBuilder.cancelRequests(this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The back item finishes the screen, and the event is still passed on to super.
        if (item.getItemId() == ViewIds.MENU_BACK) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void loadData() {
        showLoadingView();
    }

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        url = getIntent().getStringExtra("url");

        // Titles reported by the page become the screen title.
        chromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                setTitle(title);
            }
        };

        webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The redirect is found by a plain prefix match on the URL string.
                if (url.startsWith("https://www.shop.example/v4.0/debug")) {
                    // 解析授权成功后的token
                    UrlUtils.ParsedUrl parsed = UrlUtils.parseUrl(url, "#");
                    // The URL is parsed with "#" as the separator; a missing access_token gives
                    // null, and bindRelation still runs with it.
                    accessToken = parsed.params.get("access_token");
                    // 执行绑定操作
                    bindRelation();
                    // Returning true keeps the redirect page itself from loading.
                    return true;
                } else {
                    // Here url is the callback's parameter, not the field.
                    return handleUrlLoading(view, url);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // 不处理加载错误
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                // 不处理加载错误
            }
        };
    }

    @Override
    protected void setupListeners() {
        // Used together with consumeLongClick, which swallows the press.
        webView.setLongClickable(true);
        webView.setOnLongClickListener(AuthWebActivity::consumeLongClick);
    }

    @Override
    protected int getContentLayoutId() {
        return LayoutRes.AUTH_WEB;
    }
}
