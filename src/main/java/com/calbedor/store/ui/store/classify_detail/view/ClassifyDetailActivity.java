/*
 * Hosts one fragment chosen from the launch intent extras and takes its screen title from the
 * "title" extra. With no keyword it shows GoodGvOrderFragment with "isSpan" set to true. With a
 * keyword it shows ClassifyDetailFragment carrying that keyword. Either fragment gets a
 * non-negative "cid" as a string.
 */
package com.calbedor.store.ui.store.classify_detail.view;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.zenraria.common.base.base.BaseActivity;
import com.zenraria.store.R;
import com.calbedor.store.ui.store.good_gv.view.GoodGvOrderFragment;

/**
 * *********************************************
 * 页面详情
 */
public class ClassifyDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int onCreateContentViewId() {
        return R.layout.activity_classify_detail;
    }

    @Override
    protected void initFirst() {
        String title = getIntent().getStringExtra("title");
        String key = getIntent().getStringExtra("keyword");
        // The default of -1 stands for no id, so the check below leaves the argument out; 0 still
        // counts as an id and is passed on.
        int cid = getIntent().getIntExtra("cid", -1);
        setTitle(title);
        Fragment fragment;
        Bundle args = new Bundle();
        if (TextUtils.isEmpty(key)) {
            fragment = new GoodGvOrderFragment();
            args.putBoolean("isSpan", true);
        } else {
            fragment = new ClassifyDetailFragment();
            args.putString("keyword", key);
        }
        if (cid >= 0) {
            // Stored as a string because ClassifyDetailFragment reads "cid" with getString and
            // parses it back to an int.
            args.putString("cid", "" + cid);
        }
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(R.id.act_classify_detail_fl, fragment).commit();
    }

    @Override
    protected void initView() {
        showContentView();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }
}
