/*
 * Tab screen of hot goods. initTabs builds an "all" tab of type 0 followed by one tab per
 * classification. initFragment then creates one GoodGvFragment per tab already in mTabs, passing
 * the tab type as the category id, a nav value of "2" and a span of 2.
 */
package com.calbedor.store.ui.store.hot_order;

import android.os.Bundle;

import com.zenraria.common.base.tabactivity.TabActivity;
import com.zenraria.common.base.tabactivity.TabTitle;
import com.zenraria.common.constants.Res;
import com.zenraria.store.R;
import com.calbedor.store.bean.ClassifyBean;
import com.calbedor.store.ui.store.good_gv.view.GoodGvFragment;
import com.calbedor.store.utils.StoreUtils;

import java.util.List;

public class HotActivity extends TabActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        showContentView();
        setTitle(R.string.baokuandan);
    }

    @Override
    protected void initFragment() {
        for (int i = 0; i < mTabs.size(); i++) {
            GoodGvFragment goodsFragment = new GoodGvFragment();
            Bundle bundle = new Bundle();
            // The tab type becomes the category filter as a string, so the "all" tab sends "0".
            bundle.putString("cid", mTabs.get(i).getType().toString());
            bundle.putString("nav", "2");
            bundle.putInt("span", 2);
            goodsFragment.setArguments(bundle);
            mFragments.add(goodsFragment);
        }
    }

    @Override
    protected void initTabs() {
        List<ClassifyBean> classifyList = StoreUtils.getClassify();
        // The first tab uses type 0, which its fragment receives as cid "0".
        mTabs.add(new TabTitle(Res.getStr(R.string.quanbu), 0));
        for (int i = 0; i < classifyList.size(); i++) {
            mTabs.add(new TabTitle(classifyList.get(i).getName(), classifyList.get(i).getCid()));
        }
    }
}
