/*
 * Hosts three store tabs. Each tab's fragment comes from an ARouter path, and its label and icons
 * are added in the same index order, so tab i shows the fragment built from tabRoutes[i]. The
 * activity registers on the event bus in onCreate and unregisters in onDestroy. While registered,
 * a "HOME" event restarts it with a tab position, and onNewIntent then selects that tab. Leaving
 * the first or second tab posts an event naming that page.
 */
package com.cyvera.store.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.tabs.BaseTabActivity;
import app.tabs.TabEntity;

import event.EventUtils2;
import event.MessageEvent;

import app.resource.ids.DrawableRes;
import app.resource.ids.LayoutRes;

import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.eventbus.Subscribe;

@Route(path = "/store/main/activity")
public class StoreMainActivity extends BaseTabActivity {
    /**
     * Index order must match the TabEntity order in initExtras, so adding a route also needs a
     * matching tab item at the same index.
     */
    private final String[] tabRoutes = new String[]{
            "/store/main",// 精选
            "/store/ranking",// 榜单
            "/store/mine"// 我的
    };

    @Override
    protected void initFragments() {
        for (String route : tabRoutes) {
            Bundle bundle = new Bundle();
            // The navigation result is cast to Fragment, so every path in tabRoutes has to be
            // registered to a Fragment class.
            Fragment fragment = (Fragment) ARouter.getInstance().build(route).navigation();
            bundle.putBoolean("isBack", true);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
    }


    @Override
    protected void initExtras() {
        tabItems.add(new TabEntity("精选", DrawableRes.featuredSelected, DrawableRes.featuredNormal));
        tabItems.add(new TabEntity("榜单", DrawableRes.rankingSelected, DrawableRes.rankingNormal));
        tabItems.add(new TabEntity("我的", DrawableRes.mineSelected, DrawableRes.mineNormal));
    }

    @Override
    public void onTabUnselected(int position) {
        super.onTabUnselected(position);
        // 通知对应页面回到顶部
        if (position == 0) {
            // The position is that of the tab being left, so leaving the third tab posts nothing.
            MessageEvent event = new MessageEvent();
            event.message = "FEATURED_TOP";
            EventUtils2.postEvent(event);
        }

        if (position == 1) {
            MessageEvent event = new MessageEvent();
            event.message = "RANK_TOP";
            EventUtils2.postEvent(event);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        toolbar.setVisibility(View.GONE);
        clearTopMargin();
        showLoadingView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventUtils2.register(this);
    }

    @Subscribe
    public void onHome(MessageEvent event) {
        if (!"HOME".equals(event.message)) return;

        // The tab index travels in the "position" extra, which onNewIntent reads to pick the tab.
        Intent intent = new Intent(this, StoreMainActivity.class);
        intent.putExtra("position", (int) event.data);
        startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // -1 marks an intent that carries no position, and nothing is selected then.
        int position = intent.getIntExtra("position", -1);
        if (position < 0) return;

        // The extra is removed once used, so the same Intent object cannot trigger a second
        // selection.
        intent.removeExtra("position");
        bottomNavigationBar.selectTab(position, true);
    }

    @Override
    protected void loadData() {
        super.loadData();
    }

    @Override
    protected int getContentLayoutId() {
        return LayoutRes.storeMainActivity;
    }

    @Override
    public void onDestroy() {
        EventUtils2.unregister(this);
        super.onDestroy();
    }
}
