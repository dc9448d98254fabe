/*
 * Drives the web store through its JS bridge. A good opened through the app router loads its page
 * URL, and the page's native interface, called as the script would, returns the good, asks for a
 * coupon and opens a share sheet. The OAuth page either refuses a token that was never issued or
 * saves the user's relation id. Coupons of the other platforms launch WeChat mini programs or open
 * an app by URI scheme. The started helpers read intents off Robolectric's queue without removing
 * them, and bridge fetches the interface named native from the activity's WebView.
 */
package com.cyvera.store.ui.other.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import com.app.miniprogram.MiniProgramActivity;
import com.blankj.utilcode.util.GsonUtils;
import com.cyvera.store.bean.state.GoodGen;
import com.cyvera.store.utils.AppRouter;
import com.talnetor.notese.MainActivity;
import com.talnetor.notese.R;
import com.talnetor.notese.testing.AppTest;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.net.URLDecoder;
import java.net.URLEncoder;

import app.config.AppConfig;
import app.screen.CommConfig;
import standin.Users;

/**
 * The web store: the good page the app loads from the stand-in, its JS bridge asking for a
 * coupon (Taobao's page, JD's and PDD's mini programs in WeChat, the Douyin app) and sharing the good to WeChat, and the Taobao authorisation that saves the user's relation id. Robolectric's WebView runs no page, so
 * the bridge is called as the page's script calls it.
 */
public class StoreWebTest extends AppTest {
    /**
     * A good id the test backend knows; its JSON comes from /web/good.
     */
    private static final String ITEM = "610000001001";

    @Test
    public void aGoodPageLoadsFromTheStandInAndItsCouponComesBack() throws Exception {
        MainActivity main = launch();
        long id = signIn("openid-coupon", "阿强");
        // The good JSON is fetched as a list would hold it and parsed into GoodGen before routing.
        String json = fetch(backend.url() + "/web/good?itemid=" + ITEM); // as a store list holds the good
        AppRouter.openCachedGood(main, GsonUtils.fromJson(json, GoodGen.class));
        StoreWebActivity web = next(StoreWebActivity.class);

        WebView page = webView(web.getWindow().getDecorView());
        String url = shadowOf(page).getLastLoadedUrl();
        // The page URL is the base URL's hash route with the item id and storetype appended.
        assertEquals(AppConfig.getBaseUrl() + "#/pages/good-detail?itemid=" + ITEM + "&storetype=1", url); // a 天猫 item
        assertTrue(fetch(url).contains("pages/good-detail"));

        StoreJs js = (StoreJs) shadowOf(page).getJavascriptInterface("native");
        // getGoodDetail returns the good as JSON, parsed back here to check its full title.
        GoodGen shown = GsonUtils.fromJson(js.getGoodDetail(ITEM), GoodGen.class);
        assertEquals("棉语纯棉短袖T恤女宽松百搭夏季新款", shown.getItemtitle());
        js.getCoupon(GsonUtils.toJson(shown));
        // The coupon page opens asynchronously, so the test waits for a MiniProgramActivity start
        // before reading it.
        await("the coupon page", () -> started(MiniProgramActivity.class) != null);
        String coupon = shadowOf(webView(next(MiniProgramActivity.class).getWindow().getDecorView())).getLastLoadedUrl();
        // relation_id is empty because this user never authorised, so the link ends with an empty
        // value.
        assertEquals(backend.url() + "/store/coupon?itemid=" + ITEM + "&relation_id=", coupon);
        assertTrue(fetch(coupon).contains("棉语纯棉短袖T恤女"));
        // Two coin records: one for viewing the good and one for taking its coupon.
        await("coins for viewing and for the coupon", () -> backend.users.find(id).coins.size() == 2);
    }

    @Test
    public void authorisationSavesTheRelationIdAndAStaleTokenIsRefused() {
        MainActivity main = launch();
        long id = signIn("openid-auth", "小林");
        // The authorize button sits on the store's mine fragment, whose view must exist here.
        click(storeMine(main).requireView().findViewById(R.id.authorize));
        AuthWebActivity auth = next(AuthWebActivity.class);
        WebView page = webView(auth.findViewById(R.id.WEB_CONTAINER));
        Uri oauth = Uri.parse(shadowOf(page).getLastLoadedUrl());
        assertEquals("oauth.taobao.com", oauth.getHost());
        // redirect_uri is the address the OAuth page sends the token back to, in the URL's
        // fragment.
        String redirect = oauth.getQueryParameter("redirect_uri");

        String before = CommConfig.getContact();
        String stale = redirect + "#access_token=tb-not-issued&token_type=Bearer";
        afterToastGap();
        // A token the backend never issued must leave both the contact and the relation id as they
        // were.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, stale);
        await("the refusal", () -> "授权已失效，请重新授权".equals(toast()));
        // CommConfig.getContact holds the saved relation id, which is compared with the backend's
        // value below.
        assertEquals(before, CommConfig.getContact());
        assertEquals("", backend.users.find(id).relationId);

        // A second AuthWebActivity is started on the same OAuth URL for the accepted attempt.
        auth = start(AuthWebActivity.class, new Intent(main, AuthWebActivity.class).putExtra("url", oauth.toString()));
        page = webView(auth.findViewById(R.id.WEB_CONTAINER));
        // Taobao's page, as the stand-in plays it: the account owner agrees and is sent back with a token.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, backend.storeWeb.authorize(redirect, "linlin_tb"));
        Users.User user = backend.users.find(id);
        // The relation id must be non-empty and the same on the backend and in CommConfig.
        await("the relation id saved", () -> !user.relationId.isEmpty() && user.relationId.equals(CommConfig.getContact()));
        // The activity finishes itself once the token is accepted.
        assertTrue(auth.isFinishing());
    }

    @Test
    public void aGoodSharedFromItsPageReachesWeChatWithItsSharePage() throws Exception {
        MainActivity main = launch();
        signIn("openid-share-good", "小吕");
        installWeChat();
        String json = fetch(backend.url() + "/web/good?itemid=" + ITEM);
        AppRouter.openCachedGood(main, GsonUtils.fromJson(json, GoodGen.class));
        StoreWebActivity web = next(StoreWebActivity.class);
        // shareSheet is called with the good JSON as the page's script would call it, opening a
        // dialog of share choices.
        bridge(web).shareSheet(json);
        idle();
        // The label's text view may not be clickable itself, so the loop climbs to the first
        // clickable ancestor.
        View friends = findText(latestDialog().getWindow().getDecorView(), "转发给朋友");
        while (!friends.isClickable()) friends = (View) friends.getParent();
        click(friends);

        await("the share sent to WeChat", () -> started("com.tencent.mm") != null);
        SendMessageToWX.Req req = new SendMessageToWX.Req(started("com.tencent.mm").getExtras());
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals(backend.store.find(ITEM).title, req.message.title);
        String page = ((WXWebpageObject) req.message.mediaObject).webpageUrl;
        // The share URL carries isShare=1, the item id and the user's code, read from
        // CommConfig.getDescription.
        assertEquals(AppConfig.getBaseUrl() + "#/pages/good-detail?isShare=1&itemid=" + ITEM + "&code=" + CommConfig.getDescription(), page);
        assertTrue(fetch(page).contains("pages/good-detail"));
        // The backend records the shared good, so the share was reported to it.
        assertTrue(backend.store.sharedGood(ITEM) != null);
    }

    @Test
    public void jdPddAndDouyinCouponsOpenTheirPlatforms() throws Exception {
        MainActivity main = launch();
        signIn("openid-platforms", "小马");
        installWeChat();

        coupon(main, "100023456701"); // 京东
        // WeChatProvider.launches collects one string array per mini-program launch; index 1 holds
        // the program id, index 2 its path.
        await("the JD mini program", () -> WeChatProvider.launches.size() == 1);
        String[] jd = WeChatProvider.launches.get(0);
        assertEquals("gh_45b306365c3d", jd[1]);
        // indexOf plus 10 skips the ten characters of spreadUrl= to reach the encoded link.
        String spread = URLDecoder.decode(jd[2].substring(jd[2].indexOf("spreadUrl=") + 10), "UTF-8");
        // Encoding the decoded link again must give back the same path, so the link was
        // URL-encoded exactly once.
        assertEquals("pages/union/proxy/proxy?spreadUrl=" + URLEncoder.encode(spread, "UTF-8"), jd[2]);
        assertTrue(fetch(spread).contains(backend.store.find("100023456701").title));

        coupon(main, "E9_2RkF1lEtXq3cDX"); // 拼多多
        await("the PDD mini program", () -> WeChatProvider.launches.size() == 2);
        assertEquals("gh_a6611aee87d6", WeChatProvider.launches.get(1)[1]);
        assertEquals("package_a/welfare_coupon/welfare_coupon?goods_sign=E9_2RkF1lEtXq3cDX&pid=YOUR_PDD_PID",
                WeChatProvider.launches.get(1)[2]);

        coupon(main, "3601234567890123"); // 抖音
        // The third coupon opens an app by URI scheme rather than a mini program, so the started
        // intent's scheme is checked.
        await("the Douyin app asked", () -> latestStart() != null && "snssdk1128".equals(latestStart().getScheme()));
        assertEquals("snssdk1128://ec_goods_detail?promotion_id=3601234567890123", latestStart().getDataString());
    }

    /** The good's page, opened as a store list opens it, and its 领券 button. */
    private static void coupon(MainActivity main, String itemid) throws Exception {
        // Fetches the good, opens it through the router and presses its coupon button through the
        // bridge.
        String json = fetch(backend.url() + "/web/good?itemid=" + itemid);
        AppRouter.openCachedGood(main, GsonUtils.fromJson(json, GoodGen.class));
        bridge(next(StoreWebActivity.class)).getCoupon(json);
    }

    private static StoreJs bridge(StoreWebActivity web) {
        return (StoreJs) shadowOf(webView(web.getWindow().getDecorView())).getJavascriptInterface("native");
    }

    private static Intent latestStart() {
        // peekNextStartedActivity leaves the intent on the queue, so several awaits can read the
        // same start.
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    /** The latest start of an activity in this package, or null. */
    static Intent started(String packageName) {
        Intent intent = latestStart();
        // Intents with no component give null here, as do starts of other packages.
        return intent != null && intent.getComponent() != null && packageName.equals(intent.getComponent().getPackageName()) ? intent : null;
    }

    /** The latest start of an activity of this type, or null. */
    static Intent started(Class<? extends Activity> type) {
        Intent intent = latestStart();
        return intent != null && intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName()) ? intent : null;
    }
}
