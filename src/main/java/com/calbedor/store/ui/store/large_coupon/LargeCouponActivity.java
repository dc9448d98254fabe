/*
 * Shows a tabbed product-grid screen keyed by ranges of coupon value. initTabs stores each range
 * as a "min,max" string tab type. initFragment splits each type into coupon_min and coupon_max
 * arguments for one GoodGvFragment per tab, with sort fixed at "0". The indicator width is set
 * both at the end of initView and in the setIndicatorWidth override.
 */
package com.calbedor.store.ui.store.large_coupon;

import android.os.Bundle;

import com.google.android.material.tabs.TabLayout;
import com.zenraria.common.base.tabactivity.TabActivity;
import com.zenraria.common.base.tabactivity.TabTitle;
import com.zenraria.common.utils.TabLayoutUtils;
import com.zenraria.store.R;
import com.calbedor.store.ui.store.good_gv.view.GoodGvFragment;

/**
 * 大券活动
 */
public class LargeCouponActivity extends TabActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        showContentView();
        setTitle(R.string.daequan);
        mTab.setTabMode(TabLayout.MODE_FIXED);
        TabLayoutUtils.setIndicatorWidth(mTab, 10);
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
            // For "300,500" this gives coupon_min "300" and coupon_max "500". Each type must
            // contain a comma, or split[1] is out of range.
            bundle.putString("coupon_min", split[0]);
            bundle.putString("coupon_max", split[1]);
            fragment.setArguments(bundle);
            mFragments.add(fragment);
        }
    }

    @Override
    protected void initTabs() {
        mTabs.add(new TabTitle("券100", "100,200"));
        mTabs.add(new TabTitle("券200", "200,300"));
        mTabs.add(new TabTitle("券500", "300,500"));
        // The last tab sends coupon_max "-1" instead of a numeric upper bound, and initFragment
        // passes it through unchanged.
        mTabs.add(new TabTitle("券1000", "1000,-1"));
    }

    @Override
    protected void setIndicatorWidth() {
        TabLayoutUtils.setIndicatorWidth(mTab, 10);
    }
}
