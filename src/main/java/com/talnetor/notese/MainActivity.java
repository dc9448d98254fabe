/*
 * Main screen with four bottom tabs. onCreate opens the database, wires the clicks, binds the tab
 * views, checks for updates and selects tab 0, then offers tablet mode 200 ms later. Each tab's
 * fragment is found by its tag or else created and added once. switchTab hides the current
 * fragment, shows the target and moves the selected state of the tab icon and text, with
 * currentTab recording which tab is showing. A HOME event restarts this activity, and a new intent
 * refreshes the home tab.
 */
package com.talnetor.notese;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SPUtils;
import com.zenraria.comtool.utils.update.UpdateUtils;
import com.talnetor.note.core.ui.main.HomeFragment;
import com.talnetor.note.core.ui.main.StatsFragment;
import com.talnetor.note.core.ui.main.UserFragment;
import com.talnetor.note.core.utils.AppNavigator;

import app.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;

import calendar.CalendarFragment;

import app.db.DatabaseManager;

import dialog2.DialogBuilder;
import dialog2.DialogButton;

import event.EventUtils2;
import event.MessageEvent;

import res.ColorUtils;

import app.screen.DateUtils;
import app.screen.LogUtils;
import app.screen.ToastUtils2;

@Route(path = "/myapp/main")
public class MainActivity extends BaseActivity implements View.OnClickListener {
    //通过图片变色
    private final AppCompatImageView[] tabIcons = {null, null, null, null};
    //通过字体变色
    private final TextView[] tabTexts = {null, null, null, null};
    /**
     * Label over the calendar tab showing today's day of month; it turns white only while that tab
     * was the one tapped.
     */
    private TextView dayText;
    /**
     * Stays -1 until the first switchTab, so no previous tab is hidden on that call.
     */
    private int currentTab = -1;
    /**
     * Time of the back press that showed the exit hint; 0 means none yet.
     */
    private long lastBackPressTime = 0;

    /**
     * Asks only on screens at least 600 dp on their shortest side, and only while the stored
     * design width isn't already 640.
     */
    private void checkTabletMode() {
        if (!isTabletScreen()) return;

        int currentDesignWidth = SPUtils.getInstance().getInt("design_width_in_dp", 375);
        if (currentDesignWidth == 640) return;

        new DialogBuilder(this)
                .setTitle("温馨提示")
                .setMessage("检测到当前屏幕尺寸较大，是否切换平板模式？重启后生效")
                .setNeutralButton(new DialogButton(ColorUtils.getString(R.string.quxiao), (dialog, which) -> dismissDialog(dialog, which)))
                .setPositiveButton(new DialogButton(ColorUtils.getString(R.string.queding), (dialog, which) -> confirmTabletMode(dialog, which)))
                .build();
    }

    /**
     * Looks the fragment up by a tag built from the position, so each tab keeps one instance
     * across calls. A missing one is created and added in its own committed transaction. Any
     * position above 2 maps to UserFragment.
     */
    private Fragment getTabFragment(int position) {
        String tag = "main_activity_tab_" + position;
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            switch (position) {
                case 0:
                    fragment = new HomeFragment();
                    break;
                case 1:
                    fragment = new StatsFragment();
                    break;
                case 2:
                    fragment = new CalendarFragment();
                    break;
                default:
                    fragment = new UserFragment();
                    break;
            }
            fragmentManager.beginTransaction().add(R.id.act_main_fl, fragment, tag).commit();
        }
        return fragment;
    }

    private void selectDefaultTab() {
        switchTab(0);
    }

    private void checkUpdate() {
        new UpdateUtils().checkUpdate(this);
    }

    private boolean isTabletScreen() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Shortest side in dp: 1200×1920 px at density 2.0 gives 600×960 dp, min 600, so it counts
        // as a tablet.
        return Math.min(displayMetrics.widthPixels / displayMetrics.density, displayMetrics.heightPixels / displayMetrics.density) >= 600;
    }

    private static void dismissDialog(Dialog dialog, int which) {
        dialog.dismiss();
    }

    private static void restartApp() {
        AppUtils.relaunchApp(true);
    }

    /**
     * Stores the tablet design width first, so the relaunch 200 ms later picks it up, as the
     * dialog's restart-to-apply message says.
     */
    private static void confirmTabletMode(Dialog dialog, int which) {
        SPUtils.getInstance().put("design_width_in_dp", 640);
        ThreadUtils.runOnUiThreadDelayed(MainActivity::restartApp, 200);
    }

    /**
     * 切换TAB
     *
     * @param position 目标TAB索引
     */
    private void switchTab(int position) {
        // Tapping the tab already shown changes nothing, except on the last tab, which posts
        // TASK_HOME to return that page to its start.
        if (currentTab == position) {
            if (position == 3) {
                //重复点击原按钮  回到原始位置
                EventUtils2.postEvent(new MessageEvent("TASK_HOME"));
            }
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (currentTab >= 0) {
            transaction.hide(getTabFragment(currentTab));
            tabTexts[currentTab].setSelected(false);
            tabIcons[currentTab].setSelected(false);

        }
        // A fragment just created by getTabFragment is added visible, so show is needed only for
        // one hidden earlier.
        Fragment fragment = getTabFragment(position);
        if (fragment.isHidden()) {
            transaction.show(fragment);
        }
        transaction.commit();
        // Needs initView to have filled tabTexts and tabIcons for this position.
        tabTexts[position].setSelected(true);
        tabIcons[position].setSelected(true);
        currentTab = position;
    }

    private void init() {
        EventUtils2.register(this);
    }

    private void initView() {
        tabIcons[0] = findViewById(R.id.act_main_iv_note);
        tabIcons[1] = findViewById(R.id.act_main_iv_report);
        tabIcons[2] = findViewById(R.id.act_main_iv_rili);
        tabIcons[3] = findViewById(R.id.act_main_iv_count);
        tabTexts[0] = findViewById(R.id.act_main_tv_note);
        tabTexts[1] = findViewById(R.id.act_main_tv_report);
        tabTexts[2] = findViewById(R.id.act_main_tv_find);
        tabTexts[3] = findViewById(R.id.act_main_tv_count);
        dayText = findViewById(R.id.act_main_tv_rili_day);
        dayText.setText(DateUtils.formatTime(System.currentTimeMillis(), "dd"));
        tabTexts[0].setSelected(true);
        tabIcons[0].setSelected(true);
    }

    /**
     * Without the super call, no fragment state is written to outState.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // 不保存Fragment状态
    }

    /**
     * Tab 0 is always a HomeFragment, so the cast holds; the fragment is created if it doesn't
     * exist yet.
     */
    public void refreshHome() {
        ((HomeFragment) getTabFragment(0)).refreshUserState();
    }

    public void onCheckedChanged(View v) {
        // Reset to gray first, so the label is white only when the calendar tab was tapped.
        dayText.setTextColor(ColorUtils.getColor(R.color.font_gray));
        if (v.getId() == R.id.act_main_ll_note) {
            switchTab(0);
        }
        if (v.getId() == R.id.act_main_ll_report) {
            switchTab(1);
        }
        if (v.getId() == R.id.act_main_ll_rili) {
            switchTab(2);
            dayText.setTextColor(ColorUtils.getColor(R.color.font_white));
        }
        if (v.getId() == R.id.act_main_ll_count) {
            switchTab(3);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.main_add) {
            AppNavigator.openTodayQuickNote();
        }
        // Tab clicks go through onCheckedChanged so the day label colour changes with the tab.
        if (v.getId() == R.id.act_main_ll_note || v.getId() == R.id.act_main_ll_report || v.getId() == R.id.act_main_ll_rili || v.getId() == R.id.act_main_ll_count) {
            onCheckedChanged(v);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The database is set up before any tab fragment is created below.
        DatabaseManager.getInstance().init();
        ClickUtils.applyPressedViewScale(findViewById(R.id.main_add), findViewById(R.id.act_main_ll_note), findViewById(R.id.act_main_ll_report), findViewById(R.id.act_main_ll_rili), findViewById(R.id.act_main_ll_count));
        setClickListeners(this, R.id.main_add, R.id.act_main_ll_note, R.id.act_main_ll_report, R.id.act_main_ll_rili, R.id.act_main_ll_count);
        init();
        // Must run before selectDefaultTab, since switchTab indexes the view arrays this fills.
        initView();
        checkUpdate();
        selectDefaultTab();
        // Posted to the UI thread with a 200 ms delay rather than shown inside onCreate.
        ThreadUtils.runOnUiThreadDelayed(MainActivity.this::checkTabletMode, 200);
    }

    /**
     * On a HOME message, starts this activity again with the message data as the position extra;
     * the data must be an Integer.
     */
    @Subscribe
    public void onHome(MessageEvent messageEvent) {
        if ("HOME".equals(messageEvent.message)) {
            Intent intent = new Intent(MainActivity.this, MainActivity.class);
            intent.putExtra("position", ((Integer) messageEvent.data).intValue());
            startActivity(intent);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Two back presses within 2000 ms exit. A press at 10000 ms shows the hint; one at 11500
        // ms (1500 ms later) finishes, while one at 12500 ms would show the hint again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastBackPressTime > 2000) {
                ToastUtils2.showToast("再按一次退出程序");
                lastBackPressTime = currentTime;
                return true;
            }
            finish();
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Replaces the stored intent so later getIntent calls see the new extras.
        this.setIntent(intent);
        LogUtils.logMessage("newNewIntent");
        refreshHome();
    }

    @Override
    protected void onSetupViews() {
        super.onSetupViews();
        // Makes the status bar transparent and gives the navigation bar the app's gray background
        // colour.
        BarUtils.transparentStatusBar(this);
        BarUtils.setNavBarColor(this, com.blankj.utilcode.util.ColorUtils.getColor(R.color.main_bac_gray));
    }
}
