/*
 * This screen guides the user through three permission steps: overlay, accessibility and
 * notification. It also shows a background-run row, a tips switch, and links to the supported-app
 * list and the classify rules. On creation it binds the step listeners, then creates the view
 * model and requests the guide video config; the observed config feeds the background-run row.
 * Each step's start action opens the matching system settings page, and its stop action plays a
 * guide video when a URL is loaded. Every resume re-reads the system state, so the switches change
 * after the user returns from settings.
 */
package com.talnetor.note.core.ui.auto

import android.os.Bundle
import android.widget.CompoundButton
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BarUtils
import com.talnetor.note.core.ui.auto.widget.AutoStateCallback
import com.talnetor.note.core.ui.auto.widget.CheckedChangeCallback
import com.talnetor.note.core.utils.AppNavigator
import app.binding2.SettingsPermissionBinding
import app.permission.SettingsLauncher
import app.permission.PermissionHelper
import app.res.ColorRes
import app.res.StringRes
import app.storage.Prefs
import res.ColorUtils
import video.VideoDialog

/**
 * 自动记账设置页面，引导用户逐步开启所需权限。
 */
class AutoActivity : BaseActivity() {

    private lateinit var binding: SettingsPermissionBinding
    private lateinit var viewModel: AutoViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = SettingsPermissionBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // 初始化执行链条
        init()
    }

    /**
     * The listeners are bound before viewModel is assigned, but they only read it inside callbacks
     * that fire later, by which time initViewModel has set it.
     */
    fun init() {
        setTitleText(ColorUtils.getString(StringRes.auto_title))
        bindStepListeners()
        initViewModel()
    }

    /**
     * 请求引导视频，并观察视频地址用于后台运行设置项。
     */
    private fun initViewModel() {
        viewModel = ViewModelProvider(this)[AutoViewModel::class.java]

        viewModel.requestGuideVideo()

        viewModel.guideVideo.observe(this) {

            // Huawei devices get their own background-run video URL; all other devices use the
            // generic one.
            val url = if (SettingsLauncher.isHuaweiDevice()) {
                it.appLockBackgroundUrlHW
            } else {
                it.appLockBackgroundUrl
            }

            binding.autoRunPermission.setAppLockBackgroundVideoUrl(url)
        }
    }

    /**
     * 第一步打开悬浮窗授权，第二步打开无障碍设置，第三步打开通知设置。
     */
    private fun bindStepListeners() {
        // The notificationPermission row acts as step one: its start action opens overlay settings
        // and its stop action plays the float video.
        binding.notificationPermission.setAutoStepListener(object : AutoStateCallback {
            override fun onAutoStart() {
                PermissionHelper.openOverlaySettings(this@AutoActivity)
            }

            override fun onAutoStop() {
                // The value is null until the request succeeds, and it stays null if the request
                // fails, so a missing config shows the toast instead of a dialog.
                val url = viewModel.guideVideo.value?.floatUrl

                if (url.isNullOrEmpty()) {
                    ToastUtils.showShort(StringRes.guide_video_unavailable)

                    return
                }

                // The second argument is only the fragment tag, so each step's dialog has its own
                // tag.
                openGuideDialog(url, "float")
            }
        })
        binding.permissionSetting.setAutoStepListener(object : AutoStateCallback {
            override fun onAutoStart() {
                PermissionHelper.openAccessibilitySettings(this@AutoActivity)
            }

            override fun onAutoStop() {
                val url = viewModel.guideVideo.value?.accessibilityUrl

                if (url.isNullOrEmpty()) {
                    ToastUtils.showShort(StringRes.guide_video_unavailable)

                    return
                }

                openGuideDialog(url, "accessibility")
            }
        })
        // The floatPermission row acts as step three and opens notification settings.
        binding.floatPermission.setAutoStepListener(object : AutoStateCallback {
            override fun onAutoStart() {
                PermissionHelper.openNotificationSettings(this@AutoActivity)
            }

            override fun onAutoStop() {
                val url = viewModel.guideVideo.value?.notificationUrl

                if (url.isNullOrEmpty()) {
                    ToastUtils.showShort(StringRes.guide_video_unavailable)

                    return
                }

                openGuideDialog(url, "notification")
            }
        })
        binding.batterySetting.setOnClickListener {
            AppNavigator.openAutoSupportApp()
        }
        binding.titleSetting.setTitleDescriptionSettingViewListener(object : CheckedChangeCallback {
            override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
                // The switch state is saved under "accessibility_tips" and read back with a false
                // default in refreshSwitchStates.
                Prefs.putBoolean("accessibility_tips", isChecked)
            }
        })
        binding.descriptionSetting.setOnClickListener {
            AppNavigator.openClassifyRules()
        }
    }

    /**
     * The method sets each switch from live permission checks and expands only the first
     * unfinished step. For example, if overlay and accessibility are granted but the service is
     * not running, step two stays closed, shows the suffixed title and expands, while step three
     * is not expanded.
     */
    private fun refreshSwitchStates() {
        val hasOverlay = PermissionHelper.canDrawOverlays(this)
        // The first flag means the permission is granted and the second that the service is
        // running; step two counts as done only when both are true.
        val (hasAccessibility, isServiceEnabled) = PermissionHelper.getAccessibilityStatus()
        val hasNotification = PermissionHelper.areNotificationsEnabled(this)
        binding.notificationPermission.setOpen(hasOverlay)

        if (!hasOverlay) {
            binding.notificationPermission.expand()
        }

        binding
            .permissionSetting
            .setOpen(hasAccessibility && isServiceEnabled)

        val stepTitle = if (isServiceEnabled) {
            "第二步：开启无障碍权限"
        } else {
            "第二步：开启无障碍权限(出故障)"
        }
        binding.permissionSetting.setTitle(stepTitle)

        if (hasOverlay && (!hasAccessibility || !isServiceEnabled)) {
            binding.permissionSetting.expand()
        }

        binding.floatPermission.setOpen(hasNotification)

        if (hasOverlay && hasAccessibility && isServiceEnabled && !hasNotification) {
            binding.floatPermission.expand()
        }

        binding
            .autoRunPermission
            .setBackgroundRunState(
                PermissionHelper.isBackgroundRunAllowed(this)
            )
        binding.titleSetting.setOpen(Prefs.getBoolean("accessibility_tips", false))
    }

    private fun openGuideDialog(url: String, position: String) {
        VideoDialog.newInstance(url).show(supportFragmentManager, position)
    }

    override fun onSetupViews() {
        super.onSetupViews()

        BarUtils.setStatusBarColor(this, com.blankj.utilcode.util.ColorUtils.getColor(ColorRes.bar_background))
        BarUtils.setNavBarColor(this, com.blankj.utilcode.util.ColorUtils.getColor(ColorRes.bar_background))
    }

    /**
     * The refresh runs on every resume, including the first, so a change made in a settings page
     * opened by a step shows up on return.
     */
    override fun onResume() {
        refreshSwitchStates()
        super.onResume()
    }
}
