/*
 * Overlays a loading, error or empty view on a content view. When the view's parent is a
 * RelativeLayout or FrameLayout, that parent holds the overlay; otherwise a FrameLayout is
 * inserted around the view. Setup and every status change are posted to the main looper with
 * delays, and only the most recently requested status is applied when its post runs. Status views
 * come from a LoadingViewProvider, a SimpleStatusProvider by default, and a top margin places them
 * below any view tagged fitStatusView.
 */
package com.app.loading

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout

class StatusPageManager(view: View) {
    private var container: ViewGroup? = null
    private var layoutParams: ViewGroup.LayoutParams? = null
    /**
     * The status view last added to container; it is not cleared when switching to content.
     */
    private var statusView: View? = null
    /**
     * Starts at 0, which matches no status constant, so the first request for any status is
     * applied.
     */
    private var currentStatus: Int = 0
    private var context: Context? = view.context
    private var provider: LoadingViewProvider? = null

    private var retryListener: View.OnClickListener? = null
    /**
     * Set at once by each show call while the actual switch waits 50 ms, so stale posts can tell
     * they were overtaken.
     */
    private var targetStatus: Int = 0
    private val handler: Handler = Handler(Looper.getMainLooper())

    init {
        // container and layoutParams stay null until this runs; the 50 ms delay of the show calls
        // places their work after it.
        handler.postDelayed({ wrapView(view) }, 5)
        view.visibility = View.INVISIBLE
        handler.postDelayed({ view.visibility = View.VISIBLE }, 50)
    }

    private fun getProvider(): LoadingViewProvider {
        return provider ?: SimpleStatusProvider(context).also {
            provider = it
        }
    }

    //移除当前状态View
    private fun removeCurrentView() {
        statusView?.apply {
            container?.removeView(this)
        }
    }

    fun setBackgroundColor2(color: Int) {
        getProvider().setBackgroundColor(color)
    }

    fun setRetryListener(listener: View.OnClickListener) {
        retryListener = listener
    }

    fun showError(error: String? = "页面出错啦，点击重试~", errorRes: Int? = R.mipmap.ic_error) {
        targetStatus = STATUS_ERROR
        handler.postDelayed({ showStatus(STATUS_ERROR, error, errorRes) }, 50)
    }

    fun showLoading() {
        targetStatus = STATUS_LOADING
        handler.postDelayed({ showStatus(STATUS_LOADING) }, 50)
    }

    fun showContent() {
        targetStatus = STATUS_CONTENT
        handler.postDelayed({ showStatus(STATUS_CONTENT) }, 50)
    }

    private fun showStatus(newStatus: Int, error: String? = "", errorRes: Int? = null) {
        Log.w("showStatus", "currentStatus:$currentStatus, newStatus:$targetStatus, status:$newStatus")
        // Example: showLoading then showContent within 50 ms leaves targetStatus at 2, so the
        // loading post returns here and only content is applied.
        if (targetStatus != newStatus) {
            return
        }
        if (currentStatus == newStatus) {
            return
        }
        currentStatus = newStatus
        //1.移除当前View
        removeCurrentView()
        //2.判断当前状态
        statusView = when (newStatus) {
            // This returns from showStatus itself, so for content the status view is only removed
            // and statusView keeps its old value.
            STATUS_CONTENT -> return
            STATUS_LOADING -> getProvider().createLoadingView(context)
            STATUS_EMPTY -> getProvider().createEmptyView(context, error, errorRes, retryListener)
            else -> getProvider().createErrorView(context, error, errorRes, retryListener)
        }
        //4.addView
        (statusView?.parent as ViewGroup?)?.removeView(statusView)
        container?.addView(statusView, layoutParams)
    }

    /**
     * 拿到一个View,看一下父布局是什么类型 做一下兼容处理
     */
    private fun wrapView(view: View) {
        if (view.parent is RelativeLayout || view.parent is FrameLayout) {
            offsetForStatusBar(view)
        } else {
            //如果父布局是LinearLayout等其他布局
            wrapInFrameLayout(view)
        }
    }

    //替换View时自动填充到原位置，并且让view的topMargin加上fitView的高度
    private fun offsetForStatusBar(view: View) {
        container = view.parent as ViewGroup //父布局作为自定义View的容器
        // The copies keep the margin change below from altering the content view's own params;
        // other types are shared as they are and get no offset.
        layoutParams = when (val lp = view.layoutParams) { //复制一份相同的LayoutParams
            is RelativeLayout.LayoutParams -> RelativeLayout.LayoutParams(lp)
            is FrameLayout.LayoutParams -> FrameLayout.LayoutParams(lp)
            else -> lp
        }

        (layoutParams as? RelativeLayout.LayoutParams)?.apply {
            topMargin += getFitStatusBottom(view)
        }
        (layoutParams as? FrameLayout.LayoutParams)?.apply {
            topMargin += getFitStatusBottom(view)
        }
    }

    //获取fit状态栏的bottom
    private fun getFitStatusBottom(view: View): Int {
        // Searches the view itself and its descendants; bottom is relative to the tagged view's
        // parent, and the result is 0 when no tagged view exists.
        return view.findViewWithTag<View>("fitStatusView")?.run { bottom } ?: 0
    }

    private fun wrapInFrameLayout(view: View) {
        val fitHeight = getFitStatusBottom(view)
        val wrapView = FrameLayout(context!!)
        //add wrapView
        val oldViewLayoutParams = view.layoutParams
        if (oldViewLayoutParams != null) {
            wrapView.layoutParams = oldViewLayoutParams
        }
        if (view.parent != null) {
            val parent = view.parent as ViewGroup
            val index = parent.indexOfChild(view)
            // The wrapper takes the content view's index and layout params, so its siblings keep
            // their places.
            parent.removeView(view)
            parent.addView(wrapView, index)
        }
        wrapView.addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        container = wrapView
        //设置默认的margins
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        (layoutParams as FrameLayout.LayoutParams).topMargin = fitHeight
    }

    companion object {
        //页面状态
        const val STATUS_LOADING = 1
        const val STATUS_CONTENT = 2
        const val STATUS_ERROR = 3
        const val STATUS_EMPTY = 4
    }
}
