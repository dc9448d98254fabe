/*
 * Shows a brand page as a set of tabs, one BrandChildFragment per category. getLayoutId reads the
 * "isBack" argument to pick the layout, and initToolbar then uses that flag to add a search menu
 * item, a read-only search field and a back button. bindViews fills items with an "all" option
 * (value 0) followed by each default classify. loadData depends on those items to build one child
 * fragment per tab, passing the option value as "cid". The fragment listens on the event bus from
 * onBeforeInit until onDestroy. A "BRAND_TOP" message returns to the first tab and scrolls it to
 * the top.
 */
package com.cyvera.store.ui.home.brand;

import org.greenrobot.eventbus.Subscribe;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.zenraria.common.view.ClearEditText;
import com.cyvera.store.bean.ClassifyBean;
import com.cyvera.store.ui.store.search_input.view.SearchInputActivity;
import com.cyvera.store.utils.AppRouter;

import event.EventUtils2;
import event.MessageEvent;
import resource.ColorRes;
import app.resource.ids.DrawableRes;
import app.resource.ids.LayoutRes;
import resource.MenuRes;
import app.resource.ids.StringRes;
import app.resource.ids.ViewIds;
import app.tabs2.BaseTabFragment;
import app.tabs2.OptionItem;
import res.ColorUtils;

import java.util.List;

@Route(path = "/store/brand")
public class BrandFragment extends BaseTabFragment {
    /**
     * Set only in getLayoutId, and initToolbar reads it, so getLayoutId must run before
     * initToolbar for the back toolbar to be built.
     */
    private boolean isBack = false;

    @Override
    protected int getLayoutId() {
        Bundle arguments = getArguments();
        // With no arguments, or with "isBack" false or absent, the plain layout is used.
        // Bundle.getBoolean returns false for a missing key.
        if (arguments != null) {
            isBack = arguments.getBoolean("isBack");
            if (isBack) {
                return LayoutRes.fragment_brand_back;
            }
        }
        return LayoutRes.fragment_brand;
    }

    @Override
    protected void initViews() {
        super.initViews();
        initToolbar();
        showContent();
    }

    private void initToolbar() {
        // Without the back flag the toolbar is left as the layout defines it, so the search menu,
        // search field and back navigation exist only in the back layout.
        if (!isBack) return;
        Toolbar toolbar = (Toolbar) findView(ViewIds.toolbar);
        toolbar.inflateMenu(MenuRes.toolbar_search);
        MenuItem searchItem = toolbar.getMenu().findItem(ViewIds.menu_search).setVisible(true);
        searchItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        searchItem.setIcon(DrawableRes.ic_search);
        toolbar.setOnMenuItemClickListener(item -> onSearchMenuClick(item));

        // The inflated search bar is added inside the toolbar at full width. The field is
        // unfocusable and has no cursor, so a tap opens no keyboard and instead reaches onClick,
        // which starts SearchInputActivity.
        View toolbarView = View.inflate(requireActivity(), LayoutRes.layout_search_toolbar, null);
        ClearEditText etSearch = toolbarView.findViewById(ViewIds.search_input);
        etSearch.setCursorVisible(false);
        etSearch.setFocusable(false);
        etSearch.setFocusableInTouchMode(false);
        etSearch.setOnClickListener(this);
        toolbar.addView(toolbarView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        toolbar.setNavigationIcon(DrawableRes.ic_back);
        toolbar.setNavigationOnClickListener(v -> onBackClick(v));
    }

    private boolean onSearchMenuClick(MenuItem item) {
        // Returns true only for the search item, so the toolbar treats every other item as
        // unhandled.
        boolean handled = false;
        if (item.getItemId() == ViewIds.menu_search) {
            Intent intent = new Intent(getActivity(), SearchInputActivity.class);
            startActivity(intent);
            handled = true;
        }
        return handled;
    }

    private void onBackClick(View view) {
        if (null != getActivity()) getActivity().finish();
    }

    @Override
    protected void onBeforeInit() {
        super.onBeforeInit();
        // Pairs with the unregister in onDestroy, so onTabReselected receives MessageEvent posts
        // only between these two calls.
        EventUtils2.register(this);
    }

    @Override
    protected void loadData() {
        // Builds one child per entry of items, in the same order, so tab i shows fragments.get(i).
        // The cid is the value as a string; the "all" option's 0 becomes "0". If items is still
        // empty, no fragments are added.
        for (int i = 0; i < items.size(); i++) {
            Fragment fragment = new BrandChildFragment();
            Bundle bundle = new Bundle();
            bundle.putString("cid", items.get(i).getValue().toString());
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
    }

    @Override
    protected void bindViews() {
        // Adds "all" first with value 0, then each classify with its cid. For example, two
        // classifies give three tabs with values 0, cidA and cidB.
        List<ClassifyBean> classifyList = AppRouter.loadDefaultClassifyList();
        items.add(new OptionItem(ColorUtils.getString(StringRes.tab_all), 0));
        for (int i = 0; i < classifyList.size(); i++) {
            items.add(new OptionItem(classifyList.get(i).getName(), classifyList.get(i).getCid()));
        }
    }

    @Override
    public void onDestroy() {
        EventUtils2.unregister(this);
        super.onDestroy();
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

    private void updateStatusBar() {
        // Called from both overrides above. The bar is restyled only when isHidden() is false.
        if (!isHidden()) {
            BarUtils.setStatusBarLightMode(requireActivity(), true);
            BarUtils.setStatusBarColor(requireActivity(), ColorUtils.getColor(ColorRes.status_bar));
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // A tap on the read-only search field opens the same search screen as the menu item.
        if (v.getId() == ViewIds.search_input) {
            Intent intent = new Intent(getActivity(), SearchInputActivity.class);
            startActivity(intent);
        }

    }

    @Subscribe
    public void onTabReselected(MessageEvent messageEvent) {
        // Ignores every message other than "BRAND_TOP". Calling equals on the literal also
        // tolerates a null message.
        if (!"BRAND_TOP".equals(messageEvent.message)) {
            return;
        }
        // Switches to the first ("all") tab only if it is not already shown, then scrolls that
        // child's list to the top. The cast relies on fragments.get(0) being the
        // BrandChildFragment that loadData creates, so fragments must not be empty.
        if (viewPager.getCurrentItem() != 0) {
            viewPager.setCurrentItem(0);
        }
        ((BrandChildFragment) fragments.get(0)).scrollToTop();
    }
}
