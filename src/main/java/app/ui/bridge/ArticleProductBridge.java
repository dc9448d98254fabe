/*
 * Bridges a page script call to native navigation: it logs an event, reads itemid_enc from the
 * item JSON and opens the goods detail screen in the held activity.
 */
package app.ui.bridge;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.zenraria.comtool.utils.EventUtils;
import com.cyvera.store.utils.AppRouter;

import app.screen.JsonUtils;

/**
 * JS 桥接：文章内点击商品 -> 原生打开商品详情
 */
public class ArticleProductBridge {
    private final Activity activity;

    public ArticleProductBridge(Activity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void openProduct(String source, String itemJson, int index) {
        EventUtils.postEvent("文章商品");
        // A missing field yields an empty id, which is still passed on to AppRouter.
        String itemId = JsonUtils.getString(itemJson, "itemid_enc", "");
        AppRouter.openGoodDetail(activity, null, null, itemId);
    }
}
