/*
 * Shows a paged list of income records, loads more as the user scrolls, and offers a dialog for
 * copying an entry's order id. readIntentExtras builds the presenter and adapter, initView
 * attaches the adapter, setupListeners wires load-more and item clicks, and loadData requests the
 * first page. Answers come back through onDetailsLoaded or onLoadFailed. These update the adapter,
 * the load-more footer and the page counter that every request shares.
 */
package com.zenraria.coins.income_detail.view;

import android.app.Dialog;
import android.content.Context;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ids.common.BindingIds;
import res.LayoutIds;
import res.StringIds;
import app.screen.ToastUtils2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenraria.common.base.base.BaseActivity;
import com.zenraria.coins.income_detail.model.InComeDetailBean;
import com.zenraria.coins.income_detail.presenter.InComeDetailPresenter;
import dialog2.DialogBuilder;
import dialog2.DialogButton;
import res.ColorUtils;
import incomedetail.InComeDetailPresenterContract;
import incomedetail.InComeDetailView;

import java.util.List;

public class InComeDetailActivity extends BaseActivity implements InComeDetailView {

    private InComeDetailPresenterContract presenter;

    private RecyclerView recyclerView;
    private InComeDetailAdapter adapter;

    /**
     * page is the next page to request and starts at 1. It only advances after a full page
     * arrives, so a retry or load-more after a short or failed load asks for the same page again.
     */
    private int page=1,pageSize=10;



    private void loadNextPage() {
        presenter.loadDetails(page,pageSize);
    }

    private static void dismissDialog(Dialog dialog, int which) {
        dialog.dismiss();
    }

    private void copyOrderId(String id, Dialog dialog, int which) {
        dialog.dismiss();

        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(id);
        ToastUtils2.showToast(ColorUtils.getString(StringIds.copied));
    }
    /**
     * Clicking a row whose order id is empty or missing does nothing. Any other row opens a dialog
     * that shows the id with a close button and a copy button.
     */
    private void showOrderMenu(BaseQuickAdapter adapter, View view, int position) {
        String orderId = this.adapter.getItem(position).getOrder_id();

        if (TextUtils.isEmpty(orderId)) {
            return;
        }


        new DialogBuilder(this)
                .setTitle(ColorUtils.getString(StringIds.orderIdTitle))
                .setMessage(orderId)
                .setPositiveButton(new DialogButton(ColorUtils.getString(StringIds.close), (dialog, which) -> {
                    dismissDialog(dialog, which);
                }))
                .setNeutralButton(new DialogButton(ColorUtils.getString(StringIds.copy), (dialog, which) -> copyOrderId(orderId, dialog, which)))
                .build();
    }

    /**
     * Resets the status views, then shows the loader and requests the current page again, so a
     * retry resumes from page rather than from 1.
     */
    @Override
    protected void hideStatusViews() {
        super.hideStatusViews();
        stateManager.showLoading();
        presenter.loadDetails(page,pageSize);
    }

    @Override
    public void onLoadFailed(String msg) {
        // If nothing is loaded yet, the full error view is shown. If rows are already on screen,
        // only the load-more footer switches to its failed state, so those rows stay visible.
        if(adapter.getData().isEmpty())   showNetworkError();
        else adapter.getLoadMoreModule().loadMoreFail();
        stateManager.dismiss();

    }

    @Override
    public void onDetailsLoaded(List<InComeDetailBean> details) {
        stateManager.dismiss();
        // Page 1 replaces the list and later pages append to it.
        if(page==1) adapter.setNewData(details);
        else adapter.addData(details);
        if(adapter.getData().isEmpty())   showNetworkError();
        else showLoadingView();
        // A full page means more may follow. With pageSize 10, receiving 10 rows moves page from 1
        // to 2 and re-enables loading. Receiving 7 rows ends loading and leaves page unchanged.
        if(details.size()==pageSize){
            adapter.getLoadMoreModule().loadMoreComplete();
            page++;
        }else {
            adapter.getLoadMoreModule().loadMoreEnd();
        }

    }

    @Override
    protected void initView() {
        setTitle(ColorUtils.getString(StringIds.incomeDetailTitle));
        recyclerView =findViewById(BindingIds.incomeDetailList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getContentLayoutId() {
        return LayoutIds.incomeDetailActivity;
    }



    @Override
    protected void loadData() {
        stateManager.showLoading();
        presenter.loadDetails(page,pageSize);
    }

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        presenter = new InComeDetailPresenter(this);
        // The adapter starts with no data and must exist before initView and setupListeners use
        // it.
        adapter=new InComeDetailAdapter(null);
    }

    @Override
    protected void setupListeners() {
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::loadNextPage);
        adapter.setOnItemClickListener(this::showOrderMenu);

    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        presenter.onDestroy();
        presenter=null;
    }


}
