/*
 * Web screen built on `StoreWebActivity` for one shopping channel. It adds a close icon to the
 * options menu and always shows a fixed channel title. Any page link whose query carries an `id`
 * parameter becomes a native goods-detail launch.
 */
package com.calbedor.store.ui.home.find;

import android.view.Menu;
import android.view.MenuItem;

import com.zenraria.common.utils.LogUtils;
import com.zenraria.common.utils.UrlUtils;
import com.zenraria.store.R;
import com.calbedor.store.ui.other.webview.StoreWebActivity;
import com.calbedor.store.utils.StoreSdk;
import com.tencent.smtt.sdk.WebView;

public class MomActivity extends StoreWebActivity {

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem menu1 = menu.add(0, R.id.menu1, 0, "");
        menu1.setIcon(R.drawable.icon_close_white);
        menu1.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return true;
    }

    /**
     * A URL with an `id` parameter returns true even when starting the detail fails, so it is
     * always treated as handled here. For example, `?id=42` opens detail for 42, while a URL
     * without `id` returns false.
     */
    protected boolean onShouldOverrideUrlLoading(WebView view, String url) {
        UrlUtils.UrlEntity urlEntity = UrlUtils.parse(url);
        if (urlEntity.params.containsKey("id")) {
            try {
                String  id = urlEntity.params.get("id");
                if (id != null) {
                    StoreSdk.startGoodDetail(MomActivity.this, id);
                }
            } catch (Exception e) {
                LogUtils.e(e);
            }
            return true;
        }
        return false;
    }

    /**
     * The title passed in is ignored and the fixed channel title is set instead.
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle("辣妈优选");
    }
}
