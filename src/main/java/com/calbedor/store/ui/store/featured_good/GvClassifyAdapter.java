/*
 * Binds each recommended subcategory to a grid cell showing its name3 text and its image, which
 * ImageLoader loads with a placeholder and rounded corners. The adapter lays its list out as a
 * five-column grid once it is attached.
 */
package com.calbedor.store.ui.store.featured_good;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenraria.common.base.base.BaseRecycleAdapter;
import com.zenraria.common.imagecache.ImageLoader;
import com.zenraria.common.imagecache.ImageOptions;
import com.zenraria.store.R;
import com.calbedor.store.bean.ClassifyRecommendBean;

import java.util.List;

/**
 * @ClassName GvClassifyAdapter
 * @title 精选精选分类列表数据适配器
 */
public class GvClassifyAdapter extends BaseRecycleAdapter<ClassifyRecommendBean, BaseViewHolder> {
    public GvClassifyAdapter(List<ClassifyRecommendBean> data) {
        super(R.layout.item_gv_large, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyRecommendBean item) {
        helper.setText(R.id.item_gv_tv, item.getName3());
        ImageView ivImg = helper.getView(R.id.item_gv_img);
        // The placeholder drawable shows until the url loads, and a radius of 25 rounds the image
        // corners.
        ImageOptions options = new ImageOptions.Builder()
                .url(item.getImage())
                .loadPic(R.drawable.delault)
                .imageView(ivImg)
                .radus(25)
                .build();
        ImageLoader.getInstance().loadImage(options);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The adapter installs the layout manager itself, so any RecyclerView using it gets five
        // columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
    }
}
