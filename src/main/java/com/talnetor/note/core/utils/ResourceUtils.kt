/*
 * Extension functions resolve colour, drawable and string resource ids through the application
 * context from Utils.getApp(). ResourceUtils wraps the same three lookups as JvmStatic methods for
 * static-style calls from Java.
 */
package com.talnetor.note.core.utils

import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.Utils

fun @receiver:ColorRes Int.getColor(): Int {
    return ContextCompat.getColor(Utils.getApp(), this)
}

/**
 * Nullable because ContextCompat.getDrawable can return null.
 */
fun @receiver:DrawableRes Int.getDrawable(): Drawable? {
    return ContextCompat.getDrawable(Utils.getApp(), this)
}


fun @receiver:StringRes Int.getString(): String {
    return Utils.getApp().getString(this)
}

/**
 * The same lookups as static-style calls (ResourceUtils.getString(id) and so on).
 */
object ResourceUtils {
    @JvmStatic
    fun getColor(@ColorRes id: Int): Int = id.getColor()

    @JvmStatic
    fun getDrawable(@DrawableRes id: Int): Drawable? = id.getDrawable()

    @JvmStatic
    fun getString(@StringRes id: Int): String = id.getString()
}
