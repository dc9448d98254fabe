/*
 * Sets up the X5 web core through QbSdk with the given Application. It applies class-loader
 * settings and allows core download on any network. It then starts environment setup with a
 * callback and registers a download and install listener. Every callback only writes a log line
 * and changes no state.
 */
package com.calbedor.config

import android.app.Application
import android.util.Log

import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.TbsListener

object MiniProgram {
    fun init(application: Application) {
        //x5内核初始化接口
        val map = HashMap<String, Any>()
        map["use_speedy_classloader"] = true
        map["use_dexloader_service"] = true
        map["use_private_classloader"] = true
        // The loader settings are applied before initX5Environment is called below.
        QbSdk.initTbsSettings(map)
        // 允许在非 wifi 网络下下载X5内核
        QbSdk.setDownloadWithoutWifi(true)
        // onCoreInitFinished logs with an empty message, so only its tag shows that it ran.
        QbSdk.initX5Environment(application, object : QbSdk.PreInitCallback {
            override fun onCoreInitFinished() {
                Log.w("======onCoreInitFinished", "")
            }

            /**
             * x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，
             * 此时会使用系统内核。
             *
             * @param isX5 x5Core is ok?
             */
            override fun onViewInitFinished(isX5: Boolean) {
                Log.w("======onViewInitFinished", isX5.toString())
            }
        })
        // The listener only logs: progress, stateCode and percent are written as plain numbers,
        // with no mapping to meanings.
        QbSdk.setTbsListener(object : TbsListener {
            override fun onDownloadFinish(progress: Int) {
                Log.w("======onDownloadFinish", progress.toString())
            }

            override fun onInstallFinish(stateCode: Int) {
                Log.w("======onInstallFinish", stateCode.toString())
            }

            override fun onDownloadProgress(percent: Int) {
                Log.w("======onDownloadProgress", percent.toString())
            }
        })
    }
}
