/*
 * Opens the bill screen from the stats tab over the two months of notes from TwoMonthNotes, then
 * checks what it shows and what it exports. openFromStatsTab builds that state and returns the
 * ChartActivity. tab and fragment find the chart fragments after a tab switch, and slices and
 * assertRow reduce pie and list contents to comparable strings. monthList, pick and rowAt reach
 * the rows of the month picker's popup. The export tests read the CSV back from the documents
 * directory; for the share, they follow the started intent to WeChat and query the content URI it
 * carries.
 */
package com.talnetor.note.core.ui.chart;

import static com.talnetor.notese.testing.TwoMonthNotes.month;
import static com.talnetor.notese.testing.TwoMonthNotes.rows;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.os.Environment;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.tabs.TabLayout;
import com.talnetor.note.core.ui.main.StatsFragment;
import com.talnetor.notese.MainActivity;
import com.talnetor.notese.R;
import com.talnetor.notese.testing.AppTest;
import com.talnetor.notese.testing.TwoMonthNotes;

import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import app.db.DatabaseManager;
import app.ui.stats.ExpenseChartFragment;
import app.ui.stats.IncomeChartFragment;
import app.ui.stats.NoteReportFragment;

/** The bill screen opened from the stats tab: overview, category and account pies, the month picker, the CSV export. */
public class ChartActivityTest extends AppTest {

    @Test
    public void overviewPiesPercentagesAndMonthPicker() throws Exception {
        ChartActivity chart = openFromStatsTab(false);
        // The title starts at the current month, month(0).
        assertEquals(month(0), shown(chart, R.id.title));
        View report = fragment(chart, NoteReportFragment.class).getView();
        shot(chart, "statsauto-chart-overview");
        // This month holds one 500 income and expenses of 30 and 20, so the balance is 500 - 50 =
        // 450.
        assertEquals("500.00", shown(report, R.id.statsIncome));
        assertEquals("50.00", shown(report, R.id.statsExpense));
        assertEquals("450.00", shown(report, R.id.statsTotal));
        assertEquals("3", shown(report, R.id.infoLabel)); // 笔数
        // The per-note average is the balance over the count: 450 / 3 = 150.
        assertEquals("150", shown(report, R.id.infoDetail)); // 笔均

        View byCategory = tab(chart, 1, ExpenseChartFragment.class);
        shot(chart, "statsauto-chart-category");
        // Values print as floats, hence 30.0; each slice is an expense category.
        assertEquals("[午餐=30.0, 打车=20.0]", slices(byCategory.findViewById(R.id.pieChartOne)));
        List<String> expenses = rows(byCategory.findViewById(R.id.chartListOne));
        assertEquals(2, expenses.size());
        // Percentages are shares of the expense total: 30 / 50 = 60% and 20 / 50 = 40%. The income
        // list has a single category, so it shows 100%.
        assertRow(expenses.get(0), "午餐", "60%", "30");
        assertRow(expenses.get(1), "打车", "40%", "20");
        assertRow(rows(byCategory.findViewById(R.id.chartListTwo)).get(0), "工资", "100%", "500");

        // The third tab groups by account: 微信 holds the 30 expense, and 支付宝 holds the 20 expense
        // and the 500 income.
        View byAccount = tab(chart, 2, IncomeChartFragment.class);
        assertEquals("[微信=30.0, 支付宝=20.0]", slices(byAccount.findViewById(R.id.pieChartOne)));
        assertRow(rows(byAccount.findViewById(R.id.chartListOne)).get(0), "微信", "60%", "30");
        assertRow(rows(byAccount.findViewById(R.id.chartListTwo)).get(0), "支付宝", "100%", "500");

        // The month picker: all bills, both months.
        click(chart.findViewById(R.id.btn_filter));
        pick("全部账单");
        assertEquals("全部账单", shown(chart, R.id.title));
        List<String> accounts = rows(byAccount.findViewById(R.id.chartListOne));
        // Across both months the account expenses are 37.5 and 32.5. That gives 37.5 / 70 = 53.57%
        // and 32.5 / 70 = 46.43%, shown to two decimal places.
        assertRow(accounts.get(0), "微信", "53.57%", "37.5");
        assertRow(accounts.get(1), "支付宝", "46.43%", "32.5");
    }

    @Test
    public void monthsPastTheFourthAreLockedWithoutVip() {
        // The extra notes add months two to four back, so the picker lists more than four months.
        ChartActivity chart = openFromStatsTab(true);
        click(chart.findViewById(R.id.btn_filter));
        RecyclerView months = monthList();
        assertTrue(months.getAdapter().getItemCount() > 4);
        // The last row is the oldest month; picking it without membership shows the 会员功能 prompt
        // and leaves the title on the current month.
        click(rowAt(months, months.getAdapter().getItemCount() - 1));
        Dialog prompt = latestDialog();
        assertEquals("会员功能", shown(prompt.getWindow().getDecorView(), R.id.title));
        assertEquals(month(0), shown(chart, R.id.title));
    }

    @Test
    public void exportWritesTheMonthAsBomCsvAndSharesItToWeChat() throws Exception {
        ChartActivity chart = openFromStatsTab(false);
        click(chart.findViewById(R.id.btn_export));
        await("the export result", () -> "导出成功".equals(dialogTitle()));
        Dialog result = latestDialog();
        shot(result.getWindow().getDecorView(), "statsauto-chart-export");

        File file = new File(DatabaseManager.getDirPath(Environment.DIRECTORY_DOCUMENTS), month(0) + ".csv");
        byte[] bytes = Files.readAllBytes(file.toPath());
        // The file opens with the UTF-8 byte order mark EF BB BF, and the rest is decoded as UTF-8
        // without it.
        assertArrayEquals(new byte[]{(byte) 0xEF, (byte) 0xBB, (byte) 0xBF}, Arrays.copyOf(bytes, 3));
        List<String> lines = Arrays.asList(new String(bytes, 3, bytes.length - 3, StandardCharsets.UTF_8).split("\n"));
        assertEquals(month(0), lines.get(0));
        // The first CSV line is the month, and the third holds the income, expense and balance
        // totals, matching the overview.
        assertEquals("500,50,450", lines.get(2));
        assertTrue(lines.contains("午餐,30,60%"));
        assertTrue(lines.contains("支付宝,500,100%"));
        // The note rows follow the header row: the income comes first and is numbered 1, then the
        // 20 and 30 expenses.
        List<String> notes = lines.subList(lines.indexOf("序号,年,日期,星期,收/支,金额,分类,账户,备注") + 1, lines.size());
        assertEquals(3, notes.size());
        assertTrue(notes.get(0), notes.get(0).startsWith("1,") && notes.get(0).endsWith(",收入,500.0,工资,支付宝,工资"));
        assertTrue(notes.get(1), notes.get(1).endsWith(",支出,20.0,打车,支付宝,滴滴出行"));
        assertTrue(notes.get(2), notes.get(2).endsWith(",支出,30.0,午餐,微信,麦当劳"));

        // 发送到微信, to a WeChat that takes files through a content URI: the app's FileProvider serves the file.
        installWeChat();
        android.os.Bundle wechatInfo = new android.os.Bundle();
        wechatInfo.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", 654314752);
        org.robolectric.Shadows.shadowOf(chart.getPackageManager()).getInternalMutablePackageInfo("com.tencent.mm")
                .applicationInfo.metaData = wechatInfo;
        // The result dialog's neutral button sends the file; the dialog closes, and the next
        // started activity is the share to WeChat.
        click(result.findViewById(R.id.neutralButton));
        assertFalse(result.isShowing());
        Intent share = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", share.getComponent().getPackageName());
        Uri uri = Uri.parse(share.getStringExtra("_wxfileobject_filePath"));
        assertEquals("content", uri.getScheme());
        // Querying the URI through the app's resolver shows it resolves to the written file: the
        // display name is the CSV's name, and the size equals the bytes read from disk.
        try (Cursor c = chart.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals(month(0) + ".csv", c.getString(c.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(bytes.length, c.getLong(c.getColumnIndex(OpenableColumns.SIZE)));
        }
    }

    @Test
    public void exportQuotesAMemoThatHoldsAComma() throws Exception {
        ChartActivity chart = openFromStatsTab(false);
        // An extra 15 expense whose memo holds a comma is added after the screen has already
        // loaded.
        TwoMonthNotes.add(TwoMonthNotes.today(11), -1, "午餐", "微信", 15f, "麦当劳,外卖");
        click(chart.findViewById(R.id.btn_filter));
        pick(month(0)); // the month again, with the new note
        click(chart.findViewById(R.id.btn_export));
        await("the export result", () -> "导出成功".equals(dialogTitle()));

        File file = new File(DatabaseManager.getDirPath(Environment.DIRECTORY_DOCUMENTS), month(0) + ".csv");
        String csv = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        // A field holding a comma is wrapped in double quotes, the usual CSV rule, so the memo
        // stays one column.
        assertTrue(csv, csv.contains(",支出,15.0,午餐,微信,\"麦当劳,外卖\""));
    }

    private static ChartActivity openFromStatsTab(boolean olderMonths) {
        MainActivity main = launch();
        signIn("openid-statsauto-chart", "小统");
        TwoMonthNotes.save();
        if (olderMonths) {
            // One 1.0 expense on the 10th of each of the months two, three and four back gives the
            // picker older months.
            for (int m = 2; m <= 4; m++) {
                java.util.Calendar c = java.util.Calendar.getInstance();
                c.set(java.util.Calendar.DAY_OF_MONTH, 10);
                c.add(java.util.Calendar.MONTH, -m);
                TwoMonthNotes.add(c.getTimeInMillis(), -1, "午餐", "微信", 1f, "早");
            }
        }
        click(main.findViewById(R.id.act_main_ll_report));
        View stats = null;
        // The stats tab's view is taken from the StatsFragment among the main activity's
        // fragments.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof StatsFragment) stats = f.getView();
        }
        click(stats.findViewById(R.id.firstChartEntry));
        return next(ChartActivity.class);
    }

    private static Fragment fragment(ChartActivity chart, Class<? extends Fragment> type) {
        for (Fragment f : chart.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static View tab(ChartActivity chart, int index, Class<? extends Fragment> type) {
        ((TabLayout) chart.findViewById(R.id.tabLayout)).getTabAt(index).select();
        idle();
        return fragment(chart, type).getView();
    }

    private static String slices(PieChart pie) {
        StringBuilder out = new StringBuilder("[");
        // Each entry is written as label=value, in data-set order, separated by ", " inside square
        // brackets.
        for (int i = 0; i < pie.getData().getDataSet().getEntryCount(); i++) {
            if (i > 0) out.append(", ");
            out.append(pie.getData().getDataSet().getEntryForIndex(i).getLabel()).append('=')
                    .append(pie.getData().getDataSet().getEntryForIndex(i).getValue());
        }
        return out.append(']').toString();
    }

    private static void assertRow(String row, String... parts) {
        // Each expected part must equal a whole '|'-separated cell, so "60%" would not match a
        // cell reading "160%".
        for (String p : parts) assertTrue(row + " shows " + p, Arrays.asList(row.split("\\|")).contains(p));
    }

    private static RecyclerView monthList() {
        PopupWindow popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView list = popup.getContentView().findViewById(R.id.popup_flter_lv);
        // The popup's list may have no child views yet. Measuring it at 400 wide and at most 2000
        // high, then laying it out, makes the RecyclerView create its rows so that row lookups
        // find them.
        if (list.getChildCount() == 0) {
            View content = popup.getContentView();
            content.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
            content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        }
        return list;
    }

    private static View rowAt(RecyclerView list, int position) {
        // Returns the item view of the holder bound at that adapter position.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void pick(String month) {
        click(row(monthList(), month));
    }

    private static String dialogTitle() {
        Dialog d = latestDialog();
        // Returns null while no dialog is showing or the dialog has no title view, so await keeps
        // polling until the result dialog appears.
        if (d == null || !d.isShowing()) return null;
        android.widget.TextView title = d.getWindow().getDecorView().findViewById(R.id.title);
        return title == null ? null : title.getText().toString();
    }
}
