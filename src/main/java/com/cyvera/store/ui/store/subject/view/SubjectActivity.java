/*
 * Shows one subject's cover image, description and goods grid. The goods come first from a
 * per-subject cache and are then replaced by what the presenter loads. initView reads the subject
 * id, text and image from the intent extras and seeds the list before the adapter is built.
 * loadData or hideStatusViews then ask the presenter for fresh goods, and the result arrives in
 * onGoodsLoaded or onLoadFailed. One goodsList instance is filled by initView and refilled by
 * onGoodsLoaded, and onDestroy releases the presenter.
 */
package com.cyvera.store.ui.store.subject.view;

import android.content.Context;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import subject.SubjectPresenterApi;
import subject.SubjectView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zenraria.common.base.base.BaseActivity;
import com.cyvera.store.bean.domain.GoodsBean;
import com.cyvera.store.ui.store.subject.presenter.SubjectPressenter;
import com.cyvera.store.utils.AppRouter;

import app.resource.ids.LayoutRes;
import app.resource.ids.StringRes;
import app.resource.ids.ViewIds;
import app.screen.ToastUtils2;

import goods2.GoodsAdapter;
import imageloader.GlideImageLoader;
import res.ColorUtils;
import cache.CacheManager;

import java.util.ArrayList;
import java.util.List;

public class SubjectActivity extends BaseActivity implements SubjectView {
    private SubjectPresenterApi presenter;
    private int subjectId;
    ImageView coverView;
    TextView descriptionView;
    RecyclerView goodsRecyclerView;
    /**
     * The one list object handed to the adapter in initView; it is refilled in place and never
     * replaced by another list.
     */
    private List<GoodsBean> goodsList;
    private GoodsAdapter goodsAdapter;

    @Override
    protected int getContentLayoutId() {
        return LayoutRes.activity_subject;
    }

    @Override
    protected void hideStatusViews() {
        super.hideStatusViews();
        stateManager.showLoading();
        // Makes the same request as loadData: both show the loading state and fetch goods for
        // subjectId, which initView must already have read from the intent.
        presenter.loadSubjectGoods(subjectId);
    }

    @Override
    public void onLoadFailed(String msg) {
        stateManager.dismiss();
        // Only an empty grid leads to the network error; when cached goods are on screen, a failed
        // refresh leaves them visible.
        if (goodsAdapter.getData().isEmpty()) {
            showNetworkError();
        }
    }

    @Override
    protected void initView() {
        presenter = new SubjectPressenter(this);
        coverView = findViewById(ViewIds.new_msg_tv);
        descriptionView = findViewById(ViewIds.probably_tv);
        goodsRecyclerView = findViewById(ViewIds.login_fl);
        goodsList = new ArrayList<>();
        // A missing extra gives -1, so the cache key below becomes "store_f-1"; with id 42 it is
        // "store_f42".
        subjectId = getIntent().getIntExtra("id", -1);
        // The cache key includes subjectId, so this list holds only goods of this subject.
        goodsList.addAll(CacheManager.getInstance().getList("store_f" + subjectId, GoodsBean[].class));
        goodsAdapter = new GoodsAdapter(goodsList);
        goodsAdapter.setLayoutType(2);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        goodsRecyclerView.setLayoutManager(layoutManager);
        goodsRecyclerView.setAdapter(goodsAdapter);
        goodsRecyclerView.setNestedScrollingEnabled(false);
        goodsRecyclerView.setFocusable(false);
        String description = getIntent().getStringExtra("content");
        String imageUrl = getIntent().getStringExtra("image");
        String title = getIntent().getStringExtra("name");
        setTitle(title);
        descriptionView.setText(description);
        GlideImageLoader.getInstance().display(coverView, imageUrl);
        // showLoadingView runs here only when the cache supplied goods; with an empty cache the
        // call waits for onGoodsLoaded.
        if (!goodsAdapter.getData().isEmpty()) {
            showLoadingView();
        }
    }

    @Override
    public void onGoodsLoaded(List<GoodsBean> goods) {
        stateManager.dismiss();
        showLoadingView();
        // Clearing and refilling the list the adapter was built with leaves that list object
        // unchanged, so notifyDataSetChanged is enough to redraw the grid.
        goodsList.clear();
        goodsList.addAll(goods);
        goodsAdapter.notifyDataSetChanged();
        // The freshly shown list overwrites the shared cache entry and this subject's entry, so
        // the next open of this subject starts from it.
        CacheManager.getInstance().putList("store_f", goods);
        CacheManager.getInstance().putList("store_f" + subjectId, goods);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            // Because presenter is set to null afterwards, a second onDestroy skips this block.
            presenter.onDestroy();
            presenter = null;
        }
        super.onDestroy();
    }

    @Override
    protected void loadData() {
        stateManager.showLoading();
        presenter.loadSubjectGoods(subjectId);
    }

    @Override
    protected void setupListeners() {
        goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter bq, View view, int i) {
                // Position i comes from the adapter's click callback, so getItem returns the
                // tapped GoodsBean; its item id is passed to the router alongside the bean.
                GoodsBean good = (GoodsBean) SubjectActivity.this.goodsAdapter.getItem(i);
                AppRouter.openGoodDetail(SubjectActivity.this, good, null, good.getItemid());
            }
        });
        descriptionView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) SubjectActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(SubjectActivity.this.descriptionView.getText().toString());
                ToastUtils2.showToast(ColorUtils.getString(StringRes.copy_success));
                // Returning true consumes the long press, so the view does not go on to treat it
                // as a click.
                return true;
            }
        });
    }
}
