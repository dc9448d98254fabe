/*
 * Builds a tabbed goods page: one all tab with type 0, then one tab per stored classification, and
 * one goods grid fragment per tab in the same order, each given its category id, the sort passed
 * in by the intent and a two-column span.
 */
package com.calbedor.store.ui.store;

import android.os.Bundle;

import com.zenraria.common.base.tabactivity.TabActivity;
import com.zenraria.common.base.tabactivity.TabTitle;
import com.zenraria.common.constants.Res;
import com.zenraria.store.R;
import com.calbedor.store.bean.ClassifyBean;
import com.calbedor.store.ui.store.good_gv.view.GoodGvFragment;
import com.calbedor.store.utils.StoreUtils;

import java.util.List;

public class GoodActivity extends TabActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        showContentView();
        setTitle(getIntent().getStringExtra("title"));
    }

    @Override
    protected void initFragment() {
        // Relies on mTabs being filled first; with three classifications there are four tabs and
        // four fragments, the first getting cid "0".
        for (int i = 0; i < mTabs.size(); i++) {
            GoodGvFragment fragment = new GoodGvFragment();
            Bundle bundle = new Bundle();
            // The tab type is the category id, turned into a string for the bundle.
            bundle.putString("cid", mTabs.get(i).getType().toString());
            bundle.putString("sort", getIntent().getStringExtra("sort"));
            bundle.putInt("span", 2);
            fragment.setArguments(bundle);
            mFragments.add(fragment);
        }
    }

    @Override
    protected void initTabs() {
        List<ClassifyBean> classify = StoreUtils.getClassify();
        mTabs.add(new TabTitle(Res.getStr(R.string.quanbu), Integer.valueOf(0)));
        for (int i = 0; i < classify.size(); i++) {
            mTabs.add(new TabTitle(classify.get(i).getName(), Integer.valueOf(classify.get(i).getCid())));
        }
    }
}
