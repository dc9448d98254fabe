/*
 * Keeps at most one bookkeeping overlay window, shared through a lazily created singleton. show
 * either adds a new AutoBookkeepingView bound to a note or rebinds the view already shown, and
 * hide removes it. isShowing reads only the view field, and the service uses it to skip events
 * while the overlay is up.
 */
package com.talnetor.note.core.ui.auto.manager

import android.content.Context
import android.view.ContextThemeWrapper
import res.R
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import com.blankj.utilcode.util.LogUtils
import com.talnetor.note.core.bean.TNote
import com.talnetor.note.core.ui.auto.service.AutoBookkeepingService
import com.talnetor.note.core.ui.auto.widget.AutoBookkeepingView
import com.talnetor.note.core.utils.WindowOffsets

class AutoWindowManager {

    /**
     * Set when show creates the view, and cleared by hide or by a failed add.
     */
    private var bookkeepingView: AutoBookkeepingView? = null
    private var windowManager: WindowManager? = null
    /**
     * Holds the note bound when the window was created. Later show calls compare against it but do
     * not replace it.
     */
    private var note: TNote? = null

    fun hide() {
        try {
            if (bookkeepingView != null) {
                bookkeepingView?.registerBus()
                // If removeView throws, the catch logs the error and the field keeps its view, so
                // isShowing stays true.
                windowManager?.removeView(bookkeepingView)
                bookkeepingView = null
            }
        } catch (e: Exception) {
            LogUtils.e("hide window error is ${e.message}")
        }
    }

    fun isShowing(): Boolean {
        return bookkeepingView != null
    }

    fun show(autoBookkeepingService: AutoBookkeepingService, tNote: TNote) {
        if (bookkeepingView != null) {
            LogUtils.e("window view is not null")
            // Rebinds only when the amount or the message differs from the stored note. For
            // example, a stored 12.50 and a new 12.50 with the same message leave the view
            // untouched.
            if (tNote.amount != note?.amount || tNote.msg != note?.msg) {
                bookkeepingView?.bindNote(tNote)
            }
            return
        }
        note = tNote
        windowManager = autoBookkeepingService.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // A service context carries no app theme; the overlay's AppCompat/Material views need it.
        val context = ContextThemeWrapper(autoBookkeepingService.baseContext, R.style.AppTheme)
        bookkeepingView = AutoBookkeepingView(context, null)
        bookkeepingView?.bindNote(tNote)
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        else
            WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
        // The window is full width and as tall as its content. FLAG_NOT_TOUCH_MODAL lets touches
        // outside the overlay reach the windows behind it.
        val params = WindowManager.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            type,
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
            PixelFormat.TRANSLUCENT
        )
        params.gravity = Gravity.BOTTOM
        // With bottom gravity, y is the distance up from the screen's bottom edge.
        params.y = WindowOffsets.getBottomOffset(autoBookkeepingService.baseContext)
        try {
            windowManager?.addView(bookkeepingView, params)
        } catch (e: Exception) {
            // Clearing the field before rethrowing keeps isShowing false, so a later show retries
            // the add instead of only rebinding.
            bookkeepingView = null
            throw e
        }
    }

    companion object {

        val instance: AutoWindowManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AutoWindowManager()
        }
    }
}
