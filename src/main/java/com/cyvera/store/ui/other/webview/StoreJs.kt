/*
 * Exposes a bridge that a WebView page calls through @JavascriptInterface methods. Through it the
 * page can read and edit cached goods history, fetch a cached good, open a store-specific coupon
 * or good page, share a good to WX, read the clipboard and navigate. Entry points parse the page's
 * JSON into GoodGen, then record coins, events and analytics before handing off to private
 * helpers. Each coupon helper and shareGoodImage shows an EmptyStateHelper overlay on the content
 * view and starts an async request or image load. Its callback hides the overlay 500 ms after
 * success, or at once on failure, and then launches the target. History lives in CacheManager
 * under per-type keys, which setGoodsHistory, removeGoodsHistory and getCoupon all share.
 */
package com.cyvera.store.ui.other.webview

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import app.http.RequestBuilder
import app.resource.ids.DrawableRes
import app.screen.CommConfig
import app.screen.NumberUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.JsonUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zenraria.common.network.HttpCallBack
import com.zenraria.common.network.HttpResult
import com.zenraria.comtool.utils.EventUtils
import com.zenraria.comtool.utils.coins.CoinsApi
import com.cyvera.common.dialog.MenuSheetDialog
import com.app.miniprogram.UrlLauncher
import com.cyvera.store.bean.CouponInfoBean
import com.cyvera.store.bean.state.GoodGen
import com.cyvera.store.utils.AppRouter
import com.cyvera.store.utils.alibc.AliBcUtils
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.umeng.analytics.MobclickAgent
import widget.EmptyStateHelper
import cache.CacheManager
import com.alibaba.android.arouter.launcher.ARouter
import app.config.AppConfig
import api.ApiUrls
import java.net.URLEncoder
import kotlin.math.min

/**
 * The Activity supplies the content view for overlays and the context for intents, analytics,
 * Glide and finishing the screen.
 */
class StoreJs(private val activity: Activity) {

    /**
     * Posts the good as JSON to ApiUrls.addGood; both callbacks are empty, so callers neither wait
     * for nor react to the result.
     */
    private fun addGood(good: GoodGen) {
        RequestBuilder.create(ApiUrls.addGood)
            .addParam("good", GsonUtils.toJson(good))
            .execute(object : HttpCallBack() {
                override fun onSuccess(result: HttpResult) {

                }

                override fun onFailure(code: Int) {

                }
            })
    }

    // Removes the good from the history; when extra > 0 it is put back at the front. At most 20 entries are kept.
    private fun updateGoodsHistory(type: Int, extra: Int, good: GoodGen) {
        // Each type keeps a separate list, e.g. type 0 reads and writes "goods_record_0", the key
        // getCoupon updates.
        val key = "goods_record_$type"

        val goods = CacheManager.getInstance().get(key, Array<GoodGen>::class.java)
        // Filtering by itemid drops any earlier copy so a good is listed at most once; with extra
        // = -1 this filter alone performs the removal.
        val newGoods = goods.filter { it.itemid != good.itemid }.toMutableList()
        if (extra > 0) {
            newGoods.add(0, good)
        }
        // For 25 entries after the insert, subList(0, min(20, 25)) keeps the first 20 and drops
        // the oldest at the tail; a list of 3 is stored whole.
        CacheManager.getInstance().put(key, newGoods.subList(0, min(20, newGoods.size)))
    }

    @JavascriptInterface
    fun setGoodsHistory(type: Int, json: String) {
        val good = GsonUtils.fromJson(json, GoodGen::class.java)
        // Passing extra = 1 moves the good to the front, whether or not it was already in the
        // list.
        updateGoodsHistory(type, 1, good)
    }

    @JavascriptInterface
    fun removeGoodsHistory(type: Int, itemId: String) {
        // Builds JSON holding only itemid; toJson quotes and escapes the id so the literal stays
        // valid, and itemid is all the history filter compares.
        val good = GsonUtils.fromJson("{\"itemid\":${GsonUtils.toJson(itemId)}}", GoodGen::class.java)
        updateGoodsHistory(type, -1, good)
    }

    @JavascriptInterface
    fun getGoodDetail(itemid: String): String {
        // The good comes from AppRouter's cache, and the page receives it back as JSON after the
        // coin request, event and analytics below.
        val good = AppRouter.findCachedGood(itemid)

        CoinsApi.getInstance().getCoins(8, itemid)
        EventUtils.postEvent("商品详情")

        val map = HashMap<String, String>()
        map["itemid"] = good.itemid
        map["title"] = good.itemtitle
        // The analytics event carries the good's itemid and title as attributes.
        MobclickAgent.onEvent(activity, "good_detail", map)
        return GsonUtils.toJson(good)
    }

    @JavascriptInterface
    fun getCoupon(json: String) {
        val good = GsonUtils.fromJson(json, GoodGen::class.java)

        // Bookkeeping runs before dispatch: the server record, the front of the type-0 history, a
        // coin request, an event and analytics.
        addGood(good)
        updateGoodsHistory(0, 1, good)
        CoinsApi.getInstance().getCoins(3, good.itemid)
        EventUtils.postEvent("领券")

        val map = HashMap<String, String>()
        map["itemid"] = good.itemid
        map["title"] = good.itemtitle
        MobclickAgent.onEvent(activity, "get_coupon", map)

        // storetype 0 or 1 goes to openTbCoupon, 2 or 3 to openJdCoupon, 4 to openPddCoupon and 5
        // to openDouyinGood; any other value opens nothing after the bookkeeping.
        when (good.storetype) {
            0, 1 -> {
                openTbCoupon(good)
            }

            2, 3 -> {
                openJdCoupon(good)
            }

            4 -> {
                openPddCoupon(good)
            }

            5 -> {
                openDouyinGood(good)
            }
        }
    }

    private fun openDouyinGood(good: GoodGen) {
        // The overlay is attached to the activity's android.R.id.content view so it covers the
        // WebView while the request runs.
        val dialog = EmptyStateHelper(
            (activity.findViewById<View>(android.R.id.content) as ViewGroup)
        )
        // Local helper captured by the delayed runnable so the same overlay instance is dismissed
        // later.
        fun dismiss_dialog(dialog: EmptyStateHelper) {
            dialog.dismiss()
        }

        dialog.show()

        RequestBuilder.create(ApiUrls.douyinGood)
            .addParam("itemid", good.itemid)
            .addParam("channel", if (CommConfig.hasExpireTime()) CommConfig.getExpireTime().toString() else "1")
            .execute(object : HttpCallBack() {
                override fun onSuccess(result: HttpResult) {
                    // Dismissal is scheduled 500 ms later on the UI thread even when the result is
                    // unsuccessful; onFailure dismisses immediately instead.
                    ThreadUtils.runOnUiThreadDelayed(
                        { dismiss_dialog(dialog) }, 500
                    )

                    if (!result.isSuccess) {
                        ToastUtils.showShort("网络异常，请稍后再试！")
                        return
                    }

                    val dyDeeplink = JsonUtils.getString(result.data, "dy_deeplink")
                    val dyZlink = JsonUtils.getString(result.data, "dy_zlink")

                    // If opening the deeplink throws, the fallback loads dy_zlink in
                    // StoreWebActivity instead.
                    try {
                        UrlLauncher.openUri(activity, dyDeeplink)
                    } catch (e: Exception) {
                        val intent = Intent(activity, StoreWebActivity::class.java)
                        intent.putExtra("url", dyZlink)
                        activity.startActivity(intent)
                    }
                }

                override fun onFailure(code: Int) {
                    ToastUtils.showShort("网络异常，请稍后再试！")
                    dialog.dismiss()
                }
            })
    }

    private fun openJdCoupon(good: GoodGen) {
        val dialog = EmptyStateHelper(
            (activity.findViewById<View>(android.R.id.content) as ViewGroup)
        )
        fun dismiss_dialog(dialog: EmptyStateHelper) {
            dialog.dismiss()
        }

        dialog.show()

        RequestBuilder.create(ApiUrls.jdCoupon)
            .addParam("material_id", good.itemid)
            .addParam("coupon_url", good.couponurl)
            .addParam("channel", if (CommConfig.getExpireTime() > 0) CommConfig.getExpireTime().toString() else "1")
            .execute(object : HttpCallBack() {
                override fun onSuccess(result: HttpResult) {
                    ThreadUtils.runOnUiThreadDelayed(
                        { dismiss_dialog(dialog) }, 500
                    )

                    if (!result.isSuccess) {
                        ToastUtils.showShort("网络异常，请稍后再试！")
                        return
                    }

                    val shortUrl = JsonUtils.getString(result.data, "short_url")
                    val req = WXLaunchMiniProgram.Req()
                    req.userName = "gh_45b306365c3d" // 小程序原始ID
                    // The short URL is UTF-8 URL-encoded so its own query characters stay inside
                    // the spreadUrl parameter of the mini-program path.
                    req.path = "pages/union/proxy/proxy?spreadUrl=" + URLEncoder.encode(shortUrl, "UTF-8")
                    // 0 matches the WX SDK's release mini-program type.
                    req.miniprogramType = 0
                    AppRouter.getWxApi().sendReq(req)
                }

                override fun onFailure(code: Int) {
                    ToastUtils.showShort("网络异常，请稍后再试！")
                    dialog.dismiss()
                }
            })
    }

    private fun openPddCoupon(good: GoodGen) {
        val dialog = EmptyStateHelper(
            (activity.findViewById<View>(android.R.id.content) as ViewGroup)
        )
        fun dismiss_dialog(dialog: EmptyStateHelper) {
            dialog.dismiss()
        }

        dialog.show()

        RequestBuilder.create(ApiUrls.pddCoupon)
            .addParam("goods_id", "0")
            .addParam("goods_sign", good.itemid)
            .addParam("pid", "YOUR_PDD_PID")
            .execute(object : HttpCallBack() {
                override fun onSuccess(result: HttpResult) {
                    ThreadUtils.runOnUiThreadDelayed(
                        { dismiss_dialog(dialog) }, 500
                    )

                    if (!result.isSuccess) {
                        ToastUtils.showShort("网络异常，请稍后再试！")
                        return
                    }

                    val weAppInfo = JsonUtils.getString(result.data, "we_app_info")
                    // we_app_info is itself a JSON string, so page_path is read from it in a
                    // second lookup.
                    val pagePath = JsonUtils.getString(weAppInfo, "page_path")

                    val req = WXLaunchMiniProgram.Req()
                    req.userName = "gh_a6611aee87d6" // 小程序原始ID
                    // Replaces the landing-page URL prefix with a mini-program page path, keeping
                    // the rest of the path; paths without that prefix pass through unchanged.
                    req.path = pagePath.replace("https://mobile.yangkeduo.com/duo_coupon_landing.html", "package_a/welfare_coupon/welfare_coupon")
                    req.miniprogramType = 0
                    AppRouter.getWxApi().sendReq(req)
                }

                override fun onFailure(code: Int) {
                    ToastUtils.showShort("网络异常，请稍后再试！")
                    dialog.dismiss()
                }
            })
    }

    private fun openTbCoupon(good: GoodGen) {
        val dialog = EmptyStateHelper(
            (activity.findViewById<View>(android.R.id.content) as ViewGroup)
        )
        fun dismiss_dialog(dialog: EmptyStateHelper) {
            dialog.dismiss()
        }

        dialog.show()

        RequestBuilder.create(ApiUrls.tbCoupon)
            .addParam("itemid", good.itemid)
            .addParam("relation_id", CommConfig.getContact())
            .execute(object : HttpCallBack() {
                override fun onSuccess(result: HttpResult) {
                    ThreadUtils.runOnUiThreadDelayed(
                        { dismiss_dialog(dialog) }, 500
                    )

                    if (!result.isSuccess) {
                        ToastUtils.showShort("网络异常，请稍后再试！")
                        return
                    }

                    val couponInfo = JsonUtils.getString(result.data, "coupon_info")
                    var couponInfoBean: CouponInfoBean? = null
                    // coupon_info is parsed only when present; otherwise couponInfoBean stays null
                    // and openUrl receives a null click URL.
                    if (couponInfo != null) {
                        couponInfoBean = GsonUtils.fromJson(couponInfo, CouponInfoBean::class.java)
                    }
                    AliBcUtils().openUrl(null, null, null, couponInfoBean?.coupon_click_url)
                }

                override fun onFailure(code: Int) {
                    ToastUtils.showShort("网络异常，请稍后再试！")
                    dialog.dismiss()
                }
            })
    }

    @JavascriptInterface
    fun shareSheet(json: String) {
        val good = GsonUtils.fromJson(json, GoodGen::class.java)

        // The good is reported to the server before the sheet appears, whatever the user later
        // picks.
        addGood(good)

        // Methods called from JavaScript do not run on the main thread, so the dialog is shown
        // through runOnUiThread.
        ThreadUtils.runOnUiThread { showShareSheet(good) }
    }

    private fun showShareSheet(good: GoodGen) {
        val dialog = MenuSheetDialog(activity)
        dialog.setMenus(listOf(
            MenuSheetDialog.MenuEntry(DrawableRes.friend, "转发给朋友"),
            MenuSheetDialog.MenuEntry(DrawableRes.moments, "分享到朋友圈"),
        ))
        // Entries are matched by their label text, so any label change in setMenus must be
        // mirrored in these comparisons.
        dialog.setOnMenuSelect {
            if (it.action == "转发给朋友") shareGoodImage(SendMessageToWX.Req.WXSceneSession, good)
            if (it.action == "分享到朋友圈") shareGoodImage(SendMessageToWX.Req.WXSceneTimeline, good)
        }
        dialog.show()
    }

    private fun shareGoodImage(scene: Int, good: GoodGen) {
        val dialog = EmptyStateHelper(
            (activity.findViewById<View>(android.R.id.content) as ViewGroup)
        )
        fun dismiss_dialog(dialog: EmptyStateHelper) {
            dialog.dismiss()
        }

        dialog.show()

        // The shared link combines the base URL, the hash route, the good's itemid and
        // CommConfig.getDescription() as code.
        val url = AppConfig.getBaseUrl() + "#/pages/good-detail?isShare=1&itemid=" + good.itemid + "&code=" + CommConfig.getDescription()
        Glide.with(activity)
            .asBitmap()
            .load(good.itempic)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?,
                ) {
                    // As with the coupon helpers, the overlay closes 500 ms after the bitmap
                    // arrives, while the share request is sent right away.
                    ThreadUtils.runOnUiThreadDelayed(
                        { dismiss_dialog(dialog) }, 500
                    )

                    val webpage = WXWebpageObject()
                    webpage.webpageUrl = url
                    val msg = WXMediaMessage(webpage)
                    msg.title = good.itemtitle
                    msg.description = "￥" + NumberUtils.formatDecimalString(good.itemendprice)
                    // The bitmap is scaled to 160×160 so the thumbnail stays small enough for the
                    // share message.
                    msg.setThumbImage(ImageUtils.scale(resource, 160, 160))

                    val req = SendMessageToWX.Req()
                    req.transaction = "webpage"
                    req.message = msg
                    // scene comes from the menu choice: chat session for a friend, timeline for
                    // moments.
                    req.scene = scene
                    req.userOpenId = ""
                    AppRouter.getWxApi().sendReq(req)
                }

                // Nothing is kept from the bitmap beyond this callback, so there is nothing to
                // release here.
                override fun onLoadCleared(placeholder: Drawable?) {
                }

                // On image failure the share is abandoned; the user gets a toast and the overlay
                // closes at once.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    ToastUtils.showShort("分享失败，请重试")
                    dialog.dismiss()
                }
            })
    }

    @get:JavascriptInterface
    val rid: String
        get() {
            return CommConfig.getContact()
        }

    @get:JavascriptInterface
    val code: String
        get() {
            return CommConfig.getDescription()
        }

    @get:JavascriptInterface
    val id: Long
        get() {
            return CommConfig.getExpireTime()
        }

    @JavascriptInterface
    fun gotoHome() {
        // Finishing the activity closes this web screen and returns to the one beneath it.
        activity.finish()
    }

    @JavascriptInterface
    fun getClipboardData(): String {
        // Returns the clipboard text through toString, with no check on what the clipboard holds.
        return ClipboardUtils.getText().toString()
    }

    @JavascriptInterface
    fun navigation(url: String) {
        // The contains check runs first, so "pages/good-detail?itemid=1" opens baseUrl +
        // "#/pages/good-detail?itemid=1" with a transparent status bar. Any other path starting
        // with "pages" opens the same screen with a default bar, and everything else is handed to
        // ARouter as a route path.
        if (url.contains("pages/good-detail")) {
            val intent = Intent(activity, StoreWebActivity::class.java)
            intent.putExtra("url", AppConfig.getBaseUrl() + "#/" + url)
            intent.putExtra("transparentStatusBar", true)
            activity.startActivity(intent)
        } else if (url.startsWith("pages")) {
            val intent = Intent(activity, StoreWebActivity::class.java)
            intent.putExtra("url", AppConfig.getBaseUrl() + "#/" + url)
            activity.startActivity(intent)
        } else {
            ARouter.getInstance().build(url).navigation(activity)
        }
    }

}
