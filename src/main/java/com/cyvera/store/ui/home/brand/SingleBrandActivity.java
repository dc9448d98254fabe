/*
 * Lists one brand's goods in a paged list under a header showing the brand logo and introduction.
 * readIntentExtras takes the brand from the "data" extra. initView then builds the adapter, seeded
 * with the cached first page stored under "store_l" plus the brand id. setupListeners uses the
 * adapter, list and back-top view that initView creates, so it needs initView to run first.
 * loadData requests the current page, and onGoodsLoaded either replaces the list (page 1, which is
 * also cached) or appends to it, then moves page to the server's min_id. A scroll listener adds up
 * vertical movement to show or hide the back-to-top button.
 */
package com.cyvera.store.ui.home.brand;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenraria.common.base.base.BaseActivity;
import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpResult;
import com.zenraria.comtool.utils.EventUtils;
import com.cyvera.store.bean.domain.GoodsBean;
import com.cyvera.store.utils.AppRouter;

import api.ApiUrls;
import cache.CacheManager;
import goods2.GoodsAdapter;
import app.http.RequestBuilder;
import imageloader.GlideImageLoader;
import app.resource.ids.LayoutRes;
import app.resource.ids.ViewIds;
import app.screen.DensityUtils;
import app.screen.JsonUtils;

import java.util.List;

public class SingleBrandActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Dereferenced in initView, loadData and onGoodsLoaded, so it must be read from the intent
     * before any of them runs.
     */
    private BrandBean brandBean;

    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private GoodsAdapter goodsAdapter;

    /**
     * Running sum of vertical scroll deltas: positive when scrolling down, negative when scrolling
     * up. Only the back-top click resets it to 0.
     */
    private int scrollDistance = 0;
    private View backTopView;

    /**
     * page is the next page to request. It starts at 1, hideStatusViews resets it to 1, and after
     * a full page it takes the server's min_id. pageSize is both sent to the server and used to
     * decide whether more pages exist.
     */
    private int page = 1, pageSize = 20;


    @Override
    protected int getContentLayoutId() {
        return LayoutRes.activity_single_brand;
    }

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        brandBean = (BrandBean) getIntent().getSerializableExtra("data");
    }

    @Override
    protected void setupListeners() {
        // Load-more calls loadData with whatever page onGoodsLoaded last set.
        goodsAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadData());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // 滑动超过两屏时显示回到顶部按钮
                scrollDistance += dy;
                // For example, on a 2000px-tall screen the button appears once the sum exceeds
                // 4000 and hides again when the sum drops to 4000 or below.
                backTopView.setVisibility(scrollDistance > DensityUtils.screenHeight * 2 ? View.VISIBLE : View.GONE);
            }
        });
        goodsAdapter.setOnItemClickListener((ada, view, pos) -> onGoodsItemClick(ada, view, pos));
        bindClickListener(this, ViewIds.back_top);
    }

    private void onGoodsItemClick(BaseQuickAdapter ada, View view, int pos) {
        EventUtils.postEvent("品牌商品");
        // The clicked bean is passed to the detail screen together with its itemid.
        GoodsBean data = (GoodsBean) goodsAdapter.getItem(pos);
        AppRouter.openGoodDetail(this, data, null, data.getItemid());
    }

    @Override
    protected void initView() {
        setTitle(brandBean.getTb_brand_name());
        refreshLayout = findViewById(ViewIds.swipe_refresh);
        recyclerView = findViewById(ViewIds.recycler_view);
        backTopView = findViewById(ViewIds.back_top);
        // Uses the same key that onGoodsLoaded writes for page 1, so the last fetched first page
        // appears before the network answers.
        List<GoodsBean> data = CacheManager.getInstance().getList("store_l" + brandBean.getId(), GoodsBean[].class);
        goodsAdapter = new GoodsAdapter(data);
        goodsAdapter.setLayoutType(1);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(goodsAdapter);

        //添加头部View
        View headerView = LayoutInflater.from(this).inflate(LayoutRes.header_single_brand, null);
        ImageView brandLogo = headerView.findViewById(ViewIds.brand_logo);
        TextView desc = headerView.findViewById(ViewIds.brand_introduce);
        GlideImageLoader.getInstance().display(brandLogo, brandBean.getBrand_logo());
        desc.setText(brandBean.getIntroduce());
        goodsAdapter.setHeaderView(headerView);
        //下拉刷新
        refreshLayout.setEnabled(false);
        // The state view stays up until onGoodsLoaded or onFailure dismisses it.
        stateManager.show();
        showLoadingView();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.back_top) {
            // The counter is zeroed and the button hidden directly, so both match the list's new
            // top position.
            recyclerView.scrollToPosition(0);
            scrollDistance = 0;
            backTopView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void loadData() {
        // page and pageSize are sent as strings; the brand id is passed as-is.
        RequestBuilder.create(ApiUrls.BRAND_GOODS)
                .addParam("id", brandBean.getId())
                .addParam("currPage", "" + page)
                .addParam("pageSize", "" + pageSize)
                .execute(new HttpCallBack() {
                    @Override
                    public void onSuccess(HttpResult result) {
                        // min_id defaults to 1 when missing. Goods come from the "items" array
                        // inside the "brand" value, which defaults to "{}".
                        int min_id = JsonUtils.getInt(result.getData(), "min_id", 1);
                        List<GoodsBean> list = JsonUtils.fromJsonList(JsonUtils
                                .getJSONArray(JsonUtils.getString(result.getData(), "brand", "{}"), "items"), GoodsBean[].class);
                        onGoodsLoaded(min_id, list);
                    }

                    @Override
                    public void onFailure(int errCode) {
                        stateManager.dismiss();
                        // If nothing is shown yet, the network error view appears; otherwise only
                        // the load-more footer is marked as failed and the existing rows stay.
                        if (goodsAdapter.getData().isEmpty()) {
                            showNetworkError();
                        } else {
                            goodsAdapter.getLoadMoreModule().loadMoreFail();
                            showLoadingView();
                        }
                    }
                });

    }


    /**
     * 商品列表加载完成
     *
     * @param minId 下一页的页码
     * @param list  本页商品
     */
    public void onGoodsLoaded(int minId, List<GoodsBean> list) {
        stateManager.dismiss();
        // Page 1 replaces the adapter data and overwrites the cache; later pages are appended. A
        // page of exactly pageSize items means more may follow, so page jumps to minId. For
        // example, 20 items with min_id 2 make the next request page 2, while 13 items end
        // load-more and leave page unchanged.
        if (page == 1) {
            goodsAdapter.setNewData(list);
            CacheManager.getInstance().put("store_l" + brandBean.getId(), list);
        } else {
            goodsAdapter.addData(list);
        }
        if (list.size() == pageSize) {
            goodsAdapter.getLoadMoreModule().loadMoreComplete();
            page = minId;
        } else {
            goodsAdapter.getLoadMoreModule().loadMoreEnd();
        }
        // Checks the merged data, so a successful but empty first page still shows the network
        // error view.
        if (goodsAdapter.getData().isEmpty()) {
            showNetworkError();
        } else {
            showLoadingView();
        }
    }

    @Override
    protected void hideStatusViews() {
        super.hideStatusViews();
        // Restarts from the first page, so the reload replaces the list and refreshes the cache.
        page = 1;
        loadData();
    }
}
