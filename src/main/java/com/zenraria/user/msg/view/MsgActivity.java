/*
 * Shows a paged message list. The presenter fetches page pageNumber of size pageSize, and
 * showMessages either replaces or appends the rows and advances the page after a full one. The
 * adapter's load-more listener asks for the next page. A failed load or an empty list switches to
 * the network-error view.
 */
package com.zenraria.user.msg.view;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.zenraria.common.base.base.BaseActivity;
import com.zenraria.user.msg.presenter.MsgBean;
import com.zenraria.user.msg.presenter.MsgPresenter;

import app.mvp.MsgView;
import app.mvp.Presenter;

import java.util.List;

import res.ColorUtils;
import userres.Colors;
import userres.Ids;
import userres.Layouts;
import userres.Strings;

@Route(path = "/user/msg")
public class MsgActivity extends BaseActivity implements MsgView {
    private Presenter presenter;
    private MsgAdapter adapter;
    /**
     * The next page to request, starting at 1. It advances only when a full page arrives.
     */
    private int pageNumber = 1;
    private final int pageSize = 10;
    private final int msgType = 0;

    @Override
    protected int getContentLayoutId() {
        return Layouts.activityMsg;
    }

    @Override
    protected void initView() {
        setTitle(ColorUtils.getString(Strings.msgTitle));
        RecyclerView recyclerView = findViewById(Ids.msgRecyclerView);
        // The adapter must already exist here; it is created in readIntentExtras.
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        stateManager.showLoading();
        presenter.loadMessages(msgType, pageNumber, pageSize);
        // Sends a status update with id 0 and status 2. The presenter ignores its result.
        presenter.updateStatus(0, 2);
    }

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        presenter = new MsgPresenter(this);
        adapter = new MsgAdapter(null);
    }

    @Override
    protected void setupListeners() {
        // Load-more requests pageNumber, which showMessages has already advanced after the last
        // full page.
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::requestPage);
    }

    private void requestPage() {
        presenter.loadMessages(msgType, pageNumber, pageSize);
    }


    @Override
    protected void hideStatusViews() {
        super.hideStatusViews();
        stateManager.showLoading();
        // Restarts loading at the current pageNumber with the loading state shown.
        presenter.loadMessages(msgType, pageNumber, pageSize);
    }

    /**
     * 显示消息内容
     *
     * @param list 消息列表
     */
    @Override
    public void showMessages(List<MsgBean> list) {
        stateManager.dismiss();
        // Example with pageSize 10: page 1 returns 10 rows, so setNewInstance runs,
        // loadMoreComplete is called and pageNumber becomes 2. Page 2 then returns 4 rows, so they
        // are appended, loadMoreEnd is called and pageNumber stays 2.
        if (pageNumber == 1) { //第一页刷新数据集合
            adapter.setNewInstance(list);
        } else { //非第一页则追加数据
            adapter.addData(list);
        }
        // 数据加载完毕的状态
        if (list.size() < pageSize) { //当前页个数小于每页个数,设置加载结束
            adapter.getLoadMoreModule().loadMoreEnd();
        } else { //否则继续加载下一页
            adapter.getLoadMoreModule().loadMoreComplete();
            pageNumber++;
        }
        // The empty check uses the whole adapter data after the merge, not just this page.
        if (adapter.getData().isEmpty()) {
            showNetworkError();
        } else {
            showLoadingView();
        }
    }

    @Override
    public void showEmpty() {
        stateManager.dismiss();
        // Marking the load-more as failed keeps pageNumber unchanged, so a retry fetches the same
        // page. The error view appears only when no rows are shown yet.
        adapter.getLoadMoreModule().loadMoreFail();
        if (adapter.getData().isEmpty()) {
            showNetworkError();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing the presenter cancels its pending requests, so no callback reaches this view
        // afterward.
        presenter.onDestroy();
        presenter = null;
    }

    @Override
    protected void setupStatusBar() {
        super.setupStatusBar();
        int i = Colors.barColor;
        BarUtils.setNavBarColor(this, com.blankj.utilcode.util.ColorUtils.getColor(i));
        BarUtils.setNavBarLightMode(this, true);
    }
}
