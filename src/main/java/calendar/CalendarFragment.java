/*
 * Shows a month-paged calendar above a list of notes for one selected day, with a running total
 * for the viewed month. The ViewPager holds 26 MonthFragment pages, and each page is a month
 * offset from today's month. When a page is selected, onPageSelected records its year, month and
 * position and raises needsRefresh. setPrimaryItem then redraws the month title and total once
 * that page becomes primary. Day taps in a MonthFragment arrive through onDateSelected, which
 * updates the header and reloads the list, and resuming or unhiding the fragment triggers
 * reloadData through scheduleRefresh.
 */
package calendar;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talnetor.note.core.bean.TNote;
import com.talnetor.note.core.ui.note.NoteAdapter;
import com.talnetor.note.core.utils.ActionThrottle;
import com.talnetor.note.core.utils.AppNavigator;

import app.base.BaseFragment;
import app.binding2.PagerBinding;
import app.db.NoteDao;
import app.res.LayoutIds;
import app.res.StringRes;
import app.res.ViewIds;
import app.screen.DateUtils;
import app.screen.LogUtils;
import app.screen.NumberUtils;
import app.screen.ToastUtils2;
import res.ColorUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

@Route(path = "/app/note/calendar")
public class CalendarFragment extends BaseFragment implements OnDateSelectedListener {

    /**
     * Position recorded by onPageSelected; setPrimaryItem refreshes only when the primary page
     * equals it.
     */
    private int pagePosition;
    private PagerBinding binding;
    private NoteAdapter noteAdapter;

    private int currentYear = -1; // today's year
    private int currentMonth = -1; // today's month
    private int selectedYear = -1; // month of currently viewed page
    private int selectedMonth = -1;
    /**
     * Day whose notes are listed, in yyyy年MM月dd日 form; it starts as today, changes on each day tap
     * and is what openRecordEditor passes on.
     */
    private String selectedDateText;

    /**
     * Pages run from 0 to 25, so with centerPage 24 there are 24 months before today's month and
     * one after it.
     */
    private final int pageCount = 26; // page count
    private final int centerPage = 24; // page showing the current month

    private List<TNote> notes;
    /**
     * Set when a new page is selected and cleared by setPrimaryItem after the title and total are
     * redrawn, so that redraw happens once per selection.
     */
    private boolean needsRefresh = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = LayoutIds.fragment_calendar;
        inflateContent(layoutId);
        return rootView;
    }

    @Override
    protected void initViews() {
        bindViews();
        initData();
    }

    private void initData() {
        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        selectedYear = currentYear;
        selectedMonth = currentMonth;

        // Loads today's notes by passing the month key and the day of month as two separate
        // strings; loadNotes later clears and refills this same list rather than replacing it.
        notes = NoteDao.loadNotesByMonthDay(DateUtils.formatTime(System.currentTimeMillis(), "yyyy年MM月"),
                DateUtils.formatTime(System.currentTimeMillis(), "dd"));
        noteAdapter = new NoteAdapter(notes, getActivity());
        binding.listView.setAdapter(noteAdapter);

        selectedDateText = DateUtils.formatTime(System.currentTimeMillis(), "yyyy年MM月dd日");
    }

    private void bindViews() {
        binding = PagerBinding.bind(rootView);
        com.blankj.utilcode.util.BarUtils.addMarginTopEqualStatusBarHeight(binding.footer);
        binding.listView.setOnItemClickListener(this::onNoteItemClick);
        // The header doubles as the empty view, so a day with no notes shows the prompt to add one
        // in place of the list.
        binding.listView.setEmptyView(binding.header.containerLayout);
        // Months below 10 get a leading zero, so month 3 shows as 03; updateTotal later reads this
        // title text back as its month query.
        showMonthTitle(selectedYear + ColorUtils.getString(StringRes.year) +
                (selectedMonth > 9 ? selectedMonth : "0" + selectedMonth) + ColorUtils.getString(StringRes.month));
        binding.header.textView.setText(DateUtils.formatTime(System.currentTimeMillis(), "yyyy年MM月dd日 记一笔"));
        setClickListeners(this::onAddClick, ViewIds.add_button);
        binding.header.textView.setOnClickListener(this::onTodayClick);
        binding.header.iconView.setOnClickListener(this::onTodayClick);

        MonthPagerAdapter adapter = new MonthPagerAdapter(getChildFragmentManager());
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                // Maps a page back to its month: position 22 is centerPage minus 2, so two months
                // are subtracted from the first day of today's month.
                Date date = CalendarUtils.addMonths(CalendarUtils.getFirstDayOfMonth(currentYear, currentMonth), position - centerPage);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                selectedYear = calendar.get(Calendar.YEAR);
                selectedMonth = calendar.get(Calendar.MONTH) + 1;
                needsRefresh = true;
                pagePosition = position;
                onMonthChanged(selectedYear, selectedMonth);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });

        // Opens on today's month without animation; without this the pager would start at page 0,
        // 24 months back.
        binding.viewPager.setCurrentItem(centerPage, false);
    }

    private void onNoteItemClick(AdapterView parent, View view, int position, long id) {
        AppNavigator.openNotePreview(notes.get(position), 1000);
    }

    private void onAddClick(View view) {
        openRecordEditor();
    }

    private void onTodayClick(View view) {
        openRecordEditor();
    }

    private void reloadData() {
        loadNotes(selectedDateText);
        updateTotal();
    }

    /**
     * Only logs the year and month; the title and total are redrawn in setPrimaryItem instead.
     */
    public void onMonthChanged(int year, int month) {
        LogUtils.logMessage(year + " " + month);
    }

    @Override
    public void onHiddenChanged(boolean isVisibleToUser) {
        super.onHiddenChanged(isVisibleToUser);
        scheduleRefresh();
    }

    private void scheduleRefresh() {
        if (!isHidden()) {
            com.blankj.utilcode.util.BarUtils.setStatusBarLightMode(requireActivity(), true);
            // Runs only while the fragment is not hidden, and reloadData goes through
            // ActionThrottle under the key Calendar instead of being called directly.
            ActionThrottle.run("Calendar", this::reloadData, 3000);
        }
    }

    @Override
    public void onDateSelected(String date) {
        // Stored so later reloads and openRecordEditor use the tapped day.
        selectedDateText = date;
        String dateTitle = date + " " + ColorUtils.getString(StringRes.add_note);
        binding.header.textView.setText(dateTitle);
        loadNotes(date);
    }

    private void loadNotes(String selectedDate) {
        if (TextUtils.isEmpty(selectedDate)) return;
        // The list is emptied and refilled in place because it is the list handed to NoteAdapter
        // in initData.
        notes.clear();
        try {
            // Round-trips the text through Date so the month and day keys are formatted the same
            // way as in initData.
            Date selectedDate2 = DateUtils.parseDate(selectedDate, "yyyy年MM月dd日");
            List<TNote> noteList = NoteDao.loadNotesByMonthDay(
                    DateUtils.formatTime(selectedDate2.getTime(), "yyyy年MM月"),
                    DateUtils.formatTime(selectedDate2.getTime(), "dd")
            );
            notes.addAll(noteList);
            noteAdapter.notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    @SuppressLint("SetTextI18n")
    private void updateTotal() {
        // The month key comes from the subtitle text, so showMonthTitle must run first; if the
        // summary map lacks total_amount, requireNonNull throws NullPointerException.
        Double total = (Double) NoteDao.summarizeAmounts(NoteDao.loadNotesByMonth(binding.subtitleText.getText().toString())).get("total_amount");
        double value = Objects.requireNonNull(total);
        binding.titleText.setText("合计 " + NumberUtils.formatDecimal(value));
    }

    @SuppressLint("SetTextI18n")
    private void showMonthTitle(String title) {
        binding.subtitleText.setText(title);
    }

    private void openRecordEditor() {
        // Both sides use zero-padded yyyy年MM月dd日, so string order matches date order. A selected
        // day after today compares greater and is refused with a toast, and an empty selection
        // skips the check.
        if (!TextUtils.isEmpty(selectedDateText) && selectedDateText.compareTo(DateUtils.formatTime(System.currentTimeMillis(), "yyyy年MM月dd日")) > 0) {
         ToastUtils2.showToast("记账时间不能超过今天");
         return;
        }
        AppNavigator.openQuickNoteAt(selectedDateText);
    }

    @Override
    public void onResume() {
        super.onResume();
        scheduleRefresh();
    }

    class MonthPagerAdapter extends FragmentStatePagerAdapter {
        public MonthPagerAdapter(FragmentManager fm) {
            // 1 is the androidx behavior that resumes only the current page's fragment, so
            // MonthFragment.onResume, and its refreshNotes, runs as a page becomes current.
            super(fm, 1);
        }

        @Override
        public Fragment getItem(int position) {
            // Pages are offset in months from today's month
            Date date = CalendarUtils.addMonths(CalendarUtils.getFirstDayOfMonth(currentYear, currentMonth), position - centerPage);
            // The date travels under the key date, which MonthFragment.initViews reads back to
            // build its grid.
            Bundle bundle = new Bundle();
            bundle.putSerializable("date", date);
            Fragment fragment = new MonthFragment(); // Create new MonthFragment instance
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // Acts only on the page recorded by onPageSelected and only once per selection; the
            // title is set before updateTotal because updateTotal reads it back.
            if (needsRefresh && pagePosition == position) {
                MonthFragment fragment = (MonthFragment) object;
                fragment.onPageShown();
                showMonthTitle(selectedYear + ColorUtils.getString(StringRes.year) +
                        (selectedMonth > 9 ? selectedMonth : "0" + selectedMonth) + ColorUtils.getString(StringRes.month));
                updateTotal();
                needsRefresh = false;
            }
            super.setPrimaryItem(container, position, object);
        }
    }
}
