/*
 * Builds the statistics screen for notes. It draws three line charts of amounts summed over the
 * last seven days, seven weeks and seven months, a pie chart of this month's expense categories,
 * and this month's income, expense and total figures. reloadData clears the six parallel label and
 * value lists and refills them synchronously in loadBarData, then starts loadNotes. The success
 * callback of that background task fills the summary texts and the pie, and finally hands the
 * already-filled lists to the line charts. Refreshes come from onResume and onHiddenChanged
 * through a throttled scheduleRefresh, and only while the fragment is visible; initViews must have
 * created the binding and lists before any refresh runs.
 */
package com.talnetor.note.core.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.bumptech.glide.Glide;
import com.talnetor.note.core.bean.TNote;
import com.talnetor.note.core.utils.ActionThrottle;
import com.talnetor.note.core.utils.AppNavigator;
import com.talnetor.note.core.utils.ChartUtils;

import app.base.BaseFragment;
import app.binding2.ChartsBinding;
import res.ColorUtils;
import app.db.NoteDao;
import app.note.ThemeImageHolder;
import app.res.LayoutIds;
import app.res.StringRes;
import app.res.ViewIds;
import app.screen.DateUtils;
import app.screen.NumberUtils;

import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public class StatsFragment extends BaseFragment implements View.OnClickListener {

    private ChartsBinding binding;
    /**
     * Expense total per classify label for the loaded month, rebuilt on each load; categories
     * under 3% of expenses stay in this map but get no slice of their own.
     */
    private Map<String, Float> categoryTotals;
    /**
     * Chart x-axis labels. After loadBarData each list holds seven entries, oldest first, with
     * index 6 being the current day, week or month, and each matches the value list of the same
     * period by index.
     */
    private List<String> dayLabels, weekLabels, monthLabels;
    private List<Double> dayValues, weekValues, monthValues;
    /**
     * Month key passed to NoteDao.loadNotesByMonth, formatted "yyyy年MM月" once in initViews, so it
     * stays on the month in which the view was created.
     */
    private String month;
    /**
     * Pie slices, reused across refreshes and cleared before each fill.
     */
    private ArrayList<PieEntry> pieItems;
    /**
     * Notes stored by the last onSuccess; onClick passes this list to the note detail page, and it
     * stays null until the first onSuccess.
     */
    private List<TNote> notes;
    /**
     * Orders slices by value, largest first.
     */
    private final Comparator<PieEntry> amountComparator = (a, b) -> compareByValue(a, b);

    /**
     * Returns a new Date moved by amount units of the Calendar field, leaving the input untouched;
     * Calendar.add carries into larger fields, so the 31st of a month plus one month lands on the
     * last day of a shorter next month.
     */
    public static Date shiftDate(Date date, int field, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(field, amount);
        return calendar.getTime();
    }

    /**
     * The lists must be cleared first because loadBarData only appends; without this a second
     * refresh would give fourteen points per chart. loadBarData finishes before loadNotes starts,
     * so the line charts drawn in loadNotes' callback see this refresh's data.
     */
    private void reloadData() {
        dayValues.clear();
        weekValues.clear();
        monthValues.clear();
        dayLabels.clear();
        monthLabels.clear();
        weekLabels.clear();
        loadBarData();
        loadNotes();
    }

    /**
     * Applies shared styling once, and the pie chart gets a title from a string resource; data is
     * set later in loadNotes.
     */
    private void initCharts() {
        ChartUtils.stylePieChart(binding.pieChart, ColorUtils.getString(StringRes.pieChartTitle));
        ChartUtils.styleLineChart(binding.chartWeek);
        ChartUtils.styleLineChart(binding.chartYear);
        ChartUtils.styleLineChart(binding.chartMonth);
    }

    private void loadBarData() {
        double dailySumTotal = 0.0;
        double weeklySumTotal = 0.0;
        double monthlySumTotal = 0.0;
        // Start of today: hour, minute and second are zeroed, but milliseconds keep their current
        // value, which the /1000*1000 truncation below drops before each query.
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        Date todayStart = calendar.getTime();
        // monthStart is the first of this month, at the same time of day as todayStart.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        Date monthStart = calendar.getTime();
        // With Monday as the first day, setting DAY_OF_WEEK to Monday from todayStart gives the
        // start of the current week.
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.setTime(todayStart);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        Date weekStart = calendar.getTime();
        // Seven buckets per series, oldest first. For i = 0 the ranges are today-6 to today-5
        // days, weekStart-42 to weekStart-35 days, and monthStart-6 to monthStart-5 months; at i =
        // 6 each range is the current day, week or month.
        for (int i = 0; i < 7; i++) {
            Date dayStart = shiftDate(todayStart, Calendar.DAY_OF_MONTH, i - 6);
            Date dayEnd = shiftDate(todayStart, Calendar.DAY_OF_MONTH, i - 5);
            Date weekBegin = shiftDate(weekStart, Calendar.DATE, (i - 6) * 7);
            Date weekFinish = shiftDate(weekStart, Calendar.DATE, (i - 5) * 7);
            Date monthBegin = shiftDate(monthStart, Calendar.MONTH, i - 6);
            Date monthFinish = shiftDate(monthStart, Calendar.MONTH, i - 5);

            // The last bucket gets fixed labels for today, this month and this week. The others
            // show the day of month, the month number, or a running week number from 1 to 6.
            if (i == 6) {
                dayLabels.add("今日");
                monthLabels.add("本月");
                weekLabels.add("本周");
            } else {
                dayLabels.add(DateUtils.formatTime(dayStart.getTime(), "dd日"));
                monthLabels.add(DateUtils.formatTime(monthBegin.getTime(), "MM月"));
                weekLabels.add((i + 1) + "周");
            }
            // Each bound is truncated to whole seconds, for example 1700000000123 becomes
            // 1700000000000; the end bound is the start of the next bucket.
            double dailySum = NoteDao.sumNoteAmountBetween(dayStart.getTime() / 1000 * 1000, dayEnd.getTime() / 1000 * 1000);
            double weeklySum = NoteDao.sumNoteAmountBetween(weekBegin.getTime() / 1000 * 1000, weekFinish.getTime() / 1000 * 1000);
            double monthlySum = NoteDao.sumNoteAmountBetween(monthBegin.getTime() / 1000 * 1000, monthFinish.getTime() / 1000 * 1000);

            dayValues.add(dailySum);
            weekValues.add(weeklySum);
            monthValues.add(monthlySum);

            dailySumTotal += dailySum;
            weeklySumTotal += weeklySum;
            monthlySumTotal += monthlySum;
        }
        // Sums over the seven buckets: labelTwo shows the last seven days, labelThree the last
        // seven weeks and labelOne the last seven months.
        AppNavigator.setAmountText(binding.labelTwo, dailySumTotal);
        AppNavigator.setAmountText(binding.labelThree, weeklySumTotal);
        AppNavigator.setAmountText(binding.labelOne, monthlySumTotal);
    }

    private void loadNotes() {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<TNote>>() {
            @Override
            public List<TNote> doInBackground() {
                return NoteDao.loadNotesByMonth(month);
            }

            // onSuccess loads the month's notes again itself and does not use list.
            @Override
            public void onSuccess(List<TNote> list) {
                // summarizeAmounts must return the keys out_amount, in_amount and total_amount,
                // because requireNonNull throws on any missing one.
                notes = NoteDao.loadNotesByMonth(month);
                Map<String, Double> map = NoteDao.summarizeAmounts(notes);
                double out_amount = Objects.requireNonNull(map.get("out_amount"));
                double in_amount = Objects.requireNonNull(map.get("in_amount"));
                double total_amount = Objects.requireNonNull(map.get("total_amount"));
                binding.statsInclude.incomeText.setText(NumberUtils.formatNumber(in_amount, "0.00"));
                binding.statsInclude.expenseText.setText(NumberUtils.formatNumber(out_amount, "0.00"));
                binding.statsInclude.totalText.setText(NumberUtils.formatNumber(total_amount, "0.00"));

                // Both collections are cleared so that slices from the previous refresh are not
                // repeated.
                pieItems.clear();
                categoryTotals.clear();
                for (int i = 0; i < notes.size(); i++) {
                    TNote note = notes.get(i);
                    // Transfers out and in are skipped, and other notes with a negative type are
                    // summed by classify; for example, two "food" notes of 12 and 8 give food =
                    // 20.
                    if (note.getClassify().equals(ColorUtils.getString(StringRes.transferOutLabel)) || note.getClassify().equals(ColorUtils.getString(StringRes.transferInLabel))) {
                        // 转账不计入分类统计
                    } else if (note.getType() < 0) {
                        if (categoryTotals.containsKey(note.getClassify())) {
                            categoryTotals.put(note.getClassify(), note.getAmount() + Objects.requireNonNull(categoryTotals.get(note.getClassify())));
                        } else {
                            categoryTotals.put(note.getClassify(), note.getAmount());
                        }
                    }
                }
                boolean hasOtherCategory = false;
                for (Iterator<String> iterator = categoryTotals.keySet().iterator(); iterator.hasNext(); ) {
                    String key = iterator.next();
                    // A category below 3% of the month's expense gets no slice and sets the other
                    // flag. With out_amount 1000, a total of 25 gives 0.025 and is folded, while
                    // 30 gives exactly 0.03 and keeps its slice.
                    if (Objects.requireNonNull(categoryTotals.get(key)) / out_amount < 0.03) {
                        hasOtherCategory = true;
                    } else {
                        pieItems.add(new PieEntry(Objects.requireNonNull(categoryTotals.get(key)), key));
                    }
                }
                // The other slice is sized at 2% of out_amount, rounded to two decimals through a
                // formatted string; out_amount 1000 gives 20.00.
                float threshold = Float.parseFloat(NumberUtils.formatNumber(out_amount * 0.02, "0.00"));
                if (hasOtherCategory) {
                    pieItems.add(new PieEntry(threshold, ColorUtils.getString(StringRes.otherLabel)));
                }

                // When there are no slices, a single unlabeled slice of 100 is drawn so the chart
                // still shows a full circle.
                if (!pieItems.isEmpty()) {
                    pieItems.sort(amountComparator);
                    ChartUtils.setPieData(binding.pieChart, pieItems);
                } else {
                    ArrayList<PieEntry> backup = new ArrayList<>();
                    backup.add(new PieEntry(100f, ""));
                    ChartUtils.setPieData(binding.pieChart, backup);
                }

                // The line charts are filled from the lists loaded in reloadData: chartWeek takes
                // the daily series, chartYear the weekly series and chartMonth the monthly series.
                ChartUtils.setLineData(binding.chartWeek, dayLabels, dayValues);
                ChartUtils.setLineData(binding.chartYear, weekLabels, weekValues);
                ChartUtils.setLineData(binding.chartMonth, monthLabels, monthValues);
            }
        });
    }

    private void loadImage(String uri) {
        Glide.with(requireContext()).load(uri).into(binding.statsInclude.imageView);
    }

    /**
     * Compares b to a, so larger values sort first: a = 30 and b = 10 give a negative result, and
     * 30 goes before 10.
     */
    private static int compareByValue(PieEntry a, PieEntry b) {
        return Float.compare(b.getValue(), a.getValue());
    }

    /**
     * Does nothing while the fragment is hidden; otherwise it sets a light status bar and hands
     * reloadData to ActionThrottle.
     */
    protected void scheduleRefresh() {
        if (!this.isHidden()) {
            BarUtils.setStatusBarLightMode(requireActivity(), true);
            // Uses key "Chart" with a 3000 ms window, and both onHiddenChanged and onResume call this.
            ActionThrottle.run("Chart", this::reloadData, 3000L);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Inflates the stats layout through the base class and returns its rootView field, which
        // initViews also binds from.
        inflateContent(LayoutIds.fragmentStats);
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.scheduleRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.scheduleRefresh();
    }

    @Override
    public void onClick(View v) {
        // Each id group opens the chart page for the current year-month with a chart index: 0 for
        // the first entry and its more view, 1 for the second pair and 2 for the third entry.
        if (v.getId() == ViewIds.firstChartEntry || v.getId() == ViewIds.firstChartMore) {
            AppNavigator.openChart(DateUtils.formatYearMonth(System.currentTimeMillis()), 0);
        }
        if (v.getId() == ViewIds.secondChartEntry || v.getId() == ViewIds.secondChartMore) {
            AppNavigator.openChart(DateUtils.formatYearMonth(System.currentTimeMillis()), 1);
        }
        if (v.getId() == ViewIds.thirdChartEntry) {
            AppNavigator.openChart(DateUtils.formatYearMonth(System.currentTimeMillis()), 2);
        }
        // All three note-detail views open the same page with the current year-month and the notes
        // list from the last load.
        if (v.getId() == ViewIds.noteDetailEntry) {
            AppNavigator.openNoteDetail(DateUtils.formatYearMonth(System.currentTimeMillis()), this.notes);
        }
        if (v.getId() == ViewIds.noteDetailMore) {
            AppNavigator.openNoteDetail(DateUtils.formatYearMonth(System.currentTimeMillis()), this.notes);
        }
        if (v.getId() == ViewIds.noteDetailLink) {
            AppNavigator.openNoteDetail(DateUtils.formatYearMonth(System.currentTimeMillis()), this.notes);
        }
    }

    @Override
    protected void initViews() {
        // Binds to rootView, so the layout must already be inflated when initViews runs.
        binding = ChartsBinding.bind(rootView);

        // Pushes panelFive down by the status bar height.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.panelFive);

        month = DateUtils.formatTime(System.currentTimeMillis(), "yyyy年MM月");
        // The lists and the map are created here, before any refresh can clear or fill them.
        dayLabels = new ArrayList<>();
        dayValues = new ArrayList<>();
        weekLabels = new ArrayList<>();
        weekValues = new ArrayList<>();
        monthLabels = new ArrayList<>();
        monthValues = new ArrayList<>();
        categoryTotals = new HashMap<>();
        pieItems = new ArrayList<>();

        initCharts();

        binding.statsInclude.titleText.setText("本月收支统计");
        // Each value posted to ThemeImageHolder.themeImage is loaded into the summary image.
        ThemeImageHolder.themeImage.observe(getViewLifecycleOwner(), this::loadImage);

        // Adds pressed-scale feedback to the card panel.
        ClickUtils.applyPressedViewScale(binding.cardPanel);

        setClickListeners(this, ViewIds.firstChartEntry, ViewIds.secondChartEntry, ViewIds.thirdChartEntry, ViewIds.firstChartMore,
                ViewIds.secondChartMore, ViewIds.noteDetailEntry, ViewIds.noteDetailMore, ViewIds.noteDetailLink);
    }
}
