/*
 * One page of the category pager: it takes a ClassifyBean from its arguments, lists that bean's
 * second-level groups through ClassifyRightAdapter, and offers an all entry that opens the detail
 * route for the whole top-level category. The bean is read in initFirst and has to be present by
 * the time initView uses it.
 */
package com.calbedor.store.ui.home.classify.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zenraria.common.base.base.BaseFragment;
import com.zenraria.store.R;
import com.calbedor.store.bean.ClassifyBean;

import java.util.ArrayList;
import java.util.List;

public class ClassifyVPFragment extends BaseFragment implements View.OnClickListener {
    RecyclerView mRv;
    TextView mTvAll;
    private ClassifyBean mClassify;

    @Override
    protected int onCreateContentViewId() {
        return R.layout.frag_vp_clasify;
    }

    @Override
    protected void initFirst() {
        Bundle arguments = getArguments();
        // Null when there are no arguments; the classify key is the one
        // ClassifyFragment.initFragments writes.
        mClassify = arguments != null ? (ClassifyBean) arguments.getSerializable("classify") : null;
    }

    @Override
    protected void initView() {
        showContentView();
        mRv = findViewById(R.id.frag_vp_classify_rv);
        mTvAll = findViewById(R.id.frag_vp_classify_tv_all);
        // Copied into a new list so changes made through the adapter leave the bean's own list
        // untouched.
        List<ClassifyBean.ClassifyBean2> data = new ArrayList<>(mClassify.getData());
        ClassifyRightAdapter adapter = new ClassifyRightAdapter(data);
        // cid and name go to the adapter so grid taps can record and route with the top-level
        // category.
        adapter.setCid(mClassify.getCid());
        adapter.setName(mClassify.getName());
        mRv.setAdapter(adapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        mTvAll.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.frag_vp_classify_tv_all) {
            // Unlike a grid tap, title, keyword and cid all come from the top-level bean, and no
            // click record is posted.
            ARouter.getInstance().build("/store/classify/detail")
                    .withString("title", mClassify.getName())
                    .withString("keyword", mClassify.getName())
                    .withInt("cid", mClassify.getCid()).navigation();

        }
    }
}
