/*
 * Lists brands vertically, and each row shows a name, an introduction and a logo above a nested
 * Brand2Adapter grid of that brand's goods. Each ViewHolder makes its nested adapter once, and
 * bind only swaps the data, so a recycled row reuses its grid. Tapping a goods cell opens the
 * goods detail for that item's id. Taps on the row itself go to whatever item listener is set on
 * this adapter. The class also supplies the load-more module used for paging.
 */
package com.cyvera.store.ui.home.brand;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import loadmore.LoadMoreLoader;
import loadmore.LoadMoreProvider;

import com.cyvera.store.utils.AppRouter;

import imageloader.GlideImageLoader;
import imageloader.ImageRequest;

import app.resource.ids.LayoutRes;
import app.resource.ids.ViewIds;

public class BrandAdapter extends BaseQuickAdapter<BrandBean, BrandAdapter.ViewHolder> implements LoadMoreProvider {

    public BrandAdapter(List<BrandBean> data) {
        super(LayoutRes.brandItem, data);
    }

    @Override
    public LoadMoreLoader addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        // Each call builds a new LoadMoreLoader wrapping the adapter it is given.
        return new LoadMoreLoader(baseQuickAdapter);
    }

    @Override
    protected void convert(ViewHolder holder, BrandBean brandBean) {
        holder.bind(brandBean);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public class ViewHolder extends BaseViewHolder {
        private final TextView brandNameView;
        private final TextView introduceView;
        private final ImageView logoView;
        private final Brand2Adapter itemAdapter;

        public ViewHolder(View itemView) {
            super(itemView);
            brandNameView = itemView.findViewById(ViewIds.brandName);
            introduceView = itemView.findViewById(ViewIds.brandIntroduce);
            logoView = itemView.findViewById(ViewIds.brandLogo);
            RecyclerView itemRecyclerView = itemView.findViewById(ViewIds.brandGoodsList);

            // Created empty, and bind supplies the list for whichever brand the row currently
            // shows.
            itemAdapter = new Brand2Adapter(null);
            itemAdapter.setOnItemClickListener(this::onItemClick);
            itemRecyclerView.setAdapter(itemAdapter);
            // Nested scrolling is off so the inner grid takes no part in nested scrolling with the
            // outer list.
            itemRecyclerView.setNestedScrollingEnabled(false);
        }

        /**
         * position indexes the inner grid's data, so the item id comes from itemAdapter and not
         * from the outer brand list.
         */
        private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // 打开商品详情
            AppRouter.openGoodDetail(BrandAdapter.this.getContext(), null, null,
                    itemAdapter.getItem(position).getItemid());
        }

        public void bind(BrandBean item) {
            brandNameView.setText(item.getTb_brand_name());
            introduceView.setText(item.getIntroduce());
            GlideImageLoader.getInstance().load(
                    new ImageRequest.Builder()
                            .setUrl(item.getBrand_logo())
                            .setImageView(logoView)
                            .setScaleFactor(30)
                            .build());
            // Replaces the grid's data on every bind, so a recycled holder never shows the
            // previous brand's goods.
            itemAdapter.setList(item.getItem());
        }
    }
}
