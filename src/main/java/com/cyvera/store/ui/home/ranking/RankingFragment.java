package com.calbedor.store.ui.home.ranking;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.blankj.utilcode.util.BarUtils;
import com.zenraria.common.base.tabactivity.TabFragment;
import com.zenraria.common.base.tabactivity.TabTitle;
import com.zenraria.common.constants.Res;
import com.zenraria.common.eventbus.EventBusUtils;
import com.zenraria.common.eventbus.EventMessage;
import com.zenraria.store.R;
import com.calbedor.store.bean.ClassifyBean;
import com.calbedor.store.ui.store.good_gv.view.GoodGvFragment;
import com.calbedor.store.ui.store.search_input.view.SearchInputActivity;
import com.calbedor.store.utils.StoreUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Ranking page with an "all" tab followed by one tab per stored category, each tab showing a
 * GoodGvFragment.
 */
public class RankingFragment extends TabFragment {
    //是否返回模式
    private boolean mIsBack;

    @Override
    protected int onCreateContentViewId() {
        // The "isBack" argument picks the layout: true uses frag_main, false or no arguments use
        // frag_tab_large. initToolbar reads mIsBack later, so with no arguments it stays false.
        Bundle bundle = getArguments();
        if (bundle != null){
            mIsBack = bundle.getBoolean("isBack");
            return mIsBack
                    ?R.layout.frag_main
                    :R.layout.frag_tab_large;
        }else {
            return R.layout.frag_tab_large;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called from both onResume and onHiddenChanged so the status bar is restyled whether the
        // page comes back by resume or by show/hide.
        onShow();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        onShow();
    }

    private void onShow(){
        // Skipped while hidden so a hidden page does not override the status bar of the visible
        // one.
        if (!isHidden()) {
            BarUtils.setStatusBarLightMode(requireActivity(),true);
            BarUtils.setStatusBarColor(requireActivity(), Res.getColor(R.color.statusBarColor));
        }
    }

    private void initToolbar() {
        // Only back mode gets the back icon and title, and the toolbar is only looked up then.
        if (!mIsBack)return;
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(v -> requireActivity().finish());
        toolbar.setTitle(Res.getStr(R.string.shishibangdan));
    }


    @Override
    protected void initFirst() {
        super.initFirst();
        // Paired with the unregister in onDestroy; the two must stay matched.
        EventBusUtils.register(this);
    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar();
        showContentView();
    }

    @Override
    protected void initFragment() {
        // One page per tab in the same order, so tab i and fragment i line up; mTabs must already
        // be filled.
        for (int i = 0; i < mTabs.size(); i++) {
            GoodGvFragment fragment = new GoodGvFragment();
            Bundle bundle = new Bundle();
            // The tab type is the category id, and 0 for the "all" tab.
            bundle.putString("cid",mTabs.get(i).getType().toString());
            bundle.putString("sort","11");
            bundle.putInt("span",1);
            fragment.setArguments(bundle);
            mFragments.add(fragment);
        }
    }

    @Override
    protected void initTabs() {
        List<ClassifyBean> classifyBeans = StoreUtils.getClassify();
        // "All" is always first with type 0, which onTabReselected relies on when it jumps to
        // index 0.
        mTabs.add(new TabTitle(Res.getStr(R.string.quanbu),0));
        for (int i = 0; i < classifyBeans.size(); i++) {
            // The cid is parsed as an integer; a non-numeric cid throws NumberFormatException.
            mTabs.add(new TabTitle(classifyBeans.get(i).getName(),
                    Integer.valueOf(classifyBeans.get(i).getCid())));
        }
    }

    @Subscribe
    public void  onTabReselected(EventMessage msg){
        // Only "RANK_TOP" is handled: it switches to the first tab and scrolls its list to the
        // top.
        if (!"RANK_TOP".equals(msg.type)) return;
        if (mVp.getCurrentItem()!=0){
            mVp.setCurrentItem(0);
        }
        GoodGvFragment fragment = (GoodGvFragment) mFragments.get(0);
        fragment.scrollTop();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.view_search_et) {//打开搜索页
            startActivity(new Intent(getActivity(), SearchInputActivity.class));
        }
    }

    @Override
    public void onDestroy() {
        EventBusUtils.unregister(this);
        super.onDestroy();
    }
}
