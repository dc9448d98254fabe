/*
 * Binds HelplBean items to the itemHelp row layout and sets only each row's title text. When
 * attached, the adapter gives its RecyclerView a vertical linear layout and a divider.
 */
package com.zenraria.aboutus.help.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenraria.aboutus.AboutUsIds;
import com.zenraria.aboutus.AboutUsLayouts;
import com.zenraria.aboutus.ColorResources;
import com.zenraria.aboutus.help.model.HelplBean;

import app.view.DividerDecoration;

import java.util.List;

import res.ColorUtils;

/**
 * 帮助中心列表
 */

public class HelpAdapter extends BaseQuickAdapter<HelplBean, HelpAdapter.ViewHolder> {

    public HelpAdapter(List<HelplBean> helplBeans) {
        super(AboutUsLayouts.itemHelp, helplBeans);
    }

    @Override
    protected void convert(ViewHolder viewHolder, HelplBean item) {
        viewHolder.bind(item);
    }

    /**
     * Each holder looks up the title view once, so bind only has to set text when a row is reused.
     */
    public class ViewHolder extends BaseViewHolder {

        private TextView titleView;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(AboutUsIds.itemTitle);
        }

        public void bind(HelplBean helplBean) {
            titleView.setText(helplBean.getTitle());
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The adapter sets the layout manager itself, which is why HelpActivity only calls
        // setAdapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The divider has height 1 and offset 20 and is drawn in the primary color.
        recyclerView.addItemDecoration(
                DividerDecoration.newBuilder()
                        .setHeight(1)
                        .setOffset(20)
                        .setColor(ColorUtils.getColor(ColorResources.colorPrimary))
                        .build()
        );
    }
}
