/*
 * Bridges store web pages to native code: the page can call each method marked for JavaScript to
 * read user identity, clipboard text or cached goods data, or to start native work. Goods history
 * lives in the disk cache as up to 20 entries per type key, newest first. Sharing and coupon flows
 * parse the page's goods JSON into GoodGen and report the good to the server. They then run an
 * image load or network call whose callback hands off to WeChat, the Alibc helper, a deep link or
 * another StoreWebActivity. Every flow that shows a LoadingWindow attaches it to the activity's
 * content view.
 */
package com.calbedor.store.ui.other.webview

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.JsonUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.JsonObject
import com.zenraria.common.base.widget.LoadingWindow
import com.zenraria.common.diskcache.DiskCacheLoader
import com.zenraria.common.network.HttpCallBack
import com.zenraria.common.network.HttpOptions
import com.zenraria.common.network.HttpResult
import com.zenraria.common.utils.DoubleUtils
import com.zenraria.common.utils.UserUtils
import com.zenraria.comtool.utils.EventUtils
import com.zenraria.comtool.utils.coins.CoinsApi
import com.zenraria.store.R
import com.calbedor.MiniProgramMenuSheet
import com.calbedor.MiniProgramUtil
import com.calbedor.constants.Constants
import com.calbedor.store.bean.CouponInfoBean
import com.calbedor.store.bean.state.GoodGen
import com.calbedor.store.constants.StoreHttpConstants
import com.calbedor.store.utils.StoreUtils
import com.calbedor.store.utils.alibc.AlibcUtils
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import java.net.URLEncoder
import kotlin.math.min

/**
 * The hosting activity is used to finish the screen, to start other screens, to find the content
 * view for loading overlays and as the Glide context.
 */
class StoreJs(private val activity: Activity) {
    @android.webkit.JavascriptInterface
    fun getId(): Long {
        return UserUtils.getId()
    }

    @android.webkit.JavascriptInterface
    fun getRid(): String {
        return UserUtils.getRid()
    }

    @android.webkit.JavascriptInterface
    fun getCode(): String {
        return UserUtils.getCode()
    }

    @android.webkit.JavascriptInterface
    fun gotoHome() {
        activity.finish()
    }

    @android.webkit.JavascriptInterface
    fun getClipboardData(): String {
        return ClipboardUtils.getText().toString()
    }

    @android.webkit.JavascriptInterface
    fun setGoodsHistory(type: Int, json: String) {
        val good = GsonUtils.fromJson(json, GoodGen::class.java)
        addGoodsRecord(type, 1, good)
    }

    @android.webkit.JavascriptInterface
    fun removeGoodsHistory(type: Int, itemId: String) {
        // Only itemid is needed, because addGoodsRecord matches and removes entries by itemid
        // alone, so a one-field JSON object yields a GoodGen carrying just that key.
        val itemJson = JsonObject()
        itemJson.addProperty("itemid", itemId)
        val good = GsonUtils.fromJson(itemJson.toString(), GoodGen::class.java)
        addGoodsRecord(type, -1, good)
    }

    private fun addGoodsRecord(type: Int, status: Int, good: GoodGen) {
        // Each type has its own list; for example, type 0 is stored under goods_record_0.
        val key = "goods_record_" + type
        val list = DiskCacheLoader.getInstance().getList(key, Array<GoodGen>::class.java)
        // Dropping any entry with the same itemid keeps the list free of duplicates, so adding a
        // good again moves it to the front.
        val newList = list.filter { it.itemid != good.itemid }.toMutableList()
        // A positive status puts the good first, while -1 only removes it.
        if (status > 0) {
            newList.add(0, good)
        }
        // Caps the list at 20: with 20 stored and a new good added, 21 entries shrink to the first
        // 20 and the oldest is dropped.
        DiskCacheLoader.getInstance().put(key, newList.subList(0, min(20, newList.size)))
    }

    @android.webkit.JavascriptInterface
    fun getGoodDetail(itemid: String): String {
        // Opening a detail logs an event and requests coins for the item, then returns the cached
        // good to the page as JSON.
        EventUtils.sendEvent("商品详情")
        CoinsApi.newInstance().getCoins(8, itemid)
        return GsonUtils.toJson(StoreUtils.getGoodCache(itemid))
    }

    @android.webkit.JavascriptInterface
    fun navigation(url: String) {
        // A path like pages/good-detail?itemid=5 also passes the pages prefix test, so this check
        // runs first to add the transparent status bar; it opens URL_WEB +
        // "#/pages/good-detail?itemid=5".
        if (url.contains("pages/good-detail")) {
            val intent = Intent(activity, StoreWebActivity::class.java)
            intent.putExtra("url", Constants.URL_WEB + "#/" + url)
            intent.putExtra("transparentStatusBar", true)
            activity.startActivity(intent)
        } else if (url.startsWith("pages")) {
            val intent = Intent(activity, StoreWebActivity::class.java)
            intent.putExtra("url", Constants.URL_WEB + "#/" + url)
            activity.startActivity(intent)
        } else {
            // Anything that does not start with pages is treated as an ARouter route path.
            ARouter.getInstance().build(url).navigation(activity)
        }
    }

    @android.webkit.JavascriptInterface
    fun shareSheet(json: String) {
        val good = GsonUtils.fromJson(json, GoodGen::class.java)
        // The good is reported to the server before the sheet appears.
        addGood(good)

        // JavaScript bridge calls arrive off the main thread, so building and showing the sheet is
        // posted to the UI thread.
        ThreadUtils.runOnUiThread {
            val sheet = MiniProgramMenuSheet(activity)
            sheet.setMenus(
                listOf(
                    MiniProgramMenuSheet.Menu(R.drawable.icon_weixin, "转发给朋友"),
                    MiniProgramMenuSheet.Menu(R.drawable.icon_weixin_favorite, "分享到朋友圈")
                )
            )
            // Selections are matched by label text, so these strings must equal the menu labels
            // above; the first label shares to a chat session and the second to the timeline.
            sheet.sentOnMenuSelect {
                if (it.action == "转发给朋友") {
                    showUrlNext(SendMessageToWX.Req.WXSceneSession, good)
                }
                if (it.action == "分享到朋友圈") {
                    showUrlNext(SendMessageToWX.Req.WXSceneTimeline, good)
                }
            }
            sheet.show()
        }
    }

    private fun showUrlNext(scene: Int, good: GoodGen) {
        val dialog = LoadingWindow(activity.findViewById(android.R.id.content))
        dialog.showLoading()

        // The shared link opens the web good-detail page flagged as a share and carries the item
        // id and the current user's code.
        val url = Constants.URL_WEB + "#/pages/good-detail?isShare=1&itemid=" +
                good.itemid + "&code=" + UserUtils.getCode()

        // The goods picture is fetched as a bitmap first because the WeChat message needs a
        // thumbnail, and the request is sent only once it loads.
        Glide.with(activity).asBitmap().load(good.itempic)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    dialog.dismiss()
                    val webpage = WXWebpageObject()
                    webpage.webpageUrl = url //网页的url地址
                    val msg = WXMediaMessage(webpage)
                    msg.title = good.itemtitle
                    msg.description = "￥" + DoubleUtils.cutDecimalOrInt(good.itemendprice)

                    // The image is scaled to 160 by 160 before it becomes the message thumbnail.
                    val bitmap = ImageUtils.compressByScale(resource, 160, 160)
                    msg.setThumbImage(bitmap)

                    val request = SendMessageToWX.Req()
                    request.transaction = "webpage"
                    request.message = msg
                    request.scene = scene
                    request.userOpenId = ""
                    StoreUtils.getWxApi().sendReq(request)
                }

                // The bitmap is used only inside onResourceReady, so nothing is released here.
                override fun onLoadCleared(placeholder: Drawable?) {

                }

                // When the image fails to load, no share is sent: the user sees a retry toast and
                // the overlay closes.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    ToastUtils.showShort("分享失败，请重试")
                    dialog.dismiss()
                }
            })
    }

    /**
     * Posts the full good as JSON to the add-good endpoint, and both callbacks leave the reply
     * unhandled.
     */
    private fun addGood(good: GoodGen) {
        HttpOptions.url(StoreHttpConstants.ADD_GOOD)
            .params("good", GsonUtils.toJson(good))
            .post(object : HttpCallBack() {
                override fun onResponse(result: HttpResult) {
                }

                override fun onFailure(code: Int) {
                }
            })
    }

    @android.webkit.JavascriptInterface
    fun getCoupon(json: String) {
        // Claiming a coupon also reports the good, puts it first in the type 0 history, logs an
        // event and requests coins, and only then picks a platform flow.
        val good = GsonUtils.fromJson(json, GoodGen::class.java)
        addGood(good)
        addGoodsRecord(0, 1, good)
        EventUtils.sendEvent("领券")

        CoinsApi.newInstance().getCoins(3, good.itemid)

        // Values 0 or 1 go to getTbCoupon, 2 or 3 to getJdCoupon, 4 to getPddCoupon and 5 to
        // getDyCoupon; any other value starts no coupon flow.
        when (good.storetype) {
            0, 1 -> getTbCoupon(good)
            2, 3 -> getJdCoupon(good)
            4 -> getPddCoupon(good)
            5 -> getDyCoupon(good)
        }
    }

    /**
     * 淘宝商品领券
     */
    private fun getTbCoupon(good: GoodGen) {
        val dialog = LoadingWindow(activity.findViewById(android.R.id.content))
        dialog.showLoading()

        // Sends the item and the user's rid; the reply's coupon_info, if present, is a JSON string
        // that is parsed into CouponInfoBean.
        HttpOptions.url(StoreHttpConstants.RATES_URL)
            .params("itemid", good.itemid)
            .params("relation_id", UserUtils.getRid())
            .post(object : HttpCallBack() {
                override fun onResponse(result: HttpResult) {
                    // After any response the overlay is dismissed 5 seconds later, whereas
                    // onFailure dismisses it at once.
                    ThreadUtils.runOnUiThreadDelayed({ dialog.dismiss() }, 5000)
                    if (!result.isSuccess) {
                        ToastUtils.showShort("网络异常，请稍后再试！")
                        return
                    }
                    val couponInfoStr = JsonUtils.getString(result.data(), "coupon_info")
                    // A missing coupon_info leaves couponInfo null, so openByUrl receives a null
                    // link.
                    val couponInfo = if (couponInfoStr != null) GsonUtils.fromJson(couponInfoStr, CouponInfoBean::class.java) else null

                    val alibcUtils = AlibcUtils(activity)
                    alibcUtils.openByUrl(null, null, null, couponInfo?.coupon_click_url)
                }

                override fun onFailure(code: Int) {
                    ToastUtils.showShort("网络异常，请稍后再试！")
                    dialog.dismiss()
                }
            })
    }

    /**
     * 京东商品领券
     */
    private fun getJdCoupon(good: GoodGen) {
        val dialog = LoadingWindow(activity.findViewById(android.R.id.content))
        dialog.showLoading()

        HttpOptions.url(StoreHttpConstants.JD_ITEMS_LINK)
            .params("material_id", good.itemid)
            .params("coupon_url", good.couponurl)
            .params("channel", if (UserUtils.getId() > 0) "" + UserUtils.getId() else "1")
            .post(object : HttpCallBack() {
                override fun onResponse(result: HttpResult) {
                    ThreadUtils.runOnUiThreadDelayed({ dialog.dismiss() }, 5000)
                    if (!result.isSuccess) {
                        ToastUtils.showShort("网络异常，请稍后再试！")
                        return
                    }
                    // The short link is URL-encoded into the spreadUrl query of the mini program
                    // path, so its own query characters survive.
                    val shortUrl = JsonUtils.getString(result.data(), "short_url")

                    //跳转微信小程序
                    val req = WXLaunchMiniProgram.Req()
                    req.userName = "gh_45b306365c3d" // 填小程序原始id
                    req.path = "pages/union/proxy/proxy?spreadUrl=" + URLEncoder.encode(shortUrl, "UTF-8") //拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE // 可选打开 开发版，体验版和正式版
                    StoreUtils.getWxApi().sendReq(req)
                }

                override fun onFailure(code: Int) {
                    ToastUtils.showShort("网络异常，请稍后再试！")
                    dialog.dismiss()
                }
            })
    }

    /**
     * 拼多多商品领券
     */
    private fun getPddCoupon(good: GoodGen) {
        val dialog = LoadingWindow(activity.findViewById(android.R.id.content))
        dialog.showLoading()

        HttpOptions.url(StoreHttpConstants.PDD_ITEMS_LINK)
            .params("goods_id", "0")
            .params("goods_sign", good.itemid)
            .params("pid", "YOUR_PDD_PID")
            .post(object : HttpCallBack() {
                override fun onResponse(result: HttpResult) {
                    ThreadUtils.runOnUiThreadDelayed({ dialog.dismiss() }, 5000)
                    if (!result.isSuccess) {
                        ToastUtils.showShort("网络异常，请稍后再试！")
                        return
                    }
                    // page_path sits inside the nested we_app_info JSON string, so it is read in
                    // two steps.
                    val weAppInfoStr = JsonUtils.getString(result.data(), "we_app_info")
                    val pagePath = JsonUtils.getString(weAppInfoStr, "page_path")

                    //跳转微信小程序
                    val req = WXLaunchMiniProgram.Req()
                    req.userName = "gh_a6611aee87d6" // 填小程序原始id
                    // Swapping the landing-page URL prefix for the mini program page path keeps
                    // the query string, so the coupon parameters carry over.
                    req.path = pagePath.replace("https://mobile.yangkeduo.com/duo_coupon_landing.html", "package_a/welfare_coupon/welfare_coupon") //拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE // 可选打开 开发版，体验版和正式版
                    StoreUtils.getWxApi().sendReq(req)
                }

                override fun onFailure(code: Int) {
                    ToastUtils.showShort("网络异常，请稍后再试！")
                    dialog.dismiss()
                }
            })
    }

    /**
     * 抖音商品领券
     */
    private fun getDyCoupon(good: GoodGen) {
        val dialog = LoadingWindow(activity.findViewById(android.R.id.content))
        dialog.showLoading()

        HttpOptions.url(StoreHttpConstants.DY_ITEM_LINK)
            .params("itemid", good.itemid)
            .params("channel", if (UserUtils.isLogin()) "" + UserUtils.getId() else "1")
            .post(object : HttpCallBack() {
                override fun onResponse(result: HttpResult) {
                    ThreadUtils.runOnUiThreadDelayed({ dialog.dismiss() }, 5000)
                    if (!result.isSuccess) {
                        ToastUtils.showShort("网络异常，请稍后再试！")
                        return
                    }
                    val deepLink = JsonUtils.getString(result.data(), "dy_deeplink")
                    val spreadUrl = JsonUtils.getString(result.data(), "dy_zlink")
                    // The deep link is tried first; if starting it throws, the dy_zlink URL opens
                    // in a new StoreWebActivity instead.
                    try {
                        MiniProgramUtil.startUri(activity, deepLink)
                    } catch (e: Exception) {
                        activity.startActivity(Intent(activity, StoreWebActivity::class.java).apply {
                            putExtra("url", spreadUrl)
                        })
                    }
                }

                override fun onFailure(code: Int) {
                    ToastUtils.showShort("网络异常，请稍后再试！")
                    dialog.dismiss()
                }
            })
    }
}
