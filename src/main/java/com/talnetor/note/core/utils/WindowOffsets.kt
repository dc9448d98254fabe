package com.talnetor.note.core.utils

import android.content.Context

/**
 * Offsets for windows the app adds over other apps.
 */
object WindowOffsets {

    /** Distance to keep from the screen bottom: the navigation bar height (0 without one). */
    @JvmStatic
    fun getBottomOffset(context: Context): Int {
        val resources = context.resources
        val id = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }
}
