/*
 * Builds a tabbed screen of order lists, with one OrderFragment per status tab, and adds toolbar
 * actions according to a "location" intent extra. bindViews fills items with label and status
 * pairs. loadData2 turns each pair into a fragment whose arguments carry that status and the
 * location. For the "manager" location, a search entry opens an input dialog whose text is posted
 * as a MessageEvent and shown as the title. The manage entry navigates to a route chosen by
 * location.
 */
package com.cyvera.store.ui.user.order.view;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;

import app.resource.ids.ColorRes;
import app.resource.ids.StringRes;
import app.resource.ids.ViewIds;
import app.tabs2.BaseTabActivity;
import app.tabs2.OptionItem;

import dialog2.DialogBuilder;
import dialog2.DialogButton;

import event.EventUtils2;
import event.MessageEvent;

import res.ColorUtils;

@Route(path = "/store/order")
public class OrderActivity extends BaseTabActivity {
    /**
     * Read from the intent in loadData2; until then it is null, and the menu and the manage action
     * add or do nothing.
     */
    String location;

    @Override
    protected void loadData2() {
        location = getIntent().getStringExtra("location");
        // Iterates over whatever items bindViews has already added, so one fragment is created per
        // tab, in the same order.
        for (int i = 0; i < items.size(); i++) {
            Fragment fragment = new OrderFragment();
            Bundle bundle = new Bundle();
            // The value was stored as an int and autoboxed, so the Integer cast holds for these
            // items.
            bundle.putInt("status", (Integer) items.get(i).getValue());
            bundle.putString("location", location);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
    }

    @Override
    protected void bindViews() {
        items.add(new OptionItem(ColorUtils.getString(StringRes.order_status_all), 0));
        items.add(new OptionItem(ColorUtils.getString(StringRes.order_status_3),
                3));
        // 103 is above 100, which OrderAdapter and OrderPresenter both treat as settled.
        items.add(new OptionItem(ColorUtils.getString(StringRes.order_status_settled),
                103));
        items.add(new OptionItem(ColorUtils.getString(StringRes.order_status_13),
                13));
    }

    @Override
    protected void styleTabLayout() {
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    protected void initView() {
        super.initView();
        showLoadingView();
        String title = getIntent().getStringExtra("title");
        setTitle(title);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        if ("manager".equals(location)) {
            menu.add(0, ViewIds.menu_manage, 2, ColorUtils.getString(StringRes.manage_order)).setShowAsAction(
                    MenuItem.SHOW_AS_ACTION_ALWAYS);
            menu.add(0, ViewIds.menu_search, 1, ColorUtils.getString(StringRes.search_order)).setShowAsAction(
                    MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        if ("mine".equals(location)) {
            // The "mine" entry reuses the menu_manage id, so onOptionsItemSelected tells the two
            // apart by location.
            menu.add(0, ViewIds.menu_manage, 1, ColorUtils.getString(StringRes.find_order)).setShowAsAction(
                    MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == ViewIds.menu_manage) {
            if ("manager".equals(location)) {
                ARouter.getInstance().build("/manage/order").navigation();
            }
            if ("mine".equals(location)) {
                ARouter.getInstance().build("/manage/find/order").navigation();
            }
            return true;
        } else if (item.getItemId() == ViewIds.menu_search) {
            // Only the "manager" menu adds menu_search, so this branch is reached only from that
            // location.
            showSearchDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Both buttons just dismiss the dialog; the entered text, up to 200 characters, reaches
     * searchOrders through the input callback.
     */
    private void showSearchDialog() {
        new DialogBuilder(this)
                .setPositiveButton(new DialogButton(ColorUtils.getString(StringRes.dialog_positive), (dialog, which) -> dismissNegativeDialog(dialog, which)))
                .setNeutralButton(new DialogButton(ColorUtils.getString(StringRes.dialog_neutral), (dialog, which) -> dismissPositiveDialog(dialog, which)))
                .setInput(new DialogBuilder.InputOptions()
                        .setMaxLength(200).setHint(ColorUtils.getString(StringRes.search_order_hint))
                        .setCallback(input -> searchOrders(input))
                ).build();
    }

    private static void dismissPositiveDialog(Dialog dialog, int which){
        dialog.dismiss();
    }

    private static void dismissNegativeDialog(Dialog dialog, int which) {
        dialog.dismiss();
    }

    private void searchOrders(String text) {
        MessageEvent event = new MessageEvent();
        // Subscribers recognise the search by this message key and read the query from data.
        event.message = "SEARCH_ORDER_KEY";
        event.data = text;
        EventUtils2.postEvent(event);
        // An empty search restores the title from the "title" extra; otherwise the search text
        // becomes the title.
        setTitle(TextUtils.isEmpty(text) ? getIntent().getStringExtra("title") : text);
    }

    @Override
    protected void setupStatusBar() {
        com.blankj.utilcode.util.BarUtils.setNavBarColor(this, com.blankj.utilcode.util.ColorUtils.getColor(ColorRes.white));
        com.blankj.utilcode.util.BarUtils.setNavBarLightMode(this, true);
    }
}
