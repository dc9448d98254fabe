/*
 * Tests login from the user tab. A new user signs in, sees the name and a coin total, then logs
 * out. A WeChat code the backend never issued is refused. A user id kept by the older app is bound
 * to the WeChat account on sign-in. A cancelled authorisation sends nothing to the server.
 */
package com.zenraria.user.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.talnetor.notese.MainActivity;
import com.talnetor.notese.R;
import com.talnetor.notese.testing.AppTest;
import com.zenraria.user.info.view.UserInfoActivity;
import com.zenraria.user.login.view.LoginActivity;

import org.junit.Test;


import app.screen.CommConfig;
import standin.Users;

public class LoginTest extends AppTest {

    @Test
    public void newUserLogsInFromTheUserTabSeesNameAndCoinsThenLogsOut() throws Exception {
        MainActivity main = launch();
        View tab = userTab(main);
        assertEquals("点击登录", text(tab, R.id.mineLabelOne));

        click(tab.findViewById(R.id.profileEntry));
        LoginActivity login = next(LoginActivity.class);
        // Returns the id of the account that the backend created for this openid.
        long id = signIn(login, "openid-xiaoming", "小明");
        assertEquals("登录成功", toast());
        assertEquals("小明", backend.users.find(id).name);
        // The coin is added straight to the backend record, and its 30 is the amount that the tab
        // must show as "coins 30".
        backend.users.find(id).coins.add(new Users.Coin(104, 30, System.currentTimeMillis(), "记账奖励"));

        back(main, login);
        await("the user's info", () -> "小明".equals(text(tab, R.id.mineLabelOne)));
        assertEquals("金币 30", text(tab, R.id.mineCoins));
        shot(main, "user-tab-logged-in");

        click(tab.findViewById(R.id.profileEntry));
        UserInfoActivity info = next(UserInfoActivity.class);
        click(info.findViewById(R.id.LOGOUT));
        click(latestDialog().findViewById(R.id.neutralButton)); // 退出登录
        aWhileLater();
        back(main, info);
        assertFalse(CommConfig.hasExpireTime());
        assertEquals("点击登录", text(tab, R.id.mineLabelOne));
    }

    @Test
    public void aWrongCodeIsRefusedWithTheAppsMessage() {
        launch();
        LoginActivity login = start(LoginActivity.class);
        ((android.widget.CheckBox) login.findViewById(R.id.loginAgree)).setChecked(true);
        click(login.findViewById(R.id.loginWeChat));
        // A code the backend did not issue must give "WeChat authorisation failed, please log in
        // again" and leave no login stored.
        answerWeChatAuth("not-a-code-wechat-issued");
        assertEquals("微信授权失败，请重新登录", awaitToast());
        assertFalse(CommConfig.hasExpireTime());
    }

    @Test
    public void aUserOfTheOlderAppIsBoundToTheirAccountOnWeChatSignIn() {
        Users.User older = backend.users.create("老用户");
        app.storage.Prefs.putLong("comm_a", older.id); // the user id the older version of the app kept
        launch();
        // signIn must return the older user's id rather than a new account's, and that record now
        // carries the openid.
        assertEquals(older.id, signIn("openid-older", "微信昵称"));
        assertEquals("openid-older", backend.users.find(older.id).openId);
    }

    @Test
    public void aCancelledWeChatAuthorisationSendsNoCodeAndStaysLoggedOut() {
        launch();
        LoginActivity login = start(LoginActivity.class);
        ((android.widget.CheckBox) login.findViewById(R.id.loginAgree)).setChecked(true);
        click(login.findViewById(R.id.loginWeChat));
        // The count is taken after the tap and before the answer, so only requests caused by the
        // answer would change it.
        int calls = backend.server.calls.size();
        // The answer carries no code and the error code -2, which the toast quotes as "Code:-2".
        answerWeChatAuth(null, -2);
        assertEquals("授权失败，Code:-2", awaitToast());
        // An unchanged count shows that no request was sent, and the login screen stays open.
        assertEquals(calls, backend.server.calls.size());
        assertFalse(CommConfig.hasExpireTime());
        assertFalse(login.isFinishing());
    }

    private static String text(View root, int id) {
        return ((android.widget.TextView) root.findViewById(id)).getText().toString();
    }
}
