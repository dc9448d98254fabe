/*
 * Shows the coin records in a RecyclerView and pages through them with the adapter's load-more
 * module. The presenter and adapter are created in readIntentExtras, before initView attaches the
 * adapter. page holds the next page to ask for: loadData and each load-more request use it, and
 * requestRecordSuccess advances it only after a full page. An error shows the network-error view
 * while the list is empty, otherwise a load-more failure.
 */
package com.zenraria.coins.glod_detail.view;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenraria.coins.R;
import com.zenraria.coins.glod_detail.contract.IGlodDetailContract;
import com.zenraria.coins.glod_detail.model.GlodDetailBean;
import com.zenraria.coins.glod_detail.presenter.GlodDetailPresenter;
import com.zenraria.common.base.base.BaseActivity;

import java.util.List;

import res.ColorUtils;

/**
 * Every coin record of the user, newest first, a page at a time.
 */
@Route(path = "/coins/gold/detail")
public class GlodDetailActivity extends BaseActivity implements IGlodDetailContract.View {

    /**
     * Type 0 asks for the records of every kind.
     */
    private static final int TYPE_ALL = 0;
    /**
     * Also the full-page test: a reply of 20 rows moves page to 2 and keeps load-more open, 13
     * rows ends it.
     */
    private static final int PAGE_SIZE = 20;

    private IGlodDetailContract.Presenter presenter;
    private GlodDetailAdapter adapter;
    /**
     * Pages count from 1; page 1 replaces the list rather than adding to it.
     */
    private int page = 1;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_glod_detail;
    }

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        presenter = new GlodDetailPresenter(this);
        adapter = new GlodDetailAdapter();
    }

    @Override
    protected void initView() {
        setTitle(ColorUtils.getString(R.string.glodDetailTitle));
        RecyclerView recyclerView = findViewById(R.id.glodDetailList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void setupListeners() {
        // A failed request leaves page unchanged, so the next load-more request asks for the same
        // page again.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> presenter.requestRecord(page, PAGE_SIZE, TYPE_ALL));
    }

    @Override
    protected void loadData() {
        stateManager.showLoading();
        presenter.requestRecord(page, PAGE_SIZE, TYPE_ALL);
    }

    /**
     * Hiding the status views starts a new request for the current page.
     */
    @Override
    protected void hideStatusViews() {
        super.hideStatusViews();
        loadData();
    }

    @Override
    public void requestRecordSuccess(List<GlodDetailBean> data) {
        stateManager.dismiss();
        // Page 1 replaces the list, later pages add to it; a full page means more may follow.
        if (page == 1) {
            adapter.setList(data);
        } else {
            adapter.addData(data);
        }
        if (data.size() == PAGE_SIZE) {
            page++;
            adapter.getLoadMoreModule().loadMoreComplete();
        } else {
            adapter.getLoadMoreModule().loadMoreEnd();
        }
        showLoadingView();
    }

    @Override
    public void requestRecordError(String message) {
        stateManager.dismiss();
        // With rows already shown, only the load-more footer reports the failure and the list
        // stays.
        if (adapter.getData().isEmpty()) {
            showNetworkError();
        } else {
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the presenter cancel its model's requests before the reference is dropped.
        presenter.onDestroy();
        presenter = null;
    }
}
