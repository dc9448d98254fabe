/*
 * Renders the goods of one brand as a three-column grid, binding each item's short title,
 * post-coupon price and picture. BrandAdapter creates one instance per brand row and feeds it that
 * brand's item list.
 */
package com.cyvera.store.ui.home.brand;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;
import java.util.Locale;

import app.resource.ids.LayoutRes;
import app.resource.ids.ViewIds;

import imageloader.GlideImageLoader;

public class Brand2Adapter extends BaseQuickAdapter<BrandBean.ItemBean, Brand2Adapter.ViewHolder> {

    public Brand2Adapter(List<BrandBean.ItemBean> itemBeans) {
        super(LayoutRes.brandGoodsItem, itemBeans);
    }

    @Override
    protected void convert(ViewHolder holder, BrandBean.ItemBean itemBean) {
        holder.bind(itemBean);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Three spans per row, so seven items fill rows of 3, 3 and 1.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
    }

    public class ViewHolder extends BaseViewHolder {
        private ImageView itemImage;
        private TextView titleView;
        private TextView priceView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder and reused on every bind.
            itemImage = itemView.findViewById(ViewIds.goodsImage);
            titleView = itemView.findViewById(ViewIds.goodsTitle);
            priceView = itemView.findViewById(ViewIds.goodsPrice);
        }

        public void bind(BrandBean.ItemBean bean) {
            titleView.setText(bean.getItemshorttitle());
            // The price string is inserted as is, so "19.9" shows as "券后 19.9" and a null price
            // shows as "券后 null".
            priceView.setText(String.format(Locale.getDefault(), "券后 %s", bean.getItemendprice()));
            GlideImageLoader.getInstance().display(itemImage, bean.getItempic());
        }
    }
}
