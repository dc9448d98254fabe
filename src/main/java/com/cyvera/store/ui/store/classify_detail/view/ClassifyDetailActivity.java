/*
 * Hosts one goods-list fragment chosen from the launch extras, and FeaturedGoodFragment opens it
 * through the /store/classify/detail route. readIntentExtras sets the title, builds the fragment
 * arguments and places the fragment in the container. initView only shows the loading view, and
 * loadData and setupListeners do nothing.
 */
package com.cyvera.store.ui.store.classify_detail.view;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.zenraria.common.base.base.BaseActivity;

import app.classify.ClassifyDetailFragment;
import app.goods.SortedGoodsListFragment;
import res.ColorRes;
import app.resource.ids.LayoutRes;
import app.resource.ids.ViewIds;

@Route(path = "/store/classify/detail")
public class ClassifyDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        showLoadingView();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void readIntentExtras() {
        String title = getIntent().getStringExtra("title");
        String keyword = getIntent().getStringExtra("keyword");
        int cid = getIntent().getIntExtra("cid", -1);
        Fragment fragment;

        setTitle(title);

        Bundle args = new Bundle();

        // A missing or empty keyword selects SortedGoodsListFragment in span mode; any other
        // keyword selects ClassifyDetailFragment and passes the keyword along.
        if (TextUtils.isEmpty(keyword)) {
            fragment = new SortedGoodsListFragment();
            args.putBoolean("isSpan", true);
        } else {
            args.putString("keyword", keyword);
            fragment = new ClassifyDetailFragment();
        }

        // cid defaults to -1 when absent, so only non-negative ids are passed on, and they are
        // stored as strings: cid 12 becomes "12".
        if (cid >= 0) {
            args.putString("cid", cid + "");
        }

        fragment.setArguments(args);

        getSupportFragmentManager()
                .beginTransaction()
                .replace(ViewIds.container, fragment)
                .commit();
    }

    @Override
    protected void setupListeners() {

    }

    @Override
    protected void setupStatusBar() {
        super.setupStatusBar();
        BarUtils.setNavBarColor(this, ColorUtils.getColor(ColorRes.barBackground));
        BarUtils.setNavBarLightMode(this, true);
    }

    @Override
    protected int getContentLayoutId() {
        return LayoutRes.classifyDetailActivity;
    }
}
