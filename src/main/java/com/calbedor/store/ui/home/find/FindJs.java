/*
 * JavaScript bridge for article pages: `openProduct` is callable from page script through
 * `@JavascriptInterface`. It logs an event, reads `itemid_enc` from the JSON string the page
 * passes, and opens goods detail for that item in the held activity.
 */
package com.calbedor.store.ui.home.find;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.zenraria.common.utils.JSONUtils;
import com.zenraria.comtool.utils.EventUtils;
import com.calbedor.store.utils.StoreUtils;

public class FindJs {

    private final Activity mActivity;

    public FindJs(Activity activity) {
        mActivity = activity;
    }

    @JavascriptInterface
    public void openProduct(String num_iid, String string, int pos) {
        EventUtils.sendEvent("文章商品");
        String itemid = JSONUtils.getString(string, "itemid_enc", "");
        StoreUtils.startGoodsDetail(mActivity, null,null,itemid);
    }
}
