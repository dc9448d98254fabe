/*
 * Keeps one shared loading dialog in a companion field and lets callers show, update or dismiss it
 * through static calls. show reuses the existing dialog, updating its message and cancelability,
 * or builds a new one from the dialog_loading layout. dismiss closes the dialog and drops the
 * reference. When the activity is a LifecycleOwner, its destruction also dismisses the dialog.
 */
package com.zenraria.common.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.zenraria.common.R

/**
 * 加载状态弹框
 */
class LoadingDialog {
    companion object {
        private var dialog: Dialog? = null

        @JvmStatic
        fun show(message: String = "", cancelable: Boolean = false, activity: Activity) {
            if (dialog != null) {
                // An existing dialog is updated in place instead of being rebuilt.
                dialog?.setCancelable(cancelable)
                val textView = dialog?.findViewById<TextView>(R.id.message)
                textView?.text = message
                // An empty message hides the text view. For example, show(activity = a) shows the
                // dialog with no text.
                textView?.visibility = if (!TextUtils.isEmpty(message)) View.VISIBLE else View.GONE
            } else {
                dialog = Dialog(activity).apply {
                    setCancelable(cancelable)
                    val holder = ViewHolder(context)
                    holder.message.text = message
                    holder.message.visibility = if (!TextUtils.isEmpty(message)) View.VISIBLE else View.GONE
                    setContentView(holder.root)
                }
            }

            // Showing only when the dialog is not visible keeps repeated calls from showing it
            // again; after show, the window background is set to transparent.
            if (dialog?.isShowing == false) {
                dialog?.show()
                dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
            }

            if (activity is LifecycleOwner) {
                activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    // When the activity is destroyed, the shared dialog is dismissed and the
                    // observer removes itself.
                    override fun onDestroy(owner: LifecycleOwner) {
                        dismiss()
                        owner.lifecycle.removeObserver(this)
                    }
                })
            }
        }

        @JvmStatic
        fun dismiss() {
            // The dialog is dismissed if it is showing, and the reference is always cleared so the
            // next show() builds a new one.
            if (dialog?.isShowing == true) {
                dialog?.dismiss()
            }
            dialog = null
        }


        /**
         * Inflates the dialog layout, which must contain the message view; otherwise the non-null
         * assertion throws.
         */
        private class ViewHolder(context: Context) {
            val root: View = View.inflate(context, R.layout.dialog_loading, null)
            val message: TextView = root.findViewById(R.id.message)!!
        }
    }

}
