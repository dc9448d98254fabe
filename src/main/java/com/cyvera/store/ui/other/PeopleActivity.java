/*
 * A fragment container screen whose toolbar is restyled right after creation: title text color, a
 * back navigation icon tinted with the icon color, and a fixed background color.
 */
package com.cyvera.store.ui.other;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;


import resource.ColorRes;
import app.resource.ids.DrawableRes;
import res.ColorUtils;

public class PeopleActivity extends FragmentContainerActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
            toolbar.setTitleTextColor(ColorUtils.getColor(ColorRes.TITLE));
            // The icon has to be set here, before the next line reads getNavigationIcon.
            toolbar.setNavigationIcon(DrawableRes.ICON_NAV_BACK);
            toolbar.getNavigationIcon().setTintList(ColorStateList.valueOf(com.blankj.utilcode.util.ColorUtils.getColor(ColorRes.ICON_TINT)));
            toolbar.setBackgroundColor(Color.parseColor("#8FAAFF"));
    }

}
