/*
 * Hosts a WebView built in code inside a container and loads one fixed mobile page, handing every
 * link the page follows to PeopleDetailActivity instead of navigating in place. initViews must run
 * before initData and initListeners, since both use the WebView it creates. initListeners switches
 * to the content state and loads the page, and retry reuses it after an error. A failed main-frame
 * load blanks the page and shows the error state. The status bar is recolored whenever the
 * fragment is visible, and the WebView is destroyed with the fragment.
 */
package app.ui.bridge;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.zenraria.comtool.utils.EventUtils;
import com.cyvera.store.ui.home.find.PeopleDetailActivity;

import app.resource.ids.LayoutRes;
import app.resource.ids.ViewIds;

import ui.base.BaseFragment;

/**
 * 达人主页：H5 页面
 */
@Route(path = "/store/people")
public class TalentWebFragment extends BaseFragment {
    private FrameLayout webContainer;
    private WebView webView;

    @Override
    protected void onBeforeInit() {
        super.onBeforeInit();
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.talentWeb;
    }

    @Override
    protected void retry() {
        // Reloads by reusing initListeners, which also switches back from the error state to
        // content before loading.
        super.retry();
        initListeners();
    }

    @Override
    protected void initListeners() {
        showContent();
        webView.loadUrl("https://www.haodanku.com/talent/mobile_index_talentsub");
    }

    @Override
    protected void initData() {
        // 关闭 WebView 长按弹出菜单
        webView.setLongClickable(true);
        // Consuming the long press here is what blocks the menu; setLongClickable(true) by itself
        // keeps long presses enabled.
        webView.setOnLongClickListener(v -> true);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initViews() {
        webContainer = (FrameLayout) findView(ViewIds.webContainer);
        // Created in code rather than inflated, so onDestroy has to remove and destroy it
        // explicitly.
        webView = new WebView(getContext());
        webContainer.addView(webView);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Failures of subresources such as images or scripts are ignored; only the main
                // document failing switches to the error view.
                if (!request.isForMainFrame()) {
                    return;
                }
                // Loading an empty document clears the built-in error page left in the WebView
                // before the error view is shown.
                webView.loadData("", "text/html", "utf-8");
                showError();
            }

            // HTTP error statuses are left to the page and never trigger showError.
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            }

            // Every link opens in the detail screen instead of this page.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                EventUtils.postEvent("文章详情");
                Intent intent = new Intent(getContext(), PeopleDetailActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
                // Returning true cancels the navigation here, so this WebView stays on its start
                // page while the link opens in the new activity.
                return true;
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        // Compatibility mode lets an HTTPS page load some HTTP subresources instead of blocking
        // every one of them.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    private void updateStatusBar() {
        // Applies only while visible, so a hidden fragment leaves the status bar as it is; light
        // mode off gives light icons over the colored bar.
        if (!isHidden()) {
            BarUtils.setStatusBarLightMode(requireActivity(), false);
            BarUtils.setStatusBarColor(requireActivity(), Color.parseColor("#8EAAFE"));
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fragments toggled with show and hide get this callback rather than onResume, so both
        // paths refresh the status bar.
        updateStatusBar();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateStatusBar();
    }

    @Override
    public void onDestroy() {
        // The null checks cover a destroy that comes before initViews created the views; nulling
        // the fields drops the references after cleanup.
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        if (webContainer != null) {
            webContainer.removeAllViews();
            webContainer = null;
        }
        super.onDestroy();
    }
}
