/*
 * Shows a tabbed product-grid screen with an "all" tab first and then one tab for each category
 * from StoreUtils.getClassify(). initTabs stores each category id as an Integer tab type, using 0
 * for the "all" tab. initFragment turns each type back into a string "cid" argument for its
 * GoodGvFragment, keeping fragments in tab order.
 */
package com.calbedor.store.ui.store.jutao;

import android.os.Bundle;

import com.zenraria.common.base.tabactivity.TabActivity;
import com.zenraria.common.base.tabactivity.TabTitle;
import com.zenraria.common.constants.Res;
import com.zenraria.store.R;
import com.calbedor.store.bean.ClassifyBean;
import com.calbedor.store.ui.store.good_gv.view.GoodGvFragment;
import com.calbedor.store.utils.StoreUtils;

import java.util.List;

/**
 * 聚淘专区
 */
public class JuTaoActivity extends TabActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        showContentView();
        setTitle(R.string.jutaozhuanqu);
    }

    @Override
    protected void initFragment() {
        for (int i = 0; i < mTabs.size(); i++) {
            GoodGvFragment fragment = new GoodGvFragment();
            Bundle bundle = new Bundle();
            // The Integer type is passed as a string, so the "all" tab sends cid "0".
            bundle.putString("cid", mTabs.get(i).getType().toString());
            bundle.putString("nav", "5");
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
            // Tab i+1 corresponds to classify entry i, because the "all" tab holds index 0.
            mTabs.add(new TabTitle(classify.get(i).getName(), Integer.valueOf(classify.get(i).getCid())));
        }
    }
}
