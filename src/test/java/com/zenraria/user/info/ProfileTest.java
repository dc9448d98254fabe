/*
 * Drives the profile screens through the UI and checks the result in both the views and the
 * backend's user records: a rename, a password change, and account deletion. Each test launches
 * the main screen, signs in, waits until the user tab shows the name, then opens the profile from
 * the tab. Login state is read from CommConfig: no expire time means logged out, and while logged
 * in getExpireTime is expected to equal the user's id.
 */
package com.zenraria.user.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talnetor.notese.MainActivity;
import com.talnetor.notese.R;
import com.talnetor.notese.testing.AppTest;
import com.zenraria.user.info.view.DeleteUserActivity;
import com.zenraria.user.info.view.EditNameActivity;
import com.zenraria.user.info.view.EditPasswordActivity;
import com.zenraria.user.info.view.UserInfoActivity;
import com.zenraria.user.login.view.LoginActivity;

import org.junit.Test;

import app.screen.CommConfig;
import standin.StandInServer;

public class ProfileTest extends AppTest {

    @Test
    public void theProfileShowsTheNameARenameShowsEverywhereAndAnEmptyNameIsRefused() {
        MainActivity main = launch();
        long id = signIn("openid-xiaohong", "小红");
        aWhileLater();
        View tab = userTab(main);
        // The name is checked with await rather than asserted at once, since the tab is filled in
        // after sign-in.
        await("the user's info", () -> "小红".equals(text(tab, R.id.mineLabelOne)));

        UserInfoActivity info = openProfile(tab);
        assertEquals("小红", text(info.getWindow().getDecorView(), R.id.NAME_TEXT));
        click(info.findViewById(R.id.EDIT_NAME));
        EditNameActivity edit = next(EditNameActivity.class);
        // Submitting with the input left empty must give the toast "username cannot be empty" and
        // keep the edit screen open.
        click(edit.findViewById(R.id.SUBMIT));
        assertEquals("用户名不能为空", toast());
        assertFalse(edit.isFinishing());

        ((EditText) edit.findViewById(R.id.NAME_INPUT)).setText("红红");
        click(edit.findViewById(R.id.SUBMIT));
        // The edit screen finishes once the rename is accepted, so the backend record can then be
        // read directly.
        await("the rename", edit::isFinishing);
        assertEquals("红红", backend.users.find(id).name);
        back(info, edit);
        // Back on the profile, the new name must show without reopening the screen.
        assertEquals("红红", text(info.getWindow().getDecorView(), R.id.NAME_TEXT));

        info.finish();
        back(main, info);
        await("the new name on the user tab", () -> "红红".equals(text(tab, R.id.mineLabelOne)));
    }

    @Test
    public void aPasswordChangeLetsTheNewPasswordLogInAndRefusesTheOldOne() {
        MainActivity main = launch();
        long id = signIn("openid-laowang", "老王");
        aWhileLater();
        View tab = userTab(main);
        await("the user's info", () -> "老王".equals(text(tab, R.id.mineLabelOne)));
        UserInfoActivity info = openProfile(tab);

        click(info.findViewById(R.id.EDIT_PASSWORD));
        EditPasswordActivity edit = next(EditPasswordActivity.class);
        ((EditText) edit.findViewById(R.id.PASSWORD_INPUT)).setText("12345");
        // "12345" has five characters, one under the six-character minimum that the toast names.
        click(edit.findViewById(R.id.SUBMIT));
        assertEquals("密码不能少于6位", toast());
        ((EditText) edit.findViewById(R.id.PASSWORD_INPUT)).setText("first-pass");
        click(edit.findViewById(R.id.SUBMIT));
        await("the password change", edit::isFinishing);
        back(info, edit);
        // The password is changed a second time so that a later login with the first one can be
        // refused.
        click(info.findViewById(R.id.EDIT_PASSWORD));
        edit = next(EditPasswordActivity.class);
        ((EditText) edit.findViewById(R.id.PASSWORD_INPUT)).setText("second-pass");
        click(edit.findViewById(R.id.SUBMIT));
        await("the second password change", edit::isFinishing);
        // The backend keeps only an MD5 of the password, so the plain text is hashed with the same
        // helper before comparing.
        assertEquals(StandInServer.md5("second-pass"), backend.users.find(id).passwordMd5);
        back(info, edit);

        click(info.findViewById(R.id.LOGOUT));
        click(latestDialog().findViewById(R.id.neutralButton)); // 退出登录
        aWhileLater();
        back(main, info);
        // Confirming logout must clear the stored expire time.
        assertFalse(CommConfig.hasExpireTime());

        click(tab.findViewById(R.id.profileEntry));
        LoginActivity login = next(LoginActivity.class);
        ((EditText) login.findViewById(R.id.loginUsername)).setText("老王");
        ((EditText) login.findViewById(R.id.loginPassword)).setText("first-pass");
        ((android.widget.CheckBox) login.findViewById(R.id.loginAgree)).setChecked(true);
        click(login.findViewById(R.id.loginButton));
        // The superseded first password is refused with "wrong username or password", and the user
        // stays logged out.
        await("the refusal", () -> "用户名或密码错误".equals(toast()));
        assertFalse(CommConfig.hasExpireTime());

        aWhileLater();
        ((EditText) login.findViewById(R.id.loginPassword)).setText("second-pass");
        click(login.findViewById(R.id.loginButton));
        await("the password login", login::isFinishing);
        // The login succeeds with the latest password, and CommConfig again holds the user's id.
        assertEquals(id, CommConfig.getExpireTime());
        assertEquals("登录成功", toast());
    }

    @Test
    public void deletingTheAccountLogsOutAndTheStandInRefusesThatUser() {
        MainActivity main = launch();
        long id = signIn("openid-laozhang", "老张");
        aWhileLater();
        View tab = userTab(main);
        await("the user's info", () -> "老张".equals(text(tab, R.id.mineLabelOne)));
        UserInfoActivity info = openProfile(tab);

        click(info.findViewById(R.id.DELETE_USER));
        DeleteUserActivity delete = next(DeleteUserActivity.class);
        standin.Users.User user = backend.users.find(id);
        user.status = 99; // the stand-in now refuses this user's requests
        click(delete.findViewById(R.id.DELETE_CONFIRM));
        // While the backend refuses the user, the app shows "user does not exist or is
        // deactivated", keeps the user logged in and leaves the delete screen open.
        await("the refusal", () -> "用户不存在或已注销".equals(toast()));
        assertEquals(id, CommConfig.getExpireTime());
        assertFalse(delete.isFinishing());

        // Setting status back to 0 lets the second confirm succeed.
        user.status = 0;
        afterToastGap();
        click(delete.findViewById(R.id.DELETE_CONFIRM));
        await("the app's answer", () -> "申请成功".equals(toast()));
        // On success the app logs out and the backend no longer has the record.
        assertFalse(CommConfig.hasExpireTime());
        assertNull(backend.users.find(id));
        aWhileLater();
        back(info, delete);
        // The profile closes itself after deletion, and the tab falls back to "tap to log in".
        assertEquals(true, info.isFinishing());
        back(main, info);
        assertEquals("点击登录", text(tab, R.id.mineLabelOne));
    }

    /**
     * Works only while logged in; when logged out, the same entry opens LoginActivity, as the
     * password test shows.
     */
    private static UserInfoActivity openProfile(View tab) {
        click(tab.findViewById(R.id.profileEntry));
        return next(UserInfoActivity.class);
    }

    /**
     * Throws if the id is missing from root or is not a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
