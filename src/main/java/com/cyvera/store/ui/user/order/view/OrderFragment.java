/*
 * Shows a paged, pull-to-refresh list of orders, filtered by status and search keyword, and lets
 * the "manager" location act on a tapped order through a menu dialog. Every load goes through
 * initListeners to the presenter, which answers through the OrderCallback methods here.
 * onOrdersLoaded replaces or appends rows and advances page. The fields page, keyword and
 * selectedOrder carry state between a request and its callback. Search events on the event bus
 * restart the list at page 1, including the one this fragment posts itself after a batch copy.
 */
package com.cyvera.store.ui.user.order.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.ClipboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpResult;
import com.cyvera.store.bean.OrderBean;
import com.cyvera.store.ui.user.order.presenter.OrderPresenter;
import com.cyvera.store.utils.AppRouter;

import api.ApiUrls;
import ui.base.BaseFragment;
import app.screen.CommConfig;
import app.screen.DensityUtils;
import app.screen.JsonUtils;
import app.screen.ToastUtils2;
import contract.OrderCallback;
import contract.OrderPresenterApi;
import dialog2.DialogBuilder;
import dialog2.DialogButton;
import event.EventUtils2;
import event.MessageEvent;
import app.http.RequestBuilder;
import res.ColorUtils;
import resource.ColorRes;
import app.resource.ids.LayoutRes;
import app.resource.ids.StringRes;
import app.resource.ids.ViewIds;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

public class OrderFragment extends BaseFragment implements OrderCallback, View.OnClickListener {
    /**
     * Order matters: onMenuItemClick maps the tapped positions 0 to 5 to their actions, so
     * inserting or reordering an entry shifts every action after it.
     */
    private final String[] menuItems = new String[]{"结算订单", "置为失效", "商品详情", "复制订单", "结算全部", "模拟登录"};
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private TextView backToTopView;
    private OrderAdapter adapter;
    private OrderPresenterApi presenter;
    /**
     * Set from the "location" argument. The value "manager" makes item taps open the action menu
     * and makes loads send an expire time of 0.
     */
    private String location;
    private OrderBean selectedOrder;
    private Dialog actionDialog;
    /**
     * Order status filter from the "status" argument. It is -1 when that key is absent and 0 when
     * the fragment has no arguments at all.
     */
    private int status;
    /**
     * Next page to request, starting at 1. Only onOrdersLoaded advances it; refresh and search
     * reset it to 1.
     */
    private int page = 1;
    private final int pageSize = 8;
    /**
     * Search text sent with every load. It stays empty until the first SEARCH_ORDER_KEY event
     * replaces it.
     */
    private String keyword = "";
    private int scrollY = 0;

    private void onRefreshList() {
        page = 1;
        // Turns load-more off while page 1 reloads; onRefreshError turns it back on.
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        initListeners();
    }

    private void loadNextPage() {
        // Blocks pull-to-refresh while another page loads; onOrdersLoaded and onRefreshError
        // re-enable it. The previous full result already advanced page, so this load fetches the
        // following page.
        refreshLayout.setEnabled(false);
        initListeners();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Kept so the menu actions and the onInvalidated and onSettled callbacks work on this
        // order.
        selectedOrder = this.adapter.getItem(position);
        if ("manager".equals(location)) {
            showActionDialog();
        } else {
            AppRouter.openGoodWebPage(getContext(), selectedOrder.getItemid(), selectedOrder.getStoretype());
        }
    }

    private void onMenuItemClick(AdapterView parent, View view, int position, long id) {
        // Dismissing first also clears actionDialog through onMenuDismiss.
        actionDialog.dismiss();
        if (position == 0) {
            // The loading view stays up until a presenter callback dismisses it.
            emptyStateHelper.showLoading();
            presenter.updateOrder(selectedOrder);
        }
        if (position == 1) {
            emptyStateHelper.showLoading();
            presenter.handleOrder(selectedOrder);
        }
        if (position == 2) {
            AppRouter.openGoodWebPage(getContext(), selectedOrder.getItemid(), selectedOrder.getStoretype());
        }
        if (position == 3) {
            ClipboardUtils.copyText(selectedOrder.getTrade_parent_id());
            ToastUtils2.showToast(ColorUtils.getString(StringRes.COPY_SUCCESS));
        }
        if (position == 4) {
            batchCopyOrders();
        }
        if (position == 5) {
            // Only a positive user id is cached before the hosting activity closes; a null or
            // non-positive id shows a toast instead.
            if (selectedOrder.getUser_id() != null && selectedOrder.getUser_id() > 0) {
                CommConfig.setCachedValue(selectedOrder.getUser_id());
                requireActivity().finish();
            } else {
                ToastUtils2.showToast("用户不存在");
            }
        }
    }

    private void onMenuCancel(Dialog dialog, int which) {
        // Dismissing fires onMenuDismiss, which drops the dialog so the next tap builds a fresh
        // one.
        actionDialog.dismiss();
    }

    private void onMenuDismiss(DialogInterface dialog) {
        actionDialog = null;
    }

    private static void dismissDialog(Dialog dialog, int which) {
        dialog.dismiss();
    }

    private void batchCopyOrders() {
        emptyStateHelper.showLoading();
        // The request is tagged with this fragment. On success, successNum and errorNum fall back
        // to 0 when the response data lacks them.
        RequestBuilder.create(ApiUrls.ORDER_BATCH_COPY).setTag(this).execute(new HttpCallBack() {
            @Override
            public void onFailure(int i) {
                emptyStateHelper.dismiss();
                ToastUtils2.showToast(ColorUtils.getString(StringRes.REQUEST_FAILED));
            }

            @Override
            public void onSuccess(HttpResult httpResult) {
                emptyStateHelper.dismiss();
                int successNum = JsonUtils.getInt(httpResult.getData(), "successNum", 0);
                int errorNum = JsonUtils.getInt(httpResult.getData(), "errorNum", 0);
                showBatchResultDialog(successNum, errorNum);
            }
        });
    }

    private void showActionDialog() {
        // actionDialog becomes null on every dismiss, so a new dialog is built unless one is still
        // held, in which case it is shown again.
        if (this.actionDialog == null) {
            Dialog dialog = new DialogBuilder(getActivity())
                    .setItems(menuItems, (parent, view, position, id) -> onMenuItemClick(parent, view, position, id))
                    .setNeutralButton(new DialogButton(ColorUtils.getString(StringRes.CANCEL), (dialog1, which) -> onMenuCancel(dialog1, which))).build();
            this.actionDialog = dialog;
            dialog.setOnDismissListener(dialogInterface -> onMenuDismiss(dialogInterface));
        } else {
            this.actionDialog.show();
        }
    }

    private void showBatchResultDialog(int successNum, int errorNum) {
        // Posts the current keyword as a search event, which this registered fragment receives in
        // onSearchListener to reload from page 1. With successNum 3 and errorNum 1, the dialog
        // text reads "successNum:3" and "errorNum:1" on two lines.
        MessageEvent event = new MessageEvent();
        event.message = "SEARCH_ORDER_KEY";
        event.data = keyword;
        EventUtils2.postEvent(event);
        new DialogBuilder(getActivity())
                .setTitle(ColorUtils.getString(StringRes.BATCH_RESULT_TITLE))
                .setMessage("successNum:" + successNum + "\nerrorNum:" + errorNum)
                .setNeutralButton(new DialogButton(ColorUtils.getString(StringRes.CONFIRM), (dialog, which) -> dismissDialog(dialog, which))).build();
    }

    @Override
    public void onOrdersLoaded(List<OrderBean> dataList) {
        emptyStateHelper.dismiss();
        refreshLayout.setRefreshing(false);
        refreshLayout.setEnabled(true);
        // Page 1 replaces the rows, so a refresh or new search drops earlier results; later pages
        // append.
        if (page == 1) {
            adapter.setNewInstance(dataList);
        } else {
            adapter.addData(dataList);
        }
        // Exactly 8 rows, the page size, counts as a full page: page moves from 1 to 2 and more
        // may load. With 5 rows the list is marked finished and page stays as it is.
        if (dataList.size() == 8) {
            adapter.getLoadMoreModule().loadMoreComplete();
            page++;
        } else {
            adapter.getLoadMoreModule().loadMoreEnd();
        }
        // Emptiness is judged on all loaded rows, not only on this batch.
        if (adapter.getData().isEmpty()) {
            showError();
        } else {
            showContent();
        }
    }

    @Override
    public void onLoadError(String message) {
        emptyStateHelper.dismiss();
        ToastUtils2.showToast(message);
    }

    @Override
    public void onDestroy() {
        // Releases the presenter and stops bus delivery before the base class tears down.
        if (presenter != null) {
            presenter.onDestroy();
            presenter = null;
        }
        EventUtils2.unregister(this);
        super.onDestroy();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onInvalidated(String message) {
        // Sets status 13 on the selected order in place and redraws the whole list instead of
        // reloading it.
        selectedOrder.setStatus(13);
        adapter.notifyDataSetChanged();
        emptyStateHelper.dismiss();
        ToastUtils2.showToast(message);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onSettled(String message) {
        // Same as onInvalidated, but sets status 103.
        selectedOrder.setStatus(103);
        adapter.notifyDataSetChanged();
        emptyStateHelper.dismiss();
        ToastUtils2.showToast(message);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.BACK_TO_TOP) {
            recyclerView.scrollToPosition(0);
        }
    }

    @Subscribe
    public void onSearchListener(MessageEvent event) {
        // Any other message posted on the bus is ignored.
        if (!"SEARCH_ORDER_KEY".equals(event.message)) {
            return;
        }
        page = 1;
        // With a new keyword and page back at 1, onOrdersLoaded replaces the rows.
        keyword = event.data.toString();
        initListeners();
    }

    /**
     * Requests the current status, page, page size, expire time and keyword. Refresh, load-more,
     * search and retry all go through here.
     */
    @Override
    protected void initListeners() {
        // Manager views send 0 instead of the stored expire time.
        long expireTime = "manager".equals(location) ? 0 : CommConfig.getExpireTime();
        presenter.loadOrders(status, page, pageSize, expireTime, keyword);
    }

    @Override
    public void onRefreshError(String message) {
        emptyStateHelper.dismiss();
        refreshLayout.setRefreshing(false);
        refreshLayout.setEnabled(true);
        // With rows already shown, the failure is marked on the load-more footer; otherwise the
        // error view replaces the list.
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        if (adapter.getData().isEmpty()) {
            showError();
        } else {
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    protected void onBeforeInit() {
        super.onBeforeInit();
        // Subscribes here so onSearchListener gets events; onDestroy unsubscribes.
        EventUtils2.register(this);
        presenter = new OrderPresenter(this);
        // Created empty; rows arrive through setNewInstance and addData in onOrdersLoaded.
        adapter = new OrderAdapter(null);
        Bundle arguments = getArguments();
        if (arguments != null) {
            status = arguments.getInt("status", -1);
            location = arguments.getString("location");
        }
        // Runs even without arguments, in which case location is null.
        adapter.setLocation(location);
    }

    @Override
    public void onError(String message) {
        emptyStateHelper.dismiss();
        ToastUtils2.showToast(message);
    }

    @Override
    protected void initData() {
        bindClickListener(this, ViewIds.BACK_TO_TOP);
        refreshLayout.setOnRefreshListener(() -> OrderFragment.this.onRefreshList());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // scrollY is the list's scroll offset. For example, with SCREEN_HEIGHT 2000 the
                // button appears after more than 4000 px down.
                scrollY = recyclerView.computeVerticalScrollOffset();
                if (scrollY > 2 * DensityUtils.screenHeight) {
                    backToTopView.setVisibility(View.VISIBLE);
                } else {
                    backToTopView.setVisibility(View.GONE);
                }
            }
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> OrderFragment.this.loadNextPage());
        adapter.setOnItemClickListener((adapter, view, position) -> OrderFragment.this.onItemClick(adapter, view, position));
    }

    @Override
    protected void initViews() {
        refreshLayout = (SwipeRefreshLayout) findView(ViewIds.REFRESH_LAYOUT);
        recyclerView = (RecyclerView) findView(ViewIds.RECYCLER_VIEW);
        backToTopView = (TextView) findView(ViewIds.BACK_TO_TOP);
        recyclerView.setAdapter(adapter);

        int backgroundColor = ColorRes.BACKGROUND;
        // The loading and error views share one background color.
        setLoadingBackground(com.blankj.utilcode.util.ColorUtils.getColor(backgroundColor));
        setErrorBackground(com.blankj.utilcode.util.ColorUtils.getColor(backgroundColor));
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.ORDER_FRAGMENT;
    }

    @Override
    protected void retry() {
        // Re-requests the current page with the current keyword.
        super.retry();
        initListeners();
    }
}
