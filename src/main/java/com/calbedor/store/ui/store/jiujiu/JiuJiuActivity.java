/*
 * Shows a tabbed screen of product grids, one grid for each price band, on top of the shared
 * TabActivity flow. initTabs fills mTabs with four titles whose type is a "min,max" price string.
 * initFragment then walks mTabs in the same order, splits each type at the comma and builds one
 * GoodGvFragment for it. Tabs and fragments therefore line up by index.
 */
package com.calbedor.store.ui.store.jiujiu;

import android.os.Bundle;

import com.google.android.material.tabs.TabLayout;
import com.zenraria.common.base.tabactivity.TabActivity;
import com.zenraria.common.base.tabactivity.TabTitle;
import com.zenraria.common.utils.TabLayoutUtils;
import com.zenraria.store.R;
import com.calbedor.store.ui.store.good_gv.view.GoodGvFragment;

/**
 * 九块九页面
 */
public class JiuJiuActivity extends TabActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        showContentView();
        setTitle(R.string.jiukuaijiu);
        // Fixed mode spreads the four tabs across the full width instead of letting them scroll.
        mTab.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    protected void initFragment() {
        for (int i = 0; i < mTabs.size(); i++) {
            String s = mTabs.get(i).getType().toString();
            String[] split = s.split(",");
            GoodGvFragment fragment = new GoodGvFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("span", 2);
            bundle.putString("sort", "0");
            // For the "10,20" tab, split gives ["10","20"], so price_min is "10" and price_max is
            // "20". Each type must contain a comma, or split[1] is out of range.
            bundle.putString("price_min", split[0]);
            bundle.putString("price_max", split[1]);
            fragment.setArguments(bundle);
            mFragments.add(fragment);
        }
    }

    @Override
    protected void initTabs() {
        mTabs.add(new TabTitle("9块9", "0,10"));
        mTabs.add(new TabTitle("19块9", "10,20"));
        mTabs.add(new TabTitle("29块9", "20,30"));
        mTabs.add(new TabTitle("39块9", "30,40"));
    }

    @Override
    protected void setIndicatorWidth() {
        TabLayoutUtils.setIndicatorWidth(mTab, 10);
    }
}
