/*
 * Tab screen of four fixed coupon-amount bands, each a two-column GoodsListFragment filtered by
 * coupon size. bindViews stores each band as a "min,max" string in the item value. loadData2
 * splits that string into coupon_min and coupon_max for the fragment at the same index.
 */
package com.cyvera.store.ui.store.large_coupon;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.google.android.material.tabs.TabLayout;

import app.goods.GoodsListFragment;
import ids.ColorRes;
import app.resource.ids.StringRes;
import app.screen.TabLayoutUtils;
import app.tabs2.BaseTabActivity;
import app.tabs2.OptionItem;

@Route(path = "/store/large/coupon")
public class LargeCouponActivity extends BaseTabActivity {
    @Override
    protected void initView() {
        super.initView();
        showLoadingView();
        setTitle(StringRes.large_coupon_title);
        // Fixed mode divides the width among the four tabs rather than scrolling them.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        TabLayoutUtils.setTabSpacing(tabLayout, 10);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void loadData2() {
        for (int i = 0; i < items.size(); i++) {
            // Each value needs a comma or mSize[1] throws. "100,200" gives coupon_min "100" and
            // coupon_max "200", and "1000,-1" passes "-1" through unchanged as coupon_max.
            String mSize[] = items.get(i).getValue().toString().split(",");
            Fragment mFragment = new GoodsListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("span", 2);
            bundle.putString("sort", "0");
            bundle.putString("coupon_min", mSize[0]);
            bundle.putString("coupon_max", mSize[1]);
            mFragment.setArguments(bundle);
            fragments.add(mFragment);
        }
    }

    @Override
    protected void bindViews() {
        // Insertion order here fixes the tab order and, through loadData2, the fragment order.
        items.add(new OptionItem("券100", "100,200"));
        items.add(new OptionItem("券200", "200,300"));
        items.add(new OptionItem("券500", "300,500"));
        items.add(new OptionItem("券1000", "1000,-1"));
    }

    @Override
    protected void setupStatusBar() {
        super.setupStatusBar();
        BarUtils.setNavBarColor(this, ColorUtils.getColor(ColorRes.status_bar));
        BarUtils.setNavBarLightMode(this, true);
    }

    @Override
    protected void styleTabLayout() {
        TabLayoutUtils.setTabSpacing(tabLayout, 10);
    }
}
