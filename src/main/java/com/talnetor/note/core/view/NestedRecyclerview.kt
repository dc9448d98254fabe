/*
 * Lets a RecyclerView report its full content height so it can sit inside another scrolling
 * container.
 */
package com.talnetor.note.core.view

import android.content.Context
import android.util.AttributeSet

class NestedRecyclerview(context: Context, attributeSet: AttributeSet) :
    androidx.recyclerview.widget.RecyclerView(context, attributeSet) {
    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        val customHeightSpec =
            MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST)
        super.onMeasure(widthSpec, customHeightSpec)
    }
}
