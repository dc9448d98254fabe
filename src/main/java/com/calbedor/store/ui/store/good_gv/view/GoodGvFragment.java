/*
 * Shows a paged, pull-to-refresh grid of goods, filtered by fragment arguments, with a back-to-top
 * button. initFirst copies the filters into one shared ItemListApi and derives a disk-cache key
 * from it. initData fires the first request and shows the cached first page while waiting. A
 * response replaces the list on page 1 and appends on later pages. Success, failure and retry all
 * end in onRequestBack, which re-enables refresh and load-more and chooses between the error and
 * content views.
 */
package com.calbedor.store.ui.store.good_gv.view;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.zenraria.common.base.base.BaseFragment;
import com.zenraria.common.diskcache.DiskCacheLoader;
import com.zenraria.common.utils.ScreenUtils;
import com.zenraria.store.R;
import com.calbedor.store.bean.domain.GoodsBean;
import com.calbedor.store.ui.store.featured.view.GoodGvAdapter;
import com.calbedor.store.ui.store.good_gv.contract.IGoodGvContract;
import com.calbedor.store.ui.store.good_gv.presenter.GoodGvPressenter;
import com.calbedor.store.utils.StoreUtils;
import com.calbedor.store.utils.api.ItemListApi;

import java.util.List;

public class GoodGvFragment extends BaseFragment implements IGoodGvContract.IView, ItemListApi.OnItemListListener
        , SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, View.OnClickListener {

    private View mTvTop;
    private View mVRoot;
    /**
     * Disk-cache key, set in handleParams; it stays empty until initFirst has run.
     */
    private String UUID = "";
    /**
     * Running total of vertical scroll in pixels; it is reset by scrollTop and drives the
     * back-to-top button.
     */
    private int mTotalDy=0;
    protected RecyclerView mRv;
    protected int mPageSize = 10;
    /**
     * One-based page for the next request. Refresh resets it to 1, and a non-empty response
     * overwrites it with the page value returned by the api.
     */
    protected int mCurrPage = 1;
    protected GoodGvAdapter mAdapter;
    protected ItemListApi mItemListApi;
    private IGoodGvContract.IPressenter mPressenter;
    protected SwipeRefreshLayout mSrL;

    @Override
    protected int onCreateContentViewId() {
        return R.layout.layout_refresh;
    }

    @Override
    protected void initFirst() {
        mPressenter = new GoodGvPressenter(this);
        mItemListApi = ItemListApi.newInstance();
        handleParams(mItemListApi);
    }

    @Override
    protected void initView() {
        showContentView();
        mRv = (RecyclerView) findViewById(R.id.recyclerView);
        mSrL = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        mVRoot=findViewById(R.id.frag_good_gv_root);
        mTvTop = findViewById(R.id.tvTop);
        mAdapter = new GoodGvAdapter<>(null);
        // Span defaults to 2 when the argument is absent; the layout manager below reads it back
        // from the adapter so the grid and adapter agree.
        mAdapter.setSpan(getArguments().getInt("span", 2));
        // Real-time mode is on only when the sort argument is exactly "11".
        mAdapter.isRealTime("11".equals(getArguments().getString("sort")));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), mAdapter.getSpan());
        mRv.setLayoutManager(gridLayoutManager);
        mRv.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        mSrL.setOnRefreshListener(this);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            GoodsBean goodsBean = (GoodsBean) mAdapter.getItem(position);
            StoreUtils.startGoodsDetail(getActivity(), goodsBean, null, goodsBean.getItemid());
        });
        mRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Show the back-to-top button once scrolled past two screen widths
                mTotalDy+=dy;
                // For example, with ScreenUtils.WIDTH of 1080 the button appears once net scroll
                // passes 2160 px; scrolling back up subtracts because dy is negative.
                if ((mTotalDy>ScreenUtils.WIDTH*2)){
                    mTvTop.setVisibility(View.VISIBLE);
                }else {
                    mTvTop.setVisibility(View.GONE);
                }
            }
        });
        // The spinner is shown at once because initData starts a request; onRequestBack clears it.
        mSrL.setRefreshing(true);
        mTvTop.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The request goes out first, and the cached list fills the grid meanwhile; the page-1
        // response later replaces it.
        requestData();
        List<GoodsBean> lastData = DiskCacheLoader.getInstance().getList(UUID, GoodsBean[].class);
        mAdapter.setList(lastData);
    }

    @Override
    public void onRefresh() {
        mCurrPage = 1;
        // Load-more is paused while page 1 reloads so the two requests cannot overlap;
        // onRequestBack turns it back on.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        requestData();
    }

    @Override
    public void onLoadMore() {
        requestData();
        // Pull-to-refresh is disabled during a load-more for the same reason and is re-enabled in
        // onRequestBack.
        mSrL.setEnabled(false);
    }

    protected void requestData() {
        mRequestLeave = 1;
        // Only paging changes per call; the filters set in handleParams stay on the shared api
        // object across every request.
        mItemListApi.setCurrPage(mCurrPage).setPageSize(mPageSize);
        // The result comes back through onItemListResponse or onItemListFailure on this fragment.
        mItemListApi.excute("", this);
    }

    private void handleParams(ItemListApi itemListApi) {
        Bundle bundle = getArguments();
        // With no arguments no filter is set, but the cache key below is still derived.
        if (bundle != null) {
            if (bundle.containsKey("cid")) {
                itemListApi.setCid(bundle.getString("cid"));
            }
            if (bundle.containsKey("nav")) {
                itemListApi.setNav(bundle.getString("nav"));
            }
            if (bundle.containsKey("sort")) {
                itemListApi.setSort(bundle.getString("sort"));
            }
            if (bundle.containsKey("price_max")) {
                itemListApi.setPrice_max(bundle.getString("price_max"));
            }
            if (bundle.containsKey("price_min")) {
                itemListApi.setPrice_min(bundle.getString("price_min"));
            }
            if (bundle.containsKey("sale_max")) {
                itemListApi.setSale_max(bundle.getString("sale_max"));
            }
            if (bundle.containsKey("sale_min")) {
                itemListApi.setSale_min(bundle.getString("sale_min"));
            }
            if (bundle.containsKey("coupon_max")) {
                itemListApi.setCoupon_max(bundle.getString("coupon_max"));
            }
            if (bundle.containsKey("coupon_min")) {
                itemListApi.setCoupon_min(bundle.getString("coupon_min"));
            }
        }
        // The key is derived after all filters are applied, so it reflects this fragment's filter
        // set.
        UUID = "store_e" + itemListApi.UUID();
    }

    @Override
    public void onItemListResponse(String tag, List<GoodsBean> data, Object tag2) {
        // Only page 1 replaces the list and is written to disk, so the cache holds just the first
        // page that initData restores.
        if (mCurrPage == 1) {
            mAdapter.setList(data);
            DiskCacheLoader.getInstance().put(UUID, data);
        } else {
            mAdapter.addData(data);
        }
        // An empty page ends load-more for good. Otherwise the page for the next request comes
        // from tag2, which must hold an Integer or the cast fails.
        if (data.size() == 0) {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            mCurrPage = (int) tag2;
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }
        onRequestBack();
    }

    @Override
    public void onItemListFailure(String tag, int code, String msg) {
        // The list and page number are left as they were, so a later load-more retries the same
        // page.
        mAdapter.getLoadMoreModule().loadMoreFail();
        onRequestBack();
    }

    @Override
    protected void onRequestBack() {
        // Shared wrap-up for both outcomes, restoring the controls paused in onRefresh and
        // onLoadMore.
        super.onRequestBack();
        mSrL.setRefreshing(false);
        mSrL.setEnabled(true);
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mLoadingWindow.dismiss();
        // An empty list after the request shows the error view, for example when refresh returned
        // no items; onTryClick then retries.
        if (mAdapter.getData().isEmpty()) {
            showErrorView();
        } else {
            showContentView();
            mVRoot.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.tvTop){
            scrollTop();
        }
    }

    @Override
    protected void onTryClick() {
        super.onTryClick();
        // A retry reuses the current mCurrPage, so it repeats whichever page failed.
        mLoadingWindow.showLoading();
        requestData();
    }

    @Override
    public void onDestroy() {
        if (mPressenter != null) {
            mPressenter.onDestroy();
            mPressenter = null;
        }
        // Static teardown on ItemListApi, run after the presenter has cancelled its model's
        // requests.
        ItemListApi.onDestroy();
        super.onDestroy();
    }

    public void scrollTop(){
        mRv.scrollToPosition(0);
        // The accumulator is zeroed because after the jump the grid is back at the top.
        mTotalDy = 0;
        mTvTop.setVisibility(View.GONE);
    }
}
