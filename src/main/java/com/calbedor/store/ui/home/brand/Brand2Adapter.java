/*
 * Fills a three-column grid of product cells from BrandBean.ItemBean entries, one ViewHolder per
 * cell showing the short title, the after-coupon price and the picture. BrandAdapter nests one
 * instance inside each brand row.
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
import com.zenraria.store.R;

import java.util.List;
import java.util.Locale;

/**
 * @Function : brand2
 */
public class Brand2Adapter extends BaseQuickAdapter<BrandBean.ItemBean, Brand2Adapter.ViewHolder> {

    public Brand2Adapter(List<BrandBean.ItemBean> data) {
        super(R.layout.item_brand2, data);
    }

    @Override
    protected void convert(ViewHolder holder, BrandBean.ItemBean item) {
        holder.bind(item);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        // Sets its own three-column GridLayoutManager when attached, so the host RecyclerView
        // needs none of its own and always shows three cells per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
    }

    public class ViewHolder extends BaseViewHolder {

        private ImageView iv;
        private TextView tvName;
        private TextView tvPrice;

        /**
         * The three views are looked up once here and reused on every bind.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.item_brand2_iv);
            tvName = itemView.findViewById(R.id.item_brand2_tv_name);
            tvPrice = itemView.findViewById(R.id.item_brand2_tv_price);
        }

        public void bind(BrandBean.ItemBean item) {
            tvName.setText(item.getItemshorttitle());
            // Formatted with the device locale; a null end price prints as "券后 null", because %s
            // renders null as text.
            tvPrice.setText(String.format(Locale.getDefault(), "券后 %s", item.getItemendprice()));
            ImageLoader.getInstance().loadImage(iv, item.getItempic());
        }

    }
}
