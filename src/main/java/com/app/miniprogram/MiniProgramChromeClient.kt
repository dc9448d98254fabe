/*
 * Adds file picking, location permission and full-screen video to the page's chrome client for a
 * host Activity or Fragment. File and permission requests go out through launchers registered on
 * the caller and come back in onFileChosen and onPermissionResult, which answer the callback saved
 * when the page asked. A video view is added straight to the activity's window manager and removed
 * on hide.
 */
package com.app.miniprogram

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView

open class MiniProgramChromeClient(private val caller: ActivityResultCaller) : WebChromeClient() {
    private var windowManager: WindowManager?       = null
    private var customView: View?                   = null
    private var geoOrigin: String?                  = null
    private var geoCallback: GeolocationPermissionsCallback?        = null
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Both launchers are registered during construction, so the client must be created before the
     * caller reaches STARTED, as the Activity Result API requires.
     */
    private val fileChooserLauncher = caller.registerForActivityResult(FileChooserContract()) { onFileChosen(it) }
    private val permissionLauncher  = caller.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { onPermissionResult(it) }

    private fun onFileChosen(uris: Array<Uri>?) {
        // A cancelled pick can arrive as null and is passed through unchanged.
        filePathCallback?.onReceiveValue(uris)
    }

    private fun getActivityContext(): Context? =
        (caller as? Activity) ?: (caller as? Fragment)?.activity

    private fun onPermissionResult(result: Map<String, Boolean>) {
        // Either permission is enough and a key missing from the map counts as denied; for example
        // fine=false, coarse=true gives granted.
        val isGranted =
            result[Manifest.permission.ACCESS_FINE_LOCATION]        ?: false ||
                result[Manifest.permission.ACCESS_COARSE_LOCATION]  ?: false

        // The page is answered before any dialog, with retain set to false.
        geoCallback?.invoke(geoOrigin, isGranted, false)

        when (isGranted) {
            false    -> showPermissionRationale("我们需要获取您的位置权限，前往设置中打开")
            else     -> {}
        }
    }

    private fun showPermissionRationale(text: String) {
        AlertDialog
            .Builder(getActivityContext())
            .setMessage(text)
            .setNegativeButton("取消") { it, _ -> it.dismiss() }
            .setPositiveButton("去打开") { it, _ ->
                it.dismiss()
                openAppSettings(getActivityContext())
            }.show()
    }

    // 打开应用详情设置页
    private fun openAppSettings(context: Context?) {
        Intent()
            .apply {
                // NEW_TASK lets startActivity work from a context that is not an Activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                action  = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                data    = Uri.fromParts("package", context?.packageName, null)
            }.also { context?.startActivity(it) }
    }

    override fun onGeolocationPermissionsShowPrompt(
        origin: String,
        callback: GeolocationPermissionsCallback
    ) {
        geoCallback   = callback
        geoOrigin     = origin

        arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ).also(permissionLauncher::launch)
    }

    override fun onHideCustomView() {
        windowManager?.removeViewImmediate(customView)

        windowManager   = null
        customView      = null
    }

    override fun onProgressChanged(view: WebView?, progress: Int) {
        super.onProgressChanged(view, progress)

        when (progress > 50) {
            // Runs on every progress callback above 50, so one page load can append the script tag
            // more than once.
            true    -> UrlLauncher.injectScript(view, "https://oss.example/resource/display.js")
            else    -> {}
        }
    }

    override fun onShowCustomView(
        view: View,
        callback: IX5WebChromeClient.CustomViewCallback?
    ) {
        windowManager = (getActivityContext() as Activity).windowManager

        // A view left from an earlier show is removed first so only one custom view sits in the
        // window.
        customView?.let { windowManager?.removeView(it) }

        windowManager?.addView( view, WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION) )

        this.customView = view
    }

    override fun onShowFileChooser(
        view: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams
    ) : Boolean {
        val allowMultiple = fileChooserParams.mode == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE
        this.filePathCallback = filePathCallback

        // Returning true tells the WebView the chooser is handled here and the saved callback is
        // answered later in onFileChosen.
        this.fileChooserLauncher.launch(allowMultiple)
        return true
    }

    override fun openFileChooser(
        callback: ValueCallback<Uri>?,
        accept: String?,
        capture: String?
    ) = super.openFileChooser(callback, accept, capture)
}
