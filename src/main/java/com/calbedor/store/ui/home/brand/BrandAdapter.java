/*
 * Lists brands in a vertical list with load-more support; each row's ViewHolder shows the brand
 * name, introduction and rounded logo, and owns a nested Brand2Adapter grid of that brand's items.
 * Tapping a cell in the nested grid opens the goods detail screen for that item's id through
 * StoreUtils.startGoodsDetail.
 */
package com.calbedor.store.ui.home.brand;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenraria.common.imagecache.ImageLoader;
import com.zenraria.common.imagecache.ImageOptions;
import com.zenraria.store.R;
import com.calbedor.store.utils.StoreUtils;

import java.util.List;

/**
 * @Function : BrandAdapter
 */
public class BrandAdapter extends BaseQuickAdapter<BrandBean, BrandAdapter.ViewHolder> implements LoadMoreModule {

    public BrandAdapter(List<BrandBean> data) {
        super(R.layout.item_brand, data);
    }

    @Override
    protected void convert(ViewHolder holder, BrandBean item) {
        holder.bind(item);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        // A vertical LinearLayoutManager is set on attach, so each brand takes one full-width row.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        // LoadMoreModule requires this; it returns the library's default load-more module bound to
        // the adapter passed in.
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    public class ViewHolder extends BaseViewHolder {

        private final TextView tvName;
        private final TextView tvDesc;
        private final ImageView iv;
        private final Brand2Adapter adapter;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.item_brand_tv_name);
            tvDesc = itemView.findViewById(R.id.item_brand_tv_desc);
            iv = itemView.findViewById(R.id.item_brand_iv);
            RecyclerView rv = itemView.findViewById(R.id.item_brand_rv);

            // Each row holder creates one nested adapter with no data; bind fills it later, so a
            // recycled row reuses the same nested adapter.
            adapter = new Brand2Adapter(null);
            // The lambda's adapter parameter hides the field, so this.adapter is used to reach the
            // nested grid; the item at the tapped position supplies the id.
            adapter.setOnItemClickListener((adapter, view, position) -> StoreUtils.startGoodsDetail(BrandAdapter.this.getContext(), null, null, this.adapter.getItem(position).getItemid()));
            rv.setAdapter(adapter);
            rv.setNestedScrollingEnabled(false);
        }

        public void bind(BrandBean item) {
            tvName.setText(item.getTb_brand_name());
            tvDesc.setText(item.getIntroduce());
            ImageLoader.getInstance().loadImage(new ImageOptions.Builder().url(item.getBrand_logo()).imageView(iv).radus(30).build());
            // setList replaces the nested grid's items with this brand's list on every bind, so no
            // items are left over from the row's previous brand.
            adapter.setList(item.getItem());
        }
    }
}
