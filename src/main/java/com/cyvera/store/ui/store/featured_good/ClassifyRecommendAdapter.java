/*
 * Shows recommended categories as a five-column grid. Each cell shows the item's name3 text and an
 * image loaded through an ImageRequest built on every bind.
 */
package com.cyvera.store.ui.store.featured_good;

import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyvera.store.bean.ClassifyRecommendBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import imageloader.GlideImageLoader;
import imageloader.ImageRequest;
import app.resource.ids.DrawableRes;
import app.resource.ids.LayoutRes;
import app.resource.ids.ViewIds;

public class ClassifyRecommendAdapter extends BaseQuickAdapter<ClassifyRecommendBean, BaseViewHolder> {


    public ClassifyRecommendAdapter(List<ClassifyRecommendBean> data) {
        super(LayoutRes.classifyRecommendItem, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyRecommendBean item) {
        helper.setText(ViewIds.recommendName, item.getName3());

        ImageView iconView = helper.getView(ViewIds.recommendImage);
        // A fresh request on each bind means a recycled cell loads the current item's URL, with
        // the placeholder drawable and scale factor set on it.
        ImageRequest imageRequest = new ImageRequest.Builder()
                .setUrl(item.getImage())
                .setPlaceholder(DrawableRes.placeholder)
                .setImageView(iconView)
                .setScaleFactor(25)
                .build();
        GlideImageLoader.getInstance().load(imageRequest);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The grid is set whenever the adapter attaches, giving five cells per row, so for example
        // 12 items fill three rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
    }
}
