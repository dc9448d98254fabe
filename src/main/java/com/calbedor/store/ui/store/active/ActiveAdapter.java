/*
 * Binds each ThemeBean to a row of the item layout, showing its name and loading its image through
 * the shared ImageLoader; rows use a custom ViewHolder that looks up both views once.
 */
package com.calbedor.store.ui.store.active;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenraria.common.imagecache.ImageLoader;
import com.zenraria.comtool.utils.theme.ThemeBean;
import com.zenraria.store.R;

import java.util.List;

public class ActiveAdapter extends BaseQuickAdapter<ThemeBean, ActiveAdapter.ViewHolder> {
    public ActiveAdapter(List<ThemeBean> data) {
        super(R.layout.item_actice, data);
    }

    @Override
    protected void convert(ViewHolder holder, ThemeBean item) {
        // All binding happens in the holder, so the view lookups done in its constructor are
        // reused across rows.
        holder.bind(item);
    }

    public class ViewHolder extends BaseViewHolder {
        private TextView tv;
        private ImageView iv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tv = itemView.findViewById(R.id.item_active_tv);
            iv = itemView.findViewById(R.id.item_active_iv);
        }

        public void bind(ThemeBean item) {
            tv.setText(item.name);
            ImageLoader.getInstance().loadImage(iv, item.image);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Installed on attach, so the hosting list becomes a vertical linear list without the
        // activity setting a layout manager.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }
}
