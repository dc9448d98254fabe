/*
 * A fragment with two synchronized panes for browsing categories: a left list of top-level
 * categories and a ViewPager with one ClassifyChildFragment per category. onBeforeInit creates the
 * shared list and left adapter and reads "isBack". initViews builds the toolbar, fills the list
 * from AppRouter.loadClassifyList and builds the pager. initData attaches listeners to the pager
 * and toolbar that initViews set, so it needs initViews to run first. Tapping a row moves the
 * pager, and paging moves the highlight. Both handlers return early when the position is already
 * selected.
 */
package com.cyvera.store.ui.home.classify.view;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenraria.common.view.ClearEditText;
import com.cyvera.store.bean.ClassifyBean;
import com.cyvera.store.ui.store.search_input.view.SearchInputActivity;
import com.cyvera.store.utils.AppRouter;

import ui.base.BaseFragment;
import ui.base.FragmentPagerListAdapter;
import resource.ColorRes;
import app.resource.ids.DrawableRes;
import app.resource.ids.LayoutRes;
import resource.MenuRes;
import app.resource.ids.ViewIds;
import res.ColorUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/store/classify")
public class ClassifyActivity extends BaseFragment implements OnItemClickListener, ViewPager.OnPageChangeListener, Toolbar.OnMenuItemClickListener, View.OnClickListener {
    protected Toolbar toolbar;
    private RecyclerView categoryList;
    private ViewPager viewPager;

    /**
     * The same list instance is given to leftAdapter in onBeforeInit and filled in initViews, so
     * the adapter shows the categories without being handed a new list.
     */
    private List<ClassifyBean> classifies;
    private ClassifyLeftAdapter leftAdapter;
    /**
     * Index i holds the child page for classifies.get(i), so pager pages and left rows share
     * positions.
     */
    private List<Fragment> fragments;

    /**
     * Comes from the "isBack" argument and defaults to false. When true, initData adds a back icon
     * that finishes the host activity.
     */
    private boolean isBack = false;

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_classify;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void onBeforeInit() {
        super.onBeforeInit();
        classifies = new ArrayList<>();
        leftAdapter = new ClassifyLeftAdapter(classifies);

        Bundle arguments = getArguments();
        if (arguments != null) {
            isBack = arguments.getBoolean("isBack", false);
        }
    }

    @Override
    protected void initData() {
        leftAdapter.setOnItemClickListener(this);
        viewPager.addOnPageChangeListener(this);

        // The toolbar field is assigned in initToolbar, which initViews calls.
        if (isBack) {
            toolbar.setNavigationIcon(DrawableRes.ic_back);
            toolbar.setNavigationOnClickListener(v -> onBackClick(v));
        }
    }

    @Override
    protected void initViews() {
        initToolbar();
        categoryList = (RecyclerView) findView(ViewIds.classify_left_list);
        viewPager = (ViewPager) findView(ViewIds.classify_view_pager);
        // Categories are added to the list the adapter already holds, before the pages are built
        // from the same list.
        classifies.addAll(AppRouter.loadClassifyList());
        categoryList.setAdapter(leftAdapter);
        initFragments();
        // Uses the child fragment manager because the pages are nested inside this fragment.
        FragmentPagerListAdapter adapter = new FragmentPagerListAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        showContent();
    }

    private void initFragments() {
        // Builds one page per category, each carrying its bean under "classify". An empty category
        // list gives an empty pager.
        fragments = new ArrayList<>();
        for (int i = 0; i < classifies.size(); i++) {
            ClassifyBean classifyBean = classifies.get(i);
            Fragment fragment = new ClassifyChildFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("classify", classifyBean);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
    }

    private void onBackClick(View view) {
        if (null != getActivity()) getActivity().finish();
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onPageSelected(int position) {
        // The early return stops the two handlers from feeding each other. Tapping row 3 sets the
        // selection to 3 and calls setCurrentItem(3); the resulting onPageSelected(3) then finds 3
        // already selected and returns.
        if (position == leftAdapter.getSelectedPosition()) {
            return;
        }
        leftAdapter.setSelectedPosition(position);
        categoryList.scrollToPosition(position);
        // Rebinding every row lets convert recolor both the previously and the newly selected row.
        leftAdapter.notifyDataSetChanged();
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (position == leftAdapter.getSelectedPosition()) {
            return;
        }
        leftAdapter.setSelectedPosition(position);
        categoryList.scrollToPosition(position);
        leftAdapter.notifyDataSetChanged();
        // The selection is recorded before the page change, so the onPageSelected callback it
        // triggers exits at once.
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onPageScrollStateChanged(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    protected void initToolbar() {
        // Stores the toolbar in the field that initData later uses for back navigation.
        toolbar = (Toolbar) findView(ViewIds.toolbar);
        toolbar.inflateMenu(MenuRes.toolbar_search);
        MenuItem searchItem = toolbar.getMenu().findItem(ViewIds.menu_search).setVisible(true);
        searchItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        searchItem.setIcon(DrawableRes.ic_search);
        toolbar.setOnMenuItemClickListener(this);

        View toolbarView = View.inflate(requireActivity(), LayoutRes.layout_search_toolbar, null);
        ClearEditText etSearch = toolbarView.findViewById(ViewIds.search_input);
        etSearch.setCursorVisible(false);
        etSearch.setFocusable(false);
        etSearch.setFocusableInTouchMode(false);
        // The field cannot take focus, so a tap reaches onClick, which opens SearchInputActivity.
        etSearch.setOnClickListener(this);
        toolbar.addView(toolbarView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    protected void updateStatusBar() {
        // Restyles the status bar only while visible. It runs on resume and on every hidden
        // change, so the style is reapplied whenever the fragment is shown again.
        if (!isHidden()) {
            BarUtils.setStatusBarLightMode(requireActivity(), true);
            BarUtils.setStatusBarColor(requireActivity(), ColorUtils.getColor(ColorRes.status_bar));
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateStatusBar();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateStatusBar();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.search_input) {
            Intent intent = new Intent(getActivity(), SearchInputActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returns true only for the search item.
        boolean handled = false;
        if (item.getItemId() == ViewIds.menu_search) {
            Intent intent = new Intent(getActivity(), SearchInputActivity.class);
            startActivity(intent);
            handled = true;
        }
        return handled;
    }
}
