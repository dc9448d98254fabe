/*
 * Extends the goods list with a filter view that changes the sort order and a column switch driven
 * by event-bus messages. The fragment registers with the bus in onBeforeInit and unregisters in
 * onDestroy before the parent's teardown. An order change resets to the first page, updates the
 * API's sort, shows the loading state and reloads.
 */
package app.goods;

import androidx.recyclerview.widget.GridLayoutManager;

import app.resource.ids.LayoutRes;
import app.resource.ids.ViewIds;

import org.greenrobot.eventbus.Subscribe;

import com.cyvera.store.view.FliterView;

import event.EventUtils2;
import event.MessageEvent;

import java.util.Arrays;

public class SortedGoodsListFragment extends GoodsListFragment {
    private FliterView filterView;
    /**
     * Passed to the filter view as its list of orders.
     */
    private Integer[] spanOptions = {10, 0, 5, 4, 3, 1, 2};

    @Override
    public void onDestroy() {
        // unregister
        EventUtils2.unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onSpanChange(MessageEvent eventBus) {
        // Only "SPAN_CHANGE" messages are handled. Their data must be an Integer, or the cast
        // fails.
        if ("SPAN_CHANGE".equals(eventBus.message)) {
            Object spanObj = eventBus.data;
            int span = (int) spanObj;
            // A new grid manager with the requested column count replaces the old one. The adapter
            // gets the same layout type and is attached again, so items rebind with it.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), span);
            recyclerView.setLayoutManager(gridLayoutManager);
            goodsAdapter.setLayoutType(span);
            recyclerView.setAdapter(goodsAdapter);
        }
    }


    @Override
    protected void onBeforeInit() {
        super.onBeforeInit();
        // register
        EventUtils2.register(this);
    }

    @Override
    protected void initData() {
        super.initData();
        filterView.setOnOrderChangedListener(new FliterView.OnOrderChangedListener() {
            @Override
            public void onOrderChanged(int selectedOrder) {
                // The same rule as in initViews: the second price is used only for order 11. Page
                // 1 makes the response replace the list and the cache.
                goodsAdapter.setUseSecondPrice("11".equals(selectedOrder + ""));
                currentPage = 1;
                itemListApi.setSort(selectedOrder + "");
                emptyStateHelper.showLoading();
                loadData();
            }
        });
    }

    @Override
    protected void initViews() {
        // Calls super first, so goodsAdapter exists before its layout type is read. The span
        // switch is enabled only when the isSpan argument is true.
        super.initViews();
        filterView = (FliterView) findView(ViewIds.filterView);
        filterView.setSpanEnable(getArguments() != null && getArguments().getBoolean("isSpan", false));
        filterView.setSpan(goodsAdapter.getLayoutType());
        filterView.setLargeCouponEnable(true);
        filterView.setOrders(Arrays.asList(spanOptions));
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.sortedGoodsList;
    }
}
