/*
 * Builds an expandable settings card about keeping the app running in the background. A header row
 * shows or hides a list of permission entries, and each entry calls PermissionHelper to open the
 * matching system screen. Every view id looked up in init must exist in the inflated layout,
 * because each lookup is force-unwrapped. The host passes state in from outside:
 * setBackgroundRunState copies the current background-run status into the switch, and
 * setAppLockBackgroundVideoUrl supplies the tutorial video for the lock entry.
 */
package com.talnetor.note.core.ui.auto.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import app.permission.PermissionHelper
import app.permission.SettingsLauncher
import app.res.DrawableRes
import app.res.LayoutIds
import res.StringKeys
import app.res.ViewIds
import com.blankj.utilcode.util.ToastUtils
import video.VideoDialog

class AutoRunOtherPermission(context: Context, attr: AttributeSet): LinearLayoutCompat(context, attr) {

    private val topLayout: ConstraintLayout
    private val backgroundRunSettingView: TitleDescriptionSettingView
    private val otherPermissionLayout: LinearLayoutCompat
    private val upDownIcon: AppCompatImageView
    private val appStartOptView: TitleDescriptionSettingView
    private val appLockBackgroundView: TitleDescriptionSettingView
    private val ignoreBatteryOptView: TitleDescriptionSettingView
    private val closePowerSaveModeView: TitleDescriptionSettingView

    /**
     * Empty until setAppLockBackgroundVideoUrl is called; while empty, tapping the lock entry
     * shows a toast instead of the video.
     */
    private var appLockBackgroundVideoUrl = ""

    init {
        LayoutInflater.from(context).inflate(LayoutIds.view_auto_run_other_permission, this)
        setBackgroundResource(DrawableRes.bg_setting_item)
        orientation = VERTICAL

        upDownIcon = findViewById(ViewIds.up_down_iv)!!
        backgroundRunSettingView = findViewById(ViewIds.background_run_setting_view)!!
        topLayout = findViewById(ViewIds.top_cl)!!
        otherPermissionLayout = findViewById(ViewIds.other_permission_ll)!!
        appStartOptView = findViewById(ViewIds.app_start_opt)!!
        appLockBackgroundView = findViewById(ViewIds.app_lock_background)!!
        ignoreBatteryOptView = findViewById(ViewIds.ignore_battery_opt)!!
        closePowerSaveModeView = findViewById(ViewIds.close_power_save_mode_opt)!!

        // The lock-in-recents instructions depend on a device check made once at construction, and
        // the text is not updated afterwards.
        appLockBackgroundView.setDescription(if (SettingsLauncher.isHuaweiDevice()) "打开任务切换界面-下拉【简洁记账】" else "打开任务切换界面 — 长按【简洁记账】— 点击【锁定】图标")

        initListeners()
    }

    private fun initListeners() {
        // Expands or collapses the extra permission entries
        topLayout.setOnClickListener {
            // The icon's selected state is the only record of whether the list is expanded, and
            // visibility is recomputed from it after each flip.
            upDownIcon.isSelected = !upDownIcon.isSelected
            otherPermissionLayout.visibility = if (upDownIcon.isSelected) VISIBLE else GONE
        }

        appLockBackgroundView.setOnClickListener {
            if (appLockBackgroundVideoUrl.isEmpty()) {
                ToastUtils.showShort(StringKeys.app_lock_video_empty)
            }else {
                VideoDialog.newInstance(appLockBackgroundVideoUrl).also {
                    // The cast requires this view to sit inside a FragmentActivity, and "appLock"
                    // is the tag the dialog gets in its fragment manager.
                    it.show((context as FragmentActivity).supportFragmentManager, "appLock")
                }
            }
        }
        backgroundRunSettingView.setTitleDescriptionSettingViewListener(object : CheckedChangeCallback {
            override fun onCheckedChanged(view: CompoundButton, open: Boolean) {
                // Opens the app details screen whenever the user toggles the switch, on or off.
                // The switch keeps the user's new position until setBackgroundRunState sets it
                // again.
                PermissionHelper.openAppDetailsSettings(context)
            }
        })

        appStartOptView.setOnClickListener {
            PermissionHelper.openAutoStartSettings(context)
        }

        ignoreBatteryOptView.setOnClickListener {
            PermissionHelper.requestIgnoreBatteryOptimization(context)
        }

        closePowerSaveModeView.setOnClickListener {
            PermissionHelper.openBatterySaverSettings(context)
        }
    }

    fun setBackgroundRunState(open: Boolean) {
        // This does not fire the callback above, because the switch listener ignores changes the
        // user did not press.
        backgroundRunSettingView.setOpen(open)
    }

    fun setAppLockBackgroundVideoUrl(url: String) {
        appLockBackgroundVideoUrl = url
    }
}
