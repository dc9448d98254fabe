/*
 * Static navigation and display helpers that start activities or ARouter routes for themes, goods,
 * URLs and web pages, and also build price spans, load images and read classify lists. openTheme
 * is the main dispatcher: it picks a destination from ThemeBean.type and hands off to openWebPage,
 * openLoginPage, the WeChat API or AliBcUtils. Two static fields keep state across calls.
 * currentGood is written by openCachedGood and read by findCachedGood, and wxApi is created lazily
 * once an app id is configured. Several routes check CommConfig.hasExpireTime and send the user to
 * login first.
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
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.MetaDataUtils;
import com.zenraria.comtool.utils.theme.ThemeBean;
import com.cyvera.store.bean.ClassifyBean;
import com.cyvera.store.bean.domain.GoodDetailBean;
import com.cyvera.store.bean.domain.GoodsBean;
import com.cyvera.store.bean.state.GoodGen;
import com.cyvera.store.ui.home.find.MomActivity;
import com.cyvera.store.ui.home.find.PeopleDetailActivity;
import com.cyvera.store.ui.other.FragmentContainerActivity;
import com.cyvera.store.ui.other.webview.AuthWebActivity;
import com.cyvera.store.ui.other.webview.StoreWebActivity;
import com.cyvera.store.ui.store.active.ActiveActivity;
import com.cyvera.store.ui.store.good_detail.GoodDetailActivity;
import com.cyvera.store.ui.store.subject.view.SubjectActivity;
import com.cyvera.store.utils.alibc.AliBcUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import cache.CacheManager;
import app.screen.AppUtils;
import app.screen.CommConfig;
import app.screen.DensityUtils;
import app.screen.JsonUtils;
import app.screen.UrlUtils;
import app.config.AppConfig;
import dialog2.DialogBuilder;
import dialog2.DialogButton;
import imageloader.GlideImageLoader;
import imageloader.ImageRequest;
import res.ColorUtils;
import app.resource.ids.StringRes;

import java.util.List;

public class AppRouter {

    /**
     * Last good opened through openCachedGood; each call replaces it.
     */
    private static GoodGen currentGood;
    /**
     * Created lazily by getWxApi and stays null while no app id meta-data is set.
     */
    private static IWXAPI wxApi;

    /**
     * Opens a fixed OAuth authorize address in AuthWebActivity, passed under the "url" extra.
     */
    public static void openAuthPage(Activity activity) {
        String url = "https://oauth.taobao.com/authorize?response_type=token&client_id=YOUR_CLIENT_ID&view=wap&redirect_uri=https://www.shop.example/v4.0/debug";
        Intent intent = new Intent(activity, AuthWebActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    /**
     * Splits price into three size ranges: the first character small, the integer part middle, and
     * the dot with its decimals small. For "¥12.50", dotIndex is 3, giving 0 to 1 small, 1 to 3
     * middle and 3 to 6 small. price needs at least one character, because the first span always
     * covers 0 to 1.
     */
    public static Spannable buildPriceSpan(String price, int smallTextSize, int middleTextSize) {
        Spannable sp = new SpannableString(price);
        int dotIndex;
        // With no dot, or a dot at index 0, dotIndex becomes the length, so everything after the
        // first character is middle sized and the last span is empty.
        if ((dotIndex = price.indexOf(".")) < 1) {
            dotIndex = price.length();
        }
        sp.setSpan(new AbsoluteSizeSpan(DensityUtils.spToPx(smallTextSize)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new AbsoluteSizeSpan(DensityUtils.spToPx(middleTextSize)), 1, dotIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new AbsoluteSizeSpan(DensityUtils.spToPx(smallTextSize)), dotIndex, sp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }

    public static List<ClassifyBean> loadClassifyList() {
        // Cached JSON under "store_i" is used first; an empty or missing value falls back to the
        // bundled asset.
        String json = CacheManager.getInstance().getString("store_i");
        if (TextUtils.isEmpty(json)) {
            json = ColorUtils.readAsset("classify.java");
        }
        return JsonUtils.fromJsonList(json, ClassifyBean[].class);
    }

    public static List<ClassifyBean> loadDefaultClassifyList() {
        // Always reads the bundled asset and ignores the cache.
        String json = ColorUtils.readAsset("classify2.java");
        return JsonUtils.fromJsonList(json, ClassifyBean[].class);
    }

    public static GoodGen findCachedGood(String itemid) {
        // Returns the stored good only when its item id equals the one asked for; otherwise
        // returns null.
        if (currentGood != null && currentGood.getItemid().equals(itemid)) {
            return currentGood;
        }
        return null;
    }

    public static IWXAPI getWxApi() {
        // Created and registered once. If the app id meta-data is empty, nothing is stored, null
        // is returned, and the next call tries again.
        if (wxApi == null) {
            String appId = getWxAppId();
            if (!TextUtils.isEmpty(appId)) {
                wxApi = WXAPIFactory.createWXAPI(AppConfig.app, appId, true);
                //注册到微信
                wxApi.registerApp(appId);
            }
        }
        return wxApi;
    }

    public static String getWxAppId() {
        // Read from the app's manifest meta-data under "wx_app_id".
        return MetaDataUtils.getMetaDataInApp("wx_app_id");
    }

    public static void openTheme(Activity context, ThemeBean theme) {
        Intent intent;
        // Dispatches on type: 1 to 8 and 101 to 111 each have a route, and any other value only
        // shows a short toast.
        switch (theme.type) {
            case 1:
                openWebPage(context, theme.url, null);
                break;
            case 2:
                intent = new Intent(context, SubjectActivity.class);
                intent.putExtra("id", theme.id);
                intent.putExtra("content", theme.content);
                intent.putExtra("image", theme.image);
                intent.putExtra("name", theme.name);
                context.startActivity(intent);
                break;
            case 3:
                // Here ext is used as an ARouter path.
                ARouter.getInstance().build(theme.ext).navigation();
                break;
            case 4:
                intent = new Intent(context, PeopleDetailActivity.class);
                intent.putExtra("url", theme.url);
                context.startActivity(intent);
                break;
            case 5:
                intent = new Intent(context, MomActivity.class);
                intent.putExtra("url", theme.url);
                context.startActivity(intent);
                break;
            case 6:
                try {
                    // ext is parsed as an intent URI. Clearing component and selector and adding
                    // BROWSABLE limit it to activities that accept browsable links. A parse
                    // failure or a missing handler falls back to StoreWebActivity with url.
                    intent = Intent.parseUri(theme.ext, 0);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    context.startActivity(intent);
                } catch (Exception ex) {
                    intent = new Intent(context, StoreWebActivity.class);
                    intent.putExtra("url", theme.url);
                    context.startActivity(intent);
                }
                break;
            case 7:
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                // ext needs at least two comma-separated fields: the second is the mini-program
                // name, and url is its path.
                req.userName = theme.ext.split(",")[1];
                req.path = theme.url;
                req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
                AppRouter.getWxApi().sendReq(req);
                break;
            case 8:
                intent = new Intent(context, StoreWebActivity.class);
                // Builds a hash route on the base URL; for example, url "pages/x" becomes the base
                // URL plus "#/pages/x".
                intent.putExtra("url", AppConfig.getBaseUrl() + "#/" + theme.url);
                context.startActivity(intent);
                break;
            case 101:
                // Types 101, 103 and 104 host the fragment named by a class string inside
                // FragmentContainerActivity; only 101 also passes a title.
                intent = new Intent(context, FragmentContainerActivity.class);
                intent.putExtra("title", ColorUtils.getString(StringRes.RANKING_TITLE));
                intent.putExtra("isShowTitle", false);
                intent.putExtra("isBack", true);
                intent.putExtra("fitSystem", true);
                intent.putExtra("fragmentClass", "com.cyvera.store.ui.home.ranking.RankingFragment");
                context.startActivity(intent);
                break;
            case 102:
                // Types 102 and 106 need a stored expire time; without one, the login route opens
                // instead.
                if (!CommConfig.hasExpireTime()) {
                    AppRouter.openLoginPage();
                    return;
                }
                ARouter.getInstance().build("/coins/friends").navigation();
                break;
            case 103:
                intent = new Intent(context, FragmentContainerActivity.class);
                intent.putExtra("isShowTitle", false);
                intent.putExtra("isBack", true);
                intent.putExtra("fitSystem", true);
                intent.putExtra("fragmentClass", "com.cyvera.store.ui.home.classify.view.ClassifyActivity");
                context.startActivity(intent);
                break;
            case 104:
                intent = new Intent(context, FragmentContainerActivity.class);
                intent.putExtra("isShowTitle", false);
                intent.putExtra("isBack", true);
                intent.putExtra("fitSystem", true);
                intent.putExtra("fragmentClass", "gb.MineFragment");
                context.startActivity(intent);
                break;
            case 105:
                ARouter.getInstance().build("/us/help").navigation();
                break;
            case 106:
                if (!CommConfig.hasExpireTime()) {
                    AppRouter.openLoginPage();
                    return;
                }
                ARouter.getInstance().build("/coins/gold").navigation();
                break;
            case 107:
                intent = new Intent(context, ActiveActivity.class);
                context.startActivity(intent);
                break;
            case 108:
                // Type 108 goes through AppNavigator.openTaobaoPage, which applies the same login
                // check.
                AppNavigator.openTaobaoPage(context, theme.url);
                break;
            case 109:
                new AliBcUtils().openTaobao(theme.url);
                break;
            case 110:
                // Type 110 calls AliBcUtils.openJd and then also opens url in the app's web page.
                new AliBcUtils().openJd(theme.url);
                openWebPage(context, theme.url, null);
                break;
            case 111:
                openWebPage(context, theme.url, null);
                break;
            default:
                ToastUtils.showShort("当前不是最新版本，请到关于我们中升级到最新版本");
                break;
        }
    }

    private static void dismissDialog(Dialog dialog, int buttonIndex) {
        dialog.dismiss();
    }

    private static void copyToClipboard(Activity context, String url, Dialog dialog, int buttonIndex) {
        ClipboardManager clipboardManager =
                (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the raw url as plain text with no label, then closes the dialog.
        ClipData clipData = ClipData.newPlainText(null, url);
        clipboardManager.setPrimaryClip(clipData);
        dialog.dismiss();
    }

    public static void loadImage(ImageView imageView, String url, String suffix) {
        ImageRequest.Builder builder = new ImageRequest.Builder()
                .setImageView(imageView).setScaleFactor(10);
        // For alicdn images, the 640 and 320 size endings are stripped and suffix appended:
        // "a.jpg_640x640.jpg" with "_200x200.jpg" becomes "a.jpg_200x200.jpg". haodanku URLs get
        // "-310" added instead, and suffix goes unused for them and for all other hosts.
        if (url.contains("alicdn")) {
            String newUrl = url.replace("_640x640.jpg", "").replace("_320x320.jpg", "") + suffix;
            GlideImageLoader.getInstance().load(builder.setUrl(newUrl).build());
        } else if (url.contains("haodanku")) {
            url = url + "-310";
            GlideImageLoader.getInstance().load(builder.setUrl(url).build());
        } else {
            GlideImageLoader.getInstance().load(builder.setUrl(url).build());
        }
    }

    public static void openUrl(Activity context, String url) {
        // The lowercase prefix check accepts both http and https; anything else is shown in a copy
        // dialog instead of being opened.
        if (!url.toLowerCase().startsWith("http")) {
            showCopyDialog(context, url);
            return;
        }
        UrlUtils.ParsedUrl parsedUrl = UrlUtils.parseUrl(url);
        // A query parameter "id" takes priority, and its value is opened as a coupon link through
        // AliBcUtils.
        if (parsedUrl.params.containsKey("id")) {
            new AliBcUtils().openCouponUrl(null, null, null, parsedUrl.params.get("id"));
            return;
        }
        boolean taobaoInstalled = AppUtils.isAppInstalled("com.taobao.taobao");
        if (taobaoInstalled) {
            new AliBcUtils().openUrl(null, new WebViewClient(), new WebChromeClient(), url);
            return;
        }
        // An empty couponClick makes openWebPage use StoreWebActivity.
        openWebPage(context, url, "");
    }

    private static void showCopyDialog(Activity context, String url) {
        // The positive button only dismisses; the neutral button copies url to the clipboard and
        // then dismisses.
        new DialogBuilder(context)
                .setMessage(url)
                .setPositiveButton(new DialogButton(ColorUtils.getString(StringRes.CANCEL),
                        (dialog, buttonIndex) -> dismissDialog(dialog, buttonIndex)))
                .setNeutralButton(new DialogButton(ColorUtils.getString(StringRes.COPY),
                        (dialog, buttonIndex) -> copyToClipboard(context, url, dialog, buttonIndex)))
                .build();
    }

    public static void openGoodDetail(Context context, GoodsBean good, GoodDetailBean goodDetail, String itemid) {
        Intent intent = new Intent(context, GoodDetailActivity.class);
        intent.putExtra("goodsBean", good);
        intent.putExtra("detailBean", goodDetail);
        intent.putExtra("itemid", itemid);
        context.startActivity(intent);
    }

    public static void openCachedGood(Context context, GoodGen good) {
        // Stored before navigating so findCachedGood can return it for this item id.
        currentGood = good;
        openGoodWebPage(context, good.getItemid(), good.getStoretype());
    }

    public static void openGoodWebPage(Context context, String itemid, int storetype) {
        Intent intent = new Intent(context, StoreWebActivity.class);
        // Item id and store type go into the hash route query; for example, itemid "123" with
        // storetype 1 gives "#/pages/good-detail?itemid=123&storetype=1" on the base URL.
        intent.putExtra("url", AppConfig.getBaseUrl() + "#/pages/good-detail?itemid=" + itemid + "&storetype=" + storetype);
        intent.putExtra("transparentStatusBar", true);
        context.startActivity(intent);
    }

    public static void openLoginPage() {
        ARouter.getInstance().build("/user/login").navigation();
    }

    public static void openWebPage(Activity context, String url, String couponClick) {
        // A null or empty couponClick opens url in StoreWebActivity; otherwise url is ignored and
        // the coupon link opens through AliBcUtils.
        if (TextUtils.isEmpty(couponClick)) {
            Intent intent = new Intent(context, StoreWebActivity.class);
            intent.putExtra("url", url);
            context.startActivity(intent);
        } else {
            new AliBcUtils().openCouponUrl(null, new WebViewClient(), new WebChromeClient(), couponClick);
        }
    }
}
