/*
 * Binds FriendsDetailBean rows to a list item layout for a RecyclerView with load-more paging.
 * Each ViewHolder looks up its four text views once and fills in the name, coin total and time for
 * each row, and convert just hands the row to it. Attaching the adapter also configures the
 * RecyclerView itself with a vertical linear layout and a divider.
 */
package com.zenraria.coins.friends_detail.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenraria.coins.friends_detail.model.FriendsDetailBean;

import app.ids.common.BindingIds;
import app.ids.common.ColorIds;
import app.ids.common.LayoutIds;
import app.ids.common.StringIds;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;

import res.ColorUtils;

import app.view.DividerDecoration;

import java.util.List;

public class FriendsDetailAdapter extends BaseQuickAdapter<FriendsDetailBean, FriendsDetailAdapter.ViewHolder> implements LoadMoreModule {

    public class ViewHolder extends BaseViewHolder {
        private final TextView coinsView;
        private final TextView nameView;
        private final TextView timeView;
        private final TextView labelView;

        public ViewHolder(View v) {
            super(v);
            this.nameView = v.findViewById(BindingIds.itemName);
            this.coinsView = v.findViewById(BindingIds.itemCoins);
            this.timeView = v.findViewById(BindingIds.itemTime);
            this.labelView = v.findViewById(BindingIds.itemLabel);

            // The label is the same for every row, so it is set once when the holder is created
            // rather than in bind.
            this.labelView.setText(ColorUtils.getString(StringIds.itemCoinsLabel));
        }

        public void bind(FriendsDetailBean friendsDetailBean) {
            this.nameView.setText(friendsDetailBean.getName());
            // Prefixing an empty string turns the number into text; passing an int to setText
            // would be read as a string resource id.
            this.coinsView.setText("" + friendsDetailBean.getTotal_coins());
            this.timeView.setText(friendsDetailBean.getTime());
        }
    }

    public FriendsDetailAdapter(List<FriendsDetailBean> list) {
        super(LayoutIds.itemFriendsDetail, list);
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> adapter) {
        // Supplying this module is what gives the adapter its load-more support through
        // BaseQuickAdapter's module mechanism.
        return new BaseLoadMoreModule(adapter);
    }

    @Override
    protected void convert(ViewHolder holder, FriendsDetailBean friendsDetailBean) {
        holder.bind(friendsDetailBean);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // This runs on each attach, so every time the adapter is attached to a RecyclerView it
        // sets the layout manager and adds another divider decoration.
        recyclerView.addItemDecoration(DividerDecoration.newBuilder().setHeight(1).setWidth(20).setColor(ColorUtils.getColor(ColorIds.dividerColor)).build());
    }
}
