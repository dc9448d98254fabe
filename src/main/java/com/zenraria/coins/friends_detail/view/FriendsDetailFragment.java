/*
 * Shows a paged list of friends records in a RecyclerView and loads more when the adapter's
 * load-more module asks. Each load sends mType, mCurrPage and mPageSize to the presenter. The
 * presenter replies through showFriends, showPageInfo or showError. showFriends advances mCurrPage
 * after a full page, so the next load-more or retry asks for the following page.
 */
package com.zenraria.coins.friends_detail.view;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.zenraria.coins.R;
import friends.FriendsView;
import friends.PagePresenter;
import com.zenraria.coins.friends_detail.model.FriendsDetailBean;
import com.zenraria.coins.friends_detail.presenter.FriendsDetailPresenter;
import com.zenraria.common.base.base.BaseFragment;
import event.EventUtils2;
import event.MessageEvent;

import java.util.List;

public class FriendsDetailFragment extends BaseFragment implements FriendsView {

    private PagePresenter mPresenter;
    private FriendsDetailAdapter mAdapter;
    private RecyclerView mRv;
    /**
     * The default is replaced in initFirst by the type argument.
     */
    private int mType = 1;
    /**
     * One-based page counter that is advanced only by showFriends after a full page.
     */
    private int mCurrPage = 1;
    private int mPageSize = 10;

    @Override
    protected int onCreateContentViewId() {
        return R.layout.recyclerview;
    }

    @Override
    protected void initFirst() {
        super.initFirst();
        mType = getArguments().getInt("type");
        mPresenter = new FriendsDetailPresenter(this);
        // Starts with no data, so the first page is set through setNewData.
        mAdapter = new FriendsDetailAdapter(null);
    }

    @Override
    protected void initView() {
        mRv = findViewById(R.id.recyclerView);
        mRv.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        mPresenter.load(mType, mCurrPage, mPageSize);
    }

    @Override
    protected void initListener() {
        mAdapter.getLoadMoreModule()
                .setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        // Uses the page number already advanced by the last full page, so a
                        // load-more request never asks for the same page twice after a success.
                        mPresenter.load(mType, mCurrPage, mPageSize);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is destroyed after the base class, and the field is cleared so this
        // fragment no longer holds it.
        mPresenter.onDestroy();
        mPresenter = null;
    }

    @Override
    public void showPageInfo(int count, int coins) {
        MessageEvent eventMessage = new MessageEvent();
        eventMessage.message = "FRIENDS_HEADER";
        // Header totals are broadcast as FRIENDS_HEADER with data [count, coins], so keep
        // the type string and the order unchanged.
        eventMessage.data = new int[]{count, coins};
        EventUtils2.post(eventMessage);
    }

    @Override
    public void showFriends(List<FriendsDetailBean> friends) {
        // Page 1 replaces the list, which also covers a retry before any data has loaded. Later
        // pages are appended.
        if (mCurrPage == 1) {
            mAdapter.setNewData(friends);
        } else {
            mAdapter.addData(friends);
        }
        // A full page means more may exist. With a page size of 10, 10 items move the counter to
        // page 2 and keep load-more on. 7 items end load-more, and the counter stays the same.
        if (friends.size() == mPageSize) {
            mCurrPage++;
            mAdapter.getLoadMoreModule().loadMoreComplete();
        } else {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        }
        // An empty adapter after the update shows the error view, so an empty first page looks the
        // same as a failed one.
        if (mAdapter.getData().isEmpty()) {
            showErrorView();
        } else {
            showContentView();
        }
    }

    @Override
    public void showError(String message) {
        // With nothing loaded, the whole screen shows the error view. Otherwise the loaded rows
        // stay and only load-more is marked as failed.
        if (mAdapter.getData().isEmpty()) {
            showErrorView();
        } else {
            mAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    protected void onTryClick() {
        super.onTryClick();
        // Retries the current page without resetting mCurrPage.
        mPresenter.load(mType, mCurrPage, mPageSize);
    }
}
