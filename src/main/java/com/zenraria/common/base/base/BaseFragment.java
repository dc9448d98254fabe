/*
 * Fragment base that inflates a shared root layout once, puts the subclass's content layout inside
 * its content container, and reuses that root when the view is created again. On first creation
 * the set-up hooks run in a fixed order, with initData last, after views and listeners exist.
 * Content starts hidden; subclasses reveal it with showContentView, or swap in a lazily built
 * error page with showErrorView, whose retry button calls onTryClick. Resume and destroy flags
 * follow the lifecycle.
 */
package com.zenraria.common.base.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.zenraria.common.R;
import com.zenraria.common.base.widget.ErrorView;
import com.zenraria.common.base.widget.LoadingWindow;
import app.screen.NetworkUtils;

public abstract class BaseFragment extends Fragment {

    /**
     * 根容器
     */
    protected View mRootView;

    /**
     * 内容容器
     */
    private FrameLayout mContentParentView;

    private View mContentView;

    protected LoadingWindow mLoadingWindow;

    protected boolean mIsResume = false;
    protected boolean mIsDestroyed = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        onCreateView();
        return mRootView;
    }


    private void onCreateView(){
        //根视图已创建过，从旧的父容器中移除后复用
        if(mRootView != null){
            // A view can have only one parent, so a reused root is detached from its old container
            // before it is returned again; with no parent it is returned unchanged.
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if(parent == null){
                return;
            }
            parent.removeView(mRootView);
        }else {
            // Inflated with no parent, and only here, so the init hooks run once per fragment
            // instance, not on every view recreation.
            mRootView = LayoutInflater.from(getActivity()).inflate(R.layout.frag_root, null);
            initRoot();
            initFirst();
            initView();
            initListener();
            initOther();

            initData();
        }
    }

    /**
     * 内容ID
     */
    protected abstract int onCreateContentViewId();

    /**
     * 第一步操作
     */
    protected void initFirst() {
    }

    /**
     * Searches only the root layout, so it works once the root has been inflated, from initRoot
     * onward.
     */
    protected <T extends View> T findViewById(int viewId){
        return mRootView.findViewById(viewId);
    }

    /**
     * 初始化控件相关
     */
    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    protected void initOther() {
    }

    /**
     * 任务请求结束，剩余请求数减1
     */
    protected int mRequestLeave = 0;
    /**
     * mRequestLeave counts outstanding requests; each reply lowers it by one, and a subclass sets
     * the starting count.
     */
    protected void onRequestBack() {
        mRequestLeave -= 1;
    }

    /**
     * 初始化子对象
     */
    private void initRoot() {

        mContentParentView = findViewById(R.id.contentView);

        int contentId = onCreateContentViewId();
        // An id of zero or less adds no content view and leaves mContentView null.
        if (onCreateContentViewId() > 0) {
            mContentView = LayoutInflater.from(getActivity()).inflate(contentId, null);
            mContentParentView.addView(mContentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // The fragment has its own loading window over the content container.
        mLoadingWindow = new LoadingWindow(mContentParentView);
        // The page starts with content hidden and no error page, until a subclass shows one or the
        // other.
        showDefaultView();
    }

    /**
     * 初始化默认显示
     */
    protected void showDefaultView() {
        if (mContentView != null && mContentView.getVisibility() == View.VISIBLE) {
            mContentView.setVisibility(View.GONE);
        }
        if (mErrorView != null && mErrorView.getParent() != null) {
            mContentParentView.removeView(mErrorView);
        }
    }

    /**
     * 显示准备好的视图
     */
    protected void showContentView() {
        if (mContentView.getVisibility() == View.GONE) {
            mContentView.setVisibility(View.VISIBLE);
        }
        if (mErrorView != null && mErrorView.getParent() != null) {
            mContentParentView.removeView(mErrorView);
        }
    }

    /**
     * 显示错误页
     */
    protected void showErrorView() {
        // Picks the empty page when the network is connected, otherwise the bad-network page.
        if (NetworkUtils.isConnected()) {
            showErrorView(ErrorView.EMPTY);
        } else {
            showErrorView(ErrorView.BADNET);
        }
    }

    private ErrorView mErrorView;
    protected void showErrorView(int status) {
        // Without an attached activity there is no context to build the error page, so nothing is
        // shown.
        if (getActivity() == null) {
            return;
        }
        // Built once and reused for every later error, so the retry listener is set only once.
        if (mErrorView == null) {
            mErrorView = new ErrorView(getActivity());
            mErrorView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mErrorView.setOnActionClickListener(view -> onTryClick());
        }
        mErrorView.show(status);

        // Added only when not already attached, so repeated calls switch its status without adding
        // it twice.
        if (mErrorView.getParent() == null) {
            mContentParentView.addView(mErrorView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (mContentView.getVisibility() == View.VISIBLE) {
            mContentView.setVisibility(View.GONE);
        }
    }

    /**
     * 尝试重新加载点击
     */
    protected void onTryClick() {
        // By default only returns to the hidden start state; subclasses override this to reload.
        showDefaultView();
    }

    //添加事件
    protected void addClickListener(View.OnClickListener listener, int res) {
        View view = findViewById(res);
        if(view != null) {
            view.setOnClickListener(listener);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mIsResume = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        mIsResume = false;
    }

    @Override
    public void onDestroy() {
        // Set before the superclass runs, so work finishing during teardown can already see the
        // flag.
        mIsDestroyed = true;
        super.onDestroy();
    }
}
