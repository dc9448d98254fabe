/*
 * Shows one top-level category's sub-categories. onBeforeInit reads the bean from the "classify"
 * argument. initViews passes a copy of the bean's data, its cid and its name to
 * ClassifyRightAdapter. initData attaches the click listener to the detail button that initViews
 * finds, so it needs initViews to run first. The detail button opens "/store/classify/detail" with
 * the category name as both title and keyword, plus its cid.
 */
package com.cyvera.store.ui.home.classify.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cyvera.store.bean.ClassifyBean;

import ui.base.BaseFragment;
import app.resource.ids.LayoutRes;
import app.resource.ids.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class ClassifyChildFragment extends BaseFragment implements View.OnClickListener {


    TextView detailButton;
    RecyclerView childList;

    private ClassifyBean classifyBean;

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_classify_child;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void onBeforeInit() {
        Bundle arguments = getArguments();
        // Null when there are no arguments, but initViews and onClick dereference it, so the
        // fragment must be created with a "classify" argument, as ClassifyActivity.initFragments
        // does.
        classifyBean = arguments != null ? (ClassifyBean) arguments.getSerializable("classify") : null;
    }

    @Override
    protected void initData() {
        detailButton.setOnClickListener(this);
    }

    @Override
    protected void initViews() {
        showContent();
        childList = (RecyclerView) findView(ViewIds.classify_child_list);
        detailButton = (TextView) findView(ViewIds.classify_child_detail);
        // The copy gives the adapter its own list, separate from the bean's.
        List<ClassifyBean.ClassifyBean2> data = new ArrayList<>(classifyBean.getData());
        ClassifyRightAdapter rightAdapter = new ClassifyRightAdapter(data);
        // The cid and name are handed on so that grid clicks can report and navigate with the
        // top-level category.
        rightAdapter.setCid(classifyBean.getCid());
        rightAdapter.setCategoryName(classifyBean.getName());
        childList.setAdapter(rightAdapter);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.classify_child_detail) {
            ARouter.getInstance().build("/store/classify/detail")
                    .withString("title", classifyBean.getName())
                    .withString("keyword", classifyBean.getName())
                    .withInt("cid", classifyBean.getCid())
                    .navigation();
        }
    }
}
