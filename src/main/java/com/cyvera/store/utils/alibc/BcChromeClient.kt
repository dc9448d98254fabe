/*
 * Connects WebView browser-chrome events to an Activity or Fragment through its
 * ActivityResultCaller. Location prompts and file-chooser requests each store a pending callback,
 * which is answered when the matching result launcher returns. A denied location request also
 * offers a dialog leading to the app's system settings page. Fullscreen custom views go straight
 * into the host activity's WindowManager. Both launchers are registered during construction, so
 * the client must be created before its caller starts.
 */
package com.cyvera.store.utils.alibc

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import android.webkit.GeolocationPermissions
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

open class BcChromeClient(private val caller: ActivityResultCaller) : WebChromeClient() {

    private val permissionLauncher = caller.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        // Location counts as granted only when both fine and coarse are true; a missing key reads
        // as null and so counts as denied.
        val granted = it[Manifest.permission.ACCESS_FINE_LOCATION] == true &&
            it[Manifest.permission.ACCESS_COARSE_LOCATION] == true
        // Passing false for retain means WebView asks again on the next prompt instead of
        // remembering the answer.
        geoCallback?.invoke(geoOrigin, granted, false)
        if (!granted) {
            showPermissionRationale("我们需要获取您的位置权限，前往设置中打开")
        }
    }

    private fun showPermissionRationale(rationale: String) {
        AlertDialog.Builder(getHostContext()).setMessage(rationale)
            .setNegativeButton("取消") { dialog, which ->
                dialog.dismiss()
            }.setPositiveButton("去打开") { dialog, which ->
                dialog.dismiss()
                openAppSettings(getHostContext())
            }.show()
    }

    private fun openAppSettings(context: Context?) {
        val settingsIntent = Intent()
        settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        settingsIntent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        settingsIntent.data = Uri.fromParts("package", context?.packageName, null)
        context?.startActivity(settingsIntent)
    }

    /**
     * The origin and callback are kept in fields for the launcher result; a second prompt before
     * that result arrives replaces them.
     */
    override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback?) {
        geoCallback = callback
        geoOrigin = origin
        permissionLauncher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
    }

    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        val activity = getHostContext() as Activity
        windowManager = activity.windowManager
        // Any view already shown is removed first, so at most one custom view sits in the window
        // at a time.
        if (customView != null && windowManager != null) {
            windowManager!!.removeView(customView)
        }
        windowManager?.addView(view, WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION))
        customView = view
    }

    override fun onHideCustomView() {
        windowManager?.removeViewImmediate(customView)
        windowManager = null
        customView = null
    }

    /**
     * The parsed array, which is null when nothing was picked, is handed to the callback stored by
     * onShowFileChooser.
     */
    private val fileChooserLauncher = caller.registerForActivityResult(FileChooserContract()) {
        fileCallback?.onReceiveValue(it)
    }
    private var fileCallback: ValueCallback<Array<Uri>?>? = null

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>?>,
        fileChooserParams: FileChooserParams,
    ): Boolean {
        val mode = fileChooserParams.mode
        val allowMultiple: Boolean = mode == FileChooserParams.MODE_OPEN_MULTIPLE
        fileCallback = filePathCallback
        fileChooserLauncher.launch(allowMultiple)
        // Returning true tells WebView that the request is handled here and that its callback will
        // be answered.
        return true
    }

    private var windowManager: WindowManager? = null
    private var customView: View? = null
    private var geoCallback: GeolocationPermissions.Callback? = null
    private var geoOrigin: String? = null

    /**
     * Fragments yield their activity, which is null while they are detached; any other caller
     * gives null.
     */
    @Suppress("RECEIVER_NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    private fun getHostContext(): Context? {
        if (caller is Activity) return caller
        if (caller is Fragment) return caller.activity
        return null
    }
}
