/*
 * Shows a month calendar pager above a list of notes for the selected day, with a title bar button
 * that opens quick note entry. init runs initTitle, initView and initCurrDay in that order.
 * initCurrDay sets mYear and mMonth as the anchor month, and every pager page is computed as an
 * offset from it. Page changes update mCurrYear and mCurrMonth and set a one-shot flag that
 * setPrimaryItem consumes to refresh the shown child page and the title. Day taps arrive through
 * onDateSelect, which records the selected day string and reloads the list from the database.
 */
package com.talnetor.note.ui.caleandar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.zenraria.common.constants.Res;
import com.zenraria.common.utils.LogUtils;
import com.zenraria.common.utils.ScreenUtils;
import com.zenraria.common.utils.TimeUtils;
import com.zenraria.common.utils.ToastUtils;
import com.talnetor.note.R;
import com.talnetor.note.base.BaseFragment;
import com.talnetor.note.bean.TNote;
import com.talnetor.note.db.SqliteExecute;
import com.talnetor.note.ui.note.EditActivity;
import com.talnetor.note.ui.note.NoteDetailAdapter;
import com.talnetor.note.ui.note.NoteQuickActivity;
import com.talnetor.note.view.MyListView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarFragment extends BaseFragment implements CaleandarListener {

    /**
     * Anchor month, set once by initCurrDay, from which page positions are offsets. Month values
     * here run from 1 to 12.
     */
    private int mYear = -1;
    private int mMonth = -1;
    /**
     * Month shown by the current pager page, recomputed in onPageSelected and used for the title.
     */
    private int mCurrYear = -1;
    private int mCurrMonth = -1;

    private MyListView mLv;
    private NoteDetailAdapter mAdapter;
    private List<TNote> mData;
    /**
     * Selected day as "yyyy年MM月dd日". It is passed to NoteQuickActivity and checked against today
     * in startNote.
     */
    private String mCurrSelectTime;

    private TextView mTextViewEmpty;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setLayout(R.layout.caleand_act_main_ril);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        onShow();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        onShow();
    }

    /**
     * Called both on resume and when the hidden state flips, so the blue status bar is reapplied
     * whenever this fragment becomes visible. While hidden, it leaves the bar alone.
     */
    private void onShow() {
        if (!isHidden()) {
            BarUtils.setStatusBarColor(requireActivity(), ColorUtils.getColor(R.color.main_blue));
            // Passing false turns off light status bar mode, giving light icons on the blue bar.
            BarUtils.setStatusBarLightMode(requireActivity(), false);
        }
    }

    @Override
    protected void init() {
        initTitle();
        initView();
        // Must follow initView, which assigns mLv, the list view that this step sets the adapter
        // on.
        initCurrDay();
    }

    /**
     * 初始化标题
     */
    private void initTitle() {
        ImageButton ibRight1 = (ImageButton) findViewById(R.id.act_base_ib_right1);
        ibRight1.setImageResource(R.drawable.icon_add_white);
        ibRight1.setOnClickListener(view -> startNote());
        ibRight1.setVisibility(View.VISIBLE);
        ImageButton ibReturn = (ImageButton) findViewById(R.id.act_base_ib_return);
        ibReturn.setVisibility(View.GONE);
        findViewById(R.id.act_base_rl_head).setBackgroundColor(Res.getColor(R.color.main_blue));
        ((TextView) findViewById(R.id.act_base_tv_title)).setTextColor(Res.getColor(R.color.font_white));
    }

    /**
     * 初始化时间
     */
    private void initCurrDay() {
        Calendar calendar = Calendar.getInstance();
        mCurrYear = mYear = calendar.get(Calendar.YEAR);
        mCurrMonth = mMonth = calendar.get(Calendar.MONTH) + 1;
        // Notes are queried by a month key "yyyy年MM月" plus a separate day key "dd", here both
        // taken from the current time.
        mData = SqliteExecute.queryDayNote(TimeUtils.format(System.currentTimeMillis(), "yyyy年MM月"), TimeUtils.format(System.currentTimeMillis(), "dd"));
        mAdapter = new NoteDetailAdapter(mData, getActivity());
        mLv.setAdapter(mAdapter);
        mCurrSelectTime = TimeUtils.format(System.currentTimeMillis(), "yyyy年MM月dd日");
    }

    private void initView() {
        mLv = (MyListView) findViewById(R.id.act_calendar_lv);
        // Opens the tapped note for editing with request code 1000. The position indexes mData,
        // which refresh keeps filled for the selected day.
        mLv.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(getActivity(), EditActivity.class);
            intent.putExtra("data", mData.get(position));
            startActivityForResult(intent, 1000);
        });

        ViewPager vp = (ViewPager) findViewById(R.id.act_ril_vp);
        LinearLayout llEmptyView = (LinearLayout) findViewById(R.id.list_empty_view);
        mTextViewEmpty = (TextView) findViewById(R.id.list_empty_tv_error);
        ImageView imageView = (ImageView) findViewById(R.id.list_empty_iv_img);
        mLv.setEmptyView(llEmptyView);
        setTitle(mCurrYear + Res.getStr(R.string.year) + (mCurrMonth > 9 ? mCurrMonth : "0" + mCurrMonth) + Res.getStr(R.string.month));
        setSize(vp);
        mTextViewEmpty.setText(TimeUtils.format(System.currentTimeMillis(), "yyyy年MM月dd日 记一笔"));
        View.OnClickListener onClickListener = view -> {
            startNote();
        };
        mTextViewEmpty.setOnClickListener(onClickListener);
        imageView.setOnClickListener(onClickListener);
        vp.setAdapter(new MyViewPagerAdapter(getChildFragmentManager()));
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page p shows the month p - START_PAGE from the anchor. Page 24 is the anchor
                // month, page 0 is 24 months earlier, and page 25 is the month after.
                Date currDate = DateUtils.dateAddMonth(DateUtils.getDateFromString(mYear, mMonth), position - START_PAGE);
                Calendar c = Calendar.getInstance();
                c.setTime(currDate);
                mCurrYear = c.get(Calendar.YEAR);
                mCurrMonth = c.get(Calendar.MONTH) + 1;
                // is_select and mPosition defer the child refresh and title change to
                // setPrimaryItem, which runs once the new page is actually primary.
                is_select = true;
                mPosition = position;
                setValue(mCurrYear, mCurrMonth);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Starting at START_PAGE without animation opens the pager on the anchor month.
        vp.setCurrentItem(START_PAGE, false);
    }

    /**
     * 进入连记页面
     */
    private void startNote() {
        // Both strings use the fixed-width, zero-padded "yyyy年MM月dd日" pattern, so string
        // comparison follows date order. A greater value means a future day, which is refused with
        // a toast.
        if (!TextUtils.isEmpty(mCurrSelectTime) && mCurrSelectTime.compareTo(TimeUtils.format(System.currentTimeMillis(), "yyyy年MM月dd日")) > 0) {
            ToastUtils.show("记账时间不能超过今天");
            return;
        }
        Intent intent = new Intent(getActivity(), NoteQuickActivity.class);
        intent.putExtra("time", mCurrSelectTime);
        startActivity(intent);
    }

    /**
     * 刷新数据
     *
     * @param formatDate yyyy年MM月dd日
     */
    private void refresh(String formatDate) {
        // An empty or null string returns here and leaves the list as it was.
        if (TextUtils.isEmpty(formatDate)) {
            return;
        }
        // mData is cleared and refilled in place rather than reassigned.
        mData.clear();
        try {
            Date date = TimeUtils.strToDate(formatDate, "yyyy年MM月dd日");
            List<TNote> list = SqliteExecute.queryDayNote(TimeUtils.format(date.getTime(), "yyyy年MM月"), TimeUtils.format(date.getTime(), "dd"));
            mData.addAll(list);
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            // A string that does not parse with the pattern is logged here, and mData stays
            // cleared.
            LogUtils.e(e);
        }

    }

    //********************** ViewPager设置  ************************
    /**
     * 设置ViewPager的大小
     */
    private void setSize(View v) {
        // 获取屏幕分辨率
        DisplayMetrics outMetrics = new DisplayMetrics();
        Activity activity = getActivity();
        if (activity != null) {
            activity.getWindowManager().getDefaultDisplay()
                    .getMetrics(outMetrics);
            // The screen width, not its height, drives the pager height, so day cells follow the
            // column width.
            int height = outMetrics.widthPixels;
            //设置ViewPager的大小
            ViewGroup.LayoutParams params = v.getLayoutParams();
            // Width minus 120dp is split into seven columns, six rows of that size are kept, and
            // 30dp is added; integer division truncates before the multiply. Example: if dp2px
            // gives 360 and 90 on a 1080 px wide screen, (1080 - 360) / 7 = 102, times 6 = 612,
            // plus 90 = 702 px.
            params.height = (height - ScreenUtils.dp2px(120)) / 7 * 6 + ScreenUtils.dp2px(30);
            v.setLayoutParams(params);
        }
    }

    /**
     * Only logs the year and month of the newly selected page.
     */
    public void setValue(int year, int month) {
        LogUtils.w(year + " " + month);
    }

    /**
     * 日期点击事件回调
     */
    @Override
    public void onDateSelect(String dayAff) {
        // dayAff must be in "yyyy年MM月dd日" form, because refresh parses it with that pattern and
        // startNote compares it as a string.
        mCurrSelectTime = dayAff;
        String day = dayAff + " " + Res.getStr(R.string.jiyibi);
        mTextViewEmpty.setText(day);
        refresh(dayAff);
    }

    /**
     * 26 pages starting at page 24 cover the 24 months before the anchor month, the anchor month
     * itself and one month after it.
     */
    private final int PAGE_COUNT = 26;
    private final int START_PAGE = 24;

    private int mPosition;
    private boolean is_select = false;
    class MyViewPagerAdapter extends FragmentStatePagerAdapter {

        public MyViewPagerAdapter(FragmentManager fm) {
            // Only the current page's fragment is resumed; neighbouring pages are created but held
            // back from resumed.
            super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page receives the first day of its month as the "date" argument, computed from
            // the anchor exactly as in onPageSelected.
            Date currDate = DateUtils.dateAddMonth(DateUtils.getDateFromString(mYear, mMonth), position - START_PAGE);
            Bundle data = new Bundle();
            data.putSerializable("date", currDate);
            CalendarChildFragment calFragment = new CalendarChildFragment();
            calFragment.setArguments(data);
            return calFragment;
        }


        @Override
        public int getCount() {
            return PAGE_COUNT;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // setPrimaryItem can be called repeatedly for the same page. The flag makes the child
            // refresh and title update happen once per selection, and only for the selected
            // position.
            if (is_select && mPosition == position) {
                CalendarChildFragment fragment = (CalendarChildFragment) object;
                fragment.requestNetWork();
                setTitle(mCurrYear + Res.getStr(R.string.year) + (mCurrMonth > 9 ? mCurrMonth : "0" + mCurrMonth) + Res.getStr(R.string.month));
                is_select = false;
            }
            super.setPrimaryItem(container, position, object);
        }
    }

    /**
     * 设置标题
     *
     * @param title 字符串
     */
    private void setTitle(String title) {
        TextView contentText = (TextView) findViewById(R.id.act_base_tv_title);
        if (contentText != null) {
            contentText.setText(title);
        }
    }
}
