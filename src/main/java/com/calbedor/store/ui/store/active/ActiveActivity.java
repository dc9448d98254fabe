/*
 * Lists promotional themes in a RecyclerView: a theme request identified by a fixed name and the
 * SDK version name fills the adapter, and tapping an item hands its ThemeBean to
 * StoreUtils.handlerUri. The toolbar and status bar share the same translucent red color, with
 * white title text and light status bar icons. onDestroy releases ThemeApi through its static
 * onDestroy.
 */
package com.calbedor.store.ui.store.active;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.zenraria.common.base.base.BaseActivity;
import com.zenraria.common.constants.Res;
import com.zenraria.common.utils.ScreenUtils;
import com.zenraria.comtool.utils.theme.ThemeApi;
import com.zenraria.comtool.utils.theme.ThemeBean;
import com.zenraria.store.R;
import com.calbedor.store.utils.StoreSdk;
import com.calbedor.store.utils.StoreUtils;

import java.util.List;

public class ActiveActivity extends BaseActivity {
    private ActiveAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int onCreateContentViewId() {
        return R.layout.act_active;
    }

    @Override
    protected void initFirst() {
        super.initFirst();
        // Created empty here because initView attaches it to the list and initListener registers
        // the click handler on it.
        mAdapter = new ActiveAdapter(null);
    }

    @Override
    protected void initView() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setAdapter(mAdapter);
        mToolbar.setTitleTextColor(Res.getColor(R.color.font_white));
        mToolbar.setNavigationIcon(Res.getDrawable(R.drawable.icon_back_white));
        mToolbar.setBackgroundColor(Res.getColor(R.color.main_red_tran));
        showContentView();
        setTitle(Res.getStr(R.string.remenhuodong));
    }

    @Override
    protected void initStatusBar() {
        BarUtils.setStatusBarColor(this, Res.getColor(R.color.main_red_tran));
        // false keeps the status bar icons light against the red color.
        BarUtils.setStatusBarLightMode(this, false);
        ScreenUtils.addTopOffset(mToolbar);
    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The position indexes the adapter's current list, which initData replaces wholesale
            // on each successful load.
            StoreUtils.handlerUri(this, mAdapter.getItem(position));
        });
    }

    @Override
    protected void initData() {
        ThemeApi.newInstance()
                .excute("商城活动", StoreSdk.getVersionName(), new ThemeApi.OnThemeListener() {
                    @Override
                    public void onResponse(List<ThemeBean> data) {
                        // Replaces the whole list. A failure shows the error view, whose retry loads
                        // again.
                        mAdapter.setNewInstance(data);
                        showContentView();
                    }

                    @Override
                    public void onFailure(String msg) {
                        showErrorView();
                    }
                });

    }

    @Override
    protected void onTryClick() {
        super.onTryClick();
        // Retry reruns the same theme request.
        initData();
    }

    @Override
    public void onDestroy() {
        ThemeApi.onDestroy();
        super.onDestroy();
    }
}
