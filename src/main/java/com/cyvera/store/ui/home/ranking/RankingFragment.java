package com.cyvera.store.ui.home.ranking;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cyvera.store.bean.ClassifyBean;
import com.cyvera.store.utils.AppRouter;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import app.goods.GoodsListFragment;
import app.resource.ids.StringRes;
import app.tabs2.BaseTabFragment;
import app.tabs2.OptionItem;
import event.EventUtils2;
import event.MessageEvent;

/**
 * Ranking tab of the store (/store/ranking, also opened by AppRouter theme type 101): an "all"
 * tab followed by one tab per stored category, each a one-column goods list sorted by sales
 * (sort "11"). Port of the older com.calbedor.store RankingFragment onto the new tab base.
 */
@Route(path = "/store/ranking")
public class RankingFragment extends BaseTabFragment {

    @Override
    protected void onBeforeInit() {
        super.onBeforeInit();
        EventUtils2.register(this);
    }

    @Override
    protected void bindViews() {
        // "All" is always first with value 0; onRankTop relies on it being at index 0.
        items.add(new OptionItem(getString(StringRes.classify_all), 0));
        List<ClassifyBean> classifyList = AppRouter.loadClassifyList();
        for (int i = 0; i < classifyList.size(); i++) {
            items.add(new OptionItem(classifyList.get(i).getName(), classifyList.get(i).getCid()));
        }
    }

    @Override
    protected void loadData() {
        // One page per tab in the same order, so tab i and fragment i line up.
        for (int i = 0; i < items.size(); i++) {
            GoodsListFragment fragment = new GoodsListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("cid", items.get(i).getValue().toString());
            bundle.putString("sort", "11");
            bundle.putInt("span", 1);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
    }

    /**
     * "RANK_TOP" switches to the first tab and scrolls its list to the top.
     */
    @Subscribe
    public void onRankTop(MessageEvent event) {
        if (!"RANK_TOP".equals(event.message)) return;
        if (viewPager.getCurrentItem() != 0) {
            viewPager.setCurrentItem(0);
        }
        ((GoodsListFragment) fragments.get(0)).scrollToTop();
    }

    @Override
    public void onDestroy() {
        EventUtils2.unregister(this);
        super.onDestroy();
    }
}
