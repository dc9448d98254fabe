/*
 * Makes the grid report the full height of all its rows. onMeasure swaps the incoming height spec
 * for a very large AT_MOST bound, so inside a scrolling parent the grid expands fully instead of
 * scrolling.
 */
package com.talnetor.note.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * @desc : Gridview自适应大小
 */
public class MyGridView extends GridView {

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度给出极大的上限，使所有条目完整展开
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

}
