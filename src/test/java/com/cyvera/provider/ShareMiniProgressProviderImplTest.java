/*
 * Signs a user in and opens the store's mine page so the invitation code is stored. It then
 * fetches the share provider from ARouter by its path and shares, reads the WeChat request back
 * out of the started intent, and checks its scene, its title and a page URL carrying the code,
 * which the test backend serves.
 */
package com.cyvera.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talnetor.notese.MainActivity;
import com.talnetor.notese.testing.AppTest;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.config.AppConfig;
import share.ShareProvider;

/** The /store/share_mini_program provider: the invitation page, with the user's code, shared to WeChat. */
public class ShareMiniProgressProviderImplTest extends AppTest {

    @Test
    public void theInvitationPageIsSharedToWeChat() throws Exception {
        MainActivity main = launch();
        long id = signIn("openid-share", "小杨");
        storeMine(main); // the mine page keeps the user's invitation code
        String code = backend.users.find(id).inviteCode;
        // Installed before sharing, so the intent checked below can target WeChat's package.
        installWeChat();
        ShareProvider provider = (ShareProvider) ARouter.getInstance().build("/store/share_mini_program").navigation();
        provider.shareMiniProgram(main, null);

        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        // SendMessageToWX.Req is read back from the intent's extras bundle, giving the scene and
        // message as sent.
        SendMessageToWX.Req req = new SendMessageToWX.Req(sent.getExtras());
        // WXSceneSession is the chat-with-a-friend scene of the WeChat SDK.
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals("好友向你推荐一款购物神器，省钱赚钱两不误", req.message.title);
        String page = ((WXWebpageObject) req.message.mediaObject).webpageUrl;
        // The shared page is the base URL with the invitation code as its code query parameter.
        assertEquals(AppConfig.getBaseUrl() + "?code=" + code, page);
        assertTrue(fetch(page).contains("好友邀请你一起省钱"));
    }
}
