/*
 * Four tests start the app from its launcher. Two cover each button of the privacy dialog. The
 * other two check whether a screen-size prompt offers the tablet design width, comparing a
 * 600dp-wide tablet configuration with the default phone one. Every check runs only after
 * AppTest's helpers have idled the main looper. AppTest also resets library state after each test,
 * so each test starts with nothing left from the one before.
 */
package com.talnetor.notese;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.talnetor.note.core.ui.main.HomeFragment;
import com.talnetor.note.core.ui.main.StatsFragment;
import com.talnetor.note.core.ui.main.UserFragment;
import com.blankj.utilcode.util.SPUtils;
import com.talnetor.notese.testing.AppTest;

import org.junit.Test;
import org.robolectric.annotation.Config;

import calendar.CalendarFragment;

/**
 * The program's start, as the README's start command runs it: the launcher activity shows the privacy dialog,
 * accepting it opens MainActivity, and each of the four tabs shows when clicked. Every screen is saved as a PNG
 * under target/screens.
 */
public class StartTest extends AppTest {

    @Test
    public void startAcceptPrivacyAndSwitchTabs() throws Exception {
        LoadActivity load = start(LoadActivity.class);
        Dialog privacy = latestDialog();
        assertNotNull("the privacy dialog shows", privacy);
        assertTrue(privacy.isShowing());
        shot(privacy.getWindow().getDecorView(), "01-privacy");

        click(privacy.findViewById(R.id.neutralButton)); // 同意
        assertTrue(load.isFinishing());
        MainActivity main = next(MainActivity.class);
        shot(main, "02-main-home");

        // The three arrays, and tabIcon(i), are parallel: index i gives a tab's container, the
        // fragment class it must show, and the screenshot name.
        int[] tabs = {R.id.act_main_ll_note, R.id.act_main_ll_report, R.id.act_main_ll_rili, R.id.act_main_ll_count};
        Class<?>[] shown = {HomeFragment.class, StatsFragment.class, CalendarFragment.class, UserFragment.class};
        String[] names = {"03-tab-home", "04-tab-stats", "05-tab-calendar", "06-tab-user"};
        // Going from the last tab back to the first means home, already shown at start, is also
        // reached by a click away from another tab (user, calendar, stats, then home).
        for (int i = tabs.length - 1; i >= 0; i--) {
            click(main.findViewById(tabs[i]));
            Fragment visible = visibleTab(main);
            assertEquals(shown[i], visible.getClass());
            // The icon inside the clicked tab, not the tab container, carries the selected state.
            assertTrue(main.findViewById(tabs[i]).findViewById(tabIcon(i)).isSelected());
            shot(main, names[i]);
        }
    }

    @Test
    public void decliningPrivacyLeavesTheAppThere() {
        LoadActivity load = start(LoadActivity.class);
        Dialog privacy = latestDialog();
        click(privacy.findViewById(R.id.positiveButton)); // 不同意
        assertTrue(load.isFinishing());
        // An empty queue of started activities means declining opens nothing else.
        assertFalse(org.robolectric.Shadows.shadowOf(load).getNextStartedActivity() != null);
    }

    @Test
    @Config(qualifiers = "w600dp-h960dp-xhdpi") // 1200 x 1920 px at density 2
    public void aTabletIsOfferedTheTabletDesignWidth() {
        launch();
        // The prompt is only looked for after six simulated seconds of main-looper time have run.
        aWhileLater();
        Dialog prompt = latestDialog();
        assertTrue(prompt.isShowing());
        assertNotNull(findText(prompt.getWindow().getDecorView(), "检测到当前屏幕尺寸较大，是否切换平板模式？重启后生效"));
        click(prompt.findViewById(R.id.positiveButton)); // 确定; the restart it schedules is not run here
        // 375 is only the fallback for a missing key, so reading 640 shows that confirming wrote
        // the tablet width.
        assertEquals(640, SPUtils.getInstance().getInt("design_width_in_dp", 375));
    }

    @Test
    public void aPhoneIsNotOfferedTheTabletMode() {
        launch();
        aWhileLater();
        // The latest dialog may be the privacy dialog that launch() accepted, so only a dialog
        // that is still showing fails the test.
        assertFalse(latestDialog() != null && latestDialog().isShowing());
    }

    private static int tabIcon(int i) {
        return new int[]{R.id.act_main_iv_note, R.id.act_main_iv_report, R.id.act_main_iv_rili, R.id.act_main_iv_count}[i];
    }

    private static Fragment visibleTab(MainActivity main) {
        Fragment found = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // A fragment counts as the visible tab only when it is added and not hidden; finding a
            // second one fails the test.
            if (!f.isHidden() && f.isAdded()) {
                assertTrue("one tab shows at a time", found == null);
                found = f;
            }
        }
        assertNotNull(found);
        // The tab must also have created its view, not just been added.
        View v = found.getView();
        assertNotNull(v);
        return found;
    }
}
