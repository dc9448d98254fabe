/*
 * Shows the second-level groups of one top-level category, each as a title over a nested
 * three-column grid of third-level entries. Tapping a grid entry first posts a record of the full
 * three-level path and the entry image, then routes to /store/classify/detail with the top-level
 * cid. That cid and the top-level name come from setCid and setName, which ClassifyVPFragment
 * calls before setting the adapter.
 */
package com.calbedor.store.ui.home.classify.view;

import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenraria.common.base.base.BaseRecycleAdapter;
import com.zenraria.common.imagecache.ImageLoader;
import com.zenraria.common.imagecache.ImageOptions;
import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpOptions;
import com.zenraria.common.network.HttpResult;
import com.zenraria.store.R;
import com.calbedor.store.bean.ClassifyBean;
import com.calbedor.store.constants.StoreHttpConstants;

import java.util.List;

public class ClassifyRightAdapter extends BaseRecycleAdapter<ClassifyBean.ClassifyBean2, BaseViewHolder> {
    /**
     * If setCid or setName is never called, these defaults of -1 and an empty name are what get
     * recorded and routed.
     */
    private int cid = -1;
    private String name = "";

    public ClassifyRightAdapter(List<ClassifyBean.ClassifyBean2> data) {
        super(R.layout.item_classify_vp, data);
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyBean.ClassifyBean2 item) {
        helper.setText(R.id.item_classify_tv, item.getName());

        RecyclerView rv = helper.getView(R.id.item_classify_rv);
        // A new child adapter is created on every bind, so a recycled row never keeps the grid of
        // the group it showed before.
        ClassifyChildAdapter childAdapter = new ClassifyChildAdapter(item.getData());
        rv.setAdapter(childAdapter);

        childAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The tapped entry is read from the child adapter's data by position; the cast matches
            // ClassifyChildAdapter's element type.
            ClassifyBean.ClassifyBean2.ClassifyBean3 classifyBean3 =
                    (ClassifyBean.ClassifyBean2.ClassifyBean3) adapter.getData().get(position);

            //记录点击
            recordClassify(cid, name, item.getName(), classifyBean3.getName(), classifyBean3.getImage());

            // Title and keyword both carry the third-level name, while cid is the top-level id
            // rather than anything of the tapped entry.
            ARouter.getInstance().build("/store/classify/detail")
                    .withString("title", classifyBean3.getName())
                    .withString("keyword", classifyBean3.getName())
                    .withInt("cid", cid).navigation();
        });
    }


    private void recordClassify(int cid, String name1, String name2, String name3, String image) {
        // cid is sent as text, e.g. 12 becomes "12" and the unset default becomes "-1".
        HttpOptions.url(StoreHttpConstants.RECORD_CLASSIFY_URL)
                .params("cid", cid + "")
                .params("name1", name1)
                .params("name2", name2)
                .params("name3", name3)
                .params("image", image)
                .post(new HttpCallBack() {
                    // Both callbacks are empty, so neither a failure nor the response is acted
                    // upon.
                    @Override
                    public void onFailure(int errCode) {

                    }

                    @Override
                    public void onResponse(HttpResult result) {

                    }
                });
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Vertical list of groups; the layout manager is set here so the host RecyclerView needs
        // none.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Grid of third-level entries inside each group row; being static, it holds no reference to
     * the outer adapter or its cid.
     */
    private static class ClassifyChildAdapter extends BaseRecycleAdapter<ClassifyBean.ClassifyBean2.ClassifyBean3, BaseViewHolder> {

        public ClassifyChildAdapter(List<ClassifyBean.ClassifyBean2.ClassifyBean3> data) {
            super(R.layout.item_gv_large, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ClassifyBean.ClassifyBean2.ClassifyBean3 item) {
            helper.setText(R.id.item_gv_tv, item.getName());

            ImageView iv = helper.getView(R.id.item_gv_img);
            ImageOptions options = new ImageOptions.Builder()
                    .url(item.getImage()).loadPic(R.drawable.delault)
                    .imageView(iv).radus(25).build();
            // The options carry the entry's image url, the delault drawable and the target view,
            // and the shared ImageLoader does the loading.
            ImageLoader.getInstance().loadImage(options);
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            // Three columns, set on each nested RecyclerView as it attaches.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        }
    }
}
