/*
 * Centered loading popup over a given parent view, with an optional message line. Showing and
 * hiding are both posted to the parent, after 100 ms and 200 ms. Exceptions from either are logged
 * instead of thrown. onDestroy hides the popup at once.
 */
package com.zenraria.common.base.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenraria.common.R;
import app.screen.LogUtils;

/**
 * 加载对话框
 */
public class LoadingWindow extends PopupWindow {
    private final Context mContext;
    private final ViewGroup mRootView;
    private View contentView;

    public LoadingWindow(ViewGroup parent) {
        mContext = parent.getContext();
        mRootView = parent;
        initView();
    }

    private void initView() {
        contentView = LinearLayout.inflate(mContext, R.layout.view_loading, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void showLoading() {
        showLoading("");
    }

    public void showLoading(String info) {
        TextView tv = contentView.findViewById(R.id.progress_info);
        // Null or empty info hides the message view. The no-argument showLoading always takes this
        // branch.
        if (TextUtils.isEmpty(info)) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
            tv.setText(info);
        }
        // Because the two delays differ, an immediate showLoading then dismiss still works. The
        // show runs at 100 ms, and the dismiss check at 200 ms finds the popup showing and closes
        // it.
        mRootView.postDelayed(() -> {
            try {
                showAtLocation(mRootView, Gravity.CENTER, 0, 0);
            } catch (Exception e) {
                LogUtils.logException(e);
            }
        }, 100);
    }

    /**
     * 延迟200毫秒后关闭
     */
    @Override
    public void dismiss() {
        mRootView.postDelayed(() -> {
            if (isShowing()) {
                try {
                    LoadingWindow.super.dismiss();
                } catch (Exception e) {
                    LogUtils.logException(e);
                }
            }
        }, 200);
    }

    public void onDestroy() {
        // Calls the base dismiss directly, bypassing the 200 ms delay of the override.
        if (isShowing()) {
            LoadingWindow.super.dismiss();
        }
    }
}
