/*
 * A tabbed goods screen. bindViews builds the tab options: an "all" entry with value 0 followed by
 * one entry per classify item. loadData2 then creates a two-column GoodsListFragment for each
 * option. Each fragment gets that option's value as cid and the sort extra from the intent.
 */
package com.cyvera.store.ui.store;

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

public class GoodActivity extends BaseTabActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    @Override
    protected void loadData2() {
        // Needs bindViews to have filled items first. Fragments match options by index, so
        // fragment 0 gets cid "0" for the all tab.
        for(int i = 0; i < items.size(); i++) {
            Fragment fragment = new GoodsListFragment();

            Bundle bundle = new Bundle();

            // The value is turned into a string, so a cid of 12 is passed as "12".
            bundle.putString("cid", items.get(i).getValue().toString());
            bundle.putString("sort", getIntent().getStringExtra("sort"));
            // 显示2列
            bundle.putInt("span", 2);
            fragment.setArguments(bundle);

            fragments.add(fragment);
        }
    }

    @Override
    protected void bindViews() {
        List<ClassifyBean> bigClassifyList=AppRouter.loadClassifyList();
        // The all entry always comes first, so the classify tabs start at index 1.
        items.add(new OptionItem(ColorUtils.getString(StringRes.ALL),0));

        for (int i=0;i<bigClassifyList.size();i++){
            items.add(new OptionItem(bigClassifyList.get(i).getName(),bigClassifyList.get(i).getCid()));
        }

    }

    @Override
    protected void initView() {
        super.initView();
        showLoadingView();
        setTitle(getIntent().getStringExtra("title"));
    }
}
