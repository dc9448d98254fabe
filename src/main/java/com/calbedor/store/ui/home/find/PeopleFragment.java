/*
 * Shows a remote article list in a WebView that is built in code and placed into a FrameLayout.
 * `initData` loads the list page. Every link the page navigates to is handed to
 * `PeopleDetailActivity` as its `url` extra instead of opening in place. A main-frame load error
 * blanks the view and shows the error view, whose retry calls `initData` again. `onDestroy` tears
 * the WebView down before the fragment itself goes.
 */
package com.calbedor.store.ui.home.find;

import android.content.Intent;
import android.graphics.Color;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.BarUtils;
import com.zenraria.common.base.base.BaseFragment;
import com.zenraria.comtool.utils.EventUtils;
import com.zenraria.store.R;

public class PeopleFragment extends BaseFragment {

    private WebView mWv;
    private FrameLayout mFl;

    @Override
    protected int onCreateContentViewId() {
        return R.layout.frag_people;
    }

    @Override
    public void onResume() {
        super.onResume();
        onShow();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        onShow();
    }

    /**
     * Runs from both `onResume` and `onHiddenChanged`, because show/hide transactions do not
     * resume a fragment. Light-mode status bar icons are turned off and this tab's colour is
     * applied only while the fragment is visible.
     */
    private void onShow() {
        if (!isHidden()) {
            BarUtils.setStatusBarLightMode(requireActivity(), false);
            BarUtils.setStatusBarColor(requireActivity(), Color.parseColor("#8EAAFE"));
        }
    }

    @Override
    protected void initFirst() {
        super.initFirst();
    }

    @Override
    protected void initView() {
        mFl = (FrameLayout) findViewById(R.id.frag_people_fl);
        // The WebView is created from the activity context and owned by this fragment, which
        // destroys it in `onDestroy`.
        mWv = new WebView(getActivity());
        mFl.addView(mWv);
        mWv.setWebChromeClient(new WebChromeClient());

        mWv.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Failures of sub-resources such as images or scripts are ignored; only a failed
                // main page switches to the error view.
                if (!request.isForMainFrame()) {
                    return;
                }
                // Loading empty HTML clears the browser's own error page from behind the error
                // view.
                mWv.loadData("", "text/html", "utf-8");
                showErrorView();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                EventUtils.sendEvent("文章详情");
                Intent intent = new Intent(getActivity(), PeopleDetailActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
                return true;
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            }
        });
        // Wide viewport plus overview mode scale the page to the view's width; script is enabled
        // for the page's own behaviour.
        mWv.getSettings().setJavaScriptEnabled(true);
        mWv.getSettings().setLoadWithOverviewMode(true);
        mWv.getSettings().setUseWideViewPort(true);
        mWv.getSettings().setMixedContentMode(0);
    }

    @Override
    protected void initData() {
        showContentView();
        mWv.loadUrl("https://www.haodanku.com/talent/mobile_index_talentsub");
    }

    @Override
    protected void initListener() {
        // Consuming long clicks suppresses the WebView's text selection and context actions.
        mWv.setLongClickable(true);
        mWv.setOnLongClickListener(view -> true);
    }

    @Override
    protected void onTryClick() {
        super.onTryClick();
        initData();
    }

    @Override
    public void onDestroy() {
        if (mWv != null) {
            mWv.removeAllViews();
            mWv.destroy();
            mWv = null;
        }
        if (mFl != null) {
            mFl.removeAllViews();
            mFl = null;
        }
        super.onDestroy();
    }

}
