/*
 * Shows a two-column, paginated grid of goods for the category, keyword and sort order read from
 * the fragment arguments, and loads pages through the presenter, which answers in showGoods or
 * showError. Every request passes the shared page, pageSize and sortType fields. Pull-to-refresh
 * and a new order from the filter bar reset page to 1, while reaching the end of the list
 * increments it. Refresh and load-more each disable the other while a request is out, and the
 * result callbacks turn the swipe control back on. onBeforeInit must run before the first request
 * because it builds the presenter, and initData needs the views and adapter from initViews. An
 * event bus subscription lets other screens change the grid's column count.
 */
package app.classify;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyvera.store.bean.domain.GoodsBean;
import com.cyvera.store.ui.store.classify_detail.presenter.ClassifyDetailPressenter;
import com.cyvera.store.utils.AppRouter;
import com.cyvera.store.view.FliterView;

import app.resource.ids.LayoutRes;
import app.resource.ids.ViewIds;
import app.screen.DensityUtils;
import event.EventUtils2;
import event.MessageEvent;
import goods2.GoodsAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import presenter2.GoodsView;
import presenter2.Presenter;
import ui.base.BaseFragment;
import org.greenrobot.eventbus.Subscribe;

import java.util.Arrays;
import java.util.List;

/**
 * 产品列表
 */
public class ClassifyDetailFragment extends BaseFragment implements GoodsView, SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, View.OnClickListener {

    /**
     * Boxed Integer so that Arrays.asList yields a seven-element List<Integer>; with int[] it
     * would be a one-element list holding the array.
     */
    private Integer[] sortOptions = {10, 0, 5, 4, 3, 1, 2};

    private SwipeRefreshLayout swipeRefresh;
    private RecyclerView recyclerView;
    private FliterView filterView;
    private TextView backToTopView;
    private GoodsAdapter adapter;
    private Presenter presenter;
    private int categoryId; // 分类
    private String keyword; // 搜索词
    private int sortType = 0; // 排序类型  默认0
    /**
     * Running sum of vertical scroll deltas in pixels, reset to 0 when the back-to-top button
     * jumps to the first item.
     */
    private int scrollOffset = 0; // 已滚动距离
    /**
     * 1-based page number; page 1 means showGoods replaces the list instead of appending to it.
     */
    private int page = 1;
    private int pageSize = 10;

    @Override
    public void showGoods(List<GoodsBean> goodsBeans) {
        swipeRefresh.setRefreshing(false);
        swipeRefresh.setEnabled(true);
        if (page == 1) {
            adapter.setNewData(goodsBeans);
        } else {
            adapter.addData(goodsBeans);
        }
        // A short page marks the end: with pageSize 10, seven items call loadMoreEnd, while
        // exactly ten call loadMoreComplete and allow another request.
        if (goodsBeans.size() < pageSize) {
            adapter.getLoadMoreModule().loadMoreEnd(); // 加载完毕
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void showError(String msg) {
        showError();
        swipeRefresh.setRefreshing(false);
        swipeRefresh.setEnabled(true);
        // Load-more was switched off by onRefresh or an order change, so it is turned back on here
        // before the failure is reported.
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void onDestroy() {
        EventUtils2.unregister(this);
        if (presenter != null) {
            presenter.onDestroy();
            presenter = null;
        }
        super.onDestroy();
    }

    @Override
    public void onLoadMore() {
        page++;
        presenter.requestData(keyword, categoryId, page, pageSize, sortType);
        // Blocks pull-to-refresh while the next page loads; showGoods and showError re-enable it.
        swipeRefresh.setEnabled(false);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.backToTop) {
            recyclerView.scrollToPosition(0);
            scrollOffset = 0;
            backToTopView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        page = 1; // 重置
        presenter.requestData(keyword, categoryId, page, pageSize, sortType);
        // Stops a load-more from running alongside the page 1 request.
        adapter.getLoadMoreModule().setEnableLoadMore(false);
    }

    @Override
    protected void initListeners() {
        presenter.requestData(keyword, categoryId, page, pageSize, sortType);
    }

    @Override
    protected void onBeforeInit() {
        EventUtils2.register(this);
        presenter = new ClassifyDetailPressenter(this);
        Bundle bundle = getArguments();
        // cid and sort arrive as strings and are parsed; a non-numeric value makes parseInt throw,
        // and an absent key keeps the field default.
        if (bundle.containsKey("cid")) {
            categoryId = Integer.parseInt(getArguments().getString("cid"));
        }
        if (bundle.containsKey("sort")) {
            sortType = Integer.parseInt(getArguments().getString("sort"));
        }
        // Bundle.getString returns null when no keyword was passed.
        keyword = getArguments().getString("keyword");
    }

    @Override
    protected void initData() {
        adapter.getLoadMoreModule().setOnLoadMoreListener(this);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsBean data = (GoodsBean) ClassifyDetailFragment.this.adapter.getItem(position);
                AppRouter.openGoodDetail( getActivity(), data, null, data.getItemid());
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollOffset += dy;
                // The button appears only after scrolling more than two screen heights, so with a
                // 1920 px screen it shows past 3840 px; upward scrolls subtract from the offset.
                if (scrollOffset > DensityUtils.screenHeight * 2) {
                    backToTopView.setVisibility(View.VISIBLE);
                } else {
                    backToTopView.setVisibility(View.GONE);
                }
            }
        });

        filterView.setOnOrderChangedListener(new FliterView.OnOrderChangedListener() {
            @Override
            public void onOrderChanged(int order) {
                sortType = order;
                page = 1;
                presenter.requestData(keyword, categoryId, page, pageSize, sortType);
                adapter.getLoadMoreModule().setEnableLoadMore(false);
            }
        });
        swipeRefresh.setOnRefreshListener(this);
        // Shows the spinner for the first request, which initListeners issues.
        swipeRefresh.setRefreshing(true);
        backToTopView.setOnClickListener(this);
    }

    @Override
    protected void initViews() {
        showContent();
        recyclerView = (RecyclerView) findView(ViewIds.recyclerView);
        swipeRefresh = (SwipeRefreshLayout) findView(ViewIds.swipeRefresh);
        filterView = (FliterView) findView(ViewIds.filterView);
        backToTopView = (TextView) findView(ViewIds.backToTop);

        adapter = new GoodsAdapter(null);
        adapter.setLayoutType(2);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setAdapter(adapter);

        filterView.setLargeCouponEnable(true);
        filterView.setOrders(Arrays.asList(sortOptions));
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.classifyDetailFragment;
    }

    @Override
    protected void retry() {
        super.retry();
        swipeRefresh.setRefreshing(true);
        // Repeats the request for the current page with the current sort.
        presenter.requestData(keyword, categoryId, page, pageSize, sortType);
    }

    @Subscribe
    public void onSpanChange(MessageEvent messageEvent) {
        if (!"SPAN_CHANGE".equals(messageEvent.message)) {
            return;
        }
        // The payload must be an Integer column count; anything else throws on the cast.
        int spanSize = (Integer) messageEvent.data;
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), spanSize);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter.setLayoutType(spanSize);
        // Setting the adapter again makes the RecyclerView recreate its item views with the new
        // layout type.
        recyclerView.setAdapter(adapter);
    }

}
