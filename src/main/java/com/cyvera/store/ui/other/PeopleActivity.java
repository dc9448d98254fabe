package com.cyvera.store.ui.other;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;

import com.blankj.utilcode.util.h_2;

import resource.ColorRes;
import app.resource.ids.DrawableRes;
import support.ColorUtils;

public class PeopleActivity extends FragmentContainerActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
            toolbar.setTitleTextColor(ColorUtils.getColor(ColorRes.TITLE));
            toolbar.setNavigationIcon(DrawableRes.ICON_NAV_BACK);
            toolbar.getNavigationIcon().setTintList(ColorStateList.valueOf(h_2.a(ColorRes.ICON_TINT)));
            toolbar.setBackgroundColor(Color.parseColor("#8FAAFF"));
    }

}
