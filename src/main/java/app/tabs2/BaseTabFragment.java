/*
 * Fragment counterpart of the tabbed pager base: a ViewPager whose TabLayout titles come from
 * subclass-filled fragment and option lists, plus a filter popup for jumping to a page.
 * onBeforeInit allocates the lists, initViews finds the views, and initData lets the subclass fill
 * the lists before the adapter is attached. Unlike the activity, this version tells the popup the
 * current page each time it opens.
 */
package app.tabs2;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import ui.base.BaseFragment;

import app.screen.TabLayoutUtils;

import app.ids.tabs.LayoutIds;
import app.ids.tabs.ViewIds;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseTabFragment extends BaseFragment implements View.OnClickListener {
    protected ViewPager viewPager;
    protected TabLayout tabLayout;
    protected ImageView filterButton;

    protected List<Fragment> fragments;
    protected List<OptionItem> items;
    protected TabPagerAdapter pagerAdapter;
    private FilterPopup filterPopup;

    private void selectTab(int position) {
        viewPager.setCurrentItem(position, true);
        filterPopup.dismiss();
    }

    protected void setupPager() {
        // Uses the child fragment manager because the page fragments are nested inside this
        // fragment.
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), this.fragments, this.items);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    protected abstract void loadData();

    protected abstract void bindViews();

    @Override
    protected int getLayoutId() {
        return LayoutIds.tabContainer;
    }

    /**
     * Builds the popup once from items. Before each show it highlights the page the pager
     * currently displays, so a swipe made since the last pick is reflected.
     */
    protected void toggleFilterPopup() {
        if (filterPopup == null) {
            filterPopup = new FilterPopup(requireContext());
            filterPopup.setOptions(this.items);
            filterPopup.setOnItemSelectListener(this::selectTab);
        }

        if (filterPopup.isShowing()) {
            filterPopup.dismiss();
        } else {
            filterPopup.setSelectedPosition(viewPager.getCurrentItem()); 
            filterPopup.showAsDropDown(tabLayout); 
        }
    }

    protected void styleTabLayout() {
        TabLayoutUtils.setTabSpacing(tabLayout, 0);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == ViewIds.filterButton) {
            toggleFilterPopup();
        }
        if (viewId == ViewIds.closeButton) {
            filterPopup.dismiss();
        }
    }

    @Override
    protected void onBeforeInit() {
        super.onBeforeInit();
        this.fragments = new ArrayList<>();
        this.items = new ArrayList<>();
    }

    @Override
    protected void initViews() {
        tabLayout = (TabLayout) findView(ViewIds.tabLayout);
        viewPager = (ViewPager) findView(ViewIds.viewPager);
        filterButton = (ImageView) findView(ViewIds.filterButton);
    }

    @Override
    protected void initData() {
        // Same order as the activity: views, then lists (bindViews, which the base runs after
        // initViews), then an adapter sized from items.
        loadData();
        setupPager();
        styleTabLayout();

        // Shows the filter only with ten or more pages (at nine it stays hidden), and only if the
        // layout contains a filterButton.
        if (items.size() > 9 && filterButton != null) {
            filterButton.setVisibility(View.VISIBLE);
            filterButton.setOnClickListener(this);
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void onDestroyView() {
        if (filterPopup != null) {
            filterPopup.dismiss();
        }
        super.onDestroyView();
    }

}
