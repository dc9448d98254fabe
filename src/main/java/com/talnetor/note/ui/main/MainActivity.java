/*
 * Hosts the app's four main tabs as fragments in one container and switches between them from a
 * bottom bar of icon and label pairs. In onCreate it registers the click listener, registers for
 * bus events, creates the search popup, wires the bar views, runs the update check, then shows tab
 * 0 and, when no user is logged in, a prompt whose right button starts login. Tab switching hides
 * the previous fragment and shows the chosen one, creating each fragment on first use and finding
 * it again by its "main_activity_tab_" tag. Back must be pressed twice within two seconds to
 * finish.
 */
package com.talnetor.note.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.zenraria.common.constants.Res;
import com.zenraria.common.dialog.DialogBuilder;
import com.zenraria.common.dialog.DialogButton;
import com.zenraria.common.eventbus.EventBusUtils;
import com.zenraria.common.eventbus.EventMessage;
import com.zenraria.common.utils.LogUtils;
import com.zenraria.common.utils.TimeUtils;
import com.zenraria.common.utils.ToastUtils;
import com.zenraria.common.utils.UserUtils;
import com.zenraria.comtool.utils.update.UpdateUtils;
import com.calbedor.store.ui.store.search_result.view.SearchResultPopupWindow;
import com.calbedor.store.utils.StoreSdk;
import com.talnetor.note.R;
import com.talnetor.note.base.BaseActivity;
import com.talnetor.note.db.SqliteManage;
import com.talnetor.note.ui.caleandar.CalendarFragment;
import com.talnetor.note.ui.note.NoteQuickActivity;
import com.cyvera.task.view.TaskFragment;

import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Indexed by tab position 0 to 3 (note, report, calendar, count); switchPosition indexes these
     * arrays directly, so every position passed in must be in that range.
     */
    private final ImageView[] mImageViewButton = new ImageView[]{null, null, null, null};
    private final TextView[] mTextViewButton = new TextView[]{null, null, null, null};
    private SearchResultPopupWindow mSearchResultPopupWindow;
    /**
     * -1 means no tab has been shown yet, which sends switchPosition down its path for fragments
     * restored after recreation.
     */
    private int currentPosition = -1;
    private TextView mTvCalendarDay;
    /**
     * Time of the last back press that showed the exit toast; 0 makes the first press always land
     * in the toast branch.
     */
    private long firstTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Runs on each creation, before any tab fragment is created or looked up.
        SqliteManage.getInstance().insert();
        addOnClickListener(this, R.id.main_add, R.id.act_main_ll_note, R.id.act_main_ll_report, R.id.act_main_ll_rili, R.id.act_main_ll_count);
        // init must run before onResume, which uses the popup window it creates; initView must run
        // before initOther, because switchPosition writes the selected state on the views initView
        // stores.
        init();
        initView();
        initUpdate();
        initOther();
    }


    @Override
    protected void setStatus() {
        super.setStatus();
        BarUtils.setNavBarColor(this, ColorUtils.getColor(R.color.main_gray));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the activity's resume to the popup window, which exists from onCreate onward.
        mSearchResultPopupWindow.onResume();
    }

    private void initUpdate() {
        UpdateUtils updateUtils = new UpdateUtils();
        updateUtils.check(this);
    }

    private void initOther() {
        // With currentPosition still -1, this shows the note tab and hides any other tab fragment
        // that survived recreation.
        switchPosition(0);
        if (!UserUtils.isLogin()) {
            new DialogBuilder(this)
                    .setMessage("嗨，请先登录以便实时同步数据哦！")
                    .setLeftButton(new DialogButton("暂不登录", (dialog, which) -> {
                        // Only closes the prompt; the user stays logged out and no later prompt is
                        // shown in this activity.
                        dialog.dismiss();
                    }))
                    .setRightButton(new DialogButton("去登录", (dialog, which) -> {
                        StoreSdk.startLogin(this);
                        dialog.dismiss();
                    }))
                    .build();
        }
    }

    private void init() {
        EventBusUtils.register(this);
        mSearchResultPopupWindow = new SearchResultPopupWindow(this, getWindow().getDecorView());
    }

    private void initView() {
        mImageViewButton[0] = findViewById(R.id.act_main_iv_note);
        mImageViewButton[1] = findViewById(R.id.act_main_iv_report);
        mImageViewButton[2] = findViewById(R.id.act_main_iv_rili);
        mImageViewButton[3] = findViewById(R.id.act_main_iv_count);
        mTextViewButton[0] = findViewById(R.id.act_main_tv_note);
        mTextViewButton[1] = findViewById(R.id.act_main_tv_report);
        mTextViewButton[2] = findViewById(R.id.act_main_tv_find);
        mTextViewButton[3] = findViewById(R.id.act_main_tv_count);
        mTvCalendarDay = findViewById(R.id.act_main_tv_rili_day);
        // Shows today's two-digit day of the month on the calendar tab, e.g. "07" on the seventh;
        // it is set only here, so it does not change while the activity lives.
        mTvCalendarDay.setText(TimeUtils.format(System.currentTimeMillis(), "dd"));
        mTextViewButton[0].setSelected(true);
        mImageViewButton[0].setSelected(true);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.main_add) {
            // Result code 1001 is not checked here; onActivityResult passes every result on to
            // StoreSdk.
            startActivityForResult(new Intent(getActivity(), NoteQuickActivity.class), 1001);
        }
        if (v.getId() == R.id.act_main_ll_note || v.getId() == R.id.act_main_ll_report || v.getId() == R.id.act_main_ll_rili || v.getId() == R.id.act_main_ll_count) {
            onCheckedChanged(v);
        }
    }

    public void onCheckedChanged(View v) {
        // Resets the calendar day number to the hint color first, so it is white only while the
        // calendar tab is the one chosen.
        mTvCalendarDay.setTextColor(Res.getColor(R.color.font_hint));
        if (v.getId() == R.id.act_main_ll_note) {
            switchPosition(0);
        }
        if (v.getId() == R.id.act_main_ll_report) {
            switchPosition(1);
        }
        if (v.getId() == R.id.act_main_ll_rili) {
            switchPosition(2);
            mTvCalendarDay.setTextColor(Res.getColor(R.color.font_white));
        }
        if (v.getId() == R.id.act_main_ll_count) {
            switchPosition(3);
        }
    }

    private void switchPosition(int pos) {
        // Tapping the tab already shown does nothing, so no hide and show pair is committed.
        if (currentPosition == pos) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentPosition >= 0) {
            transaction.hide(getFragment(currentPosition));
            mTextViewButton[currentPosition].setSelected(false);
            mImageViewButton[currentPosition].setSelected(false);
        } else {
            // Fragments restored after recreation keep their own visibility, so hide the others.
            for (int i = 0; i < mTextViewButton.length; i++) {
                Fragment restored = getSupportFragmentManager().findFragmentByTag("main_activity_tab_" + i);
                if (i != pos && restored != null) {
                    transaction.hide(restored);
                }
            }
        }
        // A fragment created by getFragment is added in its own transaction and is not hidden, so
        // show is needed only for one hidden earlier. Example: from tab 0, tapping report hides
        // fragment 0, creates or finds fragment 1, commits, then selects the report icon and
        // label.
        Fragment fragment = getFragment(pos);
        if (fragment.isHidden()) {
            transaction.show(fragment);
        }
        transaction.commit();
        mTextViewButton[pos].setSelected(true);
        mImageViewButton[pos].setSelected(true);
        // Updated only after the commit, so the next call hides this tab.
        currentPosition = pos;
    }

    private Fragment getFragment(int pos) {
        // The tag is the only link between a position and its fragment, which lets fragments
        // restored by the FragmentManager after recreation be reused instead of duplicated.
        String tag = "main_activity_tab_" + pos;
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            if (pos == 0) {
                fragment = new HomeFragment();
            } else if (pos == 1) {
                fragment = new ChartFragment();
            } else if (pos == 2) {
                fragment = new CalendarFragment();
            } else {
                // Any position other than 0, 1 or 2 gets the task fragment.
                fragment = new TaskFragment();
            }
            fragmentManager.beginTransaction().add(R.id.act_main_fl, fragment, tag).commit();
        }
        return fragment;
    }

    public void refreshMainNote() {
        // Relies on position 0 always mapping to HomeFragment in getFragment; creates it if it
        // does not exist yet.
        HomeFragment mHomeFragment = (HomeFragment) getFragment(0);
        mHomeFragment.queryData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent returning the newest intent, then reloads the note list on the home tab.
        setIntent(intent);
        LogUtils.w("newNewIntent");
        refreshMainNote();
    }

    @Subscribe
    public void onHome(EventMessage eventMessage) {
        if (!"HOME".equals(eventMessage.type)) {
            return;
        }
        Intent intent = new Intent(this, MainActivity.class);
        // The event's data must hold an Integer, or this cast throws.
        intent.putExtra("position", (int) eventMessage.data);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        StoreSdk.onErCodeResult(this, requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long secondTime = System.currentTimeMillis();
            // Example: a press at 10000 ms with firstTime 0 differs by 10000, so the toast shows
            // and the event is consumed; a press at 11500 ms differs by 1500, so the activity
            // finishes and the event still goes on to super.
            if (secondTime - firstTime > 2000) {
                ToastUtils.show("再按一次退出程序");
                firstTime = secondTime;
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyUp(keyCode, event);
    }
}
