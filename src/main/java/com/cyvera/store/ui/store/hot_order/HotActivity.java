/*
 * Tab screen with an "all" tab followed by every category from AppRouter.loadClassifyList. Each
 * tab shows a two-column GoodsListFragment filtered by that category id. bindViews fills items,
 * and loadData2 turns each item into one fragment in the same order, so tab i and page i match.
 */
package com.cyvera.store.ui.store.hot_order;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.BarUtils;
import com.cyvera.store.bean.ClassifyBean;
import com.cyvera.store.utils.AppRouter;

import app.goods.GoodsListFragment;
import ids.ColorRes;
import app.resource.ids.StringRes;
import app.tabs2.BaseTabActivity;
import app.tabs2.OptionItem;
import res.ColorUtils;

import java.util.List;

public class HotActivity extends BaseTabActivity {
    @Override
    protected void initView() {
        super.initView();
        showLoadingView();
        setTitle(StringRes.hot_title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void loadData2() {
        // This builds nothing unless bindViews has already filled items. The cid argument is the
        // item's value as text, which is "0" for the all tab.
        for (int i = 0; i < items.size(); i++) {
            Fragment mFragment = new GoodsListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("cid", items.get(i).getValue().toString());
            bundle.putString("nav", "2");
            bundle.putInt("span", 2);
            mFragment.setArguments(bundle);
            fragments.add(mFragment);
        }
    }

    @Override
    protected void bindViews() {
        List<ClassifyBean> mData = AppRouter.loadClassifyList();
        // The all tab is added before the loop, so it always sits at index 0 with value 0, ahead
        // of the categories.
        items.add(new OptionItem(ColorUtils.getString(StringRes.classify_all), 0));
        for (int i = 0; i < mData.size(); i++) {
            items.add(new OptionItem(mData.get(i).getName(), mData.get(i).getCid()));
        }
    }

    @Override
    protected void setupStatusBar() {
        super.setupStatusBar();
        // The navigation bar takes the status_bar colour and is put in light mode, so its icons
        // are drawn dark against it.
        BarUtils.setNavBarColor(this, ColorUtils.getColor(ColorRes.status_bar));
        BarUtils.setNavBarLightMode(this, true);
    }
}
