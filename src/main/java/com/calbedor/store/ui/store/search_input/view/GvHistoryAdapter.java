/*
 * Binds a list of strings to item_flow_text rows, putting each string into item_flow_tv. The same
 * adapter class serves both the history list and the hot-keyword list. When attached to a
 * RecyclerView, it also installs a flow layout manager and a spacing decoration on that view.
 */
package com.calbedor.store.ui.store.search_input.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenraria.common.base.base.BaseRecycleAdapter;
import com.zenraria.common.utils.ScreenUtils;
import com.zenraria.common.view.FlowLayoutManager;
import com.zenraria.store.R;

import java.util.List;

/**
 * 历史搜索记录所需的自定义适配器
 */
public class GvHistoryAdapter extends BaseRecycleAdapter<String, BaseViewHolder> {

    public GvHistoryAdapter(@Nullable List<String> data) {
        super(R.layout.item_flow_text, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.item_flow_tv, item);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Setting the layout manager here means the host RecyclerView needs none of its own; this
        // one replaces any it already had.
        super.onAttachedToRecyclerView(recyclerView);

        //设置当前布局管理器
        recyclerView.setLayoutManager(new FlowLayoutManager());

        //设置条目间距
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Each item gets 5dp on all four sides, so neighbouring items end up 10dp apart.
                outRect.top = ScreenUtils.dp2px(5);
                outRect.left = ScreenUtils.dp2px(5);
                outRect.right = ScreenUtils.dp2px(5);
                outRect.bottom = ScreenUtils.dp2px(5);
            }
        });
    }
}
