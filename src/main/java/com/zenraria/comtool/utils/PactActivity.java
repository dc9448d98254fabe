/*
 * Shows an agreement text named by the "pactName" extra, under the title given by the "title"
 * extra. initView creates a WebView in the pact container, wraps the text from
 * ColorUtils.getString in a styled HTML page and loads it directly. loadData and setupListeners do
 * nothing, and onDestroy releases the WebView and the container.
 */
package com.zenraria.comtool.utils;

import android.webkit.WebView;
import android.widget.FrameLayout;

import res.ColorUtils;

import com.zenraria.common.base.base.BaseActivity;

import moduleres.ModuleLayoutIds;
import moduleres.ModuleViewIds;

/**
 * 协议页面
 */
public class PactActivity extends BaseActivity {

	private FrameLayout container;
	private WebView webView;

	private String pactName;

	@Override
	protected int getContentLayoutId() {
		return ModuleLayoutIds.activityPact;
	}

	@Override
	protected void readIntentExtras() {
		super.readIntentExtras();
		pactName = getIntent().getStringExtra("pactName");
	}

	@Override
	protected void loadData() {

	}

	@Override
	protected void setupListeners() {

	}

	@Override
	protected void initView() {
		// Shows the base loading overlay before the page content is built.
		showLoadingView();

		setTitle(getIntent().getStringExtra("title"));

		container = findViewById(ModuleViewIds.pactContainer);
		webView = new WebView(this);
		container.addView(webView);

		// pactName is already set here because BaseActivity runs readIntentExtras before initView.
		String content = ColorUtils.getString(pactName);
		String html = buildHtmlPage(content);
		webView.loadDataWithBaseURL("", html, "text/html", "utf-8", "");
	}

	private String buildHtmlPage(String content) {
		// The content is inserted into the body without escaping, so it is treated as HTML markup.
		// The styles set sizes and spacing for paragraphs and h1 to h4, and scale images to full
		// width.
		return "<html>" +
				" <head><meta charset=\"utf-8\"/>"
				+ "<style type=\"text/css\">"
				+ "body {margin:0;}"
				+ "p {font-size:12px; color:#333; text-align:justify; line-height:16px; text-indent:1em; margin-top:1em; margin-bottom:1em; }"
				+ "h1 {font-size:18px; color:#333; text-align:justify; line-height:22px; margin-top:1.5em; margin-bottom:1em; }"
				+ "h2 {font-size:16px; color:#333; text-align:justify; line-height:20px; margin-top:1.5em; margin-bottom:1em; }"
				+ "h3 {font-size:15px; color:#333; text-align:justify; line-height:19px; margin-top:1.5em; margin-bottom:1em; }"
				+ "h4 {font-size:14px; color:#333; text-align:justify; line-height:18px; margin-top:1.5em; margin-bottom:1em; }"
				+ "img {width: 100%; height: auto;}"
				+ "</style>"
				+ "</head>"
				+ "<body>"
				+ content
				+ "</body>"
				+ "</html>";
	}

	@Override
	public void onDestroy() {
		// The WebView is destroyed and both fields are nulled before the base teardown.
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
}
