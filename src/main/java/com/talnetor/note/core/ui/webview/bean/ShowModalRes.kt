/*
 * Result of a modal: confirm and cancel flags, both false by default, plus optional content.
 */
package com.talnetor.note.core.ui.webview.bean

import java.io.Serializable

data class ShowModalRes(
    var confirm: Boolean = false,
    var cancel: Boolean = false,
    var content: String? = null,
) : Serializable
