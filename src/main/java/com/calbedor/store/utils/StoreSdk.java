/*
 * Static entry points that a host app calls to set up the store module and open its screens. init
 * reads the Application held by Config, which initApplication stores, so initApplication comes
 * first. init sets the rebate flag, calls Config.initUMConfig and initializes the Alibc helper
 * with the given keys or with its defaults. It also installs the HTTP interceptor, which reads the
 * code, msg and data fields of responses and adds common, signed parameters to requests. Several
 * launchers first check login and send a logged-out user to LoginActivity; screens open through
 * ARouter paths, StoreUtils dispatch or plain intents.
 */
package com.calbedor.store.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import cn.google.zxing.activity.CaptureActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zenraria.common.base.Config;
import com.zenraria.common.constants.Res;
import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpConfig;
import com.zenraria.common.network.HttpOptions;
import com.zenraria.common.network.IHttpIntercept;
import com.zenraria.common.utils.JSONUtils;
import com.zenraria.common.utils.SignUtils;
import com.zenraria.common.utils.TimeUtils;
import com.zenraria.common.utils.UserUtils;
import com.zenraria.common.utils.VersionUtils;
import com.zenraria.comtool.utils.coins.CoinsApi;
import com.zenraria.comtool.utils.theme.ThemeBean;
import com.zenraria.store.R;
import com.calbedor.store.constants.StoreHttpConstants;
import com.calbedor.store.ui.home.StoreMainActivity;
import com.calbedor.store.ui.home.brand.BrandFragment;
import com.calbedor.store.ui.home.classify.view.ClassifyFragment;
import com.calbedor.store.ui.home.find.PeopleFragment;
import com.calbedor.store.ui.home.main.view.MainFragment;
import com.calbedor.store.ui.home.mine.view.MineFragment;
import com.calbedor.store.ui.home.ranking.RankingFragment;
import com.calbedor.store.ui.other.PeopleActivity;
import com.calbedor.store.ui.user.collection.view.CollectionActivity;
import com.calbedor.store.ui.user.login.view.LoginActivity;
import com.calbedor.store.utils.alibc.AlibcUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.Map;

public class StoreSdk {

    public static void initApplication(Application application) {
        Config.init(application);
    }

    public static void init(String appKey,
                            String appSecret,
                            String openSid,
                            String pid,
                            boolean isRebate) {
        Application mContext = Config.mContext;

        Config.setRebate(isRebate);
        Config.initUMConfig();
        // If any of appKey, appSecret or pid is null or empty, the default Alibc setup is used.
        // openSid is not checked and may be empty.
        if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(appSecret) || TextUtils.isEmpty(pid)) {
            AlibcUtils.initDefault(mContext);
        } else {
            AlibcUtils.init(mContext,
                    appKey,
                    appSecret,
                    openSid,
                    pid);
        }

        HttpConfig.setIntercept(new IHttpIntercept() {
            @Override
            public int parseCode(String result) {
                // A missing code yields -1, which isSuccess below treats as a failure.
                return JSONUtils.getInt(result, "code", -1);
            }

            @Override
            public String parseMsg(String result) {
                return JSONUtils.getString(result, "msg", "");
            }

            @Override
            public String parseData(String result) {
                // Missing data yields an empty JSON object string, so callers can still read
                // fields with their defaults, as settlementAll does for its counts.
                return JSONUtils.getString(result, "data", "{}");
            }

            @Override
            public void handleParams(Map<String, String> map) {
                // Every request carries these common fields. user_id is read from UserUtils.getId
                // at request time, so after exitLogin it is sent as -1.
                map.put("app", VersionUtils.getAppName());
                map.put("device", "android");
                map.put("version", VersionUtils.getName());
                map.put("user_id", String.valueOf(UserUtils.getId()));
                String channel = Res.getMetaString("UMENG_CHANNEL");
                // A missing channel meta-data entry is sent as an empty string rather than left
                // out.
                map.put("channel", channel == null ? "" : channel);
                String key = "YOUR_API_KEY";
                map.put("_k", key);
                // Timestamp formatted as yyMMddHHmmss, twelve digits.
                String time = TimeUtils.yyMMddHHmmss(System.currentTimeMillis());
                map.put("_t", time);
                // Signing must follow every other put so the signature covers all of them; _s is
                // added afterwards and is not part of what is signed.
                String sign = SignUtils.sign(map);
                map.put("_s", sign);
            }

            @Override
            public boolean isSuccess(int code) {
                // Only code 200 counts as success.
                return code == 200;
            }
        });

        StoreUtils.initClassify();
    }

    /**
     * 获取库内淘宝首页
     *
     * @param bundle 参数
     */
    public static MainFragment getMainFrag(Bundle bundle) {
        // The bundle is passed through unchanged as the fragment's arguments.
        MainFragment mainFragment = new MainFragment();
        mainFragment.setArguments(bundle);
        return mainFragment;
    }

    /**
     * 启动淘宝首页
     */
    public static void startMainAct(Activity activity) {
        Intent intent = new Intent(activity, StoreMainActivity.class);
        intent.putExtra("isBack", true);
        activity.startActivity(intent);
    }

    /**
     * 获取库内品牌Fragment
     */
    public static BrandFragment getBrandFrag() {
        return new BrandFragment();
    }

    /**
     * 获取库内分类Fragment
     */
    public static ClassifyFragment getClassifyFrag() {
        return new ClassifyFragment();
    }

    /**
     * 启动淘宝分类
     */
    public static void startClassifyAct(Activity activity) {
        // Opened through startAct with type code 103; the ranking screen uses 101 and the personal
        // center 104.
        startAct(activity, 103);
    }

    /**
     * 获取库内排行榜Fragment
     */
    public static RankingFragment getRankingFrag() {
        return new RankingFragment();
    }

    /**
     * 启动淘宝排行榜
     */
    public static void startRankingAct(Activity activity) {
        startAct(activity, 101);
    }


    /**
     * 获取库内个人中心
     */
    public static MineFragment getMineFrag() {
        return new MineFragment();
    }

    /**
     * 启动个人中心
     */
    public static void startMineAct(Activity activity) {
        // A logged-out user is sent to LoginActivity and the requested screen is not opened
        // afterwards. The other login-gated launchers below work the same way.
        if (!UserUtils.isLogin()) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
            return;
        }
        startAct(activity, 104);
    }


    /**
     * 获取达人说Fragment
     */
    public static Fragment getPeopleFrag() {
        return new PeopleFragment();
    }

    /**
     * 启动达人说
     */
    public static void startPeopleAct(Activity activity) {
        Intent intent = new Intent(activity, PeopleActivity.class);
        intent.putExtra("title","达人说");
        intent.putExtra("isShowTitle", true);
        intent.putExtra("isBack", true);
        intent.putExtra("fitSystem", true);
        intent.putExtra("fragmentClass", "com.zenraria.store.ui.home.find.PeopleFragment");
        activity.startActivity(intent);
    }


    /**
     * 启动个人订单
     */
    public static void startOrderAct(Activity activity) {
        if (!UserUtils.isLogin()) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
            return;
        }
        // Navigation goes by ARouter path. The location value "mine" is not the "manager" value
        // that OrderFragment checks before showing its action dialog.
        ARouter.getInstance().build("/store/order")
                .withString("title", Res.getStr(R.string.wodedingdan))
                .withString("relation_id", UserUtils.getRid())
                .withString("location","mine")
                .navigation();
    }


    /**
     * 启动金币页面
     */
    public static void startCoinsAct(Activity activity) {
        if (!UserUtils.isLogin()) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
            return;
        }
        ARouter.getInstance().build("/coins/gold")
                .navigation();
    }

    /**
     * 好友任务
     */
    public static void startFriends(Activity activity) {
        if (!UserUtils.isLogin()) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
            return;
        }
        ARouter.getInstance().build("/coins/friends").navigation();
    }

    /**
     * 启动淘宝商品详情
     *
     * @param goodUrl 淘宝商品id
     */
    public static void startGoodDetail(Activity activity, String goodUrl) {
        if (!UserUtils.isLogin()) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
            return;
        }
        // Only the last argument carries the item. Concatenating with "" turns a null goodUrl into
        // the text "null".
        new AlibcUtils(activity).detailPage(null, null, null, goodUrl + "");
    }

    /**
     * 二维码
     */
    public static void startErCode(Activity activity) {
        // Both overloads use request code 100. The host passes the result to onErCodeResult, which
        // hands every argument on to StoreUtils.
        CaptureActivity.start(activity, 100);
    }

    public static void startErCode(Fragment fragment) {
        CaptureActivity.start(fragment, 100);
    }


    /**
     * 二维码扫描结果
     */
    public static void onErCodeResult(Activity activity, int requestCode, int resultCode, Intent data) {
        StoreUtils.onErCodeResult(activity, requestCode, resultCode, data);
    }


    /**
     * 淘宝购物车
     */
    public static void startCarts(Activity activity) {
        // Unlike the collection and order launchers, the cart opens without a login check and gets
        // new web clients on each call.
        new AlibcUtils(activity).carPage(null, new WebViewClient(), new WebChromeClient());
    }


    /**
     * 收藏
     */
    public static void startCollection(Activity activity) {
        if (!UserUtils.isLogin()) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
            return;
        }
        Intent intent = new Intent(activity, CollectionActivity.class);
        // CollectionActivity serves both lists: type 1 here and type 2 in startHistory.
        intent.putExtra("type", 1);
        activity.startActivity(intent);
    }

    /**
     * 浏览
     */
    public static void startHistory(Activity activity) {
        if (!UserUtils.isLogin()) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
            return;
        }
        Intent intent = new Intent(activity, CollectionActivity.class);
        intent.putExtra("type", 2);
        activity.startActivity(intent);
    }

    /**
     * 启动消息中心
     */
    public static void startMessageAct(Activity activity) {
        if (!UserUtils.isLogin()) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
            return;
        }
        ARouter.getInstance().build("/user/msg").navigation();
    }


    private static void startAct(Activity activity, int type) {
        // Wraps the type code in a ThemeBean so that StoreUtils.handlerUri chooses the screen from
        // the code.
        ThemeBean bean = new ThemeBean();
        bean.type = type;
        StoreUtils.handlerUri(activity, bean);
    }

    /**
     * 打开淘宝实现的H5页面
     */
    public static void startStoreWet(Activity activity, String goodUrl) {
        StoreUtils.startStoreWeb(activity, goodUrl, null);
    }

    /**
     * web启动实现功能
     */
    public static void startAppWet(Activity activity, String weburl) {
        StoreUtils.startAppWet(activity, weburl);
    }

    /**
     * 是否登陆
     */
    public static boolean isLogin() {
        return UserUtils.isLogin();
    }

    /**
     * 启动登陆
     */
    public static void startLogin(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    /**
     * 退出登陆
     */
    public static void exitLogin() {
        // Local login state is cleared first: id -1 and an empty relation id. This happens before
        // the Alibc logout is requested.
        UserUtils.setId(-1);
        UserUtils.setRid("");
        // Both listener callbacks are empty, so the Alibc logout result is not acted on.
        AlibcUtils.exitLogin(new AlibcUtils.Listener() {
            @Override
            public void onSuccess(int requestCode, String relationId, String openId) {

            }

            @Override
            public void onFailure(int requestCode, String message) {

            }
        });
    }

    /**
     * 获取用户信息
     */
    public static void userInfo(HttpCallBack httpCallBack) {
        // When logged out, it returns without invoking the callback, so the caller gets no
        // response in that case.
        if(!isLogin()) return;
        HttpOptions.url(StoreHttpConstants.USER_INFO_URL)
                .post(httpCallBack);
    }


    /**
     * 每日签到
     */
    public static void sign() {
        if(!isLogin()) return;
        // Requests coins with type 2 and today's date in yyMMdd form; it does nothing when logged
        // out.
        CoinsApi.newInstance()
                .getCoins(2,
                        TimeUtils.yyMMdd(System.currentTimeMillis()));
    }


    public static void onReq(BaseReq req) {
        StoreUtils.onReq(req);
    }

    public static void onResp(BaseResp resp) {
        StoreUtils.onResp(resp);
    }

    public static String getVersionName() {
        // A fixed string, not read from the installed package.
        return "v4.0.2";
    }
}
