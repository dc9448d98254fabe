/*
 * Base activity for screens that show pages in a ViewPager under a TabLayout, plus an optional
 * filter popup listing every tab. readIntentExtras creates the fragment and option lists. initView
 * finds the views and lets the subclass fill those lists before the pager adapter is built from
 * them. Picking an option in the popup moves the pager to that page and closes the popup.
 */
package app.tabs2;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.zenraria.common.base.base.BaseActivity;

import app.screen.TabLayoutUtils;

import app.ids.tabs.LayoutIds;
import app.ids.tabs.ViewIds;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseTabActivity extends BaseActivity implements View.OnClickListener {

    protected ViewPager viewPager;
    protected TabLayout tabLayout;
    protected ImageView filterButton;

    protected List<Fragment> fragments;
    protected List<OptionItem> items;
    protected TabPagerAdapter pagerAdapter;
    private FilterPopup filterPopup;

    /**
     * Receives the chosen option index, which equals the page index because the popup and the
     * adapter share the items list; filterPopup is non-null because only the popup calls this.
     */
    private void selectTab(int position) {
        viewPager.setCurrentItem(position, true);
        filterPopup.dismiss();
    }

    /**
     * Creates the popup on first use from items as they are at that moment, then switches between
     * showing it under the tab strip and dismissing it.
     */
    private void toggleFilterPopup() {
        if (filterPopup == null) {
            filterPopup = new FilterPopup(this);
            filterPopup.setOptions(this.items);
            filterPopup.setOnItemSelectListener(this::selectTab);
        }

        if (filterPopup.isShowing()) {
            filterPopup.dismiss();
        } else {
            filterPopup.showAsDropDown(tabLayout);
        }
    }

    protected void setupPager() {
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), this.fragments, this.items);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    protected abstract void loadData2();

    protected abstract void bindViews();

    protected void styleTabLayout() {
        TabLayoutUtils.setTabSpacing(tabLayout, 0);
    }

    @Override
    protected void initView() {
        tabLayout = findViewById(ViewIds.tabLayout);
        viewPager = findViewById(ViewIds.viewPager);
        filterButton = findViewById(ViewIds.filterButton);

        // loadData2 must fill fragments and items before setupPager runs, since the adapter reads
        // both lists for page count, titles and pages.
        bindViews();
        loadData2();
        setupPager();
        styleTabLayout();

        // 过滤器仅在向ViewPager添加了10个以上的项目时显示。 
        if (items.size() > 9) {
            filterButton.setVisibility(View.VISIBLE);
            filterButton.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == ViewIds.filterButton) {
            toggleFilterPopup();
        }
    }

    @Override
    protected int getContentLayoutId() {
        return LayoutIds.tabContainer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (filterPopup != null) {
            filterPopup.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setupListeners() {

    }

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        this.fragments = new ArrayList<>();
        this.items = new ArrayList<>();
    }
}
