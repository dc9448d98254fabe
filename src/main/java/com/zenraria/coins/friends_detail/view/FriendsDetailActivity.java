/*
 * Shows the friends detail screen as two tabs, each backed by a FriendsDetailFragment for one
 * type, plus a header with a count and a coin total. bindViews registers the tabs with the type
 * values 1 and 2, and loadData2 turns each tab into a fragment that carries its type. The header
 * is filled from an event bus message rather than a direct call. The screen therefore registers
 * for events in readIntentExtras and unregisters in onDestroy.
 */
package com.zenraria.coins.friends_detail.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;

import app.ids.common.BindingIds;
import app.ids.common.LayoutIds;
import app.ids.common.StringIds;

import app.tabs2.BaseTabActivity;
import app.tabs2.OptionItem;

import res.ColorUtils;

import event.EventUtils2;
import event.MessageEvent;


import org.greenrobot.eventbus.Subscribe;

@Route(path = "/coins/friends/detail")
public class FriendsDetailActivity extends BaseTabActivity {
    private TextView countText;
    private TextView coinsText;

    @Override
    protected void bindViews() {
        // Each OptionItem's value becomes the "type" argument of that tab's fragment.
        this.items.add(new OptionItem(ColorUtils.getString(StringIds.firstTabTitle), Integer.valueOf(1)));
        this.items.add(new OptionItem(ColorUtils.getString(StringIds.secondTabTitle), Integer.valueOf(2)));
    }

    @Override
    protected int getContentLayoutId() {
        return LayoutIds.activityFriendsDetail;
    }

    @Override
    protected void initView() {
        super.initView();
        showLoadingView();
        setTitle(ColorUtils.getString(StringIds.friendsDetailTitle));
        this.countText = findViewById(BindingIds.countText);
        this.coinsText = findViewById(BindingIds.coinsText);
    }

    @Override
    protected void loadData2() {
        for (int i = 0; i < this.items.size(); i++) {
            FriendsDetailFragment friendsListFragment = new FriendsDetailFragment();
            friendsListFragment.setArguments(new Bundle());
            // getArguments is read right after setArguments, so the put lands in the bundle the
            // fragment keeps.
            friendsListFragment.getArguments().putInt("type", ((Integer) ((OptionItem) this.items.get(i)).getValue()).intValue());
            this.fragments.add(friendsListFragment);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops header events from reaching views that are
        // being torn down.
        EventUtils2.unregister(this);
        super.onDestroy();
    }

    @Subscribe
    @SuppressLint({"SetTextI18n"})
    public void onHeaderTotals(MessageEvent messageEvent) {
        // Only the FRIENDS_HEADER message applies. Its data must be an int array with the count at
        // index 0 and the coins at index 1. Adding "" makes each value text, because setText with
        // an int would be read as a string resource id.
        if ("FRIENDS_HEADER".equals(messageEvent.message)) {
            int[] totals = (int[]) messageEvent.data;
            this.countText.setText(totals[0] + "");
            this.coinsText.setText(totals[1] + "");
        }
    }

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        EventUtils2.register(this);
    }

    @Override
    protected void styleTabLayout() {
        this.tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }
}
