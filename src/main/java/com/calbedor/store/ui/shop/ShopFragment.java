/*
 * Tab screen with four tabs inside a swipe-refresh layout and a collapsing app bar. Tabs and pages
 * are paired by index: tabs 0 and 1 get ShopTab1Frament, and tabs 2 and 3 get ShopTab2Frament. A
 * pull to refresh posts an empty EventMessage and stops the spinner at once.
 */
package com.calbedor.store.ui.shop;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.zenraria.common.base.tabactivity.TabFragment;
import com.zenraria.common.base.tabactivity.TabTitle;
import com.zenraria.common.eventbus.EventBusUtils;
import com.zenraria.common.eventbus.EventMessage;
import com.zenraria.store.R;

public class ShopFragment extends TabFragment {
    private SwipeRefreshLayout mSrl;
    private AppBarLayout mAbl;
    private RecyclerView mRv;



    @Override
    protected int onCreateContentViewId() {
        return R.layout.frag_shop;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        super.initView();
        mSrl = findViewById(R.id.swipeRefreshLayout);
        mAbl = findViewById(R.id.appBarLayout);
        mRv = findViewById(R.id.recyclerView);
        showContentView();
    }

    @Override
    protected void initListener() {
        super.initListener();
        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // initData has an empty body here, so the event post is the only refresh work.
                // setRefreshing(false) runs straight after, without waiting for any listener.
                initData();
                EventBusUtils.post(new EventMessage());
                mSrl.setRefreshing(false);
            }
        });
        mAbl.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The app bar reports offset 0 when fully expanded and negative values as it
                // collapses, for example -120. Refresh is only enabled at 0, so a downward swipe
                // while collapsed expands the app bar instead of triggering a refresh.
                if (verticalOffset>=0){
                    mSrl.setEnabled(true);
                }else {
                    mSrl.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected void initFragment() {
        // The order must match initTabs: the fragment at position i is shown under the tab at
        // position i.
        mFragments.add(new ShopTab1Frament());
        mFragments.add(new ShopTab1Frament());
        mFragments.add(new ShopTab2Frament());
        mFragments.add(new ShopTab2Frament());
    }

    @Override
    protected void initTabs() {
        mTabs.add(new TabTitle("最新商品",0));
        mTabs.add(new TabTitle("人气商品",1));
        mTabs.add(new TabTitle("最新店铺",2));
        mTabs.add(new TabTitle("人气店铺",3));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }
}
