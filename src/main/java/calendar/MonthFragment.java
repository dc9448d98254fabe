/*
 * Draws one month as a 42-cell grid and shows the sum of each day's note amounts under that day.
 * initViews reads the month's first day from the date argument, and computeDays fills dayCounts
 * with day numbers placed after the first weekday. refreshNotes runs on resume or unhide, rebuilds
 * noteTotals keyed by yyyy年MM月dd日 text and then redraws the grid. getView builds the same key from
 * year, month and dayCounts to look up totals and to tag each day cell. A tap stores that key as
 * selectedDate, redraws the grid and passes the key to the hosting activity or parent fragment
 * through OnDateSelectedListener.
 */
package calendar;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.talnetor.note.core.bean.TNote;
import com.talnetor.note.core.utils.AppNavigator;

import app.base.BaseFragment;
import app.db.NoteDao;
import app.res.ColorRes;
import app.res.DrawableRes;
import app.res.LayoutIds;
import app.res.StringRes;
import app.res.ViewIds;
import app.screen.DateUtils;
import app.screen.LogUtils;
import app.screen.NumberUtils;
import res.ColorUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class MonthFragment extends BaseFragment {

    /**
     * One entry per grid cell: the day number for cells inside the month, and 0 for leading and
     * trailing blanks.
     */
    private int[] dayCounts;

    /**
     * Placeholders until computeDays sets them from monthDate.
     */
    int year = CalendarUtils.currentYear();
    int month = CalendarUtils.currentMonth();
    int daysInMonth, firstDayOffset;
    Map<String, Double> noteTotals;
    private Date monthDate;
    /**
     * Starts as today, so today's cell is highlighted until a day is tapped; each page keeps its
     * own value.
     */
    private String selectedDate = DateUtils.formatTime(System.currentTimeMillis(), "yyyy年MM月dd日");
    private final View.OnClickListener dayClickListener = this::onDayClick;
    BaseAdapter adapter = new BaseAdapter() {

        @Override
        public int getCount() {
            // Always 42 cells, six weeks of seven, matching dayCounts.
            return 42;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            DayViewHolder holder = null;
            int layoutId = LayoutIds.item_calendar_day;
            if (convertView == null) {
                convertView = View.inflate(getActivity(), layoutId, null);
                holder = new DayViewHolder();
                holder.dayText = convertView.findViewById(ViewIds.day_text);
                holder.noteText = convertView.findViewById(ViewIds.amount_text);
                convertView.setTag(holder);
            } else {
                holder = (DayViewHolder) convertView.getTag();
            }
            View currentView = convertView;

            // Blank cells also drop their click listener, so a recycled view cannot report a stale
            // date.
            if (dayCounts[position] <= 0) {
                // Empty cell for days outside the current month
                holder.noteText.setVisibility(View.GONE);
                holder.dayText.setText("");
                holder.dayText.setOnClickListener(null);
                return currentView;
            }

            // Must match the yyyy年MM月dd日 keys written by loadNotes, or lookups miss; for example,
            // month 3 and day 7 produce 03月07日.
            String currentDate = year + "年"
                    + (month < 10 ? "0" + month : month)
                    + "月"
                    + ((dayCounts[position] < 10) ? "0" : "") + dayCounts[position]
                    + "日";

            // Display sum data
            if (!noteTotals.containsKey(currentDate)) {
                holder.noteText.setVisibility(View.GONE);
                holder.noteText.setText("");
            } else {
                holder.noteText.setVisibility(View.VISIBLE);
                double totalValue = Objects.requireNonNull(noteTotals.get(currentDate));
                // Totals of 1000 or more in size are rounded up to a whole number, so 1234.2 shows
                // 1235 and -1500.7 shows -1500. Smaller totals keep up to two decimals, so 12.50
                // shows 12.5.
                if (Math.abs(totalValue) >= 1000) {
                    holder.noteText.setText((int) Math.ceil(totalValue) + "");
                } else {
                    holder.noteText.setText(NumberUtils.formatNumber(totalValue, "0.##"));
                }

                if (totalValue >= 0) {
                    holder.noteText.setTextColor(com.blankj.utilcode.util.ColorUtils.getColor(ColorRes.amount_positive));
                } else {
                    holder.noteText.setTextColor(com.blankj.utilcode.util.ColorUtils.getColor(ColorRes.amount_negative));
                }
            }

            // Display day number
            holder.dayText.setTag(currentDate);
            // The tag carries this cell's date key to onDayClick.
            holder.dayText.setOnClickListener(dayClickListener);
            holder.dayText.setText(((dayCounts[position] < 10) ? "0" : "") + dayCounts[position] + "");
            // The selected day gets the highlight colours and hides its amount. Other days reset
            // the colours because the view may be recycled from the selected cell.
            if (selectedDate.equals(currentDate)) {
                holder.dayText.setTextColor(ColorUtils.getColor(ColorRes.selected_day_text));
                holder.dayText.setBackgroundResource(DrawableRes.selected_day_background);
                holder.noteText.setVisibility(View.GONE);
            } else {
                holder.dayText.setTextColor(ColorUtils.getColor(ColorRes.day_text));
                holder.dayText.setBackgroundColor(ColorUtils.getColor(ColorRes.day_background));
                holder.noteText.setVisibility(View.VISIBLE);
            }

            // Display today
            if (year == CalendarUtils.currentYear()
                    && month == CalendarUtils.currentMonth()
                    && dayCounts[position] == CalendarUtils.currentDay()) {
                // Today's number is replaced by the today label, after the selection styling has
                // been applied.
                holder.dayText.setText(ColorUtils.getString(StringRes.today));
            }
            return currentView;
        }
    };

    private void computeDays() {
        Calendar c = Calendar.getInstance();
        c.setTime(monthDate);

        dayCounts = new int[42]; // 6 rows of 7 days
        // Sunday-based offset from getWeekdayIndex, from 0 to 6.
        firstDayOffset = CalendarUtils.getWeekdayIndex(monthDate); // Get weekday of the 1st day
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH) + 1; // Month is 0-indexed in Calendar
        daysInMonth = CalendarUtils.getDaysInMonth(year, month);
        // Iterate from the offset, filling days for the current month
        for (int i = firstDayOffset; i < firstDayOffset + daysInMonth; i++) {
            // With the 1st on a Wednesday the offset is 3, so a 30-day month fills indices 3 to 32
            // with 1 to 30. The largest case, offset 6 plus 31 days, ends at index 36, inside the
            // 42 cells.
            dayCounts[i] = (i - firstDayOffset) + 1;
        }
        // The rest of the 42 elements will remain 0 for days outside the current month
    }

    private void loadNotes() {
        List<TNote> monthlyNotes = NoteDao.loadNotesByMonth(DateUtils.formatTime(monthDate.getTime(), "yyyy年MM月"));
        noteTotals.clear(); // Clear previous data

        for (int i = 0; i < monthlyNotes.size(); i++) {
            String dateKey = DateUtils.formatTime(monthlyNotes.get(i).getTimeLong(), "yyyy年MM月dd日");
            // Only the first note seen for each day computes that day's total, via
            // AppNavigator.sumSameDayAmount with the list and that note's index; later notes from
            // the same day are skipped.
            if (!noteTotals.containsKey(dateKey)) {
                double totalAmount = com.talnetor.note.core.utils.AppNavigator.sumSameDayAmount(monthlyNotes, i);
                noteTotals.put(dateKey, totalAmount);
                LogUtils.logMessage(dateKey);
            }
        }
    }

    private void onDayClick(View v) {
        // The tag was set in getView to the cell's yyyy年MM月dd日 key.
        selectedDate = (String) v.getTag();
        // Redraws so the highlight moves to the tapped cell before listeners are told.
        adapter.notifyDataSetChanged();
        notifyDateSelected(selectedDate);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = LayoutIds.fragment_calendar_month;
        inflateContent(layoutId);
        return rootView;
    }

    @Override
    protected void initViews() {
        // The date argument is the first day of the month, put there by CalendarFragment's pager
        // adapter.
        monthDate = (Date) requireArguments().getSerializable("date");
        // Created before the grid gets its adapter because getView calls containsKey on it.
        noteTotals = new HashMap<>();
        computeDays();
        GridView gridView = findView(ViewIds.calendar_grid);
        gridView.setAdapter(adapter);
    }

    @Override
    public void onHiddenChanged(boolean isVisibleToUser) {
        super.onHiddenChanged(isVisibleToUser);
        refreshNotes();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshNotes();
    }

    private void refreshNotes() {
        if (!isHidden()) {
            loadNotes();
            adapter.notifyDataSetChanged();
        }
    }

    private void notifyDateSelected(String date) {
        // The activity and the parent fragment are each notified if they implement the listener,
        // so both can receive the same date.
        if (getActivity() instanceof OnDateSelectedListener) {
            ((OnDateSelectedListener) getActivity()).onDateSelected(date);
        }
        if (getParentFragment() instanceof OnDateSelectedListener) {
            ((OnDateSelectedListener) getParentFragment()).onDateSelected(date);
        }
    }

    public void onPageShown() {}

    /**
     * Cached on each cell view via setTag, so recycled cells skip findViewById.
     */
    static class DayViewHolder {
        TextView dayText;
        TextView noteText;
    }
}
