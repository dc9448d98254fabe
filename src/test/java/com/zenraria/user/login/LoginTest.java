package com.zenraria.user.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.talnetor.notese.R;
import com.talnetor.notese.testing.AppTest;
import com.zenraria.user.login.view.LoginActivity;

import org.junit.Test;

import app.screen.CommConfig;

public class LoginTest extends AppTest {

    @Test
    public void newUserSignsInWithWeChat() {
        launch();
        long id = signIn("openid-new-user", "小明");
        assertNotNull(backend.users.find(id));
        assertEquals("小明", backend.users.find(id).name);
    }

    @Test
    public void aWrongCodeIsRefusedWithTheAppsMessage() {
        launch();
        LoginActivity login = start(LoginActivity.class);
        ((android.widget.CheckBox) login.findViewById(R.id.loginAgree)).setChecked(true);
        click(login.findViewById(R.id.loginWeChat));
        answerWeChatAuth("not-a-code-wechat-issued");
        assertEquals("微信授权失败，请重新登录", awaitToast());
        assertFalse(CommConfig.hasExpireTime());
    }
}
