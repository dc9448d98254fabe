/*
 * Keeps one loading dialog in the companion object, shared by all callers. show either updates the
 * existing dialog or builds one from the dialog_loading layout, then displays it if it is hidden.
 * Destroying a LifecycleOwner activity dismisses the dialog, and dismiss clears the reference so
 * the next show builds a fresh dialog, possibly for another activity.
 */
package com.app.loading

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class LoadingDialog {
    companion object {
        /**
         * Null until the first show and again after every dismiss.
         */
        private var dialog: Dialog? = null

        @JvmStatic
        fun show(message: String? = "", cancelable: Boolean = false, activity: Activity) {
            if (dialog != null) {
                dialog?.setCancelable(cancelable)
                dialog?.findViewById<TextView>(R.id.message)?.apply {
                    text = message
                    // A null or empty message hides the text view, and any other text makes it
                    // visible again.
                    setVisibility(if (TextUtils.isEmpty(message)) View.GONE else View.VISIBLE)
                }
            } else {
                dialog = Dialog(activity).apply {
                    setCancelable(cancelable)
                    val wrapper = DialogViewHolder(context)
                    wrapper.messageView.text = message
                    wrapper.messageView.visibility = if (TextUtils.isEmpty(message)) View.GONE else View.VISIBLE
                    setContentView(wrapper.root)
                }
            }
            if (dialog?.isShowing == false) {
                dialog?.show()
                // The transparent background is set only when the dialog goes from hidden to
                // shown, not when an already visible dialog is updated.
                dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
            }
            if (activity is LifecycleOwner) {
                // Each show call adds its own observer, which dismisses the dialog on destroy and
                // then unregisters itself.
                activity.lifecycle.addObserver(object : DefaultLifecycleObserver{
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

        private class DialogViewHolder(context: Context) {
            val root: View = View.inflate(context, R.layout.dialog_loading, null)
            /**
             * The layout must contain a TextView with id message, or the non-null assertion throws
             * during construction.
             */
            val messageView: TextView = root.findViewById(R.id.message)!!
        }
    }
}
