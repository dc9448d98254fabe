/*
 * Binds income records to list rows and installs the list's layout manager and divider when the
 * adapter is attached. BaseQuickAdapter inflates each row from the item layout and calls convert,
 * which hands the record to the row's ViewHolder. Implementing LoadMoreModule makes the library
 * call addLoadMoreModule, which supplies the paging footer that the activity drives.
 */
package com.zenraria.coins.income_detail.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ids.common.BindingIds;
import app.ids.common.ColorIds;
import res.LayoutIds;
import res.StringIds;
import app.screen.NumberUtils;
import app.view.DividerDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenraria.coins.income_detail.model.InComeDetailBean;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import res.ColorUtils;

import java.util.List;

public class InComeDetailAdapter extends BaseQuickAdapter<InComeDetailBean, InComeDetailAdapter.ViewHolder> implements LoadMoreModule {

    public InComeDetailAdapter(@Nullable List<InComeDetailBean> data) {
        super(LayoutIds.incomeDetailItem, data);
    }
    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    @Override
    protected void convert(@NonNull ViewHolder viewHolder, InComeDetailBean bean) {
      viewHolder.bind(bean);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Runs on every attachment, so the list gets its vertical linear layout here rather than
        // in the activity. It also gets a divider of height 1 and offset 20 in the accent color.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // add divider
        recyclerView.addItemDecoration(DividerDecoration.newBuilder()
                .setHeight(1)
                .setOffset(20)
                .setColor(ColorUtils.getColor(ColorIds.colorAccent)).build());
    }
    /**
     * Looks up the four row views once per inflated row, so bind only has to set text and color.
     */
    public class ViewHolder extends BaseViewHolder {

        private TextView orderIdView;
        private TextView amountView;
        private TextView timeView;
        private TextView rateView;

        public ViewHolder(@NonNull View item) {
            super(item);
            orderIdView = item.findViewById(BindingIds.itemTypeText);
            amountView = item.findViewById(BindingIds.itemAmountText);
            timeView = item.findViewById(BindingIds.itemTimeText);
            rateView = item.findViewById(BindingIds.itemRateText);
        }

        public void bind(InComeDetailBean details) {
            String id = details.getOrder_id();


            // The row shows a label, not the id itself. A missing or empty id gets the no-order
            // label in the primary color, and any other id gets the order label in the normal text
            // color.
            if (TextUtils.isEmpty(id)) {
                orderIdView.setText(ColorUtils.getString(StringIds.noOrderLabel));
                orderIdView.setTextColor(ColorUtils.getColor(ColorIds.colorPrimary));
            } else {
                orderIdView.setText(ColorUtils.getString(StringIds.orderLabel));
                orderIdView.setTextColor(ColorUtils.getColor(ColorIds.colorText));
            }

            // The amount is shown by plain string conversion, while K is formatted with the
            // pattern 0.00000 and prefixed with "K:".
            amountView.setText(""+details.getAmount());
            timeView.setText(details.getTime());

            rateView.setText("K:" + NumberUtils.formatNumber(details.getK(), "0.00000"));
        }
    }

}
