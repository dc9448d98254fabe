/*
 * Shows keyword search results in a grid with pull-to-refresh, load-more, sort filters and a
 * back-to-top button. readIntentExtras creates the presenter and adapter, initView binds the
 * widgets and setupListeners wires them. Every reload goes through loadData, which sends the
 * current keyword, minId, tbP and sortType to the presenter. The presenter answers through
 * onGoodsLoaded, which stores the returned cursors for the next page, or through onStatus on
 * errors. A minId of 1 marks a first-page request, so refresh and sort changes reset both cursors
 * to 1 before loading.
 */
package com.cyvera.store.ui.store.search_result.view;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenraria.common.base.base.BaseActivity;
import com.cyvera.store.bean.domain.GoodsBean;
import com.cyvera.store.bean.state.GoodGen;
import com.cyvera.store.ui.store.search_result.presenter.SearchResultPresenter;
import com.cyvera.store.utils.AppRouter;
import com.cyvera.store.view.FliterView;

import event.EventUtils2;
import event.MessageEvent;

import org.greenrobot.eventbus.Subscribe;

import goods2.GoodsAdapter;

import res.R;

import app.screen.DensityUtils;

import app.store.callback.GoodsCallback;
import app.store.callback.SearchResultPresenterApi;

import java.util.Arrays;
import java.util.List;

/**
 * 商品搜索结果列表
 */
public class SearchResultActivity extends BaseActivity implements GoodsCallback, View.OnClickListener {

    /**
     * 搜索关键字
     */
    private String keyword;
    /**
     * 商品列表控件
     */
    private RecyclerView recyclerView;
    /**
     * 下拉刷新控件
     */
    private SwipeRefreshLayout refreshLayout;
    /**
     * 回到顶部控件
     */
    private View backToTopView;
    /**
     * 滚动高度*
     */
    private int scrollY = 0;
    /**
     * 排序控件
     */
    private FliterView filterView;
    /**
     * 业务层回调*
     */
    private SearchResultPresenterApi presenter;
    /**
     * 商品列表适配器
     */
    private GoodsAdapter<Object> adapter;
    /**
     * 分页参数 tb_p
     */
    private long tbP = 1;
    /**
     * 分页参数 min_id
     */
    private long minId = 1;
    /**
     * 排序类型*
     */
    private int sortType = 0;
    /**
     * 可选的排序方式*
     */
    private final Integer[] orderValues = {0, 1, 6, 2, 0, 4, 5};

    /**
     * Keyword results arrive only through onGoodsLoaded; summaries from the link search get no
     * handling here.
     */
    @Override
    public void onSummaries(List<GoodGen> goods) {

    }

    /**
     * 重置并加载*
     */
    private void resetAndLoad() {
        minId = 1;
        tbP = 1;
        // Load-more is switched off while the first page reloads, and onGoodsLoaded sets a load
        // state again once results arrive.
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        loadData();
    }

    /**
     * 加载更多*
     */
    private void loadMore() {
        // Pull-to-refresh is disabled while a further page loads and re-enabled in onGoodsLoaded,
        // so a refresh cannot reset the cursors mid-page.
        refreshLayout.setEnabled(false);
        loadData();
    }

    /**
     * 跳转至商品详情*
     */
    private void onItemClick(BaseQuickAdapter previewListView, View view, int position) {
        // The adapter holds plain objects, so each item type opens its own detail route: GoodsBean
        // by its item id, GoodGen as a cached entry.
        if (adapter.getItem(position) instanceof GoodsBean) {
            GoodsBean bean = (GoodsBean) adapter.getItem(position);
            AppRouter.openGoodDetail(this, bean, null, bean.getItemid());
        }
        if (adapter.getItem(position) instanceof GoodGen) {
            AppRouter.openCachedGood(this, (GoodGen) adapter.getItem(position));
        }

    }

    /**
     * 排序方式改变需要重新加载*
     */
    private void onOrderChanged(int order) {
        // Picking the order already in use does nothing, which avoids reloading the same results.
        if (sortType == order) return;
        sortType = order;
        // A new order starts from the first page, so the cursors go back to 1 and onGoodsLoaded
        // replaces the list instead of appending.
        tbP = 1;
        minId = 1;
        stateManager.showLoading();
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        loadData();
    }

    /**
     * 重新显示加载状态并请求数据*
     */
    @Override
    protected void hideStatusViews() {
        super.hideStatusViews();
        stateManager.showLoading();
        //重新加载数据
        loadData();
    }

    /**
     * 当商品数据加载完成的时候调用*
     */
    @Override
    public void onGoodsLoaded(List<GoodsBean> goods, long minId, long tbP) {
        // Checks the stored minId before it is overwritten: 1 means this response answers a
        // first-page request and replaces the list, while any other value appends.
        if (this.minId == 1)
            adapter.setList(goods);
        else adapter.addData(goods);
        this.minId = minId;
        this.tbP = tbP;
        refreshLayout.setRefreshing(false);
        refreshLayout.setEnabled(true);
        // null marks the load as failed, an empty page as the end of results, and anything else as
        // complete so load-more can trigger again.
        if (goods == null)
            adapter.getLoadMoreModule().loadMoreFail();
        else if (goods.isEmpty()) adapter.getLoadMoreModule().loadMoreEnd();
        else adapter.getLoadMoreModule().loadMoreComplete();
        // When nothing is shown at all, the network error view is used instead of an empty grid.
        if (adapter.getData().isEmpty())
            showNetworkError();
        else {
            showLoadingView();
        }
        stateManager.dismiss();
    }

    /**
     * 初始化所有* 控件
     */
    @Override
    protected void initView() {
        refreshLayout = findViewById(R.id.layout_refresher);
        backToTopView = findViewById(R.id.view_btn_back_to_top);
        recyclerView = findViewById(R.id.recycler_view);
        filterView = findViewById(R.id.view_filter);
        //商品列表布局管理器
        final GridLayoutManager manager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(manager);
        // The adapter built in readIntentExtras is attached with a two-column grid, matching its
        // layout type 2.
        recyclerView.setAdapter(adapter);
        //设置标题
        setTitle(keyword);
        //加入排序方式
        filterView.setOrders(Arrays.asList(orderValues));
        //显示 loading
        stateManager.showLoading();
    }

    /**
     * 事件监听入口*
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.view_btn_back_to_top) {//回到顶部
            // scrollY is reset along with the jump, so the scroll listener's running total starts
            // again from the top.
            recyclerView.scrollToPosition(0);
            scrollY = 0;
            backToTopView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters from the event bus and lets the presenter cancel its requests before the
        // base class tears down.
        EventUtils2.unregister(this);
        if (presenter != null) {
            presenter.onDestroy();
            presenter = null;
        }
        super.onDestroy();

    }

    /**
     * 切换列表的样式
     */
    @Subscribe
    public void onSpanChange(MessageEvent event) {
        // Only "SPAN_CHANGE" events are handled, and their data is cast to int and used as the
        // grid's span count.
        if (!"SPAN_CHANGE".equals(event.message)) return;
        int data = (int) event.data;
        final GridLayoutManager manager = new GridLayoutManager(this, data);
        // A fresh layout manager plus setting the adapter again make the new layout type apply to
        // the items already shown.
        recyclerView.setLayoutManager(manager);
        adapter.setLayoutType(data);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 发出数据请求*
     */
    @Override
    protected void loadData() {
        presenter.search(keyword, minId, tbP, sortType);
    }

    /**
     * 取得上一个页面传入的参数*
     */
    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        // This registration is matched by the unregister in onDestroy.
        EventUtils2.register(this);
        keyword = getIntent().getStringExtra("keyword");
        presenter = new SearchResultPresenter(this);
        // setupListeners and onGoodsLoaded dereference adapter, so it must be created here before
        // they run.
        adapter = new GoodsAdapter<>(null);
        adapter.setLayoutType(2);
        adapter.setShowShop(true);
    }

    /**
     * 动态设置监听*
     */
    @Override
    protected void setupListeners() {
        //回到顶部
        bindClickListener(this, R.id.view_btn_back_to_top);
        refreshLayout.setOnRefreshListener(this::resetAndLoad);
        //监听滚动距离，控制回到顶部按钮
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // scrollY is a running total of vertical deltas; with density 3, for example, the
                // button appears once the total passes 6.
                scrollY += dy;
                if (scrollY > DensityUtils.density * 2) {
                    backToTopView.setVisibility(View.VISIBLE);
                } else {
                    backToTopView.setVisibility(View.GONE);
                }
            }
        });
        //加载更多
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMore);
        adapter.setOnItemClickListener(this::onItemClick);
        filterView.setOnOrderChangedListener(this::onOrderChanged);
    }

    @Override
    public void onStatus(int code) {
        // On error, an empty list shows the network error; otherwise load-more is marked failed
        // and the items already shown stay.
        stateManager.dismiss();
        if (adapter.getData().isEmpty())
            showNetworkError();
        else adapter.getLoadMoreModule().loadMoreFail();
    }

    /**
     * 页面布局*
     */
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_search_result;
    }
}
