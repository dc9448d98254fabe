/*
 * Tab screen with an "all" tab followed by one tab per category from AppRouter.loadClassifyList.
 * Each page is a two-column GoodsListFragment for that category id with nav "5". It adds no status
 * bar or tab styling of its own.
 */
package com.cyvera.store.ui.store.jutao;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.cyvera.store.bean.ClassifyBean;
import com.cyvera.store.utils.AppRouter;

import app.goods.GoodsListFragment;
import app.resource.ids.StringRes;
import app.tabs2.BaseTabActivity;
import app.tabs2.OptionItem;
import res.ColorUtils;

import java.util.List;

public class JuTaoActivity extends BaseTabActivity {
    @Override
    protected void initView() {
        super.initView();
        showLoadingView();
        setTitle(StringRes.jutao_title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void loadData2() {
        // One fragment is built per entry in items, in the same order, so page i belongs to tab i.
        // The all tab, added first with value 0, gets cid "0".
        for (int i = 0; i < items.size(); i++) {
            Fragment mFragment = new GoodsListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("cid", items.get(i).getValue().toString());
            bundle.putString("nav", "5");
            bundle.putInt("span", 2);
            mFragment.setArguments(bundle);
            fragments.add(mFragment);
        }
    }

    @Override
    protected void bindViews() {
        List<ClassifyBean> mData = AppRouter.loadClassifyList();
        items.add(new OptionItem(ColorUtils.getString(StringRes.classify_all), 0));
        for (int i = 0; i < mData.size(); i++) {
            items.add(new OptionItem(mData.get(i).getName(), mData.get(i).getCid()));
        }
    }
}
