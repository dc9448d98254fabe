/*
 * Binds each brand's name and logo into a two-row strip that scrolls sideways. BrandChildFragment
 * shows it as the header of the brand list and fills it with the same pages as BrandAdapter.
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

import imageloader.GlideImageLoader;
import imageloader.ImageRequest;

import app.resource.ids.LayoutRes;
import app.resource.ids.ViewIds;

public class BrandHeadAdapter extends BaseQuickAdapter<BrandBean, BrandHeadAdapter.ViewHolder> {

    public BrandHeadAdapter(List<BrandBean> data) {
        super(LayoutRes.brandHeadItem, data);
    }

    @Override
    protected void convert(ViewHolder holder, BrandBean brandBean) {
        holder.bind(brandBean);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Span count 2 with HORIZONTAL orientation gives two rows that grow in columns, so six
        // brands form three columns.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2, RecyclerView.HORIZONTAL, false));
    }

    public class ViewHolder extends BaseViewHolder {
        private TextView titleView;
        private ImageView logoView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder, so bind only sets text and image.
            titleView = itemView.findViewById(ViewIds.headBrandName);
            logoView = itemView.findViewById(ViewIds.headBrandLogo);
        }

        public void bind(BrandBean item) {
            titleView.setText(item.getTb_brand_name());

            // Loads the logo with the same ImageRequest settings as BrandAdapter's row logo, scale
            // factor 30 included.
            GlideImageLoader.getInstance().load(
                    new ImageRequest.Builder()
                            .setUrl(item.getBrand_logo())
                            .setImageView(logoView)
                            .setScaleFactor(30)
                            .build());
        }
    }
}
