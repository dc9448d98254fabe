/*
 * Drives the 自动记账 screen from the user tab, first with no permission granted and then with every
 * one granted through Robolectric shadows of Settings, AccessibilityManager, NotificationManager
 * and PowerManager. It checks that each step's label and title follow those grants. Each
 * system-page button is clicked, and opened reads back the intent that click started. The grants
 * only show after pauseAndResume. A second test turns on the reminder switch while the service was
 * never enabled, and expects a warning toast on the home tab.
 */
package com.talnetor.note.core.ui.auto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.CompoundButton;

import com.talnetor.note.core.ui.auto.service.AutoBookkeepingService;
import com.talnetor.notese.MainActivity;
import com.talnetor.notese.R;
import com.talnetor.notese.testing.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

import video.VideoDialog;

/** 自动记账 from the user tab: each permission step shows its state and opens its system page; the guide videos. */
public class AutoActivityTest extends AppTest {

    @Test
    public void permissionStepsShowTheirStateAndOpenTheirSettings() throws Exception {
        MainActivity main = launch();
        signIn("openid-statsauto-auto", "小自");
        click(userTab(main).findViewById(R.id.autoEntry));
        AutoActivity auto = next(AutoActivity.class);
        shot(auto, "statsauto-auto-nothing-granted");

        // The variables are named after the system page each button opens, as asserted below, not
        // after the layout ids: the notificationPermission row opens the overlay page and
        // floatPermission opens the notification page.
        View overlay = auto.findViewById(R.id.notificationPermission);
        View accessibility = auto.findViewById(R.id.permissionSetting);
        View notification = auto.findViewById(R.id.floatPermission);
        assertEquals("开启", shown(overlay, R.id.open_btn));
        assertEquals("开启", shown(accessibility, R.id.open_btn));
        // While accessibility is not granted, the step's title carries the (出故障) suffix; once
        // granted it reads without it.
        assertEquals("第二步：开启无障碍权限(出故障)", shown(accessibility, R.id.title_text));
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, opened(overlay.findViewById(R.id.open_btn)).getAction());
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, opened(accessibility.findViewById(R.id.open_btn)).getAction());
        Intent notificationPage = opened(notification.findViewById(R.id.open_btn));
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, notificationPage.getAction());
        assertEquals(auto.getPackageName(), notificationPage.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        CompoundButton backgroundRun = auto.findViewById(R.id.background_run_setting_view).findViewById(R.id.open_switch);
        assertFalse(backgroundRun.isChecked());
        // The switch is held pressed around the click, as during a real touch, and released
        // afterwards.
        backgroundRun.setPressed(true);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened(backgroundRun).getAction());
        backgroundRun.setPressed(false);
        pauseAndResume(auto); // back from the page without changing anything: the switch shows the real state
        assertFalse(backgroundRun.isChecked());

        // The user grants everything in the system pages and comes back.
        ShadowSettings.setCanDrawOverlays(true);
        // Accessibility is granted in two places: the secure setting lists the service's flattened
        // component name, and the accessibility manager reports it among the enabled services, so
        // both ways of reading the state agree.
        Settings.Secure.putString(auto.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                new ComponentName(auto, AutoBookkeepingService.class).flattenToString());
        Shadows.shadowOf((AccessibilityManager) auto.getSystemService(Context.ACCESSIBILITY_SERVICE))
                .setEnabledAccessibilityServiceList(Collections.singletonList(runningService(auto)));
        Shadows.shadowOf((NotificationManager) auto.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(true);
        Shadows.shadowOf((PowerManager) auto.getSystemService(Context.POWER_SERVICE))
                .setIgnoringBatteryOptimizations(auto.getPackageName(), true);
        // Only after this pause and resume do the labels turn from 开启 to 关闭 and the background
        // switch turn on.
        pauseAndResume(auto);
        shot(auto, "statsauto-auto-all-granted");
        assertEquals("关闭", shown(overlay, R.id.open_btn));
        assertEquals("关闭", shown(accessibility, R.id.open_btn));
        assertEquals("第二步：开启无障碍权限", shown(accessibility, R.id.title_text));
        assertEquals("关闭", shown(notification, R.id.open_btn));
        assertTrue(backgroundRun.isChecked());

        // The guide video of a step, from the online config.
        click(accessibility.findViewById(R.id.video_play_ll));
        VideoDialog video = (VideoDialog) auto.getSupportFragmentManager().findFragmentByTag("accessibility");
        assertEquals(backend.url() + "/guide/accessibility.mp4", video.requireArguments().getString("url"));
    }

    @Test
    public void theReminderWarnsOnTheHomeTabWhileTheServiceIsOff() {
        MainActivity main = launch();
        signIn("openid-statsauto-tips", "小提");
        click(userTab(main).findViewById(R.id.autoEntry));
        AutoActivity auto = next(AutoActivity.class);
        CompoundButton reminder = auto.findViewById(R.id.titleSetting).findViewById(R.id.open_switch);
        reminder.setPressed(true);
        // Nothing is granted in this test, so the service is still off when the reminder is
        // switched on.
        click(reminder);
        click(main.findViewById(R.id.act_main_ll_note)); // back on the home tab
        assertEquals("自动记账服务已关闭，请到自动记账页面重新开启无障碍权限", toast());
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees only what its own
     * click started; a click that starts nothing fails here rather than later on a null intent.
     */
    private static Intent opened(View button) {
        click(button);
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) throw new AssertionError("no settings page opened");
        return intent;
    }

    /**
     * Builds the entry the accessibility manager shadow lists as enabled: a ResolveInfo naming
     * AutoBookkeepingService in this app's package, attached to an AccessibilityServiceInfo
     * through ReflectionHelpers because setResolveInfo is not public API.
     */
    private static AccessibilityServiceInfo runningService(Context context) {
        ResolveInfo resolve = new ResolveInfo();
        resolve.serviceInfo = new ServiceInfo();
        resolve.serviceInfo.packageName = context.getPackageName();
        resolve.serviceInfo.name = AutoBookkeepingService.class.getName();
        AccessibilityServiceInfo info = new AccessibilityServiceInfo();
        ReflectionHelpers.callInstanceMethod(info, "setResolveInfo", ReflectionHelpers.ClassParameter.from(ResolveInfo.class, resolve));
        return info;
    }
}
