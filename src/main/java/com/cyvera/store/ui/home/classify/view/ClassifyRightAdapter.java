/*
 * Renders second-level sub-categories, each as a title above a nested three-column grid of
 * third-level items. Every bind creates a new grid adapter whose click handler is tied to that
 * row's item. A grid click sends a CLASSIFY_CLICK request with the top-level cid and name, the
 * second- and third-level names and the image. It then opens "/store/classify/detail" with the
 * third-level name as title and keyword. cid and categoryName come from ClassifyChildFragment's
 * setters.
 */
package com.cyvera.store.ui.home.classify.view;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpResult;
import com.cyvera.store.bean.ClassifyBean;

import api.ApiUrls;
import app.http.RequestBuilder;
import imageloader.GlideImageLoader;
import imageloader.ImageRequest;
import app.resource.ids.DrawableRes;
import app.resource.ids.LayoutRes;
import app.resource.ids.ViewIds;

import java.util.List;

public class ClassifyRightAdapter extends BaseQuickAdapter<ClassifyBean.ClassifyBean2, BaseViewHolder> {
    /**
     * Stays -1 until setCid is called. It is used both in the report and in navigation.
     */
    private int cid = -1;
    private String categoryName = "";

    public ClassifyRightAdapter(List<ClassifyBean.ClassifyBean2> data) {
        super(LayoutRes.item_classify_right, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ClassifyBean.ClassifyBean2 item) {
        holder.setText(ViewIds.classify_right_title, item.getName());

        RecyclerView recyclerView = (RecyclerView) holder.getView(ViewIds.classify_right_list);
        // A new grid adapter is created on every bind, including recycled rows. The listener
        // captures this row's item, so the click carries the correct second-level name.
        ClassifyGridAdapter adapter = new ClassifyGridAdapter(item.getData());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((bga, view, position) -> onChildItemClick(item, bga, view, position));
    }

    private void onChildItemClick(ClassifyBean.ClassifyBean2 item, BaseQuickAdapter bga, View view, int position) {
        // Reads the clicked entry from the grid adapter that raised the click.
        ClassifyBean.ClassifyBean2.ClassifyBean3 item3 = ((ClassifyGridAdapter) bga).getData().get(position);
        // The report is fired without waiting for its result, and navigation follows immediately.
        reportCategoryClick(cid, categoryName, item.getName(), item3.getName(), item3.getImage());


        // Passes the top-level cid, not an id of the grid item, along with the third-level name.
        ARouter.getInstance().build("/store/classify/detail")
                .withString("title", item3.getName())
                .withString("keyword", item3.getName())
                .withInt("cid", cid)
                .navigation();
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    private void reportCategoryClick(int cid, String name1, String name2, String name3, String image) {
        // The names are sent top, second and third level in that order. Both callbacks are empty,
        // so neither success nor failure has any effect.
        RequestBuilder.create(ApiUrls.CLASSIFY_CLICK)
                .addParam("cid", "" + cid)
                .addParam("name1", name1)
                .addParam("name2", name2)
                .addParam("name3", name3)
                .addParam("image", image)
                .execute(new HttpCallBack() {
                    @Override
                    public void onSuccess(HttpResult result) {

                    }

                    @Override
                    public void onFailure(int errCode) {

                    }
                });
    }

    /**
     * Static nested adapter, created only in convert, one per second-level row.
     */
    private static class ClassifyGridAdapter extends BaseQuickAdapter<ClassifyBean.ClassifyBean2.ClassifyBean3, BaseViewHolder> {

        public ClassifyGridAdapter(List<ClassifyBean.ClassifyBean2.ClassifyBean3> data) {
            super(LayoutRes.item_classify_grid, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, ClassifyBean.ClassifyBean2.ClassifyBean3 item) {
            holder.setText(ViewIds.classify_grid_name, item.getName());
            ImageView imageView = (ImageView) holder.getView(ViewIds.classify_grid_image);
            // The placeholder is shown in the image view until the URL's image is loaded.
            ImageRequest imageRequest = new ImageRequest.Builder()
                    .setUrl(item.getImage())
                    .setPlaceholder(DrawableRes.placeholder)
                    .setImageView(imageView)
                    .setScaleFactor(25)
                    .build();
            GlideImageLoader.getInstance().load(imageRequest);
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            // Three grid cells per row.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
            recyclerView.setLayoutManager(gridLayoutManager);
        }
    }
}
