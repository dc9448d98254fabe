/*
 * Static helpers for the store module: price text sizing, loading the classify list from cache or
 * bundled assets, opening targets described by a ThemeBean, routing links to the web view or the
 * Alibaba SDK, image loading, and the WeChat API. A single IWXAPI is created lazily from the app's
 * metadata and reused by theme targets and by the login screen. WeChat responses are turned into
 * event-bus messages for subscribers. openGoodWeb records the last opened GoodGen in a static
 * field so findCachedGood can hand it back for the same item id. fetchClassifyConfig fills the
 * cache that getClassifyList reads first.
 */
package com.cyvera.store.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import resource.Strings;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.MetaDataUtils;
import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpResult;
import com.zenraria.comtool.utils.theme.ThemeBean;
import com.cyvera.store.bean.ClassifyBean;
import com.cyvera.store.bean.domain.GoodDetailBean;
import com.cyvera.store.bean.domain.GoodsBean;
import com.cyvera.store.bean.state.GoodGen;
import com.cyvera.store.ui.home.find.MomActivity;
import com.cyvera.store.ui.home.find.PeopleDetailActivity;
import com.cyvera.store.ui.other.FragmentContainerActivity;
import com.cyvera.store.ui.other.webview.StoreWebActivity;
import com.cyvera.store.ui.store.active.ActiveActivity;
import com.cyvera.store.ui.store.good_detail.GoodDetailActivity;
import com.cyvera.store.ui.store.subject.view.SubjectActivity;
import com.cyvera.store.ui.user.login.view.LoginActivity;
import com.cyvera.store.utils.alibc.AliBcUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import org.json.JSONArray;

import api.ApiUrls;

import app.config.AppConfig;

import cache.CacheManager;

import dialog2.DialogButton;
import dialog2.DialogBuilder;

import event.EventUtils2;
import event.EventMessage;

import app.http.RequestBuilder;

import com.zenraria.common.imagecache.ImageLoader;
import com.zenraria.common.imagecache.ImageOptions;

import res.ColorUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import app.screen.DensityUtils;
import app.screen.JsonUtils;
import app.screen.AppUtils;
import app.screen.UrlUtils;
import app.screen.CommConfig;


/**
 * Holds only static state, so wxApi and goodGen are shared by every caller in the process.
 */
public class StoreUtils {
    private static IWXAPI wxApi;
    private static GoodGen goodGen;

    /**
     * Example: "¥12.50" has its dot at index 3, so "¥" gets integerSize, "12" gets fractionSize
     * and ".50" gets integerSize.
     */
    public static Spannable buildSizedSpannable(String src, int integerSize, int fractionSize) {
        Spannable spannable = new SpannableString(src);
        int dotIndex = src.indexOf(".");
        // No dot (index -1) or a dot at index 0 both count as no dot, so everything after the
        // first char gets fractionSize.
        if (dotIndex < 1) {
            dotIndex = src.length();
        }
        // first char and the part from the dot use integerSize, the digits between use fractionSize
        spannable.setSpan(new AbsoluteSizeSpan(DensityUtils.spToPx(integerSize)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new AbsoluteSizeSpan(DensityUtils.spToPx(fractionSize)), 1, dotIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new AbsoluteSizeSpan(DensityUtils.spToPx(integerSize)), dotIndex, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * Uses the classify list cached by fetchClassifyConfig and falls back to the bundled asset
     * when nothing is cached yet.
     */
    public static List<ClassifyBean> getClassifyList() {
        String cache = CacheManager.getInstance().getString("store_i");
        String str = TextUtils.isEmpty(cache) ? ColorUtils.readAsset("classify.java") : cache;
        return JsonUtils.fromJsonList(str, ClassifyBean[].class);
    }

    /**
     * Always parses the bundled asset and ignores the cache.
     */
    public static List<ClassifyBean> getDefaultClassifyList() {
        String str = ColorUtils.readAsset("classify2.java");
        return JsonUtils.fromJsonList(str, ClassifyBean[].class);
    }

    /**
     * 查找商品信息
     *
     * @param id 商品ID
     */
    public static GoodGen findCachedGood(String id) {
        // Returns a hit only when the requested id matches the item last passed to openGoodWeb;
        // any other id gives null.
        if (goodGen != null && goodGen.getItemid().equals(id)) {
            return goodGen;
        }
        return null;
    }

    public static IWXAPI getWxApi() {
        // When the metadata has no app id, nothing is created and null is returned, so the next
        // call tries again.
        if (wxApi == null) {
            String appId = getWxAppId();
            if (!TextUtils.isEmpty(appId)) {
                IWXAPI api = WXAPIFactory.createWXAPI(AppConfig.app, appId, true);
                // Stored before registerApp, so later calls reuse this instance even though
                // registration happens only once.
                wxApi = api;
                api.registerApp(appId);
            }
        }
        return wxApi;
    }

    /**
     * Read from the application's manifest metadata key wx_app_id.
     */
    public static String getWxAppId() {
        return MetaDataUtils.getMetaDataInApp("wx_app_id");
    }

    /**
     * Dispatches on target.type; values not listed fall to the default branch, which shows an
     * update prompt and opens nothing.
     */
    public static void openThemeTarget(Activity activity, ThemeBean target) {
        switch (target.type) {
            case 1:
                // H5
                openWebPage(activity, target.url, null);
                break;
            case 2:
                Intent subjectIntent = new Intent(
                        activity,
                        SubjectActivity.class
                );
                subjectIntent.putExtra("id", target.id);
                subjectIntent.putExtra("content", target.content);
                subjectIntent.putExtra("image", target.image);
                subjectIntent.putExtra("name", target.name);
                activity.startActivity(subjectIntent);
                break;
            case 3:
                // 路由
                ARouter.getInstance().build(target.ext).navigation();
                break;
            case 4:
                Intent intent2 = new Intent(
                        activity,
                        PeopleDetailActivity.class
                );
                intent2.putExtra("url", target.url);
                activity.startActivity(intent2);
                break;
            case 5:
                Intent momIntent = new Intent(
                        activity,
                        MomActivity.class
                );
                momIntent.putExtra("url", target.url);
                activity.startActivity(momIntent);
                break;
            case 6:
                // 拉起APP
                try {
                    // target.ext is parsed as an intent URI; a parse error or a missing handler
                    // ends in the catch, which opens target.url in the store web view instead.
                    Intent intent6 = Intent.parseUri(target.ext, 0);
                    intent6.addCategory(Intent.CATEGORY_BROWSABLE);
                    // The explicit component and selector are cleared and BROWSABLE is added, so
                    // the parsed URI can only reach activities that accept browsable links.
                    intent6.setComponent(null);
                    intent6.setSelector(null);
                    // Removes every URI permission grant flag the parsed URI may carry, so the
                    // launched app receives no access to this app's content URIs.
                    intent6.setFlags(intent6.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                            | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                            | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                            | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
                    activity.startActivity(intent6);
                } catch (Exception e) {
                    Intent intent6 = new Intent(
                            activity,
                            StoreWebActivity.class
                    );
                    intent6.putExtra("url", target.url);
                    activity.startActivity(intent6);
                }
                break;
            case 7:
                // 跳微信小程序
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                // target.ext is comma separated and the second field is the mini program user
                // name, e.g. "a,b" gives "b".
                req.userName = target.ext.split(",")[1];
                req.path = target.url;
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                // getWxApi returns null when no app id is configured.
                getWxApi().sendReq(req);
                break;
            case 8:
                Intent intent5 = new Intent(
                        activity,
                        StoreWebActivity.class
                );
                // Example: target.url "pages/x" opens AppConfig.getBaseUrl() + "#/pages/x".
                intent5.putExtra("url", AppConfig.getBaseUrl() + "#/" + target.url);
                activity.startActivity(intent5);
                break;
            case 101:
                Intent intent = new Intent(
                        activity,
                        FragmentContainerActivity.class
                );
                intent.putExtra("title", ColorUtils.getString(Strings.ranking_title));
                intent.putExtra("isShowTitle", false);
                intent.putExtra("isBack", true);
                intent.putExtra("fitSystem", true);
                intent.putExtra("fragmentClass", "com.cyvera.store.ui.home.ranking.RankingFragment");
                activity.startActivity(intent);
                break;
            case 102:
                // A user with no expire time is sent to LoginActivity instead, and the return
                // skips the navigation below.
                if (!CommConfig.hasExpireTime()) {
                    Intent loginIntent = new Intent(activity, LoginActivity.class);
                    activity.startActivity(loginIntent);
                    return;
                }
                ARouter.getInstance().build("/coins/friends").navigation();
                break;
            case 103:
                Intent intent1 = new Intent(
                        activity,
                        FragmentContainerActivity.class
                );
                intent1.putExtra("isShowTitle", false);
                intent1.putExtra("isBack", true);
                intent1.putExtra("fitSystem", true);
                intent1.putExtra("fragmentClass", "com.cyvera.store.ui.home.classify.view.ClassifyFragment");
                activity.startActivity(intent1);
                break;
            case 104:
                Intent intent4 = new Intent(
                        activity,
                        FragmentContainerActivity.class
                );
                intent4.putExtra("isShowTitle", false);
                intent4.putExtra("isBack", true);
                intent4.putExtra("fitSystem", true);
                intent4.putExtra("fragmentClass", "com.cyvera.store.ui.home.mine.view.MineFragment");
                activity.startActivity(intent4);
                break;
            case 105:
                ARouter.getInstance().build("/us/help").navigation();
                break;
            case 106:
                if (!CommConfig.hasExpireTime()) {
                    Intent loginIntent = new Intent(activity, LoginActivity.class);
                    activity.startActivity(loginIntent);
                    return;
                }
                ARouter.getInstance().build("/coins/gold").navigation();
                break;
            case 107:
                Intent intent7 = new Intent(
                        activity,
                        ActiveActivity.class
                );
                activity.startActivity(intent7);
                break;
            case 108:
                // Opens the URL through AppNavigator rather than the Alibaba SDK used in the next
                // two cases.
                AppNavigator.openTaobaoPage(activity, target.url);
                break;
            case 109:
                new AliBcUtils().openTaobao(target.url);
                break;
            case 110:
                // Hands the URL to the JD SDK and then also opens it in the store web view.
                new AliBcUtils().openJd(target.url);
                // 跳转H5
                openWebPage(activity, target.url, null);
                break;
            case 111:
                openWebPage(activity, target.url, null);
                break;
            default:
                ToastUtils.showShort("当前不是最新版本，请到关于我们中升级到最新版本");
                break;
        }
    }

    /**
     * Runs asynchronously; a failure is ignored and an empty page array is not cached, so
     * getClassifyList keeps using the previous cache or the asset.
     */
    public static void fetchClassifyConfig() {
        RequestBuilder.create(ApiUrls.STORE_CLASSIFY)
                .execute(new HttpCallBack() {
                    @Override
                    public void onFailure(int code) {

                    }

                    @Override
                    public void onSuccess(HttpResult body) {
                        JSONArray array = JsonUtils.getJSONArray(body.getData(), "page");
                        if (array != null && array.length() > 0) {
                            // Stored under the same key that getClassifyList reads.
                            CacheManager.getInstance().put("store_i", array.toString().getBytes());
                        }
                    }
                });
    }

    public static void handleWxRequest(BaseReq req) {

    }

    /**
     * Turns a WeChat SDK response into an event-bus message.
     */
    public static void handleWxResponse(BaseResp resp) {
        com.blankj.utilcode.util.LogUtils.w(JsonUtils.toJson(resp));
        switch (resp.errCode) {
            // A success that is not a SendAuth response posts nothing.
            case 0:
                if (resp instanceof SendAuth.Resp) {
                    // 授权成功
                    EventUtils2.post(new EventMessage(
                            "WX_AUTH_SUCCESS",
                            ((SendAuth.Resp) resp).code
                    ));
                }
                break;
            // Any nonzero errCode is reported, e.g. errCode -2 with an empty errStr gives a
            // message ending in "Code:-2".
            default:
                // 授权失败
                EventUtils2.post(new EventMessage(
                        "WX_ERR_CANCEL",
                        TextUtils.isEmpty(resp.errStr) ? "授权失败，Code:" + resp.errCode : resp.errStr
                ));
                break;
        }
    }

    /**
     * Takes one of three routes: a non-http value goes to a copy dialog, an http URL with an id
     * query parameter goes to the coupon flow, and otherwise the Taobao SDK or the web view opens
     * it.
     */
    public static void openUrl(Activity activity, final String url) {
        if (!url.toLowerCase().startsWith("http")) {
            showCopyDialog(activity, url);
        } else {
            UrlUtils.ParsedUrl uri = UrlUtils.parseUrl(url);
            // The id parameter alone is passed on; the rest of the URL is not used on this path.
            if (uri.params.containsKey("id")) {
                new AliBcUtils().openCouponUrl(
                        null,
                        null,
                        null,
                        uri.params.get("id")
                );
            } else if (AppUtils.isAppInstalled("com.taobao.taobao")) {
                new AliBcUtils().openUrl(null, new WebViewClient(), new WebChromeClient(), url);
            } else {
                // An empty taobaoUrl makes openWebPage use the store web view.
                openWebPage(activity, url, "");
            }
        }
    }

    /**
     * taobaoUrl takes priority: when it is non-empty the coupon flow opens it and url is not used.
     */
    public static void openWebPage(Activity activity, String url, String taobaoUrl) {
        if (TextUtils.isEmpty(taobaoUrl)) {
            Intent intent = new Intent(
                    activity,
                    StoreWebActivity.class
            );
            intent.putExtra("url", url);
            activity.startActivity(intent);
        } else {
            new AliBcUtils().openCouponUrl(
                    null,
                    new WebViewClient(),
                    new WebChromeClient(),
                    taobaoUrl
            );
        }
    }

    /**
     * Shows the raw text with cancel and copy buttons, each of which closes the dialog.
     */
    private static void showCopyDialog(final Activity activity, final String url) {
        DialogBuilder dialog = new DialogBuilder(activity);
        dialog.setMessage(url)
                .setNegativeButton(new DialogButton(ColorUtils.getString(Strings.cancel), (_d, _which) -> dismissDialog(_d, _which)))
                .setPositiveButton(new DialogButton(ColorUtils.getString(Strings.copy), (_d, which) -> copyToClipboard(activity, url, _d, which)))
                .build();
    }

    private static void dismissDialog(Dialog dialog, int which) {
        dialog.dismiss();
    }

    private static void copyToClipboard(Activity activity, String content, Dialog dialog,
                                        int which) {
        ClipboardManager clipboardManager = (ClipboardManager)
                activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copied as plain text with a null label.
        ClipData clipData = ClipData.newPlainText(null, content);
        clipboardManager.setPrimaryClip(clipData);
        dialog.dismiss();
    }

    public static void openGoodDetail(Context context, GoodsBean goodsBean,
                                      GoodDetailBean detailBean, String itemid) {
        Intent intent = new Intent(
                context,
                GoodDetailActivity.class
        );
        // The beans and the item id go to GoodDetailActivity as extras under these keys.
        intent.putExtra("goodsBean", goodsBean);
        intent.putExtra("detailBean", detailBean);
        intent.putExtra("itemid", itemid);
        context.startActivity(intent);
    }

    public static void openGoodWeb(Context context, GoodGen gen) {
        // Saved before opening so findCachedGood can return this object for the same item id.
        goodGen = gen;
        openGoodWebPage(context, gen.getItemid(), gen.getStoretype());
    }

    public static void openGoodWebPage(Context context, String itemid, int store) {
        Intent intent = new Intent(
                context,
                StoreWebActivity.class
        );
        // Example: itemid "123" and store 1 give the base URL plus
        // "#/pages/good-detail?itemid=123&storetype=1".
        intent.putExtra("url", AppConfig.getBaseUrl() + "#/pages/good-detail?itemid=" + itemid + "&storetype=" + store);
        intent.putExtra("transparentStatusBar", true);
        context.startActivity(intent);
    }

    public static void loadImage(ImageView iv, String imgUrl, String size) {
        // Every image gets corner radius 10 whichever branch below sets its URL.
        ImageOptions.Builder builder = new ImageOptions.Builder().imageView(iv).radus(10);
        if (imgUrl.contains("alicdn")) {
            // Any 640x640 or 320x320 suffix is removed before size is appended, e.g.
            // "a.jpg_640x640.jpg" with size "_300x300.jpg" gives "a.jpg_300x300.jpg".
            String url = imgUrl.replace("_640x640.jpg", "").replace("_320x320.jpg", "") + size;
            ImageLoader.getInstance().loadImage(builder.url(url).build());
        } else if (imgUrl.contains("haodanku")) {
            // These URLs always get "-310" appended, and the size argument is ignored.
            String url = imgUrl + "-310";
            ImageLoader.getInstance().loadImage(builder.url(url).build());
        } else {
            ImageLoader.getInstance().loadImage(builder.url(imgUrl).build());
        }
    }
}
