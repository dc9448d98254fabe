/*
 * Serializable page settings for a web view screen: the url plus optional colours for status bar,
 * navigation bar, toolbar, toolbar font, safe bottom area and body, and two light-mode flags.
 */
package com.talnetor.note.core.ui.webview.bean

import java.io.Serializable

data class AppWebViewRouterParams(
    private var url: String,
    val statusBarColor: String?,
    val navBarColor: String?,
    val toolbarColor: String?,
    val toolbarFontColor: String?,
    val safeBottomColor: String?,
    val bodyColor: String?,
    val statusBarLightMode: Boolean?,
    val navBarLightMode: Boolean?,
) : Serializable
