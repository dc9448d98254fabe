/*
 * Shows a keyword's goods in a paged grid with pull-to-refresh, load-more and a sort filter bar.
 * Every load calls the presenter's requestData with the shared keyword, id, page, page size and
 * sort fields. Results return through requestSuccess or requestError, which replace the list on
 * page 1 and append on later pages. Refresh and sort changes reset the page to 1, and load-more
 * advances it. An event bus message can change the grid's column count while the screen is
 * registered.
 */
package com.calbedor.store.ui.store.classify_detail.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.zenraria.common.base.base.BaseFragment;
import com.zenraria.common.eventbus.EventBusUtils;
import com.zenraria.common.eventbus.EventMessage;
import com.zenraria.common.utils.ScreenUtils;
import com.zenraria.store.R;
import com.calbedor.store.bean.domain.GoodsBean;
import com.calbedor.store.ui.store.classify_detail.contract.IClassifyDetailContract;
import com.calbedor.store.ui.store.classify_detail.presenter.ClassifyDetailPressenter;
import com.calbedor.store.ui.store.featured.view.GoodGvAdapter;
import com.calbedor.store.utils.StoreUtils;
import com.calbedor.store.view.FliterView;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * *********************************************
 * 关键词详情页
 */
public class ClassifyDetailFragment extends BaseFragment implements IClassifyDetailContract.IView, SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, View.OnClickListener {

    private FliterView mFv;
    private GoodGvAdapter mAdapter;
    private RecyclerView mRv;
    private SwipeRefreshLayout mSrl;
    private TextView mTvTop;
    private IClassifyDetailContract.IPressenter mPresenter;
    // 筛选栏可选的排序类型
    private Integer[] mOrders = {10, 0, 5, 4, 3, 1, 2};
    /**
     * mTotalDy is the running vertical scroll offset summed from onScrolled deltas and decides
     * when the back-to-top view shows.
     */
    private int mId, mSort = 0, mTotalDy = 0;
    private String mKeyword;
    private int mPage = 1;
    /**
     * Also the last-page threshold: a response with fewer items than this ends load-more.
     */
    private int mPageSize = 10;

    @Override
    protected int onCreateContentViewId() {
        return R.layout.frag_good_gv_order;
    }

    @Override
    protected void initFirst() {
        EventBusUtils.register(this);
        mPresenter = new ClassifyDetailPressenter(this);
        Bundle args = getArguments();
        // Arguments must be set before this runs, as the host activity does; "cid" and "sort"
        // arrive as strings and are parsed, and when absent mId and mSort keep 0.
        if (args.containsKey("cid")) {
            mId = Integer.parseInt(getArguments().getString("cid"));
        }
        if (args.containsKey("sort")) {
            mSort = Integer.parseInt(getArguments().getString("sort"));
        }

        mKeyword = getArguments().getString("keyword");
    }

    @Override
    protected void initView() {
        showContentView();
        mRv = (RecyclerView) findViewById(R.id.recyclerView);
        mSrl = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        mFv = (FliterView) findViewById(R.id.fliterView);
        mTvTop = (TextView) findViewById(R.id.tvTop);

        // Starts empty until requestSuccess fills it; span 2 matches the two-column
        // GridLayoutManager below and is kept in step by onSpanChange.
        mAdapter = new GoodGvAdapter(null);
        mAdapter.setSpan(2);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        mRv.setLayoutManager(layoutManager);
        mRv.setAdapter(mAdapter);
        mFv.setLaraeCouponEnable(true);
        mFv.setOrders(Arrays.asList(mOrders));
    }

    @Override
    protected void initListener() {
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsBean data = (GoodsBean) mAdapter.getItem(position);
                StoreUtils.startGoodsDetail(getActivity(), data, null, data.getItemid());
            }
        });

        mRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // For example, if ScreenUtils.WIDTH is 1080, the top view appears once the summed
                // scroll passes 2160 px and hides again when it drops back to 2160 or less.
                mTotalDy = mTotalDy + dy;
                if (mTotalDy > ScreenUtils.WIDTH * 2) {
                    mTvTop.setVisibility(View.VISIBLE);
                } else {
                    mTvTop.setVisibility(View.GONE);
                }
            }
        });
        mFv.setOnOrderChangedListener(new FliterView.OnOrderChangedListener() {
            @Override
            public void onOrderChanged(int order) {
                // A new sort restarts from page 1 with the current keyword and id, and load-more
                // is switched off while that first page reloads.
                mSort = order;
                mPage = 1;
                mPresenter.requestData(mKeyword, mId, mPage, mPageSize, mSort);
                mAdapter.getLoadMoreModule().setEnableLoadMore(false);
            }
        });
        mSrl.setOnRefreshListener(this);
        // Shows the spinner for the first load, which initData starts.
        mSrl.setRefreshing(true);
        mTvTop.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        mPresenter.requestData(mKeyword, mId, mPage, mPageSize, mSort);
    }

    @Override
    public void onRefresh() {
        mPage = 1;
        // Reloads page 1 with the current sort; load-more is disabled while reloading, and
        // requestError switches it back on.
        mPresenter.requestData(mKeyword, mId, mPage, mPageSize, mSort);
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before requesting. Swipe refresh is disabled so a refresh does not
        // reset mPage while this page loads, and both requestSuccess and requestError enable it
        // again.
        mPage = mPage + 1;
        mPresenter.requestData(mKeyword, mId, mPage, mPageSize, mSort);
        mSrl.setEnabled(false);
    }

    @Subscribe
    public void onSpanChange(EventMessage msg) {
        // Only "SPAN_CHANGE" messages carry a column count, and data is cast to int, so it must
        // hold an Integer. A new GridLayoutManager is built and the adapter reattached, so the
        // items lay out with the new span.
        if ("SPAN_CHANGE".equals(msg.type)) {
            int span = (int) msg.data;
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), span);
            mRv.setLayoutManager(layoutManager);
            mAdapter.setSpan(span);
            mRv.setAdapter(mAdapter);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvTop) {
            mRv.scrollToPosition(0);
        }
    }

    @Override
    public void requestError(String error) {
        // Re-enables both refresh and load-more so either can retry; loadMoreFail puts the
        // load-more footer into its failed state.
        showErrorView();
        mSrl.setRefreshing(false);
        mSrl.setEnabled(true);
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void requestSuccess(List<GoodsBean> data) {
        mSrl.setRefreshing(false);
        mSrl.setEnabled(true);
        // Page 1 comes from the initial load, a refresh, a sort change or a retry of the first
        // page, and replaces the list; later pages append.
        if (mPage == 1) {
            mAdapter.setNewData(data);
        } else {
            mAdapter.addData(data);
        }

        // A short page means no more data: for example, 7 items against a page size of 10 ends
        // load-more, while a full 10 allows another request.
        if (data.size() < mPageSize) {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    protected void onTryClick() {
        super.onTryClick();
        // Retries the same page, since requestError leaves mPage unchanged; after a failed
        // load-more that is the page after the last one shown.
        mSrl.setRefreshing(true);
        mPresenter.requestData(mKeyword, mId, mPage, mPageSize, mSort);
    }

    @Override
    public void onDestroy() {
        // Matches the register call in initFirst, and the presenter's onDestroy runs before the
        // reference is dropped.
        EventBusUtils.unregister(this);
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
        super.onDestroy();
    }
}
