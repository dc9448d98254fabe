/*
 * Actions the detail screen asks of its presenter: load the detail and recommendations, change or
 * check the collected flag, prepare a share, and release requests in onDestroy.
 */
package com.cyvera.store.ui.store.good_detail;

import com.cyvera.store.bean.domain.GoodDetailBean;
import com.cyvera.store.bean.domain.GoodsBean;

public interface GoodDetailPresenterContract {
    void loadRecommend(String itemid);

    void collectGood(int recordType, int change, GoodDetailBean bean);

    void prepareShare(GoodDetailBean bean);

    void checkCollected(String itemId);


    void onDestroy();

    void loadDetail(String itemId, GoodsBean bean, GoodDetailBean goodDetail);
}
