package ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.loading.LoadingDialog;
import com.blankj.utilcode.util.NetworkUtils;
import com.zenraria.common.base.widget.ErrorView;

import widget.EmptyStateHelper;

/**
 * app.base.BaseFragment with a set-up template and a state overlay. The view is built once:
 * onBeforeInit, the layout from getLayoutId, then initViews, initData, initListeners and
 * initFinish. showError covers the content with an error view whose action calls retry (empty
 * data while the network is up, else a network error, as the app's other bases show it);
 * emptyStateHelper shows a loading popup over the page; pendingCount counts outstanding loads
 * for decrementPending.
 */
public abstract class BaseFragment extends app.base.BaseFragment {
    protected EmptyStateHelper emptyStateHelper;
    protected int pendingCount;
    /**
     * The shared loading dialog, shown over the page while a request runs.
     */
    protected final LoadingProgress progressDialog = new LoadingProgress();
    private ErrorView errorView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) parent.removeView(rootView);
            return rootView;
        }
        onBeforeInit();
        FrameLayout frame = new FrameLayout(inflater.getContext());
        inflater.inflate(getLayoutId(), frame, true);
        errorView = new ErrorView(inflater.getContext());
        errorView.setVisibility(View.GONE);
        errorView.setOnActionClickListener(v -> retry());
        frame.addView(errorView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rootView = frame;
        emptyStateHelper = new EmptyStateHelper(frame);
        initViews();
        bindViews();
        initData();
        initListeners();
        initFinish();
        return rootView;
    }

    @Override
    public void onDestroy() {
        if (emptyStateHelper != null) emptyStateHelper.destroy();
        super.onDestroy();
    }

    protected abstract int getLayoutId();

    protected void onBeforeInit() {
    }

    /**
     * Runs after initViews, before initData: a page finds its views here.
     */
    protected void bindViews() {
    }

    protected void initData() {
    }

    protected void initListeners() {
    }

    protected void initFinish() {
    }

    /**
     * Called from the error view's action; hides the error so the page can load again.
     */
    protected void retry() {
        showContent();
    }

    /**
     * One outstanding load has finished.
     */
    protected void decrementPending() {
        pendingCount--;
    }

    protected void showContent() {
        if (errorView != null) errorView.setVisibility(View.GONE);
    }

    protected void showError() {
        if (errorView == null) return;
        errorView.show(NetworkUtils.isConnected() ? ErrorView.EMPTY : ErrorView.BADNET);
        errorView.setVisibility(View.VISIBLE);
    }

    protected void bindClickListener(View.OnClickListener listener, int id) {
        findView(id).setOnClickListener(listener);
    }

    /**
     * Background colour of the loading overlay and of the page behind it.
     */
    protected void setLoadingBackground(int color) {
        rootView.setBackgroundColor(color);
    }

    protected void setErrorBackground(int color) {
        errorView.setBackgroundColor(color);
    }

    protected class LoadingProgress {
        public void showDialog() {
            LoadingDialog.show("", false, requireActivity());
        }

        public void dismiss() {
            LoadingDialog.dismiss();
        }
    }
}
