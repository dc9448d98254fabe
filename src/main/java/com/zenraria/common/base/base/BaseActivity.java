/*
 * Gives every screen a shared frame. onCreate sets the base layout, finds the root container, the
 * content container and the toolbar, then calls the subclass hooks in a fixed order that ends with
 * loadData. Subclasses supply the content layout and fill in initView, setupListeners and
 * loadData. The root container also holds a status overlay. showLoadingView, showErrorView and
 * clearStatusViews toggle the inflated layout's visibility and add or remove one ErrorStateView,
 * which is built on first use. Resume and pause are reported to MobclickAgent and mirrored in
 * isResumed.
 */
package com.zenraria.common.base.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.umeng.analytics.MobclickAgent;

import app.screen.NetworkUtils;
import res.DrawableIds;
import res.LayoutIds;
import res.ViewIds;
import widget.EmptyStateHelper;
import widget.ErrorStateView;

/**
 * 基础Activity，提供主体布局框架，处理按钮点击、状态显示、页面埋点等逻辑
 */
public abstract class BaseActivity extends AppCompatActivity {

	private ErrorStateView errorView;
	private View loadingView;

	private FrameLayout rootContainer;
	protected FrameLayout contentContainer;
	protected Toolbar toolbar;
	protected EmptyStateHelper stateManager;
	protected boolean isResumed = false;
	protected boolean isDestroyed = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getBaseLayoutId());

		// setupViews must run first. It assigns rootContainer, contentContainer, toolbar and
		// stateManager, and every later hook and status method relies on them.
		setupViews();

		setupToolbar();
		// Extras are read before initView. A subclass can therefore build objects here that
		// initView then uses, as GenWebActivity does with its WebView.
		readIntentExtras();

		initView();
		setupStatusBar();
		setupListeners();
		onAfterSetup();
		loadData();
	}

	@Override
	public void onDestroy() {
		isDestroyed = true;
		// Releases the empty-state helper built in setupViews before the platform teardown runs.
		stateManager.destroy();
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// The toolbar's navigation icon reports android.R.id.home. The event is consumed here
			// and routed to onHomeClicked, which finishes the activity by default.
			case android.R.id.home:
				onHomeClicked();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPause() {
		isResumed = false;
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		isResumed = true;
		MobclickAgent.onResume(this);
	}

	protected int getBaseLayoutId() {
		return LayoutIds.activityBase;
	}

	/**
	 * 读取传递进来的参数
	 */
	protected void readIntentExtras() {
	}

	/**
	 * 用于初始化、查找布局里面的控件
	 */
	protected abstract void initView();


	protected abstract void loadData();

	protected abstract void setupListeners();

	/**
	 * 在 #setupListeners() 之后调用，可以在这里操作上面初始化好的控件
	 */
	protected void onAfterSetup() {
	}

	/**
	 * 有透明状态栏需求的 screens 需要在这里面控制状态栏
	 */
	protected void setupStatusBar() {
	}

	protected void onHomeClicked() {
		finish();
	}

	/**
	 * 绑定控件的单击事件，布局里面必须包含这个控件，否则不会绑定事件
	 */
	protected void bindClickListener(View.OnClickListener listener, int viewId) {
		View view = findViewById(viewId);
		if (view != null) {
			view.setOnClickListener(listener);
		}
	}


	/**
	 * 清除顶部外边距
	 */
	protected void clearTopMargin() {
		setTopMargin(0);
	}


	protected void setTopMargin(int margin) {
		// Edits rootContainer's existing layout params in place. The cast requires its parent to
		// use FrameLayout params. clearTopMargin passes 0.
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rootContainer.getLayoutParams();
		params.topMargin = margin;
	}

	protected void showLoadingView() {
		// Only an INVISIBLE view is made visible; a view set to GONE elsewhere stays hidden. Any
		// attached error view is removed, so loading and error are never shown together.
		if (loadingView.getVisibility() == View.INVISIBLE) {
			loadingView.setVisibility(View.VISIBLE);
		}
		if (errorView != null && errorView.getParent() != null) {
			rootContainer.removeView(errorView);
		}
	}

	protected void hideStatusViews() {
		clearStatusViews();
	}

	protected void clearStatusViews() {
		if (loadingView != null) {
			if (loadingView.getVisibility() == View.VISIBLE) {
				loadingView.setVisibility(View.INVISIBLE);
			}
		}
		if (errorView != null && errorView.getParent() != null) {
			rootContainer.removeView(errorView);
		}
	}


	protected void showNetworkError() {
		boolean isConnected = NetworkUtils.isConnected();
		// Example: with no connection the error type is 1; with a connection it is 2.
		int type = isConnected ? 2 : 1;
		showErrorView(type);
	}

	protected void showErrorView(int errorType) {
		// The error view is built once and reused. Its retry listener is fixed by whichever of
		// showErrorView or showErrorMessage creates it first, and both listeners only clear the
		// status views.
		if (errorView == null) {
			errorView = new ErrorStateView(this);
			errorView.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			errorView.setOnActionClickListener(this::onRetryClicked);
		}
		errorView.showError(errorType);
		// The view is added only when detached, so repeated calls reuse the attached view instead
		// of stacking copies.
		if (errorView.getParent() == null) {
			rootContainer.addView(errorView, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
		}
		if (loadingView.getVisibility() == View.VISIBLE) {
			loadingView.setVisibility(View.INVISIBLE);
		}
	}

	public void showErrorMessage(int errorType,String mCmd,String message) {
		if (errorView == null) {
			errorView = new ErrorStateView(this);
			errorView.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			errorView.setOnActionClickListener(this::onRetryMessageClicked);
		}
		errorView.showMessage(errorType,mCmd,message);
		if (errorView.getParent() == null) {
			rootContainer.addView(errorView, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
		}
		if (loadingView.getVisibility() == View.VISIBLE) {
			loadingView.setVisibility(View.INVISIBLE);
		}
	}

	protected abstract int getContentLayoutId();

	private void setupViews() {
		contentContainer = findViewById(ViewIds.contentContainer);
		rootContainer = findViewById(ViewIds.rootContainer);
		int layoutId = getContentLayoutId();
		// When the content layout id is positive, the inflated view is added full size to
		// rootContainer and starts INVISIBLE. It is the view that the loading and status methods
		// toggle.
		if (getContentLayoutId() > 0) {
			View contentView = LayoutInflater.from(this).inflate(layoutId, null);
			loadingView = contentView;
			loadingView.setVisibility(View.INVISIBLE);
			rootContainer.addView(contentView, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
		}

		// The empty-state helper wraps contentContainer and is released in onDestroy.
		stateManager = new EmptyStateHelper(contentContainer);

		toolbar = findViewById(ViewIds.toolbar);
		if (toolbar != null) {
			setSupportActionBar(toolbar);
		}
	}



	protected void setupToolbar() {
		if (toolbar == null) {
			return;
		}
		// Only the back icon is set here; its click arrives through onOptionsItemSelected.
		toolbar.setNavigationIcon(DrawableIds.backIcon);
	}

	private void onRetryClicked(View view) {
		hideStatusViews();
	}

	private void onRetryMessageClicked(View view) {
		hideStatusViews();
	}
}
