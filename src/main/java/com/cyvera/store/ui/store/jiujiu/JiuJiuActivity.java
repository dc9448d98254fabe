/*
 * Tab screen of four fixed price bands, each tab a two-column GoodsListFragment limited to one
 * price range. bindViews stores each band's range as a "min,max" string in the item value.
 * loadData2 splits that string into the price_min and price_max arguments of one fragment per
 * item, keeping the same order.
 */
package com.cyvera.store.ui.store.jiujiu;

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

@Route(path = "/store/jiu/jiu")
public class JiuJiuActivity extends BaseTabActivity {
    @Override
    protected void initView() {
        super.initView();
        showLoadingView();
        setTitle(StringRes.jiujiu_title);
        // Fixed mode shares the width among the four tabs instead of letting them scroll.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void loadData2() {
        for (int i = 0; i < items.size(); i++) {
            // Each value must contain a comma, or mSize[1] throws ArrayIndexOutOfBoundsException.
            // For "10,20" this yields price_min "10" and price_max "20".
            String mSize[] = items.get(i).getValue().toString().split(",");
            Fragment mFragment = new GoodsListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("span", 2);
            bundle.putString("sort", "0");
            bundle.putString("price_min", mSize[0]);
            bundle.putString("price_max", mSize[1]);
            mFragment.setArguments(bundle);
            fragments.add(mFragment);
        }
    }

    @Override
    protected void bindViews() {
        // The bands run end to end: 0-10, 10-20, 20-30 and 30-40. The order of these calls is the
        // order of both the tabs and the fragments.
        items.add(new OptionItem("9块9", "0,10"));
        items.add(new OptionItem("19块9", "10,20"));
        items.add(new OptionItem("29块9", "20,30"));
        items.add(new OptionItem("39块9", "30,40"));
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
