package com.talnetor.note.core.ui.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.talnetor.note.core.ui.payment.CoinsPayActivity;
import com.talnetor.note.core.ui.syn.SynActivity;
import com.talnetor.notese.MainActivity;
import com.talnetor.notese.R;
import com.talnetor.notese.testing.AppTest;
import com.zenraria.common.base.base.GenWebActivity;

import org.junit.Test;

import standin.ExtrasModule;
import standin.Users;

/** The VIP page, WeChat pay (unpaid), paying with coins, the invitation code. */
public class VipTest extends AppTest {

    private MainActivity main;

    private VipActivity openVipPage(String openId) {
        return openVipPage(openId, 0);
    }

    /** The VIP page as a new user opens it from the user tab; offerStart: when the limited-time offer began (0: now). */
    private VipActivity openVipPage(String openId, long offerStart) {
        main = launch();
        signIn(openId, "会员测试");
        View user = userTab(main);
        // The VIP card on the user tab has loaded the online config.
        await("the online config", () -> !SPUtils.getInstance().getString("online_config_cache").isEmpty());
        if (offerStart != 0) SPUtils.getInstance().put("vip_active_time", offerStart);
        click(user.findViewById(R.id.vipEntry));
        return next(VipActivity.class);
    }

    private static void pay(VipActivity vip, String method) {
        click(row(vip.findViewById(R.id.vipSecondList), method));
    }

    @Test
    public void vipPageListsProductsAndWechatPayEndsUnpaid() throws Exception {
        VipActivity vip = openVipPage("openid-vip-wechat");
        // The stand-in's online config: a limited-time year offer (counting down) and the lifetime product.
        assertEquals("12", ((TextView) vip.findViewById(R.id.vipRenew)).getText().toString());
        assertEquals("58", ((TextView) vip.findViewById(R.id.vipPrice)).getText().toString());
        assertEquals(View.VISIBLE, vip.findViewById(R.id.vipCountDown).getVisibility());
        assertEquals("您暂未开通此特权", ((TextView) vip.findViewById(R.id.vipTimeLabel)).getText().toString());
        RecyclerView payments = vip.findViewById(R.id.vipSecondList);
        assertNotNull(row(payments, "微信支付"));
        assertNotNull(row(payments, "金币支付"));
        shot(vip, "extras-vip-page");

        installWeChat();
        // WeChat names its pay entry in its manifest; the SDK hands the PayReq to that activity.
        android.content.pm.PackageInfo weChat = org.robolectric.Shadows.shadowOf(vip.getPackageManager()).getInternalMutablePackageInfo("com.tencent.mm");
        weChat.applicationInfo.metaData = new android.os.Bundle();
        weChat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.plugin.wallet_index.ui.OrderHandlerUI");
        pay(vip, "微信支付");
        await("the prepay order", () -> !backend.extras.orders.isEmpty());
        ExtrasModule.Order order = backend.extras.orders.values().iterator().next();
        assertEquals(5800, order.price);
        // The stand-in's prepay reached WeChat as the SDK's PayReq.
        android.content.Intent toWeChat = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        com.tencent.mm.opensdk.modelpay.PayReq req = new com.tencent.mm.opensdk.modelpay.PayReq();
        req.fromBundle(toWeChat.getExtras());
        assertEquals(order.prepayId, req.prepayId);
        assertFalse(order.paid);
        // Back from WeChat: the page reloads the user, who is still not a member.
        pauseAndResume(vip);
        assertEquals("您暂未开通此特权", ((TextView) vip.findViewById(R.id.vipTimeLabel)).getText().toString());
        assertEquals(-1, backend.users.find(order.userId).vipStatus);
    }

    @Test
    public void enoughCoinsBuyVipAndTheInvitationRebate() {
        Users.User friend = backend.users.create("好友"); // someone who invited this user
        VipActivity vip = openVipPage("openid-vip-coins");
        long id = app.screen.CommConfig.getExpireTime();
        enterInvitationCode(vip, friend.inviteCode);
        assertTrue(((TextView) vip.findViewById(R.id.vipActionText)).getText().toString().startsWith("邀请码" + friend.inviteCode));
        earnCoins(id, 700000);
        pauseAndResume(vip); // the page reloads the user with the coins
        pay(vip, "金币支付");
        CoinsPayActivity coins = next(CoinsPayActivity.class);
        assertEquals("580000", ((TextView) coins.findViewById(R.id.secondary_text)).getText().toString());
        clearToasts();
        click(coins.findViewById(R.id.value_text));
        assertEquals("支付成功", awaitToast());
        assertEquals(120000, backend.coins.balance(id));

        // The user tab shows VIP, sync opens, and the inviter gets 20% of the 58 yuan paid.
        MainActivity home = next(MainActivity.class);
        View tab = userTab(home);
        await("the user tab shows VIP", () -> findText(tab.findViewById(R.id.vipEnter), "已开通") != null);
        await("the invitation rebate", () -> !backend.extras.rebates.isEmpty());
        assertEquals(friend.id, backend.extras.rebates.get(0).inviterId);
        assertEquals(1160, backend.extras.rebates.get(0).amount);
        assertEquals(friend.id, backend.users.find(id).recommendId1);
        click(tab.findViewById(R.id.syncEntry));
        next(SynActivity.class);
    }

    @Test
    public void tooFewCoinsAreRefused() {
        VipActivity vip = openVipPage("openid-vip-poor");
        long id = app.screen.CommConfig.getExpireTime();
        earnCoins(id, 5000);
        pay(vip, "金币支付");
        CoinsPayActivity coins = next(CoinsPayActivity.class);
        clearToasts();
        click(coins.findViewById(R.id.value_text));
        assertEquals("金币余额不足", awaitToast());
        assertEquals(-1, backend.users.find(id).vipStatus);
        assertEquals(5000, backend.coins.balance(id));
    }

    @Test
    public void aWrongInvitationCodeIsRefused() {
        VipActivity vip = openVipPage("openid-vip-invite");
        clearToasts();
        enterInvitationCode(vip, "N999999");
        assertEquals("邀请码不存在，请核对后重新输入", awaitToast());
        assertEquals("输入邀请码 可返20%", ((TextView) vip.findViewById(R.id.vipActionText)).getText().toString());
    }

    @Test
    public void anExpiredOfferFallsBackToTheRegularPrice() {
        // The limited-time offer (7 days in the online config) started 8 days ago on this install.
        VipActivity vip = openVipPage("openid-vip-expired", System.currentTimeMillis() - 8 * 24 * 3600 * 1000L);
        assertEquals("30", ((TextView) vip.findViewById(R.id.vipRenew)).getText().toString());
        assertEquals(View.GONE, vip.findViewById(R.id.vipCountDown).getVisibility());
    }

    @Test
    public void agreementAndHelpOpenTheirPagesFromTheStandIn() throws Exception {
        VipActivity vip = openVipPage("openid-vip-pages");
        click(vip.findViewById(R.id.agreement));
        assertPage(next(GenWebActivity.class), "/2/article/vip-agreement.html", "会员服务协议");
        click(vip.findViewById(R.id.help));
        assertPage(next(GenWebActivity.class), "/diandian/index.html#/pages_user/help-detail?id=2003", "在线帮助");
    }

    /** The page's WebView was given the stand-in's url, and the stand-in answers it with the page. */
    private static void assertPage(GenWebActivity page, String path, String content) throws Exception {
        android.webkit.WebView web = webView(page.getWindow().getDecorView());
        assertEquals(backend.url() + path, org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl());
        assertTrue(content, fetch(backend.url() + path).contains(content));
    }

    /** 输入邀请码: the dialog's input, then 确定. */
    private static void enterInvitationCode(VipActivity vip, String code) {
        click(vip.findViewById(R.id.inviteCode));
        android.app.Dialog dialog = latestDialog();
        ((EditText) dialog.findViewById(R.id.inputText)).setText(code);
        click(dialog.findViewById(R.id.neutralButton));
    }

    /** Coins the user earned earlier (tasks, sign-ins), as the coin ledger holds them. */
    private static void earnCoins(long userId, int coins) {
        Users.User user = backend.users.find(userId);
        synchronized (user.coins) {
            user.coins.add(new Users.Coin(1, coins, System.currentTimeMillis(), "任务奖励"));
        }
    }
}
