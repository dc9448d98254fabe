/*
 * Stores the given owner as this view's tag under key a_2.a; null clears it.
 */
@file:JvmName("f_2")

package androidx.savedstate

import android.view.View

fun View.a(owner: e_2?) {
    setTag(a_2.a, owner)
}
