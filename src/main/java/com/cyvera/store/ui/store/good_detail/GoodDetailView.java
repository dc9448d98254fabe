/*
 * Callbacks a presenter uses to hand results back to the detail screen: the loaded detail and
 * recommendations, their errors, and the collected flag after a check or a change.
 */
package com.cyvera.store.ui.store.good_detail;

import com.cyvera.store.bean.domain.GoodDetailBean;
import com.cyvera.store.bean.domain.GoodsBean;

import java.util.List;

public interface GoodDetailView {

    void onListError(String error);

    void onDetailLoaded(GoodDetailBean goodDetail);

    void updateCollectState(boolean isCollect, boolean state, boolean otherState);

    void onDetailError(String error);

    void onRecommendLoaded(List<GoodsBean> list);

    void onCollectChanged(int recordType, int change);
}
