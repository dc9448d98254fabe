/*
 * Shows a web page whose address comes from the "url" intent extra. The WebView is created in
 * readIntentExtras, configured and attached in initView, loaded in loadData and torn down in
 * onDestroy. Each page title received becomes the toolbar title.
 */
package com.zenraria.common.base.base;

import android.annotation.SuppressLint;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import res.LayoutIds;
import res.ViewIds;

public class GenWebActivity extends BaseActivity {

	protected String url;

	protected WebView webView;
	private FrameLayout webContainer;

	@SuppressLint("SetJavaScriptEnabled")
	private void initWebView() {

		webView.setWebViewClient(new WebViewClient() {
		});


		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
				toolbar.setTitle(title);
			}
		});

		WebSettings settings = webView.getSettings();
		settings.setDatabaseEnabled(false);
		settings.setSupportZoom(true);
		settings.setCacheMode(WebSettings.LOAD_DEFAULT);
		settings.setDisplayZoomControls(false);
		// Wide viewport with overview mode lays a page out at its own width and scales it to fit
		// the screen. Zoom stays available while the on-screen zoom buttons are hidden.
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		settings.setAllowFileAccess(false);
		settings.setBlockNetworkImage(false);
		// 增加混合内容模式
		settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

		webContainer.addView(webView);
		showLoadingView();
	}

	@Override
	protected void initView() {
		webContainer =  findViewById(ViewIds.webContainer);
		initWebView();
	}

	@Override
	protected void setupListeners() {

	}

	@Override
	protected int getContentLayoutId() {
		return LayoutIds.activityGenWeb;
	}

	@Override
	public void onDestroy() {
		// The WebView is cleared and destroyed before the base teardown. The null checks cover a
		// destroy that happens before the fields were assigned.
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

	@Override
	protected void loadData() {

		webView.loadUrl(url);
	}


	@Override
	protected void readIntentExtras() {
		super.readIntentExtras();
		// Created here rather than in initView because BaseActivity.onCreate runs readIntentExtras
		// first, and initWebView needs the instance.
		webView = new WebView(this);
		url = getIntent().getStringExtra("url");
	}
}
