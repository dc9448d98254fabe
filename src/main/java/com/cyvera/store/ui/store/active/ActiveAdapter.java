/*
 * Binds each ThemeBean to a row of the activeItem layout, showing its name and loading its image
 * through GlideImageLoader, and makes the attached RecyclerView a vertical linear list. convert
 * forwards every item to the ViewHolder's bind method, which writes into views the holder looked
 * up when it was created.
 */
package com.cyvera.store.ui.store.active;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenraria.comtool.utils.theme.ThemeBean;

import java.util.List;

import imageloader.GlideImageLoader;
import app.resource.ids.LayoutRes;
import app.resource.ids.ViewIds;

public class ActiveAdapter extends BaseQuickAdapter<ThemeBean, ActiveAdapter.ViewHolder> {

    public ActiveAdapter(List<ThemeBean> data) {
        super(LayoutRes.activeItem, data);
    }

    @Override
    protected void convert(ViewHolder holder, ThemeBean item) {
        holder.bind(item);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public class ViewHolder extends BaseViewHolder {
        private TextView title;
        private ImageView image;

        /**
         * The two view lookups happen once per holder, so a recycled row reuses them and only bind
         * runs again when it scrolls back into view.
         */
        public ViewHolder(View rootView) {
            super(rootView);
            title = rootView.findViewById(ViewIds.activeName);
            image = rootView.findViewById(ViewIds.activeImage);
        }

        public void bind(ThemeBean themeBean) {
            title.setText(themeBean.name);
            GlideImageLoader.getInstance().display(image, themeBean.image);
        }
    }
}
