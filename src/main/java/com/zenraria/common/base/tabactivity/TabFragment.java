/*
 * Fragment form of the tab-pager base. Subclasses fill mTabs and mFragments in initTabs and
 * initFragment, and initView binds them to the tab strip through an adapter on the child fragment
 * manager. initFirst must create the lists before initView runs. More than nine tabs reveal a home
 * icon that toggles a popup grid of titles. The grid is highlighted at the current page, and
 * selecting a title pages there and closes the popup.
 */
package com.zenraria.common.base.tabactivity;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zenraria.common.R;
import com.zenraria.common.base.base.BaseFragment;
import com.zenraria.common.utils.TabLayoutUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class TabFragment extends BaseFragment implements View.OnClickListener {
    protected List<TabTitle> mTabs;
    protected List<Fragment> mFragments;
    protected TabFragmentAdapter mAdapter;
    protected TabLayout mTab;
    protected ViewPager mVp;
    protected ImageView mHome;

    private TabPopupWindow popupWindow;

    @Override
    protected int onCreateContentViewId() {
        return R.layout.activity_tab;
    }

    @Override
    protected void initFirst() {
        super.initFirst();
        mFragments = new ArrayList<>();
        mTabs = new ArrayList<>();
    }

    @Override
    protected void initView() {
        mTab = (TabLayout) findViewById(R.id.tabLayout);
        mVp = (ViewPager) findViewById(R.id.tabViewPager);
        mHome = (ImageView) findViewById(R.id.tabHome);

        initTabs();
        initFragment();
        initAdapter();

        setIndicatorWidth();

        // mHome is null-checked, so a subclass layout without the home view still works. The
        // shortcut needs at least 10 tabs.
        if (mTabs.size() > 9) {
            if (mHome != null) {
                mHome.setVisibility(View.VISIBLE);
                mHome.setOnClickListener(this);
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    protected void initAdapter() {
        //adapter得到的是父Fragment的FragmentManager，而不是Activity的
        mAdapter = new TabFragmentAdapter(getChildFragmentManager(), mFragments, mTabs);
        mVp.setAdapter(mAdapter);
        mTab.setupWithViewPager(mVp);
    }

    protected abstract void initFragment();

    protected abstract void initTabs();

    protected void setIndicatorWidth() {
        TabLayoutUtils.setIndicatorWidth(mTab, 0);
    }

    @Override
    public void onDestroyView() {
        // The popup is shown as a drop-down from mTab, which belongs to the view being destroyed,
        // so it is closed first.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tabHome) {
            onTabHomeClick();
        }
        if (viewId == R.id.popup_view_space) {
            popupWindow.dismiss();
        }
    }

    // 处理点击事件
    protected void onTabHomeClick() {
        // The popup is built on the first click and reused afterwards. Its item listener pages
        // with animation and then dismisses it.
        if (popupWindow == null) {
            //getActivity是FragmentActivity（属于Fragment的方法），this是Activity
            popupWindow = new TabPopupWindow(getActivity());
            popupWindow.setNewData(mTabs);
            popupWindow.setOnItemClickListener(new TabPopupWindow.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    mVp.setCurrentItem(position, true);
                    popupWindow.dismiss();
                }
            });
        }
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            // The highlight is synced to the visible page before opening, because swipes change
            // the page without telling the popup. For example, after swiping to page 3 the popup
            // opens with item 3 in red.
            popupWindow.setCurrentItem(mVp.getCurrentItem());
            popupWindow.showAsDropDown(mTab);
        }
    }
}
