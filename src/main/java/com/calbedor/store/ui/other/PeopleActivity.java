/*
 * Fragment host whose toolbar is restyled right after the base onCreate: a white title, a white
 * back icon and a fixed background colour.
 */
package com.calbedor.store.ui.other;

import android.graphics.Color;
import android.os.Bundle;

import com.zenraria.common.constants.Res;
import com.zenraria.store.R;

public class PeopleActivity extends FragmentContainerActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbar.setTitleTextColor(Res.getColor(R.color.font_white));
        mToolbar.setNavigationIcon(R.drawable.icon_back_white);
        mToolbar.setBackgroundColor(Color.parseColor("#8FAAFF"));
    }
}
