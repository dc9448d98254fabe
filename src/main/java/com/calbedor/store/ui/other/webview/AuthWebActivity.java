/*
 * Web screen that opens the intent's url through AlibcUtils in a WebView it builds itself. It
 * watches navigation for one redirect prefix and takes access_token from the fragment part of that
 * redirect. It posts the token as sessionKey to PUBLISHER_INFO_SAVE; on success it stores
 * relation_id through UserUtils.setRid. initFirst must build both clients before initView attaches
 * them. onDestroy tears down the WebView and cancels requests tagged with this activity.
 */
package com.calbedor.store.ui.other.webview;

import android.os.Build;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.zenraria.common.base.base.BaseActivity;
import com.zenraria.common.constants.Res;
import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpOptions;
import com.zenraria.common.network.HttpResult;
import com.zenraria.common.utils.JSONUtils;
import com.zenraria.common.utils.ToastUtils;
import com.zenraria.common.utils.UrlUtils;
import com.zenraria.common.utils.UserUtils;
import com.zenraria.store.R;
import com.calbedor.store.constants.StoreHttpConstants;
import com.calbedor.store.utils.alibc.AlibcUtils;
import com.calbedor.store.utils.api.LoginApi;

public class AuthWebActivity extends BaseActivity {
    private String access_token;
    protected String mUrl;
    //WebView
    protected WebView mWv;
    //WebViewClient
    protected WebViewClient mWebClient;
    //WebChromeClient
    protected WebChromeClient mWebChromeClient;
    private FrameLayout mFl;
    private LoginApi mLoginApi;

    @Override
    protected int onCreateContentViewId() {
        return R.layout.activity_store_web;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // The close item in the menu finishes the activity outright. The home button instead steps
        // back through the web history first.
        MenuItem menuItem = menu.add(0, R.id.menu1, 0, "");
        menuItem.setIcon(R.drawable.icon_close)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu1) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initListener() {
        mWv.setLongClickable(true);
        // Returning true consumes every long press, so the WebView's default long-press handling
        // never runs.
        mWv.setOnLongClickListener(v -> true);
    }

    @Override
    protected void initFirst() {
        super.initFirst();
        mUrl = getIntent().getStringExtra("url");
        mLoginApi = LoginApi.newInstance(this, new LoginApi.OnLoginListener() {
            @Override
            public void onLoginResponse() {
                mLoadingWindow.dismiss();
                ToastUtils.show(Res.getStr(R.string.dengruchenggong));
                finish();
            }

            @Override
            public void onLoginFailure(int code, String msg) {
                mLoadingWindow.dismiss();
                ToastUtils.show(msg);
            }
        });
        mWebChromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                setTitle(title);
            }
        };
        mWebClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // On a redirect matching the prefix, UrlUtils splits the URL on "#" and
                // access_token is read from the parameters after it. Returning true stops the
                // WebView from loading that redirect page.
                if (url.startsWith("https://www.auth.example/v4.0/debug")){
                    UrlUtils.UrlEntity entity = UrlUtils.parse(url, "#");
                    access_token = entity.params.get(("access_token"));
                    authAccessToken();
                    return true;
                }
                // Every other URL goes to the overridable hook. Its default of false lets the
                // WebView load the page itself.
                return onShouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            }
        };
    }

    /**
     * Shows the loading window and posts the captured token. The request is tagged with this
     * activity, and onDestroy cancels it through that tag.
     */
    private void authAccessToken(){
        mLoadingWindow.showLoading();
        HttpOptions.url(StoreHttpConstants.PUBLISHER_INFO_SAVE)
                .params("sessionKey",access_token)
                .tag(this)
                .post(new HttpCallBack() {
                    @Override
                    public void onResponse(HttpResult result) {
                        mLoadingWindow.dismiss();
                        // Any server response shows its message and closes the screen, whether the
                        // result is a success or not. Only a success stores relation_id, with ""
                        // when the field is missing.
                        ToastUtils.show(result.msg());
                        if (result.isSuccess()){
                            String rid = JSONUtils.getString(result.data(), "relation_id", "");
                            UserUtils.setRid(rid);
                        }
                        finish();
                    }

                    @Override
                    public void onFailure(int code) {
                        // A transport failure leaves the screen open and shows the error view. Its
                        // retry runs initData, which reloads the start page rather than posting
                        // the token again.
                        mLoadingWindow.dismiss();
                        showErrorView();
                    }
                });
    }

    @Override
    protected void initView() {
        // The title stays blank until the chrome client's onReceivedTitle supplies the page title.
        setTitle("");
        mFl = findViewById(R.id.act_store_web);
        // The WebView is created in code and added to the FrameLayout so that onDestroy can detach
        // and destroy it.
        mWv = new WebView(this);
        mFl.addView(mWv);
        mWv.setWebChromeClient(mWebChromeClient);
        mWv.setWebViewClient(mWebClient);
        mWv.getSettings().setJavaScriptEnabled(true);
        // Overview mode together with a wide viewport fits the page to the screen width.
        mWv.getSettings().setLoadWithOverviewMode(true);
        mWv.getSettings().setUseWideViewPort(true);
        // setMixedContentMode only exists from API 21. On older devices this setting is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWv.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
    }

    @Override
    protected void initData() {
        showContentView();
        new AlibcUtils(this).openByUrl(mWv,mWebClient,mWebChromeClient,mUrl);
    }


    @Override
    protected void onTryClick() {
        super.onTryClick();
        initData();
    }

    @Override
    protected void onHomeClick() {
        // The home button goes back one page while the WebView has history, and closes the
        // activity only once it has none.
        if (mWv.canGoBack()) {
            mWv.goBack();
        }else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // The null checks let this run even if initView never created the views. Clearing the
        // fields drops the references to the destroyed WebView and its container.
        if (mWv!=null) {
            mWv.removeAllViews();
            mWv.destroy();
            mWv = null;
        }
        if (mFl!=null) {
            mFl.removeAllViews();
            mFl = null;
        }
        HttpOptions.cancel(this);
        super.onDestroy();
    }


    /**
     * Subclass hook for URLs that do not match the redirect prefix. Returning true makes the
     * WebView skip loading the URL.
     */
    protected boolean onShouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
