/*
 * Handles the add-note broadcast by opening the quick note screen with the current date as an
 * extra. When the app's own process is in the foreground, it starts the activity directly.
 * Otherwise it first builds a back stack from the activity's declared parents.
 */
package com.talnetor.note.core.ui.auto.receiver

import android.app.ActivityManager
import android.app.TaskStackBuilder
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.talnetor.note.core.ui.note.NoteQuickActivity
import app.screen.DateUtils

class AccessibilityServiceReceiver : BroadcastReceiver() {

    /**
     * Returns true when any process reported by ActivityManager has this package's name and
     * foreground importance. A null list counts as not in the foreground.
     */
    private fun isAppInForeground(context: Context): Boolean {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningProcesses: List<ActivityManager.RunningAppProcessInfo>? = am.getRunningAppProcesses()

        if (runningProcesses == null)
            return false

        for (processInfo in runningProcesses) {
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                && processInfo.processName == context.packageName
            ) {
                return true
            }
        }
        return false
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Intents without an action, and actions other than ADD_BOOKKEEPING, do nothing.
        if (intent.action == null)
            return
        when (intent.action) {
            ADD_BOOKKEEPING -> {
                val isAppForeground = isAppInForeground(context)
                val intent1 = Intent(context, NoteQuickActivity::class.java)
                val time = DateUtils.formatTime(System.currentTimeMillis(), "yyyy年MM月dd日")
                intent1.putExtra("time", time)
                // NEW_TASK is needed because a receiver's context is not an activity. SINGLE_TOP
                // reuses the screen if it is already on top of its task.
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                if (isAppForeground) {
                    context.startActivity(intent1)
                } else {
                    val stackBuilder = TaskStackBuilder.create(context)
                    // Adds the parent activities declared for NoteQuickActivity, so Back leads to
                    // them instead of leaving the app.
                    stackBuilder.addParentStack(NoteQuickActivity::class.java)
                    stackBuilder.addNextIntent(intent1)
                    stackBuilder.startActivities()
                }
            }
        }
    }

    companion object {
        const val ADD_BOOKKEEPING = "android.intent.action.add.note"
    }
}
