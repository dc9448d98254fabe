/*
 * Extends the sorted goods list with a grid of recommended categories in an app bar above it.
 * initViews creates the recommend adapter, and initListeners fills it from the cache entry for the
 * cid argument. loadData fetches fresh recommendations before handing off to the parent's goods
 * load. initViews must therefore run before initListeners and initData, which use the adapter.
 * Tapping a category opens the classify detail route with the category's name as both title and
 * keyword.
 */
package com.cyvera.store.ui.store.featured_good;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpResult;
import com.cyvera.store.bean.ClassifyRecommendBean;

import java.util.List;

import api.ApiUrls;
import cache.CacheManager;
import app.goods.SortedGoodsListFragment;
import app.http.RequestBuilder;
import app.resource.ids.LayoutRes;
import app.resource.ids.ViewIds;
import com.alibaba.android.arouter.launcher.ARouter;
import app.screen.JsonUtils;

public class FeaturedGoodFragment extends SortedGoodsListFragment {

    private AppBarLayout appBarLayout;
    private ClassifyRecommendAdapter goodAdapter;
    private String categoryId;

    private void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // The app bar offset is 0 when fully expanded and negative while it collapses, so
        // pull-to-refresh is only enabled with the bar fully open.
        refreshLayout.setEnabled(offset >= 0);
    }

    private void onItemClick2(BaseQuickAdapter adapter, View view, int position) {
        ClassifyRecommendBean item = this.goodAdapter.getItem(position);
        // Because the keyword is the category name, ClassifyDetailActivity shows
        // ClassifyDetailFragment unless the name is empty.
        ARouter.getInstance().build("/store/classify/detail")
                .withString("title", item.getName3())
                .withString("keyword", item.getName3())
                .withInt("cid", item.getCid())
                .navigation();
    }

    @Override
    protected void loadData() {
        RequestBuilder
                .create(ApiUrls.classifyRecommend)
                .addParam("cid", categoryId)
                .execute(new HttpCallBack() {
                    @Override
                    public void onFailure(int code) {
                        // Both callbacks start the parent goods load, so goods still appear when
                        // the recommendation request fails, and in that case the cached
                        // recommendations stay shown.
                        FeaturedGoodFragment.super.loadData();
                    }

                    @Override
                    public void onSuccess(HttpResult result) {
                        FeaturedGoodFragment.super.loadData();
                        List<ClassifyRecommendBean> items = JsonUtils.fromJsonList(JsonUtils.getJSONArray(result.getData(), "page"), ClassifyRecommendBean[].class);
                        // The cache key joins a prefix with the cid: cid "7" gives "store_j7", and
                        // a missing cid argument gives "store_jnull".
                        CacheManager.getInstance().put("store_j" + categoryId, items);
                        goodAdapter.setList(items);
                    }
                });
    }

    @Override
    public void scrollToTop() {
        super.scrollToTop();
        appBarLayout.setExpanded(true, false);
    }

    @Override
    protected void initListeners() {
        List<ClassifyRecommendBean> items = CacheManager.getInstance().getList("store_j" + categoryId, ClassifyRecommendBean[].class);
        goodAdapter.setList(items);
        super.initListeners();
    }

    @Override
    protected void onBeforeInit() {
        super.onBeforeInit();
        categoryId = getArguments() != null ? getArguments().getString("cid") : null;
    }

    @Override
    protected void initData() {
        super.initData();
        appBarLayout.addOnOffsetChangedListener(this::onOffsetChanged);
        goodAdapter.setOnItemClickListener(this::onItemClick2);
    }

    @Override
    protected void initViews() {
        super.initViews();
        appBarLayout = (AppBarLayout) findView(ViewIds.appBar);
        ((RecyclerView) findView(ViewIds.recommendList)).setAdapter(goodAdapter = new ClassifyRecommendAdapter(null));
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.featuredGoodFragment;
    }
}
