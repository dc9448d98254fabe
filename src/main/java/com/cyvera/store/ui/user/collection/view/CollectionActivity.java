/*
 * Loads a list of goods records through a GoodsPresenter and shows them in a one-column grid.
 * Tapping a row opens the cached good, and a long press offers a single removal action.
 * readIntentExtras creates the presenter and adapter and reads type, and initView, setupListeners
 * and loadData all depend on these. showGoods swaps in the loaded list. The long-press menu stores
 * selectedPosition, and choosing its action sends that item's id to the presenter; showEmpty
 * removes the row at that stored position.
 */
package com.cyvera.store.ui.user.collection.view;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenraria.common.base.base.BaseActivity;
import com.cyvera.store.bean.state.GoodGen;
import com.cyvera.store.utils.AppRouter;

import app.resource.ids.ColorRes;
import app.resource.ids.LayoutRes;
import app.resource.ids.StringRes;
import app.resource.ids.ViewIds;

import dialog2.DialogBuilder;

import collection.CollectionPresenter;

import goods.GoodsPresenter;
import goods.GoodsView;

import goods2.GoodsAdapter;

import res.ColorUtils;

import java.util.List;

/**
 * Lists either favourites (type 1) or history records (type 0) with the same adapter.
 */
@Route(path = "/store/collection")
public class CollectionActivity extends BaseActivity implements GoodsView {
    /**
     * Set by showActionMenu and read later by onActionSelected and showEmpty, so it must still
     * match the row the menu was opened for.
     */
    private int selectedPosition;
    private GoodsAdapter<GoodGen> adapter;
    /**
     * 1收藏 0记录
     */
    private int type = 1;
    private GoodsPresenter presenter;

    @Override
    protected int getContentLayoutId() {
        return LayoutRes.activity_collection;
    }

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        presenter = new CollectionPresenter(this);
        adapter = new GoodsAdapter<>(null);
        // A missing extra keeps the default of 1.
        type = getIntent().getIntExtra("type", 1);
    }

    @Override
    protected void loadData() {
        presenter.loadGoods(type);
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.onDestroy();
            presenter = null;
        }
        super.onDestroy();
    }

    @Override
    public void showGoods(List<GoodGen> goods) {
        adapter.setList(goods);
        int color;
        // The emptiness test runs after setList, so it checks the new list; an empty result picks
        // a black navigation bar, and otherwise the bar is white.
        if (adapter.getData().isEmpty()) {
            showNetworkError();
            color = ColorRes.black;
        } else {
            showLoadingView();
            color = ColorRes.white;
        }
        com.blankj.utilcode.util.BarUtils.setNavBarColor(this, com.blankj.utilcode.util.ColorUtils.getColor(color));
        com.blankj.utilcode.util.BarUtils.setNavBarLightMode(this, true);
    }

    @Override
    public void showEmpty() {
        // Uses the position stored by showActionMenu, because this callback receives no position
        // of its own.
        adapter.removeAt(selectedPosition);
        if (adapter.getData().isEmpty()) {
            showNetworkError();
        } else {
            showLoadingView();
        }
    }

    /**
     * Overrides with an empty body and no super call, so nothing from the base class runs at this
     * hook.
     */
    @Override
    protected void hideStatusViews() {
    }

    @Override
    protected void initView() {
        adapter.setLayoutType(1);
        RecyclerView recyclerView = findViewById(ViewIds.support_tab);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        recyclerView.setAdapter(adapter);
        recyclerView.setBackgroundColor(com.blankj.utilcode.util.ColorUtils.getColor(ColorRes.white));
        setTitle(type == 1 ? ColorUtils.getString(StringRes.title_collection) : ColorUtils.getString(StringRes.title_record));
    }

    @Override
    protected void setupListeners() {
        // The lambda parameter named adapter shadows the field, which is why onItemClick reads
        // this.adapter explicitly.
        adapter.setOnItemLongClickListener((adapter, view, position) -> onItemLongClick(adapter, view, position));
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    private Dialog actionDialog;

    private boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        /**
         * 取消收藏 or DELETE
         */
        showActionMenu(position);
        return true;
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        AppRouter.openCachedGood(this, this.adapter.getItem(position));
    }

    private void onActionSelected(AdapterView adapterView, View view, int i, long l) {
        actionDialog.dismiss();
        // Ignores which menu row was chosen, since each menu has a single item, and always acts on
        // the stored selectedPosition.
        presenter.refreshGoods(type, this.adapter.getItem(selectedPosition).getItemid());
    }

    private void showActionMenu(int position) {
        selectedPosition = position;
        // Only types 1 and 0 get a menu item; any other type leaves mItems null.
        String[] mItems = type == 1 ? new String[]{"取消收藏"} : null;
        if (type == 0) {
            mItems = new String[]{"删除记录"};
        }
        // The dialog is built once and then reused, so its items follow the type seen on the first
        // long press; type is only assigned in readIntentExtras.
        if (actionDialog == null) {
            actionDialog = new DialogBuilder(this)
                    .setItems(mItems, (dialog, which, i, l) -> onActionSelected(dialog, which, i, l))
                    .build();
        }
        actionDialog.setCancelable(true);
        actionDialog.show();
    }
}
