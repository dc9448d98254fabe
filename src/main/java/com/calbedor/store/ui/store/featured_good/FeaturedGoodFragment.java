/*
 * Shows a featured-goods page for one category id, with a five-column grid of recommended
 * subcategories in a collapsing app bar above the content supplied by GoodGvOrderFragment. The id
 * is read from the fragment arguments in initFirst and serves as both the disk cache key suffix
 * and the request parameter. Cached subcategories are shown in initData before the parent's own
 * setup. requestData then refreshes them and hands control to the parent's request whether or not
 * that call succeeds.
 */
package com.calbedor.store.ui.store.featured_good;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.zenraria.common.diskcache.DiskCacheLoader;
import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpOptions;
import com.zenraria.common.network.HttpResult;
import com.zenraria.common.utils.JSONUtils;
import com.zenraria.store.R;
import com.calbedor.store.bean.ClassifyRecommendBean;
import com.calbedor.store.constants.StoreHttpConstants;
import com.calbedor.store.ui.store.good_gv.view.GoodGvOrderFragment;

import java.util.List;

/**
 * @ClassName FeaturedGoodFragment
 */
public class FeaturedGoodFragment extends GoodGvOrderFragment {

    private AppBarLayout mAbl;
    private GvClassifyAdapter mClassifyAdapter;
    private String mCid;

    @Override
    protected int onCreateContentViewId() {
        return R.layout.frag_good_gv;
    }

    @Override
    protected void initFirst() {
        super.initFirst();
        mCid = getArguments() != null ? getArguments().getString("cid") : null;
    }

    @Override
    protected void initView() {
        super.initView();
        mAbl = findViewById(R.id.appBarLayout);
        RecyclerView rvClassify = findViewById(R.id.frag_good_rv_classify);
        // The grid starts empty and is filled first from the cache in initData, then from the
        // network in requestData.
        rvClassify.setAdapter(mClassifyAdapter = new GvClassifyAdapter(null));
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Pull-to-refresh is enabled only while the app bar is fully expanded at offset 0; any
        // collapse gives a negative offset and disables it.
        mAbl.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, i) -> mSrL.setEnabled(i >= 0));
        mClassifyAdapter.setOnItemClickListener((adapter, view, position) -> {
            ClassifyRecommendBean item = mClassifyAdapter.getItem(position);
            // The subcategory's name3 is passed as both the title and the search keyword, along
            // with its cid.
            ARouter.getInstance().build("/store/classify/detail")
                    .withString("title", item.getName3())
                    .withString("keyword", item.getName3())
                    .withInt("cid", item.getCid())
                    .navigation();
        });
    }

    @Override
    protected void initData() {
        // This is the list from the last response for this cid, shown before any network result
        // arrives.
        List<ClassifyRecommendBean> list = DiskCacheLoader.getInstance().getList("store_j" + mCid, ClassifyRecommendBean[].class);
        mClassifyAdapter.setList(list);
        super.initData();
    }

    @Override
    protected void requestData() {
        HttpOptions.url(StoreHttpConstants.RECOMMEND_CLASSIFY_URL)
                .params("cid", mCid)
                .post(new HttpCallBack() {
                    @Override
                    public void onResponse(HttpResult httpResult) {
                        // The parent's request runs on both outcomes, so the goods still load when
                        // the subcategory call fails.
                        FeaturedGoodFragment.super.requestData();
                        List<ClassifyRecommendBean> list = JSONUtils.jsonToList(JSONUtils.getArray(httpResult.data(), "page"), ClassifyRecommendBean[].class);
                        // This overwrites the cached list, so the next initData for this cid
                        // starts from it.
                        DiskCacheLoader.getInstance().put("store_j" + mCid, list);
                        mClassifyAdapter.setList(list);
                    }

                    @Override
                    public void onFailure(int state) {
                        FeaturedGoodFragment.super.requestData();
                    }
                });
    }

    @Override
    public void scrollTop() {
        super.scrollTop();
        // The header is expanded without animation so the grid shows again once the list is back
        // at the top.
        mAbl.setExpanded(true, false);
    }
}
