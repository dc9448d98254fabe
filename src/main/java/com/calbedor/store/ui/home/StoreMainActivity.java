/*
 * Two-tab home screen built on NavActivity: initFrag turns each route in mFragmentNames into a
 * fragment through ARouter, and initNavEntity adds one tab entry per fragment in the same order.
 * The activity is registered on the event bus from onCreate to onDestroy. Reselecting a tab posts
 * a scroll-to-top event, and a HOME event starts this activity again with a position extra that
 * onNewIntent reads to pick a tab.
 */
package com.calbedor.store.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zenraria.common.base.navactivity.NavActivity;
import com.zenraria.common.base.navactivity.NavEntity;
import com.zenraria.common.constants.Res;
import com.zenraria.common.eventbus.EventBusUtils;
import com.zenraria.common.eventbus.EventMessage;
import com.zenraria.common.utils.ReflectUtils;
import com.zenraria.store.R;
import com.calbedor.store.constants.StoreEventType;

import org.greenrobot.eventbus.Subscribe;

public class StoreMainActivity extends NavActivity {

    /**
     * Order matters: index 0 and 1 must line up with the tab entries added in initNavEntity and
     * with the indexes checked in onTabReselected.
     */
    private final String[] mFragmentNames = {"/store/main", "/store/ranking"};

    @Override
    protected int onCreateContentViewId() {
        return R.layout.act_store_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventBusUtils.register(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing extra reads as -1, so such intents leave the current tab alone.
        int position = intent.getIntExtra("position", -1);
        if (position < 0) return;
        // Cleared once it has been read, so this Intent object cannot switch tabs a second time.
        intent.removeExtra("position");

        mNavBar.selectTab(position, true);
    }

    @Override
    protected void initView() {
        super.initView();
        mToolbar.setVisibility(View.GONE);
        setContentViewMargin();

        showContentView();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initFrag() {
        for (String fragmentName : mFragmentNames) {
            Fragment fragment = (Fragment) ARouter.getInstance().build(fragmentName).navigation();
            // Each tab fragment gets a new Bundle with isBack set to true; setArguments replaces
            // any arguments it had before.
            fragment.setArguments(new Bundle());
            fragment.getArguments().putBoolean("isBack", true);
            mFragments.add(fragment);
        }
    }

    @Override
    protected void initNavEntity() {
        mNavEntitys.add(new NavEntity(Res.getStr(ReflectUtils.getStrId("jingxuan")), ReflectUtils.getDrawableId("icon_featured_select"), ReflectUtils.getDrawableId("icon_featured_unselect")));
        mNavEntitys.add(new NavEntity(Res.getStr(ReflectUtils.getStrId("bangdan")), ReflectUtils.getDrawableId("icon_ranking_select"), ReflectUtils.getDrawableId("icon_ranking_unselect")));
    }

    @Override
    public void onTabReselected(int index) {
        super.onTabReselected(index);
        if (index == 0) {
            EventMessage eventMessage = new EventMessage();
            eventMessage.type = StoreEventType.HOME_TOP;
            EventBusUtils.post(eventMessage);
        }
        if (index == 1) {
            EventMessage eventMessage = new EventMessage();
            eventMessage.type = StoreEventType.RANK_TOP;
            EventBusUtils.post(eventMessage);
        }
    }

    @Subscribe
    public void onHome(EventMessage eventMessage) {
        // Every EventMessage reaches this subscriber, so anything not typed HOME is ignored.
        if (!StoreEventType.HOME.equals(eventMessage.type)) return;
        Intent intent = new Intent(this, StoreMainActivity.class);
        // data must hold an Integer tab index: unboxing throws NullPointerException when it is
        // null and ClassCastException when it holds another type.
        intent.putExtra("position", (int) eventMessage.data);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // Matches the register call in onCreate; without it, the bus keeps delivering events to
        // the destroyed activity.
        EventBusUtils.unregister(this);
        super.onDestroy();
    }
}
