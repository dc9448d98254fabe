/*
 * Adds a filter bar to the goods grid that changes sort order and grid span. The fragment
 * registers on the event bus in initFirst and unregisters in onDestroy. A span-change event
 * rebuilds the layout manager with the new column count.
 */
package com.calbedor.store.ui.store.good_gv.view;

import androidx.recyclerview.widget.GridLayoutManager;

import com.zenraria.common.eventbus.EventBusUtils;
import com.zenraria.common.eventbus.EventMessage;
import com.zenraria.store.R;
import com.calbedor.store.view.FliterView;

import java.util.Arrays;

import org.greenrobot.eventbus.Subscribe;

public class GoodGvOrderFragment extends GoodGvFragment {

    private FliterView mFv;
    /**
     * Order values handed to the filter view; a chosen value is sent unchanged as the sort string.
     */
    private Integer[] mOrders = new Integer[]{10, 0, 5, 4, 3, 1, 2};

    @Override
    protected int onCreateContentViewId() {
        return R.layout.frag_good_gv_order;
    }

    @Override
    protected void initFirst() {
        super.initFirst();
        EventBusUtils.register(this);
    }

    @Override
    protected void initView() {
        super.initView();
        mFv = (FliterView) findViewById(R.id.fliterView);
        mFv.setSpanEnable(getArguments().getBoolean("isSpan", false));
        mFv.setSpan(mAdapter.getSpan());
        mFv.setLaraeCouponEnable(true);
        mFv.setOrders(Arrays.asList(mOrders));
    }

    @Override
    protected void initListener() {
        super.initListener();
        mFv.setOnOrderChangedListener(new FliterView.OnOrderChangedListener() {
            @Override
            public void onOrderChanged(int order) {
                // Applies the same "11" real-time rule as the sort argument check in the parent.
                mAdapter.isRealTime("11".equals("" + order));
                // Resetting to page 1 makes the response replace the list and refresh the disk
                // cache.
                mCurrPage = 1;
                mItemListApi.setSort("" + order);
                mLoadingWindow.showLoading();
                requestData();
            }
        });
    }

    @Subscribe
    public void onSpanChange(EventMessage eventMessage) {
        if ("SPAN_CHANGE".equals(eventMessage.type)) {
            int span = (int) eventMessage.data;
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), span);
            mRv.setLayoutManager(gridLayoutManager);
            mAdapter.setSpan(span);
            // The adapter is set again so existing items are laid out afresh under the new span.
            mRv.setAdapter(mAdapter);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before the parent tears down so no span event reaches a destroyed view.
        EventBusUtils.unregister(this);
        super.onDestroy();
    }
}
