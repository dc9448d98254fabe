/*
 * Chrome client that links web page requests to Android results: file choosing, location
 * permission and full-screen video. The web callbacks are stored in fields and completed later by
 * activity-result launchers, so each launcher's lambda reads the callback saved by the most recent
 * request. Full-screen views are added straight to the activity's WindowManager and removed when
 * the page exits full screen. The client also injects a remote script once loading has progressed
 * past the halfway point.
 */
package com.calbedor

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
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

open class MiniProgramWebChromeClient(private val caller: ActivityResultCaller): WebChromeClient() {

    /**
     * Each new request overwrites the pending callback, so only the latest chooser or location
     * prompt gets an answer.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    private var geolocationPermissionsCallback: GeolocationPermissionsCallback? = null
    private var originUrl: String? = null
    private var fullScreenLayer: View? = null
    private var windowManager: WindowManager? = null

    /**
     * Registration happens during construction, so this client must be created while its Activity
     * or Fragment is still being set up, before it is started.
     */
    private val fileChooserLauncher = caller.registerForActivityResult(FileChooserContract()) {
        filePathCallback?.onReceiveValue(it)
    }
    private val permissionLauncher = caller.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        // Either permission counts as granted. For example, if the user allows only approximate
        // location, coarse is true and the page gets access. A refusal also shows a dialog that
        // points to settings.
        val granted = it[Manifest.permission.ACCESS_FINE_LOCATION] == true || it[Manifest.permission.ACCESS_COARSE_LOCATION] == true
        geolocationPermissionsCallback?.invoke(originUrl, granted, false)
        if (!granted) {
            showPermissionsAlert("我们需要获取您的位置权限，前往设置中打开")
        }
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams
    ): Boolean {
        // This is true only for MODE_OPEN_MULTIPLE. Every other mode asks the contract for a
        // single selection.
        val fileMode = fileChooserParams.mode == FileChooserParams.MODE_OPEN_MULTIPLE
        this.filePathCallback = filePathCallback
        fileChooserLauncher.launch(fileMode)
        // Returning true tells the engine that the app owns the chooser and will deliver the
        // result through the stored callback.
        return true;
    }

    override fun openFileChooser(p0: ValueCallback<Uri>?, p1: String?, p2: String?) {
        super.openFileChooser(p0, p1, p2)
    }

    override fun onGeolocationPermissionsShowPrompt(
        origin: String,
        callback: GeolocationPermissionsCallback
    ) {
        geolocationPermissionsCallback = callback
        originUrl = origin
        // Both permissions are requested together, and the result lambda above decides the
        // outcome.
        permissionLauncher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
    }

    override fun onShowCustomView(
        view: View,
        customViewCallback: IX5WebChromeClient.CustomViewCallback?
    ) {
        // The cast needs the resolved context to be an Activity. That holds for an Activity caller
        // or a Fragment that is attached to one.
        windowManager = (context as Activity).windowManager
        // Any earlier full-screen view is removed first, so at most one layer sits in the window.
        if (null != fullScreenLayer) windowManager?.removeView(fullScreenLayer)
        val layoutParams = WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION)
        windowManager?.addView(view, layoutParams)
        fullScreenLayer = view
    }

    override fun onProgressChanged(webView: WebView?, progress: Int) {
        super.onProgressChanged(webView, progress)
        // Progress runs from 0 to 100 and is reported repeatedly. Every report above 50 injects
        // again, so reports of 60, 80 and 100 add three script tags.
        if (progress > 50){
            MiniProgramUtil.loadJs(webView, "https://oss.miniprogram.example/resource/display.js")
        }
    }
    override fun onHideCustomView() {
        // Both fields are cleared afterwards, so the next onShowCustomView starts with nothing to
        // remove.
        windowManager?.removeViewImmediate(fullScreenLayer)
        windowManager = null
        fullScreenLayer = null
    }


    /**
     * If the caller is detached, context is null here and the dialog cannot be built.
     */
    private fun showPermissionsAlert(message: String) {
        AlertDialog.Builder(context)
            .setMessage(message)
            .setNegativeButton("取消"){ dialog, which ->
                dialog.dismiss()
            }
            .setPositiveButton("去打开"){ dialog, which ->
                dialog.dismiss()
                skipSetting(context)
            }
            .show()
    }

    // Opens this app's page in the system settings
    private fun skipSetting(context: Context?) {
        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The package name is taken from the same context, so the settings screen opens on this
        // app's own entry.
        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        intent.data = Uri.fromParts("package", context?.packageName, null)
        context?.startActivity(intent)
    }

    /**
     * This resolves through the caller each time it is read, so a Fragment that is not attached
     * gives null.
     */
    private val context: Context?
        get() = if (caller is Activity) caller else if (caller is Fragment) caller.activity else null
}
