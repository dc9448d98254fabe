/*
 * Fills the brand header strip. Each item shows a brand name and its rounded logo, and the adapter
 * lays its RecyclerView out as a two-row horizontal grid when attached.
 */
package com.calbedor.store.ui.home.brand;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenraria.common.imagecache.ImageLoader;
import com.zenraria.common.imagecache.ImageOptions;
import com.zenraria.store.R;

import java.util.List;

public class BrandHeadAdapter extends BaseQuickAdapter<BrandBean, BrandHeadAdapter.ViewHolder> {

    public BrandHeadAdapter(List<BrandBean> data) {
        super(R.layout.item_brand_head, data);
    }

    @Override
    protected void convert(ViewHolder holder, BrandBean item) {
        holder.bind(item);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Two rows scrolling sideways; set on attach, so whatever RecyclerView hosts this adapter
        // gets this layout.
        GridLayoutManager mManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(mManager);
    }

    /**
     * Holds the name and logo views, found once per item view.
     */
    public class ViewHolder extends BaseViewHolder {
        private TextView tvName;
        private ImageView iv;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.item_brand_head_tv);
            iv = itemView.findViewById(R.id.item_brand_head_iv);
        }

        public void bind(BrandBean brandBean) {
            tvName.setText(brandBean.getTb_brand_name());
            // The logo is loaded with a corner radius of 30.
            ImageLoader.getInstance().loadImage(new ImageOptions.Builder().url(brandBean.getBrand_logo()).imageView(iv).radus(30).build());
        }
    }
}
