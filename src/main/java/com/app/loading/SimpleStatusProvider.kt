/*
 * Serves every status from one inflated layout. Each create method toggles which section is
 * visible and returns the same root view, so a caller that adds it again has to detach it from its
 * previous parent first.
 */
package com.app.loading

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

/**
 * 页面加载结构工具类
 */
class SimpleStatusProvider(context: Context?) : LoadingViewProvider {
    /**
     * Inflated once at construction with the constructor's context; the context arguments of the
     * create methods are not used.
     */
    private val views = SimpleStatusViews(context)

    class SimpleStatusViews(context: Context?) {
        val root: View = View.inflate(context, R.layout.layout_simple_status, null)
        val emptyView: View = root.findViewById(R.id.empty)!!
        val loadingView: View = root.findViewById(R.id.loading)!!
        val emptyActionView: TextView = root.findViewById(R.id.emptyAction)!!
        val emptyIconView: ImageView = root.findViewById(R.id.emptyIcon)!!
    }

    override fun createErrorView(context: Context?, error: String?, errorRes: Int?, retryListener: View.OnClickListener?): View {
        // Errors reuse the empty section, so error text and icon replace whatever the empty state
        // last set.
        return createEmptyView(context, error, errorRes, retryListener)
    }

    override fun createLoadingView(context: Context?): View {
        views.emptyView.visibility = View.GONE
        views.loadingView.visibility = View.VISIBLE
        return views.root
    }

    override fun createEmptyView(context: Context?, error: String?, errorRes: Int?, retryListener: View.OnClickListener?): View {
        views.emptyView.visibility = View.VISIBLE
        views.loadingView.visibility = View.GONE
        views.emptyActionView.text = error
        // A null errorRes leaves the icon from the previous call in place.
        errorRes?.apply {
            views.emptyIconView.setImageResource(this)
        }
        // Both the icon and the text trigger the retry; a null listener clears any listener set
        // before.
        views.emptyIconView.setOnClickListener(retryListener)
        views.emptyActionView.setOnClickListener(retryListener)
        return views.root
    }

    override fun setBackgroundColor(color: Int) {
        views.root.setBackgroundColor(color)
    }

}
