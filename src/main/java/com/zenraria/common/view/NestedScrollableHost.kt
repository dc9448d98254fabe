/*
 * Wraps one scrollable child inside a ViewPager2 and decides, for each touch, whether the
 * ancestors may intercept it. onInterceptTouchEvent passes every event to handleParentIntercept
 * before the normal handling. On down it records the start point and blocks interception. On move,
 * once past the touch slop, it either lets the parents take the gesture or keeps it for the child.
 */
package com.zenraria.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2

class NestedScrollableHost(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * The slop is the distance a finger may move before it counts as a drag.
     */
    private var touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop
    private var initialX: Float = 0.toFloat()
    private var initialY: Float = 0.toFloat()

    private val child: View?
        get() = if (childCount > 0) getChildAt(0) else null

    private val parentViewPager: ViewPager2?
        get() {
            // Walks up the view tree to the nearest ViewPager2 ancestor and returns null if there
            // is none.
            var v: View? = parent as? View
            while (v != null && v !is ViewPager2) {
                v = v.parent as? View
            }
            return v as? ViewPager2
        }

    private fun canScrollInOrientation(orientation: Int, delta: Float): Boolean {
        // A finger delta scrolls content the opposite way: a drag of +30 px checks direction -1,
        // and a zero delta checks 0.
        val direction = -Math.signum(delta).toInt()
        return when (orientation) {
            0 -> child?.canScrollHorizontally(direction) ?: false
            1 -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    private fun handleParentIntercept(e: MotionEvent) {
        parentViewPager?.let {
            val orientation = it.orientation
            // If the child cannot scroll either way along the pager's axis, no request is made and
            // the pager handles the gesture as usual.
            if (!canScrollInOrientation(orientation, -1f) && !canScrollInOrientation(orientation, 1f)) {
                return
            }
            if (e.action == MotionEvent.ACTION_DOWN) {
                initialX = e.x
                initialY = e.y
                parent.requestDisallowInterceptTouchEvent(true)
            } else if (e.action == MotionEvent.ACTION_MOVE) {
                val dx = e.x - initialX
                val dy = e.y - initialY
                val isHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

                // Movement along the pager's axis is halved. For a horizontal pager, dx 40 and dy
                // 25 give 20 against 25, so the gesture counts as crossing the axis.
                val scaledDx = Math.abs(dx) * if (isHorizontal) .5f else 1f
                val scaledDy = Math.abs(dy) * if (isHorizontal) 1f else .5f

                if (scaledDx > touchSlop || scaledDy > touchSlop) {
                    if (isHorizontal == scaledDy > scaledDx) {
                        // Gesture runs across the pager's orientation: let parents intercept
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        // The child keeps a gesture along the axis only while it can still scroll
                        // that way. At its edge, the pager takes over.
                        if (canScrollInOrientation(orientation, if (isHorizontal) dx else dy)) {
                            parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        handleParentIntercept(e)
        // This only adjusts the parents' interception; the return value is FrameLayout's own.
        return super.onInterceptTouchEvent(e)
    }


}
