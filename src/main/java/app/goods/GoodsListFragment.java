/*
 * Shows a paged grid of goods fetched through an item-list API, with swipe-to-refresh, load-more
 * paging and a back-to-top button. onBeforeInit builds the API with a random tag and copies the
 * filter arguments onto it, which also fixes the cache key; initViews finds the views and builds
 * the adapter; initData attaches the listeners; initListeners starts the first request and fills
 * the list from the cache. Every request goes through loadData, and both API callbacks end in
 * decrementPending, which settles the refresh and error or content state. currentPage is shared:
 * refresh resets it to 1, and each non-empty success replaces it with the page value the API
 * returns.
 */
package app.goods;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyvera.store.bean.domain.GoodsBean;
import com.cyvera.store.utils.AppRouter;
import com.cyvera.store.utils.api.ItemListApi;

import cache.CacheManager;
import app.contract.GoodsPresenter;
import app.contract.GoodsView;
import app.presenter.GoodsListPresenter;
import app.resource.ids.LayoutRes;
import app.resource.ids.ViewIds;
import app.screen.DensityUtils;

import goods2.GoodsAdapter;

import listener.GoodsListView;

import java.util.List;
import java.util.UUID;

import ui.base.BaseFragment;

public class GoodsListFragment extends BaseFragment implements GoodsView, ItemListApi.ListCallback, SwipeRefreshLayout.OnRefreshListener, GoodsListView, View.OnClickListener {
    private GoodsPresenter presenter;
    /**
     * Page size sent with every request; it is never changed here.
     */
    protected int pageSize = 10;
    /**
     * When this is 1, the next successful response replaces the list and the cache; any other
     * value appends. After page 1 it holds whatever the API returned as minId, not a local
     * increment.
     */
    protected int currentPage = 1;
    /**
     * Stays empty until applyArguments runs in onBeforeInit, so the cache must not be read before
     * then.
     */
    private String cacheKey = "";
    protected ItemListApi itemListApi;
    protected GoodsAdapter<Object> goodsAdapter;
    protected RecyclerView recyclerView;
    protected SwipeRefreshLayout refreshLayout;
    /**
     * Sum of every dy since the last scrollToTop, compared against two screen heights to show or
     * hide the button.
     */
    private int scrollY = 0;//记录滚动条卷出的距离
    private View emptyView;
    private View backToTopView;

    /**
     * Marks one request as pending before sending it, so the matching decrementPending in
     * onSuccess or onError balances it. The current paging values are pushed onto the API on each
     * call, so callers only need to set currentPage first.
     */
    protected void loadData() {
        pendingCount = 1;
        itemListApi.setCurrPage(currentPage).setPageSize(pageSize);
        itemListApi.request("", this);
    }

    public void scrollToTop() {
        recyclerView.scrollToPosition(0);
        // Zeroes the counter along with the jump, so the threshold in onScrolled is measured from
        // the top again.
        scrollY = 0;
        backToTopView.setVisibility(View.GONE);
    }


    @Override
    public void onSuccess(String requestId, List<GoodsBean> list, Object minId) {
        // Page 1 replaces the whole list and refreshes the cache under cacheKey; later pages are
        // appended and leave the cache untouched.
        if (currentPage == 1) {
            goodsAdapter.setList(list);
            CacheManager.getInstance()
                    .put(cacheKey, list);
        } else {
            goodsAdapter.addData(list);
        }
        // An empty page ends paging. Otherwise minId becomes the next page: for example, page 1
        // returning 10 items with minId 2 sets currentPage to 2, so the next onLoadMore requests
        // page 2.
        if (list.size() == 0) {
            goodsAdapter.getLoadMoreModule()
                    .loadMoreEnd();
        } else {
            // minId must be an Integer holding the next page; null or any other type throws here.
            int nextPage = (Integer) minId;
            currentPage = nextPage;
            goodsAdapter.getLoadMoreModule()
                    .loadMoreComplete();
        }
        decrementPending();
    }

    @Override
    public void onError(String requestId, int errorCode, String errMsg) {
        // currentPage is left as it was, so a retry from the load-more footer requests the same
        // page again.
        goodsAdapter.getLoadMoreModule()
                .loadMoreFail();
        decrementPending();
    }

    /**
     * Copies each filter argument that is present onto the API as a string; absent keys leave the
     * API's own value. Without arguments, only the cache key is set.
     */
    private void applyArguments(ItemListApi api) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            if (arguments.containsKey("cid")) {
                api.setCid(arguments.getString("cid"));
            }
            if (arguments.containsKey("nav")) {
                api.setNav(arguments.getString("nav"));
            }
            if (arguments.containsKey("sort")) {
                api.setSort(arguments.getString("sort"));
            }
            if (arguments.containsKey("price_max")) {
                api.setPriceMax(arguments.getString("price_max"));
            }
            if (arguments.containsKey("price_min")) {
                api.setPriceMin(arguments.getString("price_min"));
            }
            if (arguments.containsKey("sale_max")) {
                api.setSaleMax(arguments.getString("sale_max"));
            }
            if (arguments.containsKey("sale_min")) {
                api.setSaleMin(arguments.getString("sale_min"));
            }
            if (arguments.containsKey("coupon_max")) {
                api.setCouponMax(arguments.getString("coupon_max"));
            }
            if (arguments.containsKey("coupon_min")) {
                api.setCouponMin(arguments.getString("coupon_min"));
            }
        }
        // Built after all setters have run, so the key reflects the filters just applied.
        cacheKey = "store_e" + api.encodeParams();
    }

    @Override
    public void onLoadMore() {
        loadData();
        // Swipe refresh is switched off while a page loads and switched back on in
        // decrementPending. This keeps a refresh from resetting currentPage during a page load.
        refreshLayout.setEnabled(false);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.backToTop) {
            scrollToTop();
        }
    }

    @Override
    public void onRefresh() {
        // Resets to the first page so the response replaces the list and the cache. Load-more is
        // turned off for the duration.
        currentPage = 1;
        goodsAdapter.getLoadMoreModule()
                .setEnableLoadMore(false);
        loadData();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.onDestroy();
            presenter = null;
        }
        // Cancels the API's requests before the parent teardown, so no callback reaches views that
        // are being destroyed.
        itemListApi.cancel();
        super.onDestroy();
    }

    @Override
    protected void initListeners() {
        // Starts the spinner and the network request, then shows any cached first page for this
        // filter key right away.
        refreshLayout.setRefreshing(true);
        loadData();
        List cached = CacheManager.getInstance()
                .getList(cacheKey, GoodsBean[].class);
        goodsAdapter.setList(cached);
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.goodsList;
    }

    @Override
    protected void onBeforeInit() {
        // Must run before initListeners: cacheKey and itemListApi are both set here. The random
        // UUID gives each fragment instance its own request tag.
        presenter = new GoodsListPresenter(this);
        itemListApi = ItemListApi.createWithTag(UUID.randomUUID()
                .toString());
        applyArguments(itemListApi);
    }

    @Override
    protected void initData() {
        refreshLayout.setOnRefreshListener(this);
        goodsAdapter.getLoadMoreModule()
                .setOnLoadMoreListener(this);
        goodsAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                scrollY += dy;
                // The button appears after scrolling more than two screen heights. For example,
                // with screenHeight 1920 it shows once scrollY exceeds 3840, and it hides again
                // when scrolling back below that.
                if (scrollY > DensityUtils.screenHeight * 2) {
                    backToTopView.setVisibility(View.VISIBLE);
                } else {
                    backToTopView.setVisibility(View.GONE);
                }
            }
        });
        backToTopView.setOnClickListener(this);
    }

    @Override
    protected void retry() {
        super.retry();
        refreshLayout.setRefreshing(true);
        loadData();
    }

    @Override
    protected void decrementPending() {
        // Runs after each response, success or failure: it stops the spinner, re-enables refresh,
        // and shows the error state when the adapter holds no items.
        super.decrementPending();
        refreshLayout.setRefreshing(false);
        refreshLayout.setEnabled(true);
        if (goodsAdapter.getData()
                .isEmpty()) {
            showError();
        } else {
            showContent();
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initViews() {
        showContent();
        recyclerView = (RecyclerView) findView(ViewIds.recyclerView);
        refreshLayout = (SwipeRefreshLayout) findView(ViewIds.refreshLayout);
        emptyView = findView(ViewIds.emptyView);
        backToTopView = findView(ViewIds.backToTop);
        // The adapter starts with no data. Its layout type must be set before the
        // GridLayoutManager is built, because the column count is read from it.
        goodsAdapter = new GoodsAdapter<>(null);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The span argument defaults to 2 when the key is absent. With no arguments at all,
            // the adapter keeps its own layout type.
            int spanInt = arguments.getInt("span", 2);
            goodsAdapter.setLayoutType(spanInt);
        }
        // The second price is used only when the sort argument is exactly "11".
        goodsAdapter.setUseSecondPrice(arguments != null && "11".equals(arguments.getString("sort")));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), goodsAdapter.getLayoutType());
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(goodsAdapter);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Assumes every adapter item at a clickable position is a GoodsBean.
        GoodsBean item = (GoodsBean) goodsAdapter.getItem(position);
        AppRouter.openGoodDetail(getActivity(), item, null, item.getItemid());
    }
}
