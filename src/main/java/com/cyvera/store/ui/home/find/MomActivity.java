/*
 * A web page screen that adds one back icon to the menu, tinted with the app's icon color, and
 * replaces any title the page sets with one fixed title.
 */
package com.cyvera.store.ui.home.find;

import android.content.res.ColorStateList;
import android.view.Menu;
import android.view.MenuItem;

import com.blankj.utilcode.util.ColorUtils;
import com.cyvera.store.ui.other.webview.StoreWebActivity;

import resource.ColorRes;
import app.resource.ids.DrawableRes;
import app.resource.ids.ViewIds;

public class MomActivity extends StoreWebActivity {

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, ViewIds.MENU_BACK, Menu.NONE, "")
                .setIcon(DrawableRes.ICON_BACK)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        // getItem(0) is the back item only while nothing else was added to the menu before it.
        menu.getItem(0).getIcon().setTintList(ColorStateList.valueOf(ColorUtils.getColor(ColorRes.ICON_TINT)));
        return true;
    }


    @Override
    public void setTitle(CharSequence title) {
        // The incoming title is ignored, so page-supplied titles never show.
        super.setTitle("辣妈优选");
    }

}
