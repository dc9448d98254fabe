/*
 * Shows a paged, pull-to-refresh list of orders. When opened with location "manager", tapping an
 * order opens an action dialog; in any other location it opens that order's goods detail.
 * initFirst reads the status filter and location from the arguments. initData sends the current
 * page, page size, status, user id and search key to the presenter, whose queryOrderSuccess or
 * queryOrderError callbacks fill the adapter and restore the refresh and load-more state. A search
 * key arrives as an event-bus message that resets paging to the first page, and the last tapped
 * order is kept in a field that the dialog actions and their callbacks all act on.
 */
package com.calbedor.store.ui.user.order.view;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenraria.common.base.base.BaseFragment;
import com.zenraria.common.constants.Res;
import com.zenraria.common.dialog.DialogBuilder;
import com.zenraria.common.dialog.DialogButton;
import com.zenraria.common.eventbus.EventBusUtils;
import com.zenraria.common.eventbus.EventMessage;
import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpOptions;
import com.zenraria.common.network.HttpResult;
import com.zenraria.common.utils.JSONUtils;
import com.zenraria.common.utils.ScreenUtils;
import com.zenraria.common.utils.ToastUtils;
import com.zenraria.common.utils.UserUtils;
import com.zenraria.store.R;
import com.calbedor.store.bean.OrderBean;
import com.calbedor.store.constants.StoreHttpConstants;
import com.calbedor.store.ui.user.order.contract.IOrderContract;
import com.calbedor.store.ui.user.order.presenter.OrderPresenter;
import com.calbedor.store.utils.StoreUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class OrderFragment extends BaseFragment implements IOrderContract.View, View.OnClickListener {


    private SwipeRefreshLayout mSrl;
    private RecyclerView mRv;
    private TextView mTvTop;

    private OrderAdapter mAdapter;
    private IOrderContract.Presenter mPresenter;
    /**
     * Built on the first manager-mode tap and kept; later taps only call show on the same
     * instance.
     */
    private Dialog actionDialog;


    /**
     * Next page to request, starting at 1. Pull-to-refresh and search events reset it to 1, and it
     * advances only after a full page arrives.
     */
    private int currPage = 1;
    private final int pageSize = 8;
    /**
     * Stays 0 when no arguments were passed, and becomes -1 when arguments exist but have no
     * status entry.
     */
    private int status;
    /**
     * Sent with every query; starts empty and is replaced by each SEARCH_ORDER_KEY message.
     */
    private String key = "";

    private int mTotalDy = 0;

    private String location;
    /**
     * Last tapped order; the dialog actions and the settlement and invalidation success callbacks
     * all read or change this object.
     */
    private OrderBean orderBean;

    @Override
    protected void initFirst() {
        super.initFirst();
        // Registered here and unregistered in onDestroy, so search messages reach this fragment
        // for its whole lifetime.
        EventBusUtils.register(this);
        mPresenter = new OrderPresenter(this);
        // Starts with no data; the first successful query supplies the list.
        mAdapter = new OrderAdapter(null);

        Bundle bundle = getArguments();
        if (bundle != null) {
            status = bundle.getInt("status", -1);
            location = bundle.getString("location");
        }

        // Hands the adapter the same location value this fragment branches on, which is null when
        // no arguments were given.
        mAdapter.setLocation(location);
    }

    @Override
    protected void initView() {
        mSrl = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        mRv = (RecyclerView) findViewById(R.id.recyclerView);
        mTvTop = (TextView) findViewById(R.id.tvTop);
        mRv.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        addClickListener(this, R.id.tvTop);
        // Pull-to-refresh restarts from page 1 and turns load-more off, so a next-page request is
        // not started while the refresh runs.
        mSrl.setOnRefreshListener(() -> {
            currPage = 1;
            mAdapter.getLoadMoreModule().setEnableLoadMore(false);
            initData();
        });

        mRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Reads the absolute scroll offset instead of summing dy, so the value is still
                // right after scrollToPosition jumps. Example: with ScreenUtils.WIDTH at 1080, the
                // back-to-top view appears once the offset passes 2160 px.
                mTotalDy = recyclerView.computeVerticalScrollOffset();
                if (mTotalDy > ScreenUtils.WIDTH * 2)
                    mTvTop.setVisibility(View.VISIBLE);
                else
                    mTvTop.setVisibility(View.GONE);
            }
        });

        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // Swipe refresh is off while a next page loads; queryOrderSuccess and queryOrderError
            // both turn it back on.
            mSrl.setEnabled(false);
            initData();
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            orderBean = mAdapter.getItem(position);
            // Only "manager" gets the action dialog; any other location, null included, opens the
            // goods detail directly.
            if ("manager".equals(location)) {
                showActionDialog();
            } else {
                StoreUtils.startGoodsDetail(getContext(), orderBean.getItemid(), orderBean.getStoretype());
            }
        });
    }

    @Override
    protected void initData() {
        // Manager mode sends uid 0, while every other mode sends the logged-in user's id.
        long uid = "manager".equals(location) ? 0 : UserUtils.getId();
        mPresenter.queryOrder(currPage, pageSize, status, uid, key);
    }

    @Override
    protected int onCreateContentViewId() {
        return R.layout.layout_refresh;
    }

    @Subscribe
    public void onSearchListener(EventMessage message) {
        // Messages of any other type are ignored.
        if (!"SEARCH_ORDER_KEY".equals(message.type))
            return;
        currPage = 1;
        // message.data must be non-null, since toString is called on it.
        key = message.data.toString();
        initData();
    }

    @Override
    public void onDestroy() {
        // The presenter is released and nulled first, then the bus registration made in initFirst
        // is undone.
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    @Override
    public void queryOrderError(String msg) {
        mLoadingWindow.dismiss();
        mSrl.setRefreshing(false);
        mSrl.setEnabled(true);
        // Load-more is switched back on here because pull-to-refresh turned it off. If rows are
        // already shown, the failure goes to the load-more footer and the list stays visible
        // instead of being replaced by the error view.
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        if (mAdapter.getData().isEmpty()) {
            showErrorView();
        } else {
            mAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void queryOrderSuccess(List<OrderBean> list) {
        mLoadingWindow.dismiss();
        mSrl.setRefreshing(false);
        mSrl.setEnabled(true);

        // Page 1 replaces the whole list, so refresh and search results drop the older pages;
        // later pages are appended.
        if (currPage == 1) {
            mAdapter.setNewInstance(list);
        } else {
            mAdapter.addData(list);
        }

        // A full page of 8 means more may exist, so the counter advances; a shorter page ends
        // paging. Example: 8 items on page 1 move currPage to 2, then 3 items on page 2 call
        // loadMoreEnd and currPage stays 2. If the total is an exact multiple of 8, one extra
        // empty page is fetched before paging ends.
        if (list.size() == pageSize) {
            mAdapter.getLoadMoreModule().loadMoreComplete();
            currPage++;
        } else {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        }

        // The error view also serves as the empty state when a query succeeds with no orders.
        if (mAdapter.getData().isEmpty()) {
            showErrorView();
        } else {
            showContentView();
        }

    }

    /**
     * The dialog listener matches rows by index, so reordering this array changes which action
     * each row runs.
     */
    private final String[] actions = new String[]{"结算订单", "置为失效", "商品详情", "复制订单", "结算全部", "模拟登录",};

    private void showActionDialog() {
        if (actionDialog == null) {
            // The listener reads orderBean when a row is clicked, not when the dialog is built, so
            // the reused dialog acts on the most recently tapped order.
            actionDialog = new DialogBuilder(getActivity())
                    .setItems(actions, (parent, v, position, id) -> {
                        actionDialog.dismiss();
                        // The position checks are separate ifs, but only one of them can match a
                        // given click.
                        if (position == 0) {
                            // Positions 0 and 1 show the loading window, and the matching
                            // presenter success or failure callback dismisses it.
                            mLoadingWindow.showLoading();
                            mPresenter.settlementOrder(orderBean);
                        }

                        if (position == 1) {
                            mLoadingWindow.showLoading();
                            mPresenter.failureOrder(orderBean);
                        }

                        if (position == 2) {
                            StoreUtils.startGoodsDetail(getContext(), orderBean.getItemid(), orderBean.getStoretype());
                        }

                        if (position == 3) {
                            // Puts the order's trade_parent_id value on the clipboard.
                            ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                            cm.setText(orderBean.getTrade_parent_id());
                            ToastUtils.show(Res.getStr(R.string.fuzhichenggong));
                        }

                        if (position == 4) {
                            settlementAll();
                        }

                        if (position == 5) {
                            // A null or non-positive user id only shows a toast. Otherwise the id
                            // is stored through UserUtils.setVerId and the host activity is
                            // closed.
                            if (orderBean.getUser_id() != null && orderBean.getUser_id() > 0) {
                                UserUtils.setVerId(orderBean.getUser_id());
                                getActivity().finish();
                            } else {
                                ToastUtils.show("用户不存在");
                            }
                        }
                    }).setRightButton(new DialogButton(Res.getStr(R.string.guanbi), (v, id) -> {
                        actionDialog.dismiss();
                    })).build();
        } else {
            actionDialog.show();
        }
    }

    private void settlementAll() {
        mLoadingWindow.showLoading();
        // The request is tagged with this fragment. Both counts in the response default to 0 when
        // missing.
        HttpOptions.url(StoreHttpConstants.SETTLEMENT_ALL).tag(this).post(new HttpCallBack() {
            @Override
            public void onResponse(HttpResult result) {
                mLoadingWindow.dismiss();
                int successNum = JSONUtils.getInt(result.data(), "successNum", 0);
                int errorNum = JSONUtils.getInt(result.data(), "errorNum", 0);
                showDialogSuccess(successNum, errorNum);
            }

            @Override
            public void onFailure(int code) {
                mLoadingWindow.dismiss();
                ToastUtils.show(Res.getStr(R.string.request_error));
            }
        });
    }

    private void showDialogSuccess(int successNum, int errorNum) {
        // Posts a SEARCH_ORDER_KEY message with the current key, so every registered listener,
        // this fragment included, reloads page 1 with the same search and the list reflects the
        // bulk settlement.
        EventMessage em = new EventMessage();
        em.type = "SEARCH_ORDER_KEY";
        em.data = key;
        EventBusUtils.post(em);
        new DialogBuilder(getActivity())
                .setTitle(Res.getStr(R.string.wenxintishi))
                .setMessage("successNum:" + successNum + "\n" + "errorNum:" + errorNum)
                .setRightButton(new DialogButton(Res.getStr(R.string.queding), (v, id) -> {
                    v.dismiss();
                }))
                .build();
    }

    @Override
    public void settlementOrderSuccess(String msg) {
        // Changes the tapped order to status 103 in place and redraws the list without querying
        // again.
        orderBean.setStatus(103);
        mAdapter.notifyDataSetChanged();
        mLoadingWindow.dismiss();
        ToastUtils.show(msg);
    }

    @Override
    public void settlementOrderFailure(String msg) {
        mLoadingWindow.dismiss();
        ToastUtils.show(msg);
    }

    @Override
    public void failureOrderSuccess(String msg) {
        // Same in-place update as the settlement case, but with status 13.
        orderBean.setStatus(13);
        mAdapter.notifyDataSetChanged();
        mLoadingWindow.dismiss();
        ToastUtils.show(msg);
    }

    @Override
    public void failureOrderFailure(String msg) {
        mLoadingWindow.dismiss();
        ToastUtils.show(msg);
    }

    @Override
    protected void onTryClick() {
        super.onTryClick();
        // Retries with the current page, status and search key.
        initData();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvTop) {
            // Jumps without animation; the scroll listener then sees the smaller offset and hides
            // the back-to-top view.
            mRv.scrollToPosition(0);
        }
    }


}
