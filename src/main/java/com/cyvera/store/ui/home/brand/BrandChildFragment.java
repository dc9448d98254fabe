/*
 * Shows one category's brands as a pull-to-refresh, paged list, with a horizontal strip of the
 * same brands as the list's header. onBeforeInit fills the adapters from a per-category cache
 * before initViews attaches them, so the last saved first page can appear before any network
 * reply. Refresh, load-more and retry each set currentPage as needed and then call initListeners,
 * which sends the page request. Its reply goes through onDataLoaded, which replaces or appends
 * data, caches page 1 and takes the next page number from the server.
 */
package com.cyvera.store.ui.home.brand;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpResult;
import com.zenraria.comtool.utils.EventUtils;

import ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import cache.CacheManager;

import app.screen.DensityUtils;
import app.screen.JsonUtils;

import app.http.RequestBuilder;

import app.resource.ids.ColorRes;
import app.resource.ids.LayoutRes;
import app.resource.ids.ViewIds;

import res.ColorUtils;

import api.ApiUrls;

/**
 * 品牌的子fragment.
 */
public class BrandChildFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Stays "0" when no arguments are given. With arguments that lack "cid", Bundle.getString
     * returns null and the cache key becomes "store_knull".
     */
    private String categoryId = "0";
    private BrandAdapter brandAdapter;
    private BrandHeadAdapter headAdapter;
    /**
     * Page number sent as currPage, set back to 1 by refresh and retry and advanced only after a
     * full page.
     */
    private int currentPage = 1;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return LayoutRes.pullRefreshList;
    }

    @Override
    protected void onBeforeInit() {
        super.onBeforeInit();

        // 获取参数
        Bundle bundle = getArguments();
        if (bundle != null) {
            categoryId = bundle.getString("cid");
        }
        String key = "store_k" + categoryId;


        List<BrandBean> list = CacheManager.getInstance().getList(key, BrandBean[].class);
        // The head strip gets its own copy of the cached list, so the two adapters do not share
        // one backing list.
        headAdapter = new BrandHeadAdapter(new ArrayList<>(list));
        brandAdapter = new BrandAdapter(list);
    }

    @Override
    protected void initData() {
        refreshLayout.setOnRefreshListener(this::onRefresh);
        brandAdapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMore);
        brandAdapter.setOnItemClickListener(this::onBrandItemClick);
        headAdapter.setOnItemClickListener(this::onHeadItemClick);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Sums vertical deltas into a pixel offset, and reaching the top resets it to 0
                // whatever the sum says.
                scrollOffset += dy;
                if (!recyclerView.canScrollVertically(-1)) scrollOffset = 0;
                // The button shows once the offset passes twice DensityUtils.density; with a
                // density of 3 that means more than 6 pixels.
                backToTopView.setVisibility(scrollOffset > DensityUtils.density * 2 ? View.VISIBLE : View.GONE);
            }
        });
        backToTopView.setOnClickListener(BrandChildFragment.this);
    }

    private void onRefresh() {
        // Load-more is switched off during a refresh so a later-page request cannot run alongside
        // the page-1 request; onFailure turns it back on.
        brandAdapter.getLoadMoreModule().setEnableLoadMore(false);
        currentPage = 1;
        initListeners();
    }

    private void onLoadMore() {
        // Pull-to-refresh is disabled while a further page loads, and both onFailure and
        // onDataLoaded re-enable it.
        refreshLayout.setEnabled(false);
        initListeners();
    }

    private void onBrandItemClick(BaseQuickAdapter adapter, View view, int position) {
        EventUtils.postEvent("品牌详情");
        Intent intent = new Intent(getActivity(), SingleBrandActivity.class);
        intent.putExtra("data", brandAdapter.getItem(position));
        startActivity(intent);
    }

    private void onHeadItemClick(BaseQuickAdapter adapter, View view, int position) {
        // 打开品牌信息
        EventUtils.postEvent("品牌详情");
        Intent intent = new Intent(getActivity(), SingleBrandActivity.class);
        // Indexes brandAdapter, which lines up with the head strip because both adapters receive
        // the same items in the same order.
        intent.putExtra("data", brandAdapter.getItem(position));
        startActivity(intent);
    }

    @Override
    protected void initListeners() {
        // Sends the brand-list request for currentPage with 10 items per page, and this page size
        // must match the size check in onDataLoaded.
        RequestBuilder.create(ApiUrls.BRAND_LIST)
                .addParam("currPage", "" + currentPage)
                .addParam("pageSize", "10")
                .addParam("cat_id", categoryId)
                .execute(new HttpCallBack() {
                    @Override
                    public void onFailure(int errorCode) {

                        // Restores the controls that onRefresh or onLoadMore switched off,
                        // whichever of the two started this request.
                        brandAdapter.getLoadMoreModule().setEnableLoadMore(true);
                        brandAdapter.getLoadMoreModule().loadMoreFail();
                        if (refreshLayout.isRefreshing()) refreshLayout.setRefreshing(false);
                        if (!refreshLayout.isEnabled()) refreshLayout.setEnabled(true);

                        // The error page shows only when nothing is held, so a failed later page
                        // keeps the loaded list visible.
                        if (brandAdapter.getData().isEmpty()) {
                            showError();
                        } else {
                            showContent();
                        }
                    }

                    @Override
                    public void onSuccess(HttpResult result) {
                        // The next page number comes from the reply's min_id, with 1 passed as the
                        // fallback, rather than from currentPage + 1.
                        final int min_id = JsonUtils.getInt(result.getData(), "min_id", 1);
                        List<BrandBean> brandArray = JsonUtils.fromJsonList(
                                JsonUtils.getJSONArray(result.getData(), "page"),
                                BrandBean[].class);
                        onDataLoaded(min_id, brandArray);
                    }
                });
    }

    public void onDataLoaded(int next_page, List<BrandBean> item_page) {
        emptyStateHelper.dismiss();
        if (refreshLayout.isRefreshing()) refreshLayout.setRefreshing(false);
        if (!refreshLayout.isEnabled()) refreshLayout.setEnabled(true);

        // Page 1 replaces both lists and becomes the cached copy read in onBeforeInit, while later
        // pages are appended to both.
        if (currentPage == 1) {
            brandAdapter.setList(item_page);
            headAdapter.setList(item_page);
            String key = "store_k" + categoryId;

            CacheManager.getInstance().put(key, item_page);
        } else {
            brandAdapter.addData(item_page);
            headAdapter.addData(item_page);
        }
        // Exactly 10 items means more may follow, so currentPage moves to next_page. A short page,
        // such as one of 7 items, ends paging and leaves currentPage unchanged.
        if (item_page.size() == 10) {
            brandAdapter.getLoadMoreModule().loadMoreComplete();
            currentPage = next_page;
        } else {
            brandAdapter.getLoadMoreModule().loadMoreEnd();
        }

        // 数据为空显示空白页
        if (brandAdapter.getData().isEmpty()) {
            showError();
        } else {
            showContent();
        }
    }

    private int scrollOffset = 0;
    private TextView backToTopView;

    public void scrollToTop() {
        recyclerView.scrollToPosition(0);
    }

    @Override
    protected void initViews() {
        recyclerView = (RecyclerView) findView(ViewIds.recyclerView);
        refreshLayout = (SwipeRefreshLayout) findView(ViewIds.refreshLayout);
        backToTopView = (TextView) findView(ViewIds.backToTop);

        // The head strip is a separate RecyclerView inflated from its own layout and added as
        // brandAdapter's header, so it scrolls with the main list as its first row.
        View view = View.inflate(getActivity(), LayoutRes.recyclerHeader, null);
        RecyclerView headerView = view.findViewById(ViewIds.recyclerView);
        headerView.setAdapter(headAdapter);
        brandAdapter.addHeaderView(headerView);
        recyclerView.setAdapter(brandAdapter);
        recyclerView.setBackgroundColor(ColorUtils.getColor(ColorRes.pageBackground));

        showContent();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == ViewIds.backToTop) {
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    protected void retry() {
        super.retry();
        emptyStateHelper.showLoading();

        currentPage = 1;
        initListeners();
    }
}
