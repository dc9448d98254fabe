/*
 * Builds a two-pane category screen: a RecyclerView of top-level ClassifyBean names on the left
 * and a ViewPager holding one ClassifyVPFragment per bean on the right. Both are filled from
 * StoreUtils.getClassify() in the same order, so row i and page i always describe the same bean.
 * The left adapter's selected position is the one shared state: tapping a row and swiping a page
 * both update it, and the other widget is kept in step. The toolbar carries a search icon and a
 * read-only search field that both open SearchInputActivity, plus a back arrow when the isBack
 * argument is true.
 */
package com.calbedor.store.ui.home.classify.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zenraria.common.base.base.BaseFragment;
import com.zenraria.common.base.base.BaseVpAdapter;
import com.zenraria.common.constants.Res;
import com.zenraria.common.view.ClearEditText;
import com.zenraria.store.R;
import com.calbedor.store.bean.ClassifyBean;
import com.calbedor.store.ui.store.search_input.view.SearchInputActivity;
import com.calbedor.store.utils.StoreUtils;

import java.util.ArrayList;
import java.util.List;

public class ClassifyFragment extends BaseFragment implements OnItemClickListener, ViewPager.OnPageChangeListener, Toolbar.OnMenuItemClickListener, View.OnClickListener {
    private RecyclerView mRv;
    private ViewPager mVp;

    private ClassifyLeftAdapter mLvAdapter;

    /**
     * Backs the left adapter by reference, so it is created before mLvAdapter and filled before
     * initFragments walks it.
     */
    private List<ClassifyBean> mData;

    private List<Fragment> mFragments;
    /**
     * False when there are no arguments or the isBack key is absent.
     */
    private boolean mIsBack;
    protected Toolbar mToolbar;

    @Override
    protected int onCreateContentViewId() {
        return R.layout.frag_classify;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on resume and on hide/show switches, because a fragment toggled with hide and
        // show gets onHiddenChanged but no new onResume.
        onShow();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        onShow();
    }

    // 可见时设置状态栏样式
    private void onShow() {
        // Skipped while hidden so this fragment does not overwrite the status bar style of the one
        // on screen.
        if (!isHidden()) {
            BarUtils.setStatusBarLightMode(requireActivity(), true);
            int color = Res.getColor(R.color.statusBarColor);
            BarUtils.setStatusBarColor(requireActivity(), color);
        }
    }

    @Override
    protected void initFirst() {
        super.initFirst();
        mData = new ArrayList<>();
        // The adapter keeps this same list instance, so the addAll in initView shows up without
        // handing the data over again.
        mLvAdapter = new ClassifyLeftAdapter(mData);
        if (getArguments() != null) {
            mIsBack = getArguments().getBoolean("isBack", false);
        }
    }

    @Override
    protected void initView() {
        initToolbar();
        mRv = findViewById(R.id.frag_classify_lv_left);
        mVp = findViewById(R.id.frag_classify_vp_right);

        // Must run before initFragments, which creates one page per entry; an empty list gives no
        // rows and no pages.
        mData.addAll(StoreUtils.getClassify());

        mRv.setAdapter(mLvAdapter);

        initFragments();
        BaseVpAdapter vpAdpater = new BaseVpAdapter(getChildFragmentManager(), mFragments);
        mVp.setAdapter(vpAdpater);
        showContentView();

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // mToolbar is assigned by initToolbar inside initView, so this depends on initView having
        // run first.
        mLvAdapter.setOnItemClickListener(this);
        mVp.addOnPageChangeListener(this);
        if (mIsBack) {
            mToolbar.setNavigationIcon(R.drawable.icon_back);
            mToolbar.setNavigationOnClickListener(view -> {
                // getActivity() is null once the fragment is detached, and then the click does
                // nothing.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            });
        }
    }

    private void initFragments() {
        mFragments = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            ClassifyBean classifyBean = mData.get(i);
            ClassifyVPFragment classifyVPFragment = new ClassifyVPFragment();
            Bundle bundle = new Bundle();
            // The classify key must match the one ClassifyVPFragment.initFirst reads back.
            bundle.putSerializable("classify", classifyBean);
            classifyVPFragment.setArguments(bundle);
            mFragments.add(classifyVPFragment);
        }
    }

    protected void initToolbar() {
        mToolbar = findViewById(R.id.toolbar);
        mToolbar.inflateMenu(R.menu.menu_toobar);
        // menu1 is used as the search icon; onMenuItemClick matches on the same id.
        MenuItem menuItem = mToolbar.getMenu().findItem(R.id.menu1).setVisible(true);
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        menuItem.setIcon(R.drawable.icon_search);
        mToolbar.setOnMenuItemClickListener(this);

        View searchView = View.inflate(requireActivity(), R.layout.view_search, null);
        ClearEditText keyEt = searchView.findViewById(R.id.view_search_et);
        // The field cannot take focus or show a cursor, so it acts as a button and a tap reaches
        // onClick instead of opening the keyboard.
        keyEt.setCursorVisible(false);
        keyEt.setFocusable(false);
        keyEt.setFocusableInTouchMode(false);
        keyEt.setOnClickListener(this);

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mToolbar.addView(searchView, params);
    }

    /**
     * vp左右滑动监听
     */
    @Override
    public void onPageSelected(int position) {
        // Returns early when the page already matches the selected row, which is the case right
        // after onItemClick has called setCurrentItem.
        if (position == mLvAdapter.getPosition()) return;
        mLvAdapter.setPosition(position);
        mRv.scrollToPosition(position);
        // A full refresh repaints both the old and the new highlighted rows, since rows are
        // colored by comparing their index with the stored position.
        mLvAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Example: with row 0 selected, tapping row 3 stores 3, scrolls and repaints, then
        // setCurrentItem(3) fires onPageSelected(3), which stops at its guard; tapping row 3 again
        // returns here and nothing changes.
        if (position == mLvAdapter.getPosition()) return;
        mLvAdapter.setPosition(position);
        mRv.scrollToPosition(position);
        mLvAdapter.notifyDataSetChanged();
        mVp.setCurrentItem(position);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.menu1) {
            startActivity(new Intent(getActivity(), SearchInputActivity.class));
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.view_search_et) {
            startActivity(new Intent(getActivity(), SearchInputActivity.class));
        }
    }
}
