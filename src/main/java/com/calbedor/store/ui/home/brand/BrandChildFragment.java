/*
 * Shows one category's brands as a paged, pull-to-refresh list, with the same brands also shown in
 * a horizontal header strip at its top. Cached brands for the category fill the list first.
 * initData then posts the page number, page size and category id, and onLoadSuccess either
 * replaces both lists and the cache on page 1 or appends to them. Swipe refresh and load-more
 * switch each other off while a request runs and are switched back on when it ends. A running
 * scroll tally decides when the back-to-top label appears.
 */
package com.calbedor.store.ui.home.brand;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenraria.common.base.base.BaseFragment;
import com.zenraria.common.constants.Res;
import com.zenraria.common.diskcache.DiskCacheLoader;
import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpOptions;
import com.zenraria.common.network.HttpResult;
import com.zenraria.common.utils.JSONUtils;
import com.zenraria.common.utils.ScreenUtils;
import com.zenraria.comtool.utils.EventUtils;
import com.zenraria.store.R;
import com.calbedor.store.constants.StoreHttpConstants;

import java.util.ArrayList;
import java.util.List;

public class BrandChildFragment extends BaseFragment implements View.OnClickListener {

    private SwipeRefreshLayout mSrl;
    private RecyclerView mRv;
    private TextView mTvTop;

    private BrandAdapter mAdapter;
    private BrandHeadAdapter mHeadAdapter;

    /**
     * Category id sent as cat_id and used in the cache key; it stays "0" only when there are no
     * arguments, otherwise it takes whatever the bundle holds under "cid".
     */
    private String mCid = "0";

    /**
     * Page sent with the next request; after a full page it becomes the min_id returned by the
     * server, not simply the old page plus one.
     */
    private int mCurrPage = 1;
    /**
     * A response with exactly this many brands means more may follow.
     */
    private static final int mPageSize = 10;

    /**
     * Running sum of vertical scroll in pixels since the list was last at its top.
     */
    private int mTotalDy = 0;

    @Override
    protected int onCreateContentViewId() {
        return R.layout.layout_refresh;
    }

    @Override
    protected void initFirst() {
        super.initFirst();

        Bundle bundle = getArguments();
        if (null != bundle) mCid = bundle.getString("cid");

        // Brands cached by the last page-1 load for this category, so the list is filled before
        // the network answers.
        List<BrandBean> brandBeans = DiskCacheLoader.getInstance().getList("store_k" + mCid, BrandBean[].class);

        // The header gets a separate ArrayList copy, so the two adapters do not start from one
        // shared list object.
        mHeadAdapter = new BrandHeadAdapter(new ArrayList<>(brandBeans));

        mAdapter = new BrandAdapter(brandBeans);
    }

    @Override
    protected void initView() {
        mRv = findViewById(R.id.recyclerView);
        mSrl = findViewById(R.id.swipeRefreshLayout);
        mTvTop = findViewById(R.id.tvTop);

        View itemView = View.inflate(getActivity(), R.layout.header_brand, null);
        RecyclerView headRv = itemView.findViewById(R.id.recyclerView);
        headRv.setAdapter(mHeadAdapter);

        // The header's inner RecyclerView becomes the list adapter's header, so the strip scrolls
        // with the list.
        mAdapter.setHeaderView(headRv);

        mRv.setAdapter(mAdapter);

        mRv.setBackgroundColor(Res.getColor(R.color.white));

        showContentView();
    }

    @Override
    protected void initListener() {
        mSrl.setOnRefreshListener(() -> {
            // Load-more is switched off during a refresh so the two requests do not overlap;
            // onFailure switches it back on.
            mAdapter.getLoadMoreModule().setEnableLoadMore(false);
            mCurrPage = 1;
            initData();
        });

        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // Swipe refresh is likewise disabled while a page loads and re-enabled in
            // onLoadSuccess or onFailure.
            mSrl.setEnabled(false);
            initData();
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            EventUtils.sendEvent("品牌详情");
            Intent intent = new Intent(getActivity(), SingleBrandActivity.class);
            intent.putExtra("data", mAdapter.getItem(position));
            startActivity(intent);
        });

        mHeadAdapter.setOnItemClickListener((adapter, view, position) -> {
            EventUtils.sendEvent("品牌详情");
            Intent intent = new Intent(getActivity(), SingleBrandActivity.class);
            intent.putExtra("data", mAdapter.getItem(position));
            startActivity(intent);
        });

        mRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mTotalDy += dy;
                // When the list cannot scroll further up, the tally restarts from zero.
                if (!recyclerView.canScrollVertically(-1)) mTotalDy = 0;
                // Example: with a screen width of 1080 the label appears once the list is scrolled
                // down more than 2160 pixels.
                if (mTotalDy > ScreenUtils.WIDTH * 2)
                    mTvTop.setVisibility(View.VISIBLE);
                else
                    mTvTop.setVisibility(View.GONE);
            }
        });

        mTvTop.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        HttpOptions.url(StoreHttpConstants.BRAND_URL)
                .params("currPage", mCurrPage + "")
                .params("pageSize", mPageSize + "")
                .params("cat_id", mCid)
                .post(new HttpCallBack() {
                    @Override
                    public void onResponse(HttpResult response) {
                        // min_id defaults to 1 when missing and is handed on as the next page
                        // number.
                        int minId = JSONUtils.getInt(response.data(), "min_id", 1);
                        // Brands are read from the page array inside the response data.
                        List<BrandBean> brands = JSONUtils.jsonToList(JSONUtils.getArray(response.data(), "page"), BrandBean[].class);
                        onLoadSuccess(minId, brands);
                    }

                    @Override
                    public void onFailure(int failureType) {
                        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
                        mAdapter.getLoadMoreModule().loadMoreFail();
                        if (mSrl.isRefreshing())
                            mSrl.setRefreshing(false);
                        if (!mSrl.isEnabled())
                            mSrl.setEnabled(true);

                        // The error view appears only when the list holds nothing, cached data
                        // included.
                        if (mAdapter.getData().isEmpty())
                            showErrorView();
                        else
                            showContentView();
                    }
                });
    }

    /**
     * currentPage is the min_id from the response, not the page just loaded.
     */
    public void onLoadSuccess(int currentPage, List<BrandBean> brands) {
        mLoadingWindow.dismiss();

        if (mSrl.isRefreshing())
            mSrl.setRefreshing(false);
        if (!mSrl.isEnabled())
            mSrl.setEnabled(true);

        // Page 1 replaces both adapters' lists and rewrites the cache; later pages are appended to
        // both.
        if (mCurrPage == 1) {
            mAdapter.setList(brands);
            mHeadAdapter.setList(brands);
            DiskCacheLoader.getInstance().put("store_k" + mCid, brands);
        } else {
            mAdapter.addData(brands);
            mHeadAdapter.addData(brands);
        }

        // Example: 10 brands keep load-more open and adopt min_id as the next page; 7 brands end
        // paging.
        if (brands.size() == mPageSize) {
            mAdapter.getLoadMoreModule().loadMoreComplete();
            mCurrPage = currentPage;
        } else {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        }

        if (mAdapter.getData().isEmpty())
            showErrorView();
        else
            showContentView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvTop:
                mRv.scrollToPosition(0);
                break;
        }
    }

    @Override
    protected void onTryClick() {
        super.onTryClick();
        // Retry restarts from page 1 with the loading window shown; onLoadSuccess dismisses it.
        mLoadingWindow.showLoading();
        mCurrPage = 1;
        initData();
    }

    /**
     * Called by BrandFragment when the brand tab is reselected.
     */
    public void scrollTop() {
        mRv.scrollToPosition(0);
    }
}
