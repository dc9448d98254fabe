/*
 * Shows theme entries as a name and a loaded image per cell, and turns the host RecyclerView into
 * a five-column grid when attached.
 */
package com.calbedor.store.ui.store.featured.view;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenraria.common.base.base.BaseRecycleAdapter;
import com.zenraria.common.imagecache.ImageLoader;
import com.zenraria.common.imagecache.ImageOptions;
import com.zenraria.comtool.utils.theme.ThemeBean;
import com.zenraria.store.R;

import java.util.List;

public class GvAdapter extends BaseRecycleAdapter<ThemeBean, BaseViewHolder> {

    public GvAdapter(List<ThemeBean> data) {
        super(R.layout.item_gv, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ThemeBean item) {
        holder.setText(R.id.item_gv_tv, item.name);
        ImageView imageView = holder.getView(R.id.item_gv_img);

        // The delault drawable is passed as the load-time picture while the remote image loads.
        ImageOptions options = new ImageOptions.Builder()
                .url(item.image)
                .loadPic(R.drawable.delault)
                .imageView(imageView)
                .build();
        ImageLoader.getInstance().loadImage(options);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Replaces any layout manager the RecyclerView already had, so the five-column grid always
        // applies once attached.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
    }
}
