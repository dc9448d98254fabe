/*
 * Binds a list of coin detail entries to item_coins_detail rows, each showing a name and a coin
 * amount; BaseQuickAdapter calls convert for each row, which passes the entry to the holder.
 */
package com.cyvera.task.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyvera.task.bean.CoinsDetailBean;

import taskres.ResIds;
import taskres.LayoutIds;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class CoinsDetailAdapter extends BaseQuickAdapter<CoinsDetailBean, CoinsDetailAdapter.ViewHolder> {

    public CoinsDetailAdapter(@Nullable List<CoinsDetailBean> data) {
        super(LayoutIds.item_coins_detail, data);
    }

    @Override
    protected void convert(ViewHolder holder, CoinsDetailBean item) {
        holder.bind(item);
    }

    /**
     * Looks up both text views once when the row is created, so bind only has to set text.
     */
    public static class ViewHolder extends BaseViewHolder {
        private final TextView nameView;
        private final TextView coinsView;

        public ViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(ResIds.coins_detail_name);
            coinsView = itemView.findViewById(ResIds.coins_detail_coins);
        }

        @SuppressLint("SetTextI18n")
        public void bind(CoinsDetailBean bean) {
            nameView.setText(bean.getName());
            // Always prefixes a plus sign, so 5 coins shows "+5"; the text is built by
            // concatenation, hence the lint suppression.
            coinsView.setText("+" + bean.getCoins());
        }
    }
}
