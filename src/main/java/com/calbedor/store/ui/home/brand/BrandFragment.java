/*
 * Hosts the brand tabs: an "all" tab with type 0 followed by one tab per category from
 * StoreUtils.getClassify2. Each tab is backed by a BrandChildFragment that receives the tab's type
 * as its cid. With isBack set it uses a layout whose toolbar gets a back arrow and search entry.
 * It listens on the event bus from initFirst to onDestroy, and a BRAND_TOP message moves it to the
 * first tab and scrolls that list up. Each time it becomes visible it sets the status bar to light
 * mode and the statusBarColor colour.
 */
package com.calbedor.store.ui.home.brand;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.blankj.utilcode.util.BarUtils;
import com.zenraria.common.base.tabactivity.TabFragment;
import com.zenraria.common.base.tabactivity.TabTitle;
import com.zenraria.common.constants.Res;
import com.zenraria.common.eventbus.EventBusUtils;
import com.zenraria.common.eventbus.EventMessage;
import com.zenraria.common.view.ClearEditText;
import com.zenraria.store.R;
import com.calbedor.store.bean.ClassifyBean;
import com.calbedor.store.ui.store.search_input.view.SearchInputActivity;
import com.calbedor.store.utils.StoreUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class BrandFragment extends TabFragment {

    /**
     * Set only in onCreateContentViewId; initToolbar reads it.
     */
    private boolean mIsBack;

    @Override
    protected int onCreateContentViewId() {
        // Without arguments, or with isBack false, the larger tab layout is used.
        Bundle bundle = getArguments();
        if (null != bundle) {
            mIsBack = bundle.getBoolean("isBack");
            if (mIsBack)
                return R.layout.frag_main;
        }
        return R.layout.frag_tab_large;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Status bar style is reapplied both on resume and when the fragment is unhidden.
        onShow();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        onShow();
    }

    private void onShow() {
        // While hidden, the fragment leaves the status bar alone.
        if (!isHidden()) {
            BarUtils.setStatusBarLightMode(requireActivity(), true);
            BarUtils.setStatusBarColor(requireActivity(), Res.getColor(R.color.statusBarColor));
        }
    }

    private void initToolbar() {
        // Only the isBack layout gets the toolbar setup.
        if (!mIsBack) return;
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.inflateMenu(R.menu.menu_toobar);
        MenuItem item = toolbar.getMenu().findItem(R.id.menu1).setVisible(true);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        item.setIcon(R.drawable.icon_search);
        toolbar.setOnMenuItemClickListener(item1 -> {
            switch (item1.getItemId()) {
                case R.id.menu1:
                    startActivity(new Intent(getActivity(), SearchInputActivity.class));
                    return true;
            }
            return false;
        });

        //添加搜索框
        View view = View.inflate(requireActivity(), R.layout.view_search, null);
        ClearEditText clearEditText = view.findViewById(R.id.view_search_et);
        // The search field takes no focus and shows no cursor, so a tap reaches onClick and opens
        // the search screen instead of accepting typing.
        clearEditText.setCursorVisible(false);
        clearEditText.setFocusable(false);
        clearEditText.setFocusableInTouchMode(false);
        clearEditText.setOnClickListener(this);
        toolbar.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        toolbar.setNavigationIcon(R.drawable.icon_back);
        // The back arrow finishes the host activity.
        toolbar.setNavigationOnClickListener(v -> {
            if (null != getActivity()) getActivity().finish();
        });
    }

    @Override
    protected void initFirst() {
        super.initFirst();
        // Paired with the unregister call in onDestroy.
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
        // Builds one child per tab in tab order, so mFragments index i matches mTabs index i;
        // mTabs must already be filled by initTabs.
        for (int i = 0; i < mTabs.size(); i++) {
            BrandChildFragment fragment = new BrandChildFragment();
            Bundle bundle = new Bundle();
            // The tab type becomes the child's cid, so the "all" tab sends "0".
            bundle.putString("cid", mTabs.get(i).getType().toString());
            fragment.setArguments(bundle);
            mFragments.add(fragment);
        }
    }

    @Override
    protected void initTabs() {
        List<ClassifyBean> classifyBeans = StoreUtils.getClassify2();
        mTabs.add(new TabTitle(Res.getStr(R.string.quanbu), 0));
        for (int i = 0; i < classifyBeans.size(); i++) {
            // Category cids are parsed with Integer.valueOf, so a non-numeric cid throws
            // NumberFormatException.
            mTabs.add(new TabTitle(classifyBeans.get(i).getName(), Integer.valueOf(classifyBeans.get(i).getCid())));
        }
    }

    @Subscribe
    public void onTabReselected(EventMessage eventMessage) {
        if ("BRAND_TOP".equals(eventMessage.type)) {
            if (mVp.getCurrentItem() != 0)
                mVp.setCurrentItem(0);
            // Index 0 is the "all" tab, the one just selected.
            BrandChildFragment fragment = (BrandChildFragment)
                    mFragments.get(0);
            fragment.scrollTop();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.view_search_et:
                startActivity(new Intent(getActivity(), SearchInputActivity.class));
                break;
        }
    }

    @Override
    public void onDestroy() {
        EventBusUtils.unregister(this);
        super.onDestroy();
    }
}
