/*
 * Contract for building the loading, error and empty views that a status page lays over its
 * content, plus a background color for those views.
 */
package com.app.loading

import android.content.Context
import android.view.View

/**
 * 页面加载结构工具类
 */
interface LoadingViewProvider {

    fun createErrorView(context: Context?, error: String?, errorRes: Int?, retryListener: View.OnClickListener?): View

    fun createLoadingView(context: Context?): View

    fun createEmptyView(context: Context?, error: String?, errorRes: Int?, retryListener: View.OnClickListener?): View

    fun setBackgroundColor(color: Int)
}
