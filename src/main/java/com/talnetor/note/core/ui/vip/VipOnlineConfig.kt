/*
 * Holds the app's online configuration as a process-wide singleton. initOnlineConfig first applies
 * the cached config, or the bundled asset when nothing is cached, and then asks the server for a
 * newer one. applyConfig turns whichever config wins into the copy that getOnlineConfig returns.
 * The server result replaces the cache only when it is flagged as a forced update or when nothing
 * was cached before. The cache is stored in SharedPreferences as JSON under a single key.
 */
package com.talnetor.note.core.ui.vip

import android.util.Log
import app.http.RequestBuilder
import app.note.ApiUrls
import app.screen.JsonUtils
import res.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.zenraria.common.network.HttpCallBack
import com.zenraria.common.network.HttpResult
import com.talnetor.note.core.repository.data.OnlineConfig

class VipOnlineConfig {

    companion object {
        private val sharedInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            VipOnlineConfig()
        }

        fun getInstance(): VipOnlineConfig = sharedInstance
    }

    /**
     * This stays null until applyConfig runs, so getOnlineConfig returns null if it is called
     * before initOnlineConfig.
     */
    private var onlineConfig: OnlineConfig? = null

    private fun readCache(): OnlineConfig? {
        val cache = SPUtils.getInstance().getString("online_config_cache")
        if (cache.isNullOrEmpty()) {
            return null
        }
        return GsonUtils.fromJson(cache, OnlineConfig::class.java)
    }

    fun getOnlineConfig(): OnlineConfig? {
        return onlineConfig
    }

    fun initOnlineConfig() {
        val config = ColorUtils.readAsset("onlineConfig.json")
        val cached = readCache()
        val defaultOnlineConfig = GsonUtils.fromJson(config, OnlineConfig::class.java)
        // The config is applied at once so getOnlineConfig has a value before the network reply
        // arrives.
        val onlineConfig = cached ?: defaultOnlineConfig
        applyConfig(onlineConfig)
        RequestBuilder.create(ApiUrls.appConfigUrl)
            .addParam("keys", "online_config_new")
            .execute(object : HttpCallBack() {
                override fun onSuccess(result: HttpResult?) {
                    try {
                        val json = JsonUtils.getString(result?.data, "online_config_new", "")
                        if (json.isNullOrEmpty()) {
                            return
                        }
                        val newConfig = GsonUtils.fromJson(json, OnlineConfig::class.java)
                        // A cached config wins over later server configs unless the server sets
                        // isForceUpdate. An unforced change therefore reaches only devices that
                        // have no cache yet.
                        if (newConfig.isForceUpdate || cached == null) {
                            saveCache(newConfig)
                            applyConfig(newConfig)
                        } else {
                            applyConfig(cached)
                        }
                    } catch (e: Exception) {
                        // Parse errors and other exceptions are only logged, and the config
                        // applied earlier stays in place.
                        Log.e("OnlineConfigUtils", "error is ${e.message}")
                    }
                }

                override fun onFailure(i: Int) {
                    Log.e("OnlineConfigUtils", "failure is $i")
                }
            })
    }

    fun saveCache(cache: OnlineConfig) {
        SPUtils.getInstance().put("online_config_cache", GsonUtils.toJson(cache))
    }

    fun applyConfig(config: OnlineConfig) {
        // Round-tripping through JSON yields a fresh object, so the unit conversion below never
        // changes the caller's config. Applying the same cached object twice therefore does not
        // multiply its validTime twice.
        val onlineConfig = GsonUtils.fromJson(GsonUtils.toJson(config), OnlineConfig::class.java)
        this@VipOnlineConfig.onlineConfig = onlineConfig
        this@VipOnlineConfig.onlineConfig?.apply {
            // Payment methods that are not enabled are dropped here.
            payment = payment.filter {
                it.isEnable
            }.toMutableList()
        }
        this@VipOnlineConfig.onlineConfig?.apply {
            vipProduct?.forEach {
                // Converts validTime from days to milliseconds, so a value of 3 becomes 3 ×
                // 86,400,000 = 259,200,000.
                it.validTime *= 24 * 60 * 60 * 1000L
            }
        }
        this@VipOnlineConfig.onlineConfig?.apply {
            vipPlus?.forEach {
                it.validTime *= 24 * 60 * 60 * 1000L
            }
        }
    }
}
