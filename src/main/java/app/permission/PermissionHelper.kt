/*
 * Reports whether the overlay, notification, accessibility and battery-optimisation permissions
 * used by auto bookkeeping are in place, and opens the system settings screen for each. The status
 * checks only query system services. Every open method except openAutoStartSettings goes through
 * start, which adds FLAG_ACTIVITY_NEW_TASK when no Activity is given and falls back to other
 * settings pages when a screen cannot be launched. openAutoStartSettings delegates to
 * SettingsLauncher.
 */
package app.permission

import android.accessibilityservice.AccessibilityServiceInfo
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import android.view.accessibility.AccessibilityManager
import androidx.core.app.NotificationManagerCompat
import com.blankj.utilcode.util.Utils
import com.talnetor.note.core.ui.auto.service.AutoBookkeepingService

/**
 * State of the permissions auto bookkeeping needs, and the system pages that grant them.
 */
object PermissionHelper {

    @JvmStatic
    fun canDrawOverlays(context: Context): Boolean = Settings.canDrawOverlays(context)

    @JvmStatic
    fun areNotificationsEnabled(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    /**
     * first: the service is switched on in the accessibility settings; second: the system has it
     * running (bound).
     */
    @JvmStatic
    fun getAccessibilityStatus(): Pair<Boolean, Boolean> {
        val context = Utils.getApp()
        val component = ComponentName(context, AutoBookkeepingService::class.java)
        // The secure setting is a colon-separated list of flattened component names; a null
        // setting is treated as an empty list, so granted comes out false.
        val enabledSetting = Settings.Secure.getString(
            context.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
        ) ?: ""
        // Compares parsed ComponentNames rather than raw strings, so both the short form with a
        // leading dot and the full class name match this service.
        val granted = enabledSetting.split(':').any {
            ComponentName.unflattenFromString(it) == component
        }
        val manager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        // granted and running are checked separately, because the setting can list the service
        // while the system has no bound instance of it; AutoBookkeepingHelper.checkAccessibility
        // treats either one being false as stopped.
        val running = manager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK)
            .any { info ->
                val serviceInfo = info.resolveInfo?.serviceInfo
                serviceInfo != null && serviceInfo.packageName == context.packageName
                        && serviceInfo.name == AutoBookkeepingService::class.java.name
            }
        return Pair(granted, running)
    }

    @JvmStatic
    fun isBackgroundRunAllowed(context: Context): Boolean {
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        return powerManager.isIgnoringBatteryOptimizations(context.packageName)
    }

    @JvmStatic
    fun openOverlaySettings(activity: Activity) {
        start(activity, Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName)))
    }

    @JvmStatic
    fun openAccessibilitySettings(activity: Activity) {
        start(activity, Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))
    }

    @JvmStatic
    fun openNotificationSettings(activity: Activity) {
        // From Android O the app's own notification settings page is opened; older versions get
        // the app details page instead.
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.packageName))
        }
        start(activity, intent)
    }

    @JvmStatic
    fun openAppDetailsSettings(context: Context) {
        start(context, Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName)))
    }

    @JvmStatic
    fun openAutoStartSettings(context: Context) {
        SettingsLauncher.openAutoStartSettings(context)
    }

    @SuppressLint("BatteryLife")
    @JvmStatic
    fun requestIgnoreBatteryOptimization(context: Context) {
        start(context, Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:" + context.packageName)))
    }

    @JvmStatic
    fun openBatterySaverSettings(context: Context) {
        start(context, Intent(Settings.ACTION_BATTERY_SAVER_SETTINGS))
    }

    /** Falls back to the app details page, then to the settings home, when a page is missing. */
    private fun start(context: Context, intent: Intent) {
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            // The first fallback is the app details page. If that also throws, the general
            // settings home is opened, and an exception there reaches the caller.
            try {
                context.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            } catch (e2: Exception) {
                context.startActivity(Intent(Settings.ACTION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
    }
}
