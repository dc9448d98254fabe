/*
 * A generic screen that hosts a single fragment whose class name comes from the launching intent.
 * initView depends on the fields set in readIntentExtras, so that method must run first. initView
 * shows or hides the toolbar, creates the fragment by reflection, gives it the intent extras as
 * arguments and places it in the container. The title extra is applied again on every resume.
 */
package com.cyvera.store.ui.other;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.LogUtils;
import com.zenraria.common.base.base.BaseActivity;

import app.resource.ids.LayoutRes;
import app.resource.ids.ViewIds;
import app.screen.ReflectUtils;

/**
 * 包含一个Fragment的Activity
 */
public class FragmentContainerActivity extends BaseActivity {

    // 参数名
    final static String PARAM_FRAGMENT = "fragmentClass";

    private boolean isBack;
    private boolean showTitle;
    private String fragmentClass;


    @Override
    protected int getContentLayoutId() {
        return LayoutRes.FRAGMENT_CONTAINER;
    }

    @Override
    protected void initView() {
        // With isShowTitle false or absent, the toolbar is hidden and the top margin is cleared as
        // well.
        if(!showTitle){
            toolbar.setVisibility(View.GONE);
            clearTopMargin();
        }else {
            toolbar.setTitle(getIntent().getStringExtra("title"));
        }
        showLoadingView();
        // A null result, for example from an absent or unknown class name, skips the transaction
        // and only logs.
        Fragment f = (Fragment) ReflectUtils.createInstance(fragmentClass);
        if(f!=null){
            Bundle e = getIntent().getExtras();
            // The fragment always gets a non-null argument bundle, even when the intent carried no
            // extras.
            if (e == null) e = new Bundle();
            f.setArguments(e);
            getSupportFragmentManager().beginTransaction()
                    .replace(ViewIds.FRAGMENT_CONTAINER, f)
                    .commit();
        } else {
            LogUtils.d(fragmentClass + "is no exits");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume; when the title is off the toolbar is already hidden.
        toolbar.setTitle(getIntent().getStringExtra("title"));
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setupListeners() {

    }

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        isBack = getIntent().getBooleanExtra("isBack", false);
        showTitle = getIntent().getBooleanExtra("isShowTitle", false);
        fragmentClass = getIntent().getStringExtra(PARAM_FRAGMENT);
        // 是否让根视图适配系统窗口
        if (getIntent().getBooleanExtra("fitSystem", false)) {
            // The root view is looked up by id, so the content view must already be set at this
            // point.
            findViewById(ViewIds.ROOT).setFitsSystemWindows(true);
        }
    }
}
