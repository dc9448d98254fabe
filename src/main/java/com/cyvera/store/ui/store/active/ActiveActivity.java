/*
 * Shows a list of themes fetched from ThemeApi and opens the tapped theme through AppRouter.
 * readIntentExtras creates the ActiveAdapter with no data. initView attaches that adapter to the
 * list and styles the toolbar, and setupListeners hooks up the click handler. readIntentExtras
 * therefore has to run before the other two, or they find a null adapter. loadData requests themes
 * with a fixed label and the app version name; success hands the list to the adapter and failure
 * shows the network error view, while hideStatusViews triggers a fresh load.
 */
package com.cyvera.store.ui.store.active;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenraria.common.base.base.BaseActivity;
import com.zenraria.comtool.utils.theme.ThemeApi;
import com.zenraria.comtool.utils.theme.ThemeBean;
import com.cyvera.store.utils.AppNavigator;
import com.cyvera.store.utils.AppRouter;

import java.util.List;

import res.ColorUtils;
import res.ColorRes;
import app.resource.ids.DrawableRes;
import app.resource.ids.LayoutRes;
import app.resource.ids.StringRes;
import app.resource.ids.ViewIds;
import app.screen.DensityUtils;

public class ActiveActivity extends BaseActivity {

    private ActiveAdapter adapter;

    /**
     * The adapter parameter shadows the field, so the item is read through this.adapter, with
     * position indexing its current list.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        AppRouter.openTheme(this, this.adapter.getItem(position));
    }

    @Override
    protected void hideStatusViews() {
        super.hideStatusViews();
        loadData();
    }

    @Override
    protected void initView() {
        ((RecyclerView) findViewById(ViewIds.activeList)).setAdapter(adapter);
        toolbar.setTitleTextColor(ColorUtils.getColor(ColorRes.toolbarTitle));
        toolbar.setNavigationIcon(DrawableRes.navigationBack);
        // The tint has to follow setNavigationIcon because getNavigationIcon returns whatever
        // drawable is set at that moment, and it returns null if none is set.
        toolbar.getNavigationIcon().setTintList(ColorStateList.valueOf(ColorUtils.getColor(ColorRes.toolbarIcon)));
        toolbar.setBackgroundColor(ColorUtils.getColor(ColorRes.toolbarBackground));
        showLoadingView();

        setTitle(ColorUtils.getString(StringRes.activeTitle));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        ThemeApi.logTag();
        super.onDestroy();
    }

    @Override
    protected void loadData() {
        ThemeApi.getInstance().loadThemes("商城活动", AppNavigator.getVersionName(), new ThemeApi.ThemeCallback() {
            @Override
            public void onSuccess(List<ThemeBean> themeBeans) {
                adapter.setNewInstance(themeBeans);
                showLoadingView();
            }

            @Override
            public void onError(String msg) {
                showNetworkError();
            }
        });
    }

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        adapter = new ActiveAdapter(null);
    }

    @Override
    protected void setupListeners() {
        adapter.setOnItemClickListener(this::onItemClick);
    }

    @Override
    protected void setupStatusBar() {
        // The status bar takes the toolbar background colour with light mode turned off, and
        // fitStatusBar adjusts the toolbar so it sits clear of the status bar.
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(ColorRes.toolbarBackground));
        BarUtils.setStatusBarLightMode(this, false);
        DensityUtils.fitStatusBar(toolbar);
    }

    @Override
    protected int getContentLayoutId() {
        return LayoutRes.activeActivity;
    }
}
