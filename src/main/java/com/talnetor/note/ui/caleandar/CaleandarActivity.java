/*
 * Month calendar screen with a swipeable pager of month grids above a list of the selected day's
 * notes. Each pager page is a CalendarChildFragment for a month offset from the opening month.
 * Tapping a day in it calls back onDateSelect, which stores the day, updates the empty-list prompt
 * and reloads mData from the database. The list opens on today's notes and its items open
 * EditActivity. The add button and the empty view open NoteQuickActivity for the selected day,
 * refusing days after today.
 */
package com.talnetor.note.ui.caleandar;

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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zenraria.common.constants.Res;
import com.zenraria.common.utils.LogUtils;
import com.zenraria.common.utils.ScreenUtils;
import com.zenraria.common.utils.TimeUtils;
import com.zenraria.common.utils.ToastUtils;
import com.talnetor.note.R;
import com.talnetor.note.base.BaseActivity;
import com.talnetor.note.bean.TNote;
import com.talnetor.note.db.SqliteExecute;
import com.talnetor.note.ui.note.EditActivity;
import com.talnetor.note.ui.note.NoteDetailAdapter;
import com.talnetor.note.ui.note.NoteQuickActivity;
import com.talnetor.note.view.MyListView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CaleandarActivity extends BaseActivity implements CaleandarListener {

    /**
     * Month open when the screen started, with a 1-based month; every pager position is measured
     * from this fixed anchor.
     */
    private int mYear = -1;
    private int mMonth = -1;
    /**
     * Month of the page currently selected, updated in onPageSelected and used in the title.
     */
    private int mCurrYear = -1;
    private int mCurrMonth = -1;
    /**
     * Pages 0 to 5 show the anchor month plus (position minus START_PAGE), so page 0 is four
     * months back, page 4 is the opening month and page 5 is one month ahead.
     */
    private final int PAGE_COUNT = 6;
    private final int START_PAGE = 4;
    private ViewPager mVp;
    private CalendarChildFragment currentFragment;
    /**
     * Set together with mPosition in onPageSelected so that setPrimaryItem acts once on the newly
     * selected page; setPrimaryItem then clears it.
     */
    private boolean is_select = false;
    private TextView mTextViewEmpty;
    private int mPosition;
    private RadioGroup mRg;

    MyListView mLv;
    LinearLayout mLlEmpty;
    NoteDetailAdapter mAdapter;

    /**
     * Last day tapped in the grid, in yyyy年MM月dd日 form; null until a day is tapped.
     */
    private String mCurrSelectTime;

    List<TNote> mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.caleand_act_main_ril);
        mLv = findViewById(R.id.act_calendar_lv);
        mLlEmpty = findViewById(R.id.list_empty_view);
        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(CaleandarActivity.this, EditActivity.class);
                intent.putExtra("data", mData.get(position));
                startActivityForResult(intent, 1000);
            }
        });
        // mLv must be found before this call, since initCurrDay sets its adapter; initView then
        // builds the pager, which reads mYear and mMonth.
        initCurrDay();
        initTitle();
        initView();
    }

    private void initTitle() {
        ImageButton ib = findViewById(R.id.act_base_ib_right1);
        ib.setImageResource(R.drawable.icon_add);
        ib.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startNote();
            }
        });
        ib.setVisibility(View.VISIBLE);
    }

    private void initCurrDay() {
        Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH) + 1;
        mCurrYear = mYear;
        mCurrMonth = mMonth;
        // Loads today's notes by a month key and a two-digit day; mData is the same list the
        // adapter holds, and refresh later refills it in place.
        mData = SqliteExecute.queryDayNote(TimeUtils.format(System.currentTimeMillis(), "yyyy年MM月"), TimeUtils.format(System.currentTimeMillis(), "dd"));
        mAdapter = new NoteDetailAdapter(mData, this);
        mLv.setAdapter(mAdapter);
    }


    private void initView() {
        setTitle(mCurrYear + Res.getStr(R.string.year) + mCurrMonth + Res.getStr(R.string.month));
        mVp = (ViewPager) findViewById(R.id.act_ril_vp);
        setSize(mVp);
        mTextViewEmpty = findViewById(R.id.list_empty_tv_error);
        mTextViewEmpty.setText(TimeUtils.format(System.currentTimeMillis(), "yyyy年MM月dd日 记一笔"));
        ImageView mImageView = findViewById(R.id.list_empty_iv_img);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startNote();
            }
        };
        mTextViewEmpty.setOnClickListener(listener);
        mImageView.setOnClickListener(listener);
        mLv.setEmptyView(mLlEmpty);
        mRg = (RadioGroup) findViewById(R.id.act_ril_rg);
        mVp.setAdapter(adapter);
        mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Uses the same offset rule as getItem, so the title month matches the fragment
                // shown at this position.
                Date date = DateUtils.dateAddMonth(DateUtils.getDateFromString(mYear, mMonth), position - START_PAGE);
                Calendar c = Calendar.getInstance();
                c.setTime(date);
                mCurrYear = c.get(Calendar.YEAR);
                mCurrMonth = c.get(Calendar.MONTH) + 1;
                is_select = true;
                mPosition = position;

                setValue(mCurrYear, mCurrMonth);
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

        });
        // Opens on the anchor month without animation.
        mVp.setCurrentItem(START_PAGE, false);
    }

    public void setValue(int year, int month) {
    }

    private void startNote() {
        // A plain string comparison works as a date comparison here because the fixed-width,
        // zero-padded yyyy年MM月dd日 format sorts in date order. With no selected day the check is
        // skipped and a null time is passed on.
        if (!TextUtils.isEmpty(mCurrSelectTime) && mCurrSelectTime.compareTo(TimeUtils.format(System.currentTimeMillis(), "yyyy年MM月dd日")) > 0) {
            ToastUtils.show("记账时间不能超过今天");
            return;
        }
        Intent intent = new Intent(getActivity(), NoteQuickActivity.class);
        intent.putExtra("time", mCurrSelectTime);
        startActivity(intent);
    }

    private void refresh(String time) {
        // The list is cleared and refilled in place rather than replaced, so the adapter keeps
        // pointing at mData. If parsing fails, the list stays empty and the adapter is not
        // notified.
        mData.clear();
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        try {
            Date date = format.parse(time);
            List<TNote> list = SqliteExecute.queryDayNote(TimeUtils.format(date.getTime(), "yyyy年MM月"), TimeUtils.format(date.getTime(), "dd"));
            mData.addAll(list);
            mAdapter.notifyDataSetChanged();
        } catch (ParseException e) {
            LogUtils.e(e);
        }

    }


    FragmentStatePagerAdapter adapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {

        @Override
        public Fragment getItem(int position) {
            Date date = DateUtils.dateAddMonth(DateUtils.getDateFromString(mYear, mMonth), position - START_PAGE);
            Bundle b = new Bundle();
            b.putSerializable("date", date);
            CalendarChildFragment fragment = new CalendarChildFragment();
            fragment.setArguments(b);
            return fragment;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // setPrimaryItem is called repeatedly during layout and scrolling; the flag and
            // position check limit the work to one call after each page change.
            if (is_select && mPosition == position) {
                currentFragment = (CalendarChildFragment) object;
                currentFragment.requestNetWork();
                setTitle(mCurrYear + Res.getStr(R.string.year) + mCurrMonth + Res.getStr(R.string.month));
                is_select = false;
            }
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public int getCount() {
            return PAGE_COUNT;
        }

    };


    private void setSize(View view) {
        DisplayMetrics metrics = new DisplayMetrics();
        CaleandarActivity.this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Six rows of square cells, each (screen width minus 120dp)/7 wide as in
        // CalendarChildFragment.setSize, plus 30dp. Example: with a width of 1080px, 120dp as
        // 360px and 30dp as 90px, 720/7 gives 102 by integer division, and 102 × 6 + 90 gives
        // 702px.
        params.height = (metrics.widthPixels - ScreenUtils.dp2px(120)) / 7 * (6) + ScreenUtils.dp2px(30);
        view.setLayoutParams(params);
    }

    @Override
    public void onDateSelect(String selectDate) {
        // Called by the grid fragment when a day is tapped; startNote later checks this stored day
        // and sends it on.
        mCurrSelectTime = selectDate;
        mTextViewEmpty.setText(selectDate + "记一笔");
        refresh(selectDate);
    }

}
