/*
 * Wraps the Alibaba Baichuan trade SDK for the rest of the store code. Static init stores the pid,
 * adzone id and app key, then starts the asynchronous SDK setup; its success callback builds the
 * taoke params that all instances share. Each instance holds an Activity and opens item detail,
 * shop, cart or arbitrary URL pages in a WebView the caller supplies. Every page open passes
 * whatever alibcTaokeParams holds at call time, and that stays null until the init success
 * callback has run. Static helpers hand login state, login and logout to the AlibcLogin singleton.
 */
package com.calbedor.store.utils.alibc;

import android.app.Activity;
import android.app.Application;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.alibaba.baichuan.android.trade.page.AlibcMyCartsPage;
import com.alibaba.baichuan.android.trade.page.AlibcShopPage;
import com.alibaba.baichuan.trade.biz.AlibcTradeCallback;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.zenraria.common.utils.LogUtils;
import com.zenraria.common.utils.MarketUtils;

import java.util.HashMap;

public class AlibcUtils {

    /**
     * Host Activity passed as the first argument to every AlibcTrade open call made by this
     * instance.
     */
    private final Activity activity;

    /**
     * Shared by all instances and assigned only inside init's success callback. It is null until
     * the first successful SDK init, and each later successful init replaces it.
     */
    private static AlibcTaokeParams alibcTaokeParams;

    private static final String default_unionId = "";
    /**
     * Picks the open type: true gives OpenType.Native and false gives OpenType.Auto. openByBizCode
     * may switch it to true, and nothing sets it back, so later openByUrl calls on the same
     * instance also use Native.
     */
    private boolean isTaobao;

    /**
     * Mutable defaults read by initDefault. init overwrites pid, adzone id and app key, so getPid
     * returns the last pid passed to init. The union id is final and is never stored by init.
     */
    private static String default_pid = "YOUR_ALIBC_PID";
    private static String default_adzoneid = "YOUR_ALIBC_ADZONE_ID";
    private static String default_appKey = "YOUR_ALIBC_APP_KEY";

    public AlibcUtils(Activity activity) {
        isTaobao = false;
        this.activity = activity;
    }

    public AlibcUtils(Activity activity, boolean isTaobao) {
        this.isTaobao = isTaobao;
        this.activity = activity;
    }

    /**
     * ItemListApi reads this pid once per instance, in its constructor, to seed its request
     * parameters.
     */
    public static String getPid() {
        return default_pid;
    }

    /**
     * Re-runs init with the currently stored pid, adzone id and app key, plus the fixed union id.
     */
    public static void initDefault(Application application) {
        init(application, default_pid, default_adzoneid, default_unionId, default_appKey);
    }

    /**
     * The three fields are assigned synchronously, before the asynchronous SDK init reports back.
     * getPid therefore returns the new pid at once, even if the init later fails.
     */
    public static void init(Application application, final String pid, final String adzoneid, final String unionId, final String appKey) {
        default_pid = pid;
        default_adzoneid = adzoneid;
        default_appKey = appKey;
        AlibcTradeSDK.asyncInit(application, new AlibcTradeInitCallback() {
            @Override
            public void onSuccess() {
                LogUtils.w("onSuccess");
                //设置全局的淘客参数
                AlibcTradeSDK.setSyncForTaoke(true);
                // The constructor already receives pid as both pid and subPid. The assignments
                // below set the same values explicitly, add the adzone id, and store the app key
                // in extraParams under "taokeAppkey" before registering the params globally.
                alibcTaokeParams = new AlibcTaokeParams(pid, pid, unionId);
                alibcTaokeParams.pid = pid;
                alibcTaokeParams.subPid = pid;
                alibcTaokeParams.adzoneid = adzoneid;
                alibcTaokeParams.unionId = unionId;
                alibcTaokeParams.extraParams = new HashMap<>();
                alibcTaokeParams.extraParams.put("taokeAppkey", appKey);
                AlibcTradeSDK.setTaokeParams(alibcTaokeParams);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failure is only logged, and alibcTaokeParams keeps its previous value, which is
                // null if no init has succeeded yet.
                LogUtils.w("onFailure" + ":code:" + code + ":msg:" + msg);
            }
        });
    }

    /**
     * Wraps itemId in a detail page and opens it under the biz code "detail"; the shop and cart
     * methods below follow the same pattern with "shop" and "cart".
     */
    public void detailPage(WebView mWebView, WebViewClient mWebViewClient, WebChromeClient mWebChromeClient, String itemId) {
        //商品详情页面
        openByBizCode(mWebView, mWebViewClient, mWebChromeClient, new AlibcDetailPage(itemId), "detail");
    }

    public void shopPage(WebView mWebView, WebViewClient mWebViewClient, WebChromeClient mWebChromeClient, String supplierId) {
        //店铺详情页面
        openByBizCode(mWebView, mWebViewClient, mWebChromeClient, new AlibcShopPage(supplierId), "shop");
    }

    /**
     * The cart page takes no id and opens under the biz code "cart".
     */
    public void carPage(WebView mWebView, WebViewClient mWebViewClient, WebChromeClient mWebChromeClient) {
        openByBizCode(mWebView, mWebViewClient, mWebChromeClient, new AlibcMyCartsPage(), "cart");
    }

    public void openByUrl(WebView mWebView, WebViewClient mWebViewClient, WebChromeClient mWebChromeClient, String clickUrl) {
        OpenType openType = isTaobao ? OpenType.Native : OpenType.Auto;
        AlibcShowParams alibcShowParams = new AlibcShowParams(openType);
        alibcShowParams.setBackUrl("alisdk://");
        alibcShowParams.setClientType("taobao");
        HashMap<String, String> exParams = new HashMap<>();

        // Trade success is ignored; only failures are logged, with the SDK's code and message.
        AlibcTrade.openByUrl(activity, "", clickUrl, mWebView, mWebViewClient, mWebChromeClient, alibcShowParams, alibcTaokeParams, exParams, new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(AlibcTradeResult tradeResult) {
            }

            @Override
            public void onFailure(int code, String msg) {
                LogUtils.w("code:" + code + ":msg" + msg);
            }
        });
    }

    /**
     * @param mWebView          在webview中展示
     * @param mWebViewClient    传递监听
     * @param mWebChromeClient  传递监听
     * @param mAlibcBasePage    页面数据
     * @param openByCartbizType 业务类型
     */
    private void openByBizCode(WebView mWebView, WebViewClient mWebViewClient, WebChromeClient mWebChromeClient, AlibcBasePage mAlibcBasePage, String openByCartbizType) {
        if (!MarketUtils.isAppInstalled("com.taobao.taobao")) {
            isTaobao = true;
        }
        // The open type is decided only after the install check above has run.
        OpenType openType = isTaobao ? OpenType.Native : OpenType.Auto;
        AlibcShowParams alibcShowParams = new AlibcShowParams(openType);

        alibcShowParams.setBackUrl("alisdk://");
        alibcShowParams.setClientType("taobao");
        HashMap<String, String> exParams = new HashMap<>();

        // openByCartbizType is passed straight through as the SDK biz code, such as "detail",
        // "shop" or "cart" from the public wrappers.
        AlibcTrade.openByBizCode(activity, mAlibcBasePage, mWebView, mWebViewClient, mWebChromeClient, openByCartbizType, alibcShowParams, alibcTaokeParams, exParams, new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(AlibcTradeResult tradeResult) {

            }

            @Override
            public void onFailure(int code, String msg) {
                LogUtils.w("code:" + code + ":msg" + msg);
            }
        });
    }

    /**
     * Reads the login state of the AlibcLogin singleton's current session, with no network call.
     */
    public static boolean isLogin() {
        return AlibcLogin.getInstance().isLogin();
    }

    /**
     * The listener receives the SDK's login success or failure callbacks; LoginApi.authTaobao
     * passes an anonymous one.
     */
    public static void login(final Listener listener) {
        AlibcLogin.getInstance().showLogin(listener);
    }

    public static void exitLogin(AlibcLoginCallback callback) {
        AlibcLogin.getInstance().logout(callback);
    }

    /**
     * Adds no methods to AlibcLoginCallback; callers can name the login callback through
     * AlibcUtils without importing the SDK type.
     */
    public interface Listener extends AlibcLoginCallback {
    }
}
