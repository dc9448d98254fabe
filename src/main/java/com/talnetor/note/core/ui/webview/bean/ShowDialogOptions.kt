/*
 * Describes a dialog: optional title and content, button labels in list order, a success callback
 * given an Int button index, and a fail callback.
 */
package com.talnetor.note.core.ui.webview.bean

import java.io.Serializable
import java.util.Objects

data class ShowDialogOptions(
    var title: String? = null,
    var content: String? = null,
    var buttons: ArrayList<String> = arrayListOf(),
    var success: ((buttonIndex: Int) -> Unit)? = null,
    var fail: ((obj: Objects) -> Unit)? = null
) : Serializable
