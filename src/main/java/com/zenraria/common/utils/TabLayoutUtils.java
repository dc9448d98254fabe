/*
 * Resizes each tab of a Material TabLayout by reaching its private views through reflection. The
 * tab strip comes from the field slidingTabIndicator, and each tab's label comes from its field
 * textView. Each tab's width is then taken from its label, with equal left and right margins
 * added.
 */
package com.zenraria.common.utils;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;

public class TabLayoutUtils {


    public static void setIndicatorWidth(TabLayout tabLayout, int paddingValue) {

    }

    public static void setIndicatorWidth1(TabLayout tabLayout, int paddingValue) {

        try {
            // If these field names are not found, getDeclaredField throws, and the catch only
            // prints the trace and leaves the remaining tabs unchanged.
            Field field = tabLayout.getClass().getDeclaredField("slidingTabIndicator");
            field.setAccessible(true);
            LinearLayout mTabStrip = (LinearLayout) field.get(tabLayout);
            int dp10 = ScreenUtils.dp2px(30);
            int margin = ScreenUtils.dp2px(paddingValue);
            for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                View tabView = mTabStrip.getChildAt(i);
                Field textViewField = tabView.getClass().getDeclaredField("textView");
                textViewField.setAccessible(true);
                TextView mTextView = (TextView) textViewField.get(tabView);
                tabView.setPadding(0, 0, 0, 0);
                int width = 0;
                width = mTextView.getWidth();
                // A width of 0 means the label has not been laid out yet. It is then measured with
                // an unspecified spec, and dp10, which holds 30 dp in pixels, is added. For a 120
                // px label at density 2 this gives 120 + 60 = 180 px.
                if (width == 0) {
                    mTextView.measure(0, 0);
                    width = mTextView.getMeasuredWidth();
                    width += dp10;
                }
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                params.width = width;
                params.leftMargin = margin;
                params.rightMargin = margin;
                tabView.setLayoutParams(params);
                tabView.invalidate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
