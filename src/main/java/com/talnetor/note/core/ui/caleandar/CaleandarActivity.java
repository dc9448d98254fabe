/*
 * Shows a swipeable month calendar above a list of notes for one selected day, and opens note
 * entry or note editing from it. A ViewPager with a fixed set of MonthFragment pages is indexed
 * relative to the month current at start-up, so a page index and a month offset convert through
 * centerOffset. Swiping marks the new page as pending, and the adapter's setPrimaryItem refreshes
 * that fragment and the title once it becomes primary. Picking a day arrives through
 * onDateSelected, which stores the date, updates the quick-entry text and reloads that day's notes
 * in the background into the list shared with the adapter.
 */
package com.talnetor.note.core.ui.caleandar;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ThreadUtils;
import com.talnetor.note.core.bean.TNote;
import com.talnetor.note.core.ui.note.EditActivity;
import com.talnetor.note.core.ui.note.NoteQuickActivity;
import com.talnetor.note.core.view.MyListView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import res.R;

import app.base.BaseActivity;

import db.NoteDao;

import res.ColorUtils;

import calendar.OnDateSelectedListener;
import calendar.MonthFragment;
import app.screen.DateUtils;

import adapter.NoteAdapter;

import app.screen.DensityUtils;
import app.screen.ToastUtils2;

/** 月度日历 */
public class CaleandarActivity extends BaseActivity implements OnDateSelectedListener {

    /**
     * baseYear and baseMonth are fixed by initDate and anchor every page's month, while
     * currentYear and currentMonth track the page on screen; months are 1-based (Calendar.MONTH
     * plus one) and all four hold -1 only until initDate runs.
     */
    private int baseYear = -1;
    private int baseMonth = -1;
    private int currentYear = -1;
    private int currentMonth = -1;

    /**
     * Six pages with the base month at index 4 cover month offsets -4 to +1, so with a base month
     * of 3, page 0 shows month 11 of the previous year and page 5 shows month 4.
     */
    private final int pageCount = 6;
    private final int centerOffset = 4;
    private RadioGroup radioGroup;
    private ViewPager viewPager;
    /**
     * Set by onPageSelected and cleared in setPrimaryItem, so the refresh runs once per page
     * change rather than on every primary-item call.
     */
    private boolean pendingUpdate = false;

    private int selectedPage;

    MyListView noteListView;
    NoteAdapter noteAdapter;
    LinearLayout emptyView;
    /**
     * Backs noteAdapter directly, so it is cleared and refilled in place instead of being
     * replaced.
     */
    List<TNote> notes = new ArrayList<>();
    /**
     * Null until a day is picked; until then openQuickNote skips its future-date check and sends
     * null as the time extra.
     */
    private String selectedDate;
    private TextView titleView;
    private MonthFragment currentFragment;

    /**
     * Configures the btn_add button with the add icon and makes it open quick entry.
     */
    private void initBackButton() {
        ImageButton backBtn = findViewById(R.id.btn_add);
        backBtn.setImageResource(R.drawable.ic_add);
        backBtn.setOnClickListener(this::onAddButtonClick);
        backBtn.setVisibility(View.VISIBLE);
    }

    /**记一笔**/
    private void onAddButtonClick(View view) {
        openQuickNote();
    }

    /**记一笔**/
    private void onTitleClick(View view) {
        openQuickNote();
    }

    /**笔记详情**/
    private void onNoteItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes notes, which holds the same rows the adapter shows, so the tapped note
        // is passed whole as the data extra.
        Intent intent = new Intent(this,EditActivity.class);
        intent.putExtra("data", notes.get(position));
        startActivityForResult(intent,1000);
    }

    /**
     * 获取选中那天的笔记
     * @param dateText 日期，格式 yyyy年MM月dd日
     */
    @SuppressLint("SimpleDateFormat")
    private void loadNotes(String dateText) {
        ThreadUtils.f(new ThreadUtils.SimpleTask<List<TNote>>() {
            @Override
            public List<TNote> doInBackground() throws ParseException {
                // Parsing and reformatting splits the text into the year-month and day keys the
                // query takes; a text for the fifth of March gives a year-month key ending in 03月
                // and the day 05. A text not matching the pattern throws ParseException here.
                Date date = new SimpleDateFormat("yyyy年MM月dd日").parse(dateText);
                String yearMonthStr = DateUtils.formatTime(date.getTime(), "yyyy年MM月");
                String dayStr = DateUtils.formatTime(date.getTime(), "dd");
                return NoteDao.queryByDay(yearMonthStr, dayStr);
            }

            @Override
            public void onSuccess(List<TNote> result) {
                // Runs after the background query; the list is refilled in place because the
                // adapter holds this same instance.
                notes.clear();
                notes.addAll(result);

                noteAdapter.notifyDataSetChanged();
            }
        });
    }

    private void setCalendarHeight(View calendarLayout){
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        // Each cell is a seventh of the screen width less 120dp, and six rows plus 30dp give the
        // height; with 700 px left, each cell is 100 px and the rows take 600 px, and integer
        // division drops any remainder.
        int gyWidth = metric.widthPixels - DensityUtils.dp2px(120);
        ViewGroup.LayoutParams layoutParams = calendarLayout.getLayoutParams();
        layoutParams.height = (gyWidth/7)*6+DensityUtils.dp2px(30);
        calendarLayout.setLayoutParams(layoutParams);
    }

    private void openQuickNote() {
        if (!TextUtils.isEmpty(selectedDate)) {
            String currDate = DateUtils.formatTime(System.currentTimeMillis(), "yyyy年MM月dd日");

            // Both strings use the zero-padded yyyy年MM月dd日 pattern, so string order equals date
            // order; a selected day later than today is refused with a toast.
            if (selectedDate.compareTo(currDate) > 0) {
                ToastUtils2.show("记账时间不能超过今天");
                return;
            }
        }
        Intent intent = new Intent(getContext(), NoteQuickActivity.class);
        intent.putExtra("time", selectedDate);
        startActivity(intent);
    }

    private void initView() {

        String dateStr = currentYear + ColorUtils.getString(R.string.year) + currentMonth + ColorUtils.getString(R.string.month);
        setTitleText(dateStr);
        viewPager = findViewById(R.id.view_pager);
        setCalendarHeight(viewPager);
        titleView = findViewById(R.id.tv_title);
        titleView.setText(DateUtils.formatTime(System.currentTimeMillis(), "yyyy年MM月dd日 记一笔"));
        ImageView write = findViewById(R.id.iv_write);

        View.OnClickListener onClickListener = this::onTitleClick;
        titleView.setOnClickListener(onClickListener);
        write.setOnClickListener(onClickListener);

        noteListView.setEmptyView(emptyView);

        radioGroup = findViewById(R.id.radio_group);

        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener(){

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Converts the page back to a month by the same offset getItem uses, then records
                // it for setPrimaryItem to apply.
                Date date = DateUtils.addMonth(DateUtils.toDate(baseYear, baseMonth), position - centerOffset);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                currentYear = calendar.get(Calendar.YEAR);
                currentMonth = calendar.get(Calendar.MONTH) + 1;
                pendingUpdate = true;
                selectedPage = position;

                onMonthChanged(currentYear, currentMonth);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Jumps without animation to the base month's page so the calendar opens on the month
        // current at start-up.
        viewPager.setCurrentItem(centerOffset, false);
    }

    private void initDate() {
        Calendar calendar = Calendar.getInstance();
        baseYear = calendar.get(Calendar.YEAR);
        baseMonth = calendar.get(Calendar.MONTH) + 1;
        currentYear = baseYear;
        currentMonth = baseMonth;

        // The adapter must exist before loadNotes finishes, since onSuccess notifies it; today's
        // notes are loaded first.
        noteAdapter = new NoteAdapter(notes,this);
        noteListView.setAdapter(noteAdapter);

        String dateStr = DateUtils.formatTime(System.currentTimeMillis(), "yyyy年MM月dd日");
        loadNotes(dateStr);
    }

    private final FragmentStatePagerAdapter pagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
        @Override
        public int getCount() {
            return pageCount;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // 根据位置创建相应的Fragment
            Date date = DateUtils.addMonth(DateUtils.toDate(baseYear, baseMonth), position - centerOffset);
            // Each page gets its month as a Date argument computed from its position, so a page
            // the state adapter destroys and recreates shows the same month.
            Bundle bundle = new Bundle();
            bundle.putSerializable("date", date);
            Fragment fragment = new MonthFragment();
            fragment.setArguments(bundle);

            return fragment;
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Only the call for the page onPageSelected recorded applies the update; calls for
            // other positions, or with nothing pending, go straight to the superclass.
            if (pendingUpdate) {
                if (selectedPage == position) {
                    currentFragment = (MonthFragment) object;
                    currentFragment.refresh();
                    String dateStr = currentYear + ColorUtils.getString(R.string.year) + currentMonth + ColorUtils.getString(R.string.month);
                    setTitleText(dateStr);
                    pendingUpdate = false;
                }
            }
            super.setPrimaryItem(container, position, object);
        }
    };

    /**
     * Called on every page change with the new year and 1-based month; it does nothing here.
     */
    public void onMonthChanged(int year, int month) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);

        noteListView = findViewById(R.id.list_view);
        emptyView = findViewById(R.id.empty_view);
        noteListView.setOnItemClickListener(this::onNoteItemClick);

        // initDate must run before initView: it sets baseYear and baseMonth, which the pager reads
        // when building pages, and attaches the list adapter to the noteListView found above.
        initDate();
        initBackButton();
        initView();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onDateSelected(String date) {
        // Keeps the date for openQuickNote and loads that day's notes into the list.
        this.selectedDate = date;
        titleView.setText(date + "记一笔");

        loadNotes(selectedDate);
    }
}
