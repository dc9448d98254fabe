/*
 * Keeps one shared ProxyServer for video caching. initialize builds it with a 512 MiB limit in a
 * "Video" folder chosen by getVideoCacheDir. getProxyUrl, getProxyUri and isCached all go through
 * that proxy. Before initialize, getProxyUrl gives null and isCached gives false.
 */
package com.talnetor.note.core.utils

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Environment
import cache.ProxyServer
import java.io.File

object ProxyCacheUtils {
    /**
     * Volatile so a proxy set by initialize on one thread is seen by others; each initialize
     * replaces the previous instance.
     */
    @Volatile
    private var proxy: ProxyServer? = null


    private fun createProxy(context: Context): ProxyServer {
        return ProxyServer.Builder(context)
            .cacheDirectory(getVideoCacheDir(context))
            .maxCacheSize(512L * 1024 * 1024)
            .build()
    }

    /**
     * Returns the app's external files directory "Cache", creating it if needed.
     */
    private fun getExternalCacheDir(context: Context): File? {
        val appCacheDir = context.getExternalFilesDir("Cache") ?: return null
        if (!appCacheDir.exists()) {
            if (!appCacheDir!!.mkdirs()) {
                return null
            }
        }
        return appCacheDir
    }

    private fun getExternalStorageState(): String {
        // A NullPointerException is turned into a value that fails the mounted check, so the
        // internal cache is used.
        return try {
            Environment.getExternalStorageState()
        } catch (ignored: NullPointerException) {
            ""
        }
    }

    @SuppressLint("SdCardPath")
    fun getVideoCacheDir(context: Context): File {
        // Fallback order: the external files "Cache" folder when storage is mounted and the folder
        // exists or can be made, then context.cacheDir, then a fixed /data/data path. "Video" is
        // appended but not created here.
        var appCacheDir: File? = null
        if (Environment.MEDIA_MOUNTED == getExternalStorageState()) {
            appCacheDir = getExternalCacheDir(context)
        }
        if (appCacheDir == null) {
            appCacheDir = context.cacheDir
        }
        if (appCacheDir == null) {
            val cacheDirPath = "/data/data/${context.packageName}/cache/"
            appCacheDir = File(cacheDirPath)
        }
        return File(appCacheDir,"Video")
    }

    fun getProxyUrl(url: String): String? {
        return proxy?.getProxyUrl(url)
    }

    fun initialize(context: Context) {
        proxy = createProxy(context)
    }

    fun isCached(url: String): Boolean {
        return proxy?.isCached(url) ?: false
    }

    /**
     * Meant for use after initialize, since getProxyUrl has no proxy to ask before then.
     */
    fun getProxyUri(url: String): Uri {
        return Uri.parse(getProxyUrl(url))
    }
}
