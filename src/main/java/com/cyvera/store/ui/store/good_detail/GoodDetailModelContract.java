/*
 * Data operations the detail presenter needs: an async recommendation request reported through
 * HttpCallBack, collect recording, share preparation and a synchronous collected lookup.
 */
package com.cyvera.store.ui.store.good_detail;

import com.zenraria.common.network.HttpCallBack;
import com.cyvera.store.bean.domain.GoodDetailBean;

public interface GoodDetailModelContract {
    void loadRecommendGoods(String itemid, HttpCallBack callBack);

    void collectGood(int recordType, int change, GoodDetailBean bean);

    void prepareShare(GoodDetailBean bean);

    boolean isCollected(String itemId);
}
