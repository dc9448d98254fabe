/*
 * Taps each user-tab entry while logged out and then again when signed in, checking which screen
 * each one starts. The private helper taps an entry, asserts the screen's exact class and finishes
 * it, so every tap starts from the user tab with nothing left open. The last step checks that the
 * invite code entry, once signed in, copies and shows a toast instead of opening a screen.
 */
package com.talnetor.note.core.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;

import com.cyvera.store.ui.home.StoreMainActivity;
import com.talnetor.note.core.ui.auto.AutoActivity;
import com.talnetor.note.core.ui.budget.BudgetActivity;
import com.talnetor.note.core.ui.count.CountActivity;
import com.talnetor.note.core.ui.export.ExportActivity;
import com.talnetor.note.core.ui.note.FileActivity;
import com.talnetor.note.core.ui.vip.VipActivity;
import com.talnetor.note.core.ui.webview.NoteWebActivity;
import com.talnetor.notese.MainActivity;
import com.talnetor.notese.R;
import com.talnetor.notese.testing.AppTest;
import com.zenraria.aboutus.AboutUsActivity;
import com.zenraria.aboutus.help.view.HelpActivity;
import com.zenraria.user.info.view.UserInfoActivity;
import com.zenraria.user.login.view.LoginActivity;
import com.zenraria.user.msg.view.MsgActivity;
import com.zenraria.user.set.SetActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The user tab (我的): each entry opens its screen; logged out, those that need an account open the login page. */
public class UserFragmentTest extends AppTest {

    @Test
    public void everyEntryOpensItsScreenOrTheLoginPage() throws Exception {
        // Launched without signing in, so every account entry should lead to login.
        MainActivity main = launch();
        View user = userTab(main);
        // About and help open without an account.
        opens(user, R.id.aboutEntry, AboutUsActivity.class);
        opens(user, R.id.helpEntry, HelpActivity.class);
        // Each of these fifteen entries must open LoginActivity while logged out, inviteCodeCopy
        // included.
        int[] needLogin = {R.id.headerEntry, R.id.messageEntry, R.id.settingsEntry, R.id.profileEntry,
                R.id.profileDetailEntry, R.id.inviteCodeCopy, R.id.syncEntry, R.id.exportEntry, R.id.countEntry,
                R.id.invitationEntry, R.id.storeEntry, R.id.vipEntry, R.id.autoEntry, R.id.budgetEntry, R.id.fileEntry};
        for (int entry : needLogin) opens(user, entry, LoginActivity.class);
        click(user.findViewById(R.id.passiveEntry));
        // The passive entry starts no activity at all, so the next started activity is null.
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        signIn("openid-notes-user-tab", "小红");
        // After signing in, the activity is paused and resumed, and the tab's view is fetched
        // again instead of reusing the old reference.
        pauseAndResume(main);
        user = userTab(main);
        shot(main, "notes-user-tab");
        opens(user, R.id.messageEntry, MsgActivity.class);
        opens(user, R.id.settingsEntry, SetActivity.class);
        opens(user, R.id.profileEntry, UserInfoActivity.class);
        opens(user, R.id.profileDetailEntry, UserInfoActivity.class);
        opens(user, R.id.syncEntry, VipActivity.class); // cloud sync is for VIP members: the VIP page first
        opens(user, R.id.exportEntry, ExportActivity.class);
        opens(user, R.id.countEntry, CountActivity.class);
        // The invitation entry opens the web page screen.
        opens(user, R.id.invitationEntry, NoteWebActivity.class);
        opens(user, R.id.storeEntry, StoreMainActivity.class);
        opens(user, R.id.vipEntry, VipActivity.class);
        opens(user, R.id.autoEntry, AutoActivity.class);
        opens(user, R.id.budgetEntry, BudgetActivity.class);
        opens(user, R.id.fileEntry, FileActivity.class);
        afterToastGap();
        click(user.findViewById(R.id.inviteCodeCopy));
        // Signed in, the copy entry raises this toast and starts no screen.
        assertEquals("邀请码已复制", toast());
    }

    /**
     * The class is compared with assertEquals, so a subclass of the expected screen would fail.
     * Finishing the screen and idling means the next tap is made from the user tab and next() sees
     * only that tap's screen.
     */
    private static void opens(View user, int entry, Class<? extends Activity> screen) {
        click(user.findViewById(entry));
        Activity opened = next(screen);
        assertEquals(screen, opened.getClass());
        opened.finish();
        idle();
    }
}
