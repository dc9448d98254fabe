/*
 * Saves two notes and a transfer this month and a rent note last month, then opens the month
 * detail from the home tab. It checks row counts and totals for the recent view and for each month
 * picked in the filter popup. Each month is picked by its "yyyy年MM月" label, which is also the
 * title the screen then shows.
 */
package com.talnetor.note.core.ui.note;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.talnetor.note.core.NotesTest;
import com.talnetor.notese.MainActivity;
import com.talnetor.notese.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.Calendar;

import app.screen.DateUtils;

/** The notes of a month (明细) with the month filter: its notes and its income, expense and balance, transfers left out. */
public class NoteDetailActivityTest extends NotesTest {

    @Test
    public void monthFilterShowsThatMonthsNotesAndTotals() throws Exception {
        signedIn("openid-notes-month");
        long now = System.currentTimeMillis();
        Calendar last = Calendar.getInstance();
        last.add(Calendar.MONTH, -1);
        // A fixed mid-month day places the rent note in last month.
        last.set(Calendar.DAY_OF_MONTH, 15);
        saveNote(-1, 12.5, "午餐", "支付宝", now);
        saveNote(1, 100, "工资", "微信", now);
        // A transfer shows as two rows, one out and one in, which is why the counts below run one
        // higher than the number of saves.
        saveTransfer(30, "支付宝", "微信", now);
        saveNote(-1, 40, "房租", "支付宝", last.getTimeInMillis());

        MainActivity home = start(MainActivity.class);
        // Five rows: three notes plus the transfer's two.
        homeList(home, 5);
        click(home.findViewById(R.id.noteListItem));
        NoteDetailActivity detail = next(NoteDetailActivity.class);
        assertEquals("近期明细", text(detail, R.id.title));
        assertEquals(5, ((ListView) detail.findViewById(R.id.list_view)).getAdapter().getCount());
        // Income 100, expense 12.5 + 40 = 52.5, balance 47.5; the transfer's 30 is in neither sum.
        assertTotals(detail, "100", "52.5", "47.5");

        String lastMonth = DateUtils.formatTime(last.getTimeInMillis(), "yyyy年MM月");
        pickMonth(detail, lastMonth);
        assertEquals(lastMonth, text(detail, R.id.title));
        assertEquals(1, ((ListView) detail.findViewById(R.id.list_view)).getAdapter().getCount());
        // Last month holds only the rent: 0 in, 40 out, balance -40.
        assertTotals(detail, "0", "40", "-40");

        pickMonth(detail, DateUtils.formatTime(now, "yyyy年MM月"));
        // Four rows this month, two notes and the transfer's two rows; 100 − 12.5 = 87.5.
        assertEquals(4, ((ListView) detail.findViewById(R.id.list_view)).getAdapter().getCount());
        assertTotals(detail, "100", "12.5", "87.5");
        shot(detail, "notes-month");
    }

    /**
     * The month's income, expense and balance sit in the description, status and action views.
     */
    private static void assertTotals(NoteDetailActivity detail, String in, String out, String total) {
        assertEquals(in, text(detail, R.id.description));
        assertEquals(out, text(detail, R.id.status));
        assertEquals(total, text(detail, R.id.action));
    }

    /**
     * The filter opens a popup; the newest popup window is taken and the month row with the given
     * label is tapped.
     */
    private static void pickMonth(NoteDetailActivity detail, String month) {
        click(detail.findViewById(R.id.toolbarFilter));
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView months = popup.getContentView().findViewById(R.id.popup_flter_lv);
        click(row(months, month));
    }
}
