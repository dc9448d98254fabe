/*
 * Base activity for a tab strip over a pager. Subclasses fill mTabs and mFragments in initTabs and
 * initFragment, and initView then binds them through one adapter to the strip. initFirst must run
 * before initView, because it creates the empty lists those hooks fill. With more than nine tabs a
 * home icon appears; its click toggles a popup grid of all titles, and picking one pages there.
 */
package com.zenraria.common.base.tabactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zenraria.common.R;
import com.zenraria.common.base.base.BaseActivity;
import com.zenraria.common.utils.TabLayoutUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class TabActivity extends BaseActivity implements View.OnClickListener {
    protected List<TabTitle> mTabs;
    protected List<Fragment> mFragments;
    protected TabFragmentAdapter mAdapter;
    protected TabLayout mTab;
    protected ViewPager mVp;
    protected ImageView mHome;

    private TabPopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // The popup can still be open when the activity ends, so it is closed before the base
        // teardown runs.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected int onCreateContentViewId() {
        return R.layout.activity_tab;
    }

    @Override
    protected void initFirst() {
        super.initFirst();
        mFragments = new ArrayList<>();
        mTabs = new ArrayList<>();
    }

    @Override
    protected void initView() {
        mTab = (TabLayout) findViewById(R.id.tabLayout);
        mVp = (ViewPager) findViewById(R.id.tabViewPager);
        mHome = (ImageView) findViewById(R.id.tabHome);

        // Order matters here: both lists must be filled before initAdapter, since the adapter
        // reads them by index.
        initTabs();
        initFragment();
        initAdapter();

        setIndicatorWidth();

        // The shortcut is enabled only for 10 or more tabs. At 9 or fewer it keeps the layout's
        // visibility and gets no click listener.
        if (mTabs.size() > 9) {
            mHome.setVisibility(View.VISIBLE);
            mHome.setOnClickListener(this);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    protected void initAdapter() {
        mAdapter = new TabFragmentAdapter(getSupportFragmentManager(), mFragments, mTabs);
        mVp.setAdapter(mAdapter);
        mTab.setupWithViewPager(mVp);
    }

    protected abstract void initFragment();

    protected abstract void initTabs();

    protected void setIndicatorWidth() {
        TabLayoutUtils.setIndicatorWidth(mTab, 0);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tabHome) {
            showPopupWindow();
        }
    }

    private void showPopupWindow() {
        // The popup is built once and reused. A chosen position scrolls the pager with animation,
        // then closes the popup.
        if (popupWindow == null) {
            popupWindow = new TabPopupWindow(this);
            popupWindow.setNewData(mTabs);
            popupWindow.setOnItemClickListener(position -> {
                mVp.setCurrentItem(position, true);
                popupWindow.dismiss();
            });
        }
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow.showAsDropDown(mTab);
        }
    }
}
