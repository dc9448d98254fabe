/*
 * Adapts MsgBean items to rows of a vertical list using the item layout and a load-more module.
 * Each row's ViewHolder looks up its three text views once and fills them with time, name and
 * content on every bind.
 */
package com.zenraria.user.msg.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenraria.user.msg.presenter.MsgBean;


import java.util.List;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;

import userres.Ids;
import userres.Layouts;

public class MsgAdapter extends BaseQuickAdapter<MsgBean, MsgAdapter.ViewHolder> implements LoadMoreModule {

    public MsgAdapter(List<MsgBean> data) {
        // Each row uses the itemMsg layout. The data may be null, as MsgActivity passes null and
        // fills it later.
        super(Layouts.itemMsg, data);
    }

    @Override
    protected void convert(ViewHolder holder, MsgBean item) {
        holder.bind(item);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Sets a vertical LinearLayoutManager whenever the adapter is attached, so the host layout
        // does not need one.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * 创建加载更多模块
     *
     * @param baseQuickAdapter adapter
     * @return 加载更多模块
     */
    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        // Implementing LoadMoreModule is what lets getLoadMoreModule return a module. This one is
        // the library's default BaseLoadMoreModule bound to this adapter.
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    public class ViewHolder extends BaseViewHolder {
        private TextView timeView;
        private TextView nameView;
        private TextView contentView;

        /**
         * The views are found once per holder, so bind only sets text on reused rows.
         */
        public ViewHolder(View view) {
            super(view);
            timeView = view.findViewById(Ids.msgTime);
            nameView = view.findViewById(Ids.msgName);
            contentView = view.findViewById(Ids.msgContent);
        }

        public void bind(MsgBean msgBean) {
            timeView.setText(msgBean.getTime());
            nameView.setText(msgBean.getName());
            contentView.setText(msgBean.getContent());
        }
    }
}
