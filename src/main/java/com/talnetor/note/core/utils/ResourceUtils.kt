package com.talnetor.note.core.utils

import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.Utils

/**
 * These resolve against the application context, so activity themes do not apply.
 */
fun @receiver:ColorRes Int.getColor(): Int {
    return ContextCompat.getColor(Utils.getApp(), this)
}

fun @receiver:DrawableRes Int.getDrawable(): Drawable? {
    return ContextCompat.getDrawable(Utils.getApp(), this)
}


fun @receiver:StringRes Int.getString(): String {
    return Utils.getApp().getString(this)
}
