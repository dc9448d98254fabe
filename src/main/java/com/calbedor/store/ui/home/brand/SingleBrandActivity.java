/*
 * Shows one brand's goods as a one-column list below a header with the brand logo and
 * introduction. The brand arrives as a Serializable "data" extra, and its cached goods are shown
 * first. initData posts the brand id with page number and size and reads items from the brand
 * object in the response. onLoadSuccess replaces the list and cache on page 1 or appends later
 * pages; after a full page the response's min_id becomes the next page number. Swipe refresh is
 * disabled, so new requests come only from load-more and retry.
 */
package com.calbedor.store.ui.home.brand;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenraria.common.base.base.BaseActivity;
import com.zenraria.common.diskcache.DiskCacheLoader;
import com.zenraria.common.imagecache.ImageLoader;
import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpOptions;
import com.zenraria.common.network.HttpResult;
import com.zenraria.common.utils.JSONUtils;
import com.zenraria.common.utils.ScreenUtils;
import com.zenraria.comtool.utils.EventUtils;
import com.zenraria.store.R;
import com.calbedor.store.bean.domain.GoodsBean;
import com.calbedor.store.constants.StoreHttpConstants;
import com.calbedor.store.ui.store.featured.view.GoodGvAdapter;
import com.calbedor.store.utils.StoreUtils;

import java.util.List;

public class SingleBrandActivity extends BaseActivity implements View.OnClickListener {

    private SwipeRefreshLayout mSrl;
    private RecyclerView mRv;
    private View mTvTop;

    private GoodGvAdapter mAdapter;

    /**
     * Running scroll tally; here it is cleared only by the top button.
     */
    private int mTotalDy = 0;

    private BrandBean mData;

    private int mCurrPage = 1;
    /**
     * A page of exactly 20 goods keeps load-more open.
     */
    private int mPageSize = 20;

    @Override
    protected int onCreateContentViewId() {
        return R.layout.layout_refresh;
    }

    @Override
    protected void initFirst() {
        super.initFirst();
        // initView and initData read mData directly, so the caller must supply this extra.
        mData = (BrandBean) getIntent().getSerializableExtra("data");
    }

    @Override
    protected void initView() {
        setTitle(mData.getTb_brand_name());

        mSrl = findViewById(R.id.swipeRefreshLayout);
        mRv = findViewById(R.id.recyclerView);
        mTvTop = findViewById(R.id.tvTop);

        // Goods cached under the brand's id by the last page-1 load fill the list before the
        // request returns.
        List<GoodsBean> list = DiskCacheLoader.getInstance().getList("store_l" + mData.getId(), GoodsBean[].class);
        mAdapter = new GoodGvAdapter<GoodsBean>(list);
        // Span 1 plus a one-column GridLayoutManager give a single-column list.
        mAdapter.setSpan(1);
        GridLayoutManager mManager = new GridLayoutManager(this, 1);
        mRv.setLayoutManager(mManager);
        mRv.setAdapter(mAdapter);

        View headerView = LayoutInflater.from(this).inflate(R.layout.header_brand_single, null);
        ImageView iv = headerView.findViewById(R.id.header_brand_iv);
        TextView tv = headerView.findViewById(R.id.header_brand_tv);
        ImageLoader.getInstance().loadImage(iv, mData.getBrand_logo());
        tv.setText(mData.getIntroduce());

        mAdapter.setHeaderView(headerView);
        // Pull-to-refresh is off here, though the layout includes it.
        mSrl.setEnabled(false);

        // Dismissed in onLoadSuccess or onFailure.
        mLoadingWindow.showLoading();

        showContentView();
    }

    @Override
    protected void initListener() {

        // Load-more calls initData with the current mCurrPage.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this::initData);

        mRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                mTotalDy += dy;
                if (mTotalDy > ScreenUtils.WIDTH * 2)
                    mTvTop.setVisibility(View.VISIBLE);
                else
                    mTvTop.setVisibility(View.GONE);
            }
        });

        mAdapter.setOnItemClickListener((adapter1, view, position) -> {
            EventUtils.sendEvent("品牌商品");
            // The adapter is a raw type, so the item is cast to GoodsBean.
            GoodsBean good = (GoodsBean) mAdapter.getItem(position);
            StoreUtils.startGoodsDetail(this, good, null, good.getItemid());
        });

        addClickListener(this, R.id.tvTop);
    }

    @Override
    protected void initData() {
        HttpOptions.url(StoreHttpConstants.SINGLE_BRAND_URL)
                .params("id", mData.getId())
                .params("currPage", mCurrPage + "")
                .params("pageSize", mPageSize + "")
                .post(new HttpCallBack() {
                    @Override
                    public void onResponse(HttpResult response) {
                        int minId = JSONUtils.getInt(response.data(), "min_id", 1);
                        // Items live under data.brand.items; a missing brand object is replaced by
                        // "{}" before items is read.
                        List<GoodsBean> goods = JSONUtils.jsonToList(JSONUtils.getArray(JSONUtils.getString(response.data(), "brand", "{}"), "items"), GoodsBean[].class);
                        onLoadSuccess(minId, goods);
                    }

                    @Override
                    public void onFailure(int failureType) {
                        // Clears the loading window and marks load-more as failed.
                        mLoadingWindow.dismiss();
                        mAdapter.getLoadMoreModule().loadMoreFail();
                        if (mAdapter.getData().isEmpty())
                            showErrorView();
                        else
                            showContentView();
                    }
                });
    }

    public void onLoadSuccess(int currentPage, List<GoodsBean> goods) {
        mLoadingWindow.dismiss();

        // Page 1 replaces the list and the cache; later pages are appended.
        if (mCurrPage == 1) {
            mAdapter.setNewData(goods);
            DiskCacheLoader.getInstance().put("store_l" + mData.getId(), goods);
        } else {
            mAdapter.addData(goods);
        }

        // Example: 20 goods adopt min_id as the next page; 12 goods end paging.
        if (goods.size() == mPageSize) {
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
    protected void onTryClick() {
        super.onTryClick();
        // Retry starts again from page 1.
        mCurrPage = 1;
        initData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvTop:
                mRv.scrollToPosition(0);
                // The tally is reset here because the scroll listener never clears it at the top.
                mTotalDy = 0;
                mTvTop.setVisibility(View.GONE);
                break;
        }
    }
}
