package com.cyvera.store.ui.home.ranking;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import app.tabs2.BaseTabFragment;
import app.tabs2.OptionItem;
import res.ColorUtils;
import event.EventUtils2;
import event.MessageEvent;
import app.res.ColorRes;
import app.resource.ids.StringRes;
import com.cyvera.store.bean.ClassifyBean;
import app.goods.GoodsListFragment;
import com.cyvera.store.utils.StoreUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Ranking page with an "all" tab followed by one tab per stored category, each tab showing a
 * GoodsListFragment.
 */
@Route(path = "/store/ranking")
public class RankingFragment extends BaseTabFragment {

    @Override
    public void onResume() {
        super.onResume();
        // Called from both onResume and onHiddenChanged so the status bar is restyled whether the
        // page comes back by resume or by show/hide.
        onShow();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        onShow();
    }

    private void onShow(){
        // Skipped while hidden so a hidden page does not override the status bar of the visible
        // one.
        if (!isHidden()) {
            BarUtils.setStatusBarLightMode(requireActivity(),true);
            BarUtils.setStatusBarColor(requireActivity(), ColorUtils.getColor(ColorRes.statusBarColor));
        }
    }

    @Override
    protected void onBeforeInit() {
        super.onBeforeInit();
        // Paired with the unregister in onDestroy; the two must stay matched.
        EventUtils2.register(this);
    }

    @Override
    protected void loadData() {
        // One page per tab in the same order, so tab i and fragment i line up; items must already
        // be filled.
        for (int i = 0; i < items.size(); i++) {
            GoodsListFragment fragment = new GoodsListFragment();
            Bundle bundle = new Bundle();
            // The tab value is the category id, and 0 for the "all" tab.
            bundle.putString("cid",items.get(i).getValue().toString());
            bundle.putString("sort","11");
            bundle.putInt("span",1);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
    }

    @Override
    protected void bindViews() {
        List<ClassifyBean> classifyBeans = StoreUtils.getClassifyList();
        // "All" is always first with value 0, which onTabReselected relies on when it jumps to
        // index 0.
        items.add(new OptionItem(ColorUtils.getString(StringRes.classify_all),0));
        for (int i = 0; i < classifyBeans.size(); i++) {
            items.add(new OptionItem(classifyBeans.get(i).getName(),
                    Integer.valueOf(classifyBeans.get(i).getCid())));
        }
    }

    @Subscribe
    public void  onTabReselected(MessageEvent msg){
        // Only "RANK_TOP" is handled: it switches to the first tab and scrolls its list to the
        // top.
        if (!"RANK_TOP".equals(msg.message)) return;
        if (viewPager.getCurrentItem()!=0){
            viewPager.setCurrentItem(0);
        }
        GoodsListFragment fragment = (GoodsListFragment) fragments.get(0);
        fragment.scrollToTop();
    }

    @Override
    public void onDestroy() {
        EventUtils2.unregister(this);
        super.onDestroy();
    }
}
