/*
 * Saves two months of notes, opens the calendar tab and checks the current month's header, net
 * total and today's note rows. It then pages back one month, reads the 15th's total from its grid
 * cell, taps that day to list its notes and opens the second note's preview. dayCell finds the
 * right month page among the pager's child fragments by the first-of-month date in its arguments,
 * then finds the cell by its day text. visible picks the first fragment that is added and not
 * hidden.
 */
package calendar;

import static com.talnetor.notese.testing.TwoMonthNotes.month;
import static com.talnetor.notese.testing.TwoMonthNotes.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.talnetor.note.core.ui.note.NotePreviewActivity;
import com.talnetor.notese.MainActivity;
import com.talnetor.notese.R;
import com.talnetor.notese.testing.AppTest;
import com.talnetor.notese.testing.TwoMonthNotes;

import org.junit.Test;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** The calendar tab: day totals in the month grid, a day's notes, paging months, a note opening its preview. */
public class CalendarTest extends AppTest {

    @Test
    public void monthGridDayNotesAndPaging() throws Exception {
        MainActivity main = launch();
        TwoMonthNotes.save();
        // This bottom-bar entry switches the main screen to the calendar tab, as the cast below
        // relies on.
        click(main.findViewById(R.id.act_main_ll_rili));
        CalendarFragment calendar = (CalendarFragment) visible(main);
        View root = calendar.getView();
        shot(main, "statsauto-calendar-this-month");

        // This month: today is selected and lists its three notes; the title holds the month's net total.
        assertEquals(month(0), shown(root, R.id.pagerSubtitle));
        assertEquals("合计 450", shown(root, R.id.pagerTitle));
        List<String> today = rows(root.findViewById(R.id.pagerList));
        assertEquals(3, today.size());
        // The first row is the 500 income, so today's rows list 工资 first.
        assertTrue(today.get(0), today.get(0).contains("工资") && today.get(0).contains("500"));

        // Back one month: the 15th shows its total, tapping it lists its two notes.
        ((ViewPager) root.findViewById(R.id.viewPager)).setCurrentItem(23, false);
        // Item 23 is one before the current month's page; the looper is idled so the previous
        // month's page and header update before they are read.
        idle();
        assertEquals(month(-1), shown(root, R.id.pagerSubtitle));
        assertEquals("合计 -20", shown(root, R.id.pagerTitle));
        View day15 = dayCell(calendar, -1, "15");
        // The day's total sits beside the day number, so the lookup goes through the day text's
        // parent cell.
        assertEquals("-20", ((TextView) ((View) day15.getParent()).findViewById(R.id.amount_text)).getText().toString());
        click(day15);
        shot(main, "statsauto-calendar-last-month");
        ListView list = root.findViewById(R.id.pagerList);
        List<String> notes = rows(list);
        assertEquals(2, notes.size());
        assertTrue(notes.get(0), notes.get(0).contains("打车") && notes.get(0).contains("-7.5") && notes.get(0).contains("微信"));
        assertTrue(notes.get(1), notes.get(1).contains("午餐") && notes.get(1).contains("-12.5") && notes.get(1).contains("支付宝"));
        // The header joins the month text, the day with 日 and the add-note string.
        assertEquals(month(-1) + "15日 " + main.getString(R.string.add_note), shown(root.findViewById(R.id.pagerHeader), R.id.text));

        // The click at position 1 opens the second row, the 12.5 lunch, whose message is 面馆.
        list.performItemClick(null, 1, 1);
        NotePreviewActivity preview = next(NotePreviewActivity.class);
        assertEquals("面馆", ((com.talnetor.note.core.bean.TNote) preview.getIntent().getSerializableExtra("note")).getMsg());
    }

    /**
     * Returns the first fragment that is added and not hidden, failing if none is.
     */
    private static Fragment visible(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden()) return f;
        }
        throw new AssertionError("no tab shows");
    }

    /** The day-number cell of the month page offset months from this one. */
    private static View dayCell(CalendarFragment calendar, int offset, String day) {
        Calendar first = Calendar.getInstance();
        // Built from the current year and month, then shifted by offset, to equal the date
        // argument each month page holds.
        first.setTime(CalendarUtils.getFirstDayOfMonth(CalendarUtils.currentYear(), CalendarUtils.currentMonth()));
        first.add(Calendar.MONTH, offset);
        for (Fragment f : calendar.getChildFragmentManager().getFragments()) {
            // Date.equals compares milliseconds, so the page's date must be the same instant as
            // the computed first of month.
            if (f instanceof MonthFragment && first.getTime().equals((Date) f.requireArguments().getSerializable("date"))) {
                GridView grid = f.getView().findViewById(R.id.calendar_grid);
                // The first cell whose day text equals day is returned; a month page without it
                // fails.
                for (int i = 0; i < grid.getChildCount(); i++) {
                    TextView dayText = grid.getChildAt(i).findViewById(R.id.day_text);
                    if (day.equals(dayText.getText().toString())) return dayText;
                }
                throw new AssertionError("no day " + day + " in the grid");
            }
        }
        throw new AssertionError("no month page " + offset);
    }
}
