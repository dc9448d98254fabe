/*
 * Static helpers for the store module, covering cached category data, price text styling,
 * navigation and WeChat callbacks. initClassify stores the server's category array on disk, and
 * getClassify reads it back, falling back to a bundled asset. handlerUri maps a ThemeBean type
 * code to an activity, router path, parsed intent URI or WeChat mini program launch. Two static
 * fields hold shared state: a lazily created IWXAPI, and the last GoodGen passed to
 * startGoodsDetail, which getGoodCache returns only for a matching itemid.
 */
package com.calbedor.store.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.MetaDataUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zenraria.common.base.Config;
import com.zenraria.common.constants.Res;
import com.zenraria.common.dialog.DialogBuilder;
import com.zenraria.common.dialog.DialogButton;
import com.zenraria.common.diskcache.DiskCacheLoader;
import com.zenraria.common.eventbus.EventBusUtils;
import com.zenraria.common.eventbus.EventMessage;
import com.zenraria.common.imagecache.ImageLoader;
import com.zenraria.common.imagecache.ImageOptions;
import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpOptions;
import com.zenraria.common.network.HttpResult;
import com.zenraria.common.utils.DoubleUtils;
import com.zenraria.common.utils.JSONUtils;
import com.zenraria.common.utils.MarketUtils;
import com.zenraria.common.utils.ScreenUtils;
import com.zenraria.common.utils.UrlUtils;
import com.zenraria.common.utils.UserUtils;
import com.zenraria.comtool.utils.theme.ThemeBean;
import com.zenraria.store.R;
import com.calbedor.constants.Constants;
import com.calbedor.store.bean.ClassifyBean;
import com.calbedor.store.bean.domain.GoodDetailBean;
import com.calbedor.store.bean.domain.GoodsBean;
import com.calbedor.store.bean.state.GoodGen;
import com.calbedor.store.constants.StoreHttpConstants;
import com.calbedor.store.ui.home.find.MomActivity;
import com.calbedor.store.ui.home.find.PeopleDetailActivity;
import com.calbedor.store.ui.other.FragmentContainerActivity;
import com.calbedor.store.ui.other.webview.AuthWebActivity;
import com.calbedor.store.ui.other.webview.StoreWebActivity;
import com.calbedor.store.ui.store.active.ActiveActivity;
import com.calbedor.store.ui.store.good_detail.GoodDetailActivity;
import com.calbedor.store.ui.store.subject.view.SubjectActivity;
import com.calbedor.store.ui.user.login.view.LoginActivity;
import com.calbedor.store.utils.alibc.AlibcUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import org.json.JSONArray;

/**
 * @des 店铺初始化，跳转
 */
public class StoreUtils {
    /**
     * Created on the first getWxApi call and reused after that; stays null while the app has no
     * wx_app_id meta-data.
     */
    private static IWXAPI wxApi;

    /**
     * 初始化分类信息
     */
    public static void initClassify() {
        // Fire-and-forget fetch whose only effect is the disk write below; getClassify picks it up
        // on a later read.
        HttpOptions.url(StoreHttpConstants.SUPER_CLASSIFY_URL)
                .post(new HttpCallBack() {
                    @Override
                    public void onResponse(HttpResult result) {
                        JSONArray array = JSONUtils.getArray(result.data(), "page");
                        // A missing or empty "page" array, like a failed request, writes nothing,
                        // so the previously cached categories stay in use.
                        if (array != null && array.length() > 0) {
                            DiskCacheLoader.getInstance().put("store_i", array.toString().getBytes());
                        }
                    }

                    @Override
                    public void onFailure(int status) {
                    }
                });
    }

    /**
     * 分类信息，缓存为空时读取assets
     */
    public static List<ClassifyBean> getClassify() {
        // Reads the string that initClassify cached under "store_i"; a null or empty value falls
        // back to the assets file bundled with the app.
        String http_classify = DiskCacheLoader.getInstance().getString("store_i");
        if (TextUtils.isEmpty(http_classify)) {
            http_classify = Res.getAssetsString("classify.java");
        }
        return JSONUtils.jsonToList(http_classify, ClassifyBean[].class);
    }

    /**
     * Unlike getClassify, always parses the bundled asset and never consults the disk cache.
     */
    public static List<ClassifyBean> getClassify2() {
        String http_classify = Res.getAssetsString("classify2.java");
        return JSONUtils.jsonToList(http_classify, ClassifyBean[].class);
    }

    /**
     * 处理价格显示样式
     *
     * @param price
     * @param pX    首字符（单位）及小数部分字体大小
     * @param sX    整数部分字体大小
     */
    public static Spannable formatPrice(String price, int pX, int sX) {
        // The price must be non-empty, because the first span always covers index 0 to 1.
        Spannable wordToSpan = new SpannableString(price);
        int dian = price.indexOf(".");
        // A missing dot (-1) or a dot at index 0 makes the integer part run to the end, leaving
        // the third span empty.
        if (dian < 1) {
            dian = price.length();
        }
        // For "¥12.50", dian is 3, so "¥" gets pX, "12" (indexes 1 to 3) gets sX and ".50" (3 to
        // 6) gets pX again.
        wordToSpan.setSpan(new AbsoluteSizeSpan(ScreenUtils.sp2px(pX)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        wordToSpan.setSpan(new AbsoluteSizeSpan(ScreenUtils.sp2px(sX)), 1, dian, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        wordToSpan.setSpan(new AbsoluteSizeSpan(ScreenUtils.sp2px(pX)), dian, wordToSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return wordToSpan;
    }

    /**
     * @param bean
     */
    public static void handlerUri(Activity context, ThemeBean bean) {
        // Each type code picks one destination; any code not listed falls to the default branch's
        // upgrade toast.
        switch (bean.type) {
            case 1:
                //h5页面
                startStoreWeb(context, bean.url, null);
                break;
            case 2:
                // 专辑页面
                Intent subjectIntent = new Intent(context, SubjectActivity.class);
                subjectIntent.putExtra("id", bean.id);
                subjectIntent.putExtra("content", bean.content);
                subjectIntent.putExtra("image", bean.image);
                subjectIntent.putExtra("name", bean.name);
                context.startActivity(subjectIntent);
                break;
            case 3:
                //ARouter路由跳转
                ARouter.getInstance()
                        .build(bean.ext)
                        .navigation();
                break;
            case 4:
                Intent intent = new Intent(context, PeopleDetailActivity.class);
                intent.putExtra("url", bean.url);
                context.startActivity(intent);
                break;
            case 5:
                Intent intent5 = new Intent(context, MomActivity.class);
                intent5.putExtra("url", bean.url);
                context.startActivity(intent5);
                break;
            case 6:
                //解析Intent URI，失败时打开网页
                try {
                    // bean.ext is parsed as an intent: URI; a parse error or a missing target
                    // activity lands in the catch, which opens bean.url in the built-in web page
                    // instead.
                    Intent uriIntent = Intent.parseUri(bean.ext, Intent.URI_INTENT_SCHEME);
                    // Marking the intent browsable and clearing the component and selector leaves
                    // the system to resolve it by action and data only, rather than at an activity
                    // named in the URI.
                    uriIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                    uriIntent.setComponent(null);
                    uriIntent.setSelector(null);
                    // Strips every URI-permission grant flag the URI may carry, so the launched
                    // activity gets no read or write access to this app's content URIs.
                    uriIntent.setFlags(uriIntent.getFlags()
                            & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                            | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                            | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                            | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
                    context.startActivity(uriIntent);
                } catch (Exception e) {
                    Intent intent6 = new Intent(context, StoreWebActivity.class);
                    intent6.putExtra("url", bean.url);
                    context.startActivity(intent6);
                }
                break;
            case 7:
                //跳转小程序
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                // bean.ext is expected to be comma-separated, with the mini program id in the
                // second part; a value without a comma throws here.
                req.userName = bean.ext.split(",")[1];//小程序原始id
                req.path = bean.url;//拉起小程序页面的可带参路径，不填默认拉起小程序首页
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_RELEASE;//可选打开 开发版，体验版和正式版
                // Goes through the shared IWXAPI created from the app's meta-data.
                getWxApi().sendReq(req);
                break;
            case 8:
                //加载新页面
                Intent webIntent = new Intent(context, StoreWebActivity.class);
                // bean.url becomes a hash route of the web app, e.g. "detail" gives base +
                // "#/detail".
                webIntent.putExtra("url", Constants.getURL_WEB() + "#/" + bean.url);
                context.startActivity(webIntent);
                break;
            case 101:
                //实时榜单
                intent = new Intent(context, FragmentContainerActivity.class);
                intent.putExtra("title", Res.getStr(R.string.shishibangdan));
                intent.putExtra("isShowTitle", false);
                intent.putExtra("isBack", true);
                intent.putExtra("fitSystem", true);
                // The fragment is named by a class-name string, so renaming RankingFragment needs
                // this string changed too; the compiler will not catch it.
                intent.putExtra("fragmentClass", "com.calbedor.store.ui.home.ranking.RankingFragment");
                context.startActivity(intent);
                break;
            case 102:
                //邀请好友
                if (!UserUtils.isLogin()) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                } else {
                    ARouter.getInstance().build("/coins/friends").navigation();
                }

                break;
            case 103:
                //分类
                intent = new Intent(context, FragmentContainerActivity.class);
                intent.putExtra("isShowTitle", false);
                intent.putExtra("isBack", true);
                intent.putExtra("fitSystem", true);
                // Same container setup as case 101 but without a title extra.
                intent.putExtra("fragmentClass", "com.calbedor.store.ui.home.classify.view.ClassifyFragment");
                context.startActivity(intent);
                break;
            case 104:
                //我的
                intent = new Intent(context, FragmentContainerActivity.class);
                intent.putExtra("isShowTitle", false);
                intent.putExtra("isBack", true);
                intent.putExtra("fitSystem", true);
                intent.putExtra("fragmentClass", "com.calbedor.store.ui.home.mine.view.MineFragment");
                context.startActivity(intent);
                break;
            case 105:
                //帮助
                ARouter.getInstance().build("/us/help").navigation();
                break;
            case 106:
                //金币
                if (!UserUtils.isLogin()) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                } else {
                    ARouter.getInstance().build("/coins/gold").navigation();
                }
                break;
            case 107:
                //活动页面
                intent = new Intent(context, ActiveActivity.class);
                context.startActivity(intent);
                break;
            case 108:
                // bean.url carries the goods identifier passed to the SDK's detail screen.
                StoreSdk.startGoodDetail(context, bean.url);
                break;
            default:
                //旧版本不支持的类型
                ToastUtils.showShort("当前不是最新版本，请到关于我们中升级到最新版本");
                break;
        }
    }

    /**
     * Opens the native detail screen, passing both beans and the item id as extras.
     */
    public static void startGoodsDetail(Context context, GoodsBean bean, GoodDetailBean detailBean, String itemid) {
        Intent intent = new Intent(context, GoodDetailActivity.class);
        intent.putExtra("goodsBean", bean);
        intent.putExtra("detailBean", detailBean);
        intent.putExtra("itemid", itemid);
        context.startActivity(intent);
    }

    /**
     * Holds only the most recent GoodGen; each call to startGoodsDetail(Context, GoodGen)
     * overwrites it.
     */
    private static GoodGen goodCache;

    public static void startGoodsDetail(Context context, GoodGen bean) {
        // Stored before the page launches, so the detail page can fetch the full object with
        // getGoodCache(itemid) instead of reloading it.
        goodCache = bean;
        startGoodsDetail(context, bean.getItemid(), bean.getStoretype());
    }

    public static void startGoodsDetail(Context context, String itemid, int storetype) {
        Intent intent = new Intent(context, StoreWebActivity.class);
        // For itemid "123" and storetype 1 the URL is base +
        // "#/pages/good-detail?itemid=123&storetype=1".
        intent.putExtra("url", Constants.getURL_WEB() + "#/pages/good-detail?itemid=" + itemid + "&storetype=" + storetype);
        intent.putExtra("transparentStatusBar", true);
        context.startActivity(intent);
    }

    public static GoodGen getGoodCache(String itemid) {
        // Returns null when nothing is cached or the cached item has a different id.
        if (goodCache != null && goodCache.getItemid().equals(itemid)) {
            return goodCache;
        } else {
            return null;
        }
    }

    /**
     * requestUrl为空时用内置网页打开url，否则用阿里百川打开详情页
     *
     * @param url
     */
    public static void startStoreWeb(Activity context, String url, String requestUrl) {
        // Both null and "" choose the built-in page; handlerUri passes null and onErCodeResult
        // passes "", so both land here.
        if (TextUtils.isEmpty(requestUrl)) {
            Intent intent = new Intent(context, StoreWebActivity.class);
            intent.putExtra("url", url);
            context.startActivity(intent);
        } else {
            // The first argument to detailPage is null, and fresh default web clients are
            // supplied.
            new AlibcUtils(context).detailPage(null
                    , new WebViewClient()
                    , new WebChromeClient()
                    , requestUrl);
        }
    }

    /**
     * 加载web页面
     *
     * @param context
     * @param url
     */
    public static void startAppWet(Activity context, String url) {
        // Same as the built-in branch of startStoreWeb, without the requestUrl check.
        Intent intent = new Intent(context, StoreWebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void loadImage(ImageView iv, String cover, String suffix) {
        ImageOptions.Builder builder = new ImageOptions.Builder()
                .imageView(iv)
                .radus(10);
        // For CDN images, known 640 and 320 size suffixes are stripped and the caller's suffix
        // appended, e.g. "a.jpg_640x640.jpg" plus "_310x310.jpg" gives "a.jpg_310x310.jpg".
        if (cover.contains("alicdn")) {
            ImageLoader.getInstance().loadImage(builder.url(cover.replace("_640x640.jpg", "")
                    .replace("_320x320.jpg", "") + suffix)
                    .build());
        } else if (cover.contains("haodanku")) {
            // Other hosts in this branch get a fixed "-310" appended; every branch uses a corner
            // radius of 10.
            ImageLoader.getInstance().loadImage(builder.url(cover + "-310")
                    .build());

        } else {
            ImageLoader.getInstance().loadImage(builder.url(cover)
                    .build());
        }
    }

    /**
     * 二维码扫描结果返回
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public static void onErCodeResult(Activity context, int requestCode, int resultCode, Intent data) {
        // Cancelled or failed scans are ignored; requestCode 100 is the scan request, whose result
        // Intent must carry a "result" extra.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 100) {
            String scanResult = data.getExtras().getString("result");

            // Text that does not start with "http" (case-insensitive, so "https" passes) is shown
            // in a dialog instead of being opened.
            if (!scanResult.toLowerCase().startsWith("http")) {
                showCoreDetail(context, scanResult);
                return;
            }

            UrlUtils.UrlEntity urlEntity = UrlUtils.parse(scanResult);

            // A URL with an "id" query parameter opens the product detail by that id; otherwise
            // the whole URL goes to the Taobao app when installed, or else to the built-in web
            // page.
            if (urlEntity.params.containsKey("id")) {
                new AlibcUtils(context).detailPage(null, null, null, urlEntity.params.get("id"));
            } else if (MarketUtils.isAppInstalled("com.taobao.taobao")) {
                new AlibcUtils(context).openByUrl(null
                        , new WebViewClient()
                        , new WebChromeClient(), scanResult);
            } else {
                StoreUtils.startStoreWeb(context, scanResult, "");
            }


        }
    }

    private static void showCoreDetail(Activity context, String scanResult) {
        // Shows the raw scanned text with a close button and a copy button.
        new DialogBuilder(context)
                .setMessage(scanResult)
                .setLeftButton(new DialogButton(Res.getStr(R.string.guanbi), (dialog, which) -> {
                    dialog.dismiss();
                }))
                .setRightButton(new DialogButton(Res.getStr(R.string.fuzhi), (dialog, which) -> {
                    // 复制到剪切板
                    ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    // Copies the scanned text as the primary clip, with a null label.
                    cmb.setPrimaryClip(ClipData.newPlainText(null, scanResult));
                    dialog.dismiss();

                }))
                .build()
                .show();
    }

    public static void authWeb(Activity context) {
        // Opens a fixed authorization page in AuthWebActivity.
        Intent intent = new Intent(context, AuthWebActivity.class);
        intent.putExtra("url", "https://oauth.taobao.com/authorize?response_type=token&client_id=YOUR_CLIENT_ID&view=wap&redirect_uri=https://www.store.example/v4.0/debug");
        context.startActivity(intent);
    }

    public static void rateRule(Activity context, double price) {
        WebView wv = new WebView(context);
        String rateStr = Res.getStr(R.string.ratesrule);
        // Fills placeholders rate1 to rate7 with price times 40, 43, ... 58 divided by 10000; for
        // price 10, rate1 is 0.04, formatted with the pattern "0.##%".
        for (int i = 1; i <= 7; i++) {
            rateStr = rateStr.replace("rate" + i, DoubleUtils.cutDecimal(price * (40 + (i - 1) * 3) / 10000, "0.##%"));
        }
        // The HTML is built locally, so it is loaded with an empty base URL and history URL.
        wv.loadDataWithBaseURL("", rateStr, "text/html", "utf-8", "");
        new DialogBuilder(context)
                .setTitle("会员等级/提成说明")
                .setContentView(wv)
                .setLeftButton(new DialogButton(Res.getStr(R.string.guanbi), (dialog, which) -> {
                    dialog.dismiss();
                }))
                .setRightButton(new DialogButton(Res.getStr(R.string.yaoqinghoayou), (dialog, which) -> {
                    dialog.dismiss();
                    // Dismisses first, then routes to the invite friends page without a login
                    // check.
                    ARouter.getInstance().build("/coins/friends").navigation();
                }))
                .build()
                .show();
    }


    public static IWXAPI getWxApi() {
        // Creation is retried on each call while no app id is configured, and null is returned
        // meanwhile.
        if (wxApi == null) {
            String appId = getWxAppId();
            if (!TextUtils.isEmpty(appId)) {
                wxApi = WXAPIFactory.createWXAPI(Config.mContext, appId, true);
                // Registration runs once, together with creation, since the instance is then
                // reused.
                wxApi.registerApp(appId);
            }
        }
        return wxApi;
    }

    public static String getWxAppId() {
        // The id comes from the application's manifest meta-data, not from code.
        return MetaDataUtils.getMetaDataInApp("wx_app_id");
    }

    public static void onReq(BaseReq baseReq) {
    }

    public static void onResp(BaseResp resp) {
        // Logs every response as JSON before any branching.
        LogUtils.w(JSONUtils.obj2Str(resp));
        //errCode等于0代表成功
        if (resp.errCode != 0) {
            // Any non-zero code is posted as WX_ERR_CANCEL, carrying errStr or, when that is
            // empty, a message with the numeric code.
            EventBusUtils.post(new EventMessage("WX_ERR_CANCEL", TextUtils.isEmpty(resp.errStr) ? "授权失败，Code:" + resp.errCode : resp.errStr));
            return;
        }
        if (resp instanceof SendAuth.Resp) {
            // A successful login response posts its authorization code as WX_AUTH_SUCCESS for
            // listeners on the event bus.
            EventBusUtils.post(new EventMessage("WX_AUTH_SUCCESS", ((SendAuth.Resp) resp).code));
        } else if (resp instanceof SendMessageToWX.Resp) {
            // 分享回调，不做处理
        }
    }

}
