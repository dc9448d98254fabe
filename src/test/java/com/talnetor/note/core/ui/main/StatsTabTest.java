/*
 * Saves the two-month note set after launch, opens the report tab and reads its totals, the day
 * chart and the category pie. The StatsFragment's view is found through the fragment manager, and
 * each label is read from it.
 */
package com.talnetor.note.core.ui.main;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.talnetor.notese.MainActivity;
import com.talnetor.notese.R;
import com.talnetor.notese.testing.AppTest;
import com.talnetor.notese.testing.TwoMonthNotes;

import org.junit.Test;

/** The stats tab: this month's income, expense and net, the day / week / month sums and the category pie. */
public class StatsTabTest extends AppTest {

    @Test
    public void totalsAndCategoryPie() throws Exception {
        MainActivity main = launch();
        // The notes are saved before the tab is opened, so the tab shows them.
        TwoMonthNotes.save();
        click(main.findViewById(R.id.act_main_ll_report));
        View stats = null;
        // If no StatsFragment is attached, stats stays null and the lookups below fail.
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof StatsFragment) stats = f.getView();
        }
        shot(main, "statsauto-stats-tab");

        // This month's figures are shown with two decimals: 500 − 50 = 450.
        assertEquals("500.00", shown(stats, R.id.statsIncome));
        assertEquals("50.00", shown(stats, R.id.statsExpense));
        assertEquals("450.00", shown(stats, R.id.statsTotal));
        // Seven days (today's notes), seven weeks and seven months (both months).
        assertEquals("450", shown(stats, R.id.labelTwo));
        // The week and month sums, 430, take in both months. That is 500 − 70, the same two-month
        // totals the search test shows.
        assertEquals("430", shown(stats, R.id.labelThree));
        assertEquals("430", shown(stats, R.id.labelOne));
        LineChart days = stats.findViewById(R.id.chartWeek);
        // Index 6 is the last of the seven day points, today, and it matches labelTwo's 450.
        assertEquals(450f, days.getData().getDataSetByIndex(0).getEntryForIndex(6).getY(), 0.001f);

        PieChart pie = stats.findViewById(R.id.pieChart);
        // The pie has two slices: 午餐 first with 30, then 打车.
        assertEquals(2, pie.getData().getDataSet().getEntryCount());
        PieEntry first = pie.getData().getDataSet().getEntryForIndex(0);
        assertEquals("午餐", first.getLabel());
        assertEquals(30f, first.getValue(), 0.001f);
        assertEquals("打车", pie.getData().getDataSet().getEntryForIndex(1).getLabel());
    }
}
