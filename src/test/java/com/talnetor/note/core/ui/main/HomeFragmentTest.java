/*
 * Saves three notes on two days, then reads the home list row by row, first as a list and then as
 * cards. Rows come back from rows() as strings whose fields are joined by " | ", which the
 * assertions split or match. A second start of MainActivity shows that the chosen style is read
 * back rather than held by the first activity.
 */
package com.talnetor.note.core.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.talnetor.note.core.NotesTest;
import com.talnetor.note.core.ui.note.NoteGridAdapter;
import com.talnetor.note.core.ui.note.NotePreviewActivity;
import com.talnetor.notese.MainActivity;
import com.talnetor.notese.R;

import org.junit.Test;

import java.util.List;

import app.screen.DateUtils;

/** The home tab: recent notes as a list with day totals, or as cards; the choice is kept. */
public class HomeFragmentTest extends NotesTest {

    @Test
    public void listWithDayTotalsThenCards() throws Exception {
        signedIn("openid-notes-home");
        long now = System.currentTimeMillis();
        // Two days in milliseconds is 2 × 24 × 3600 × 1000 = 172,800,000, so this note's day reads
        // 前天.
        long twoDaysAgo = now - 2 * 24 * 3600 * 1000L;
        // The first argument is the sign: -1 for an expense and 1 for an income. Today's notes
        // give a day total of 100 − 12.5 = 87.5.
        saveNote(-1, 12.5, "午餐", "支付宝", now);
        saveNote(1, 100, "工资", "微信", now);
        saveNote(-1, 30, "打车", "支付宝", twoDaysAgo);

        MainActivity home = start(MainActivity.class);
        ListView list = homeList(home, 3);
        shot(home, "notes-home-list");
        List<String> rows = rows(list);
        String month = DateUtils.formatTime(now, "yyyy年MM月");
        // The first row carries the month, the day label and the day total 87.5 ahead of its note.
        assertTrue(rows.get(0), rows.get(0).startsWith(month + " | 今天 | 87.5 | "));
        assertTrue(rows.toString(), String.join("\n", rows).contains("工资 100") && String.join("\n", rows).contains("午餐 -12.5"));
        // Splitting on " | " gives one field, so this row is a bare note with no month or day
        // columns.
        assertEquals("the second note of a day has no day line", 1, rows.get(1).split(" \\| ").length);
        // The note from two days ago opens its own day, so its row starts with that day's total,
        // -30.
        assertTrue(rows.get(2), rows.get(2).contains("-30 | 前天 | 打车 -30"));

        // The style button swaps the adapter of the same ListView to NoteGridAdapter.
        click(home.findViewById(R.id.listStyleButton));
        assertTrue(list.getAdapter() instanceof NoteGridAdapter);
        MainActivity again = start(MainActivity.class);
        ListView cards = homeList(again, 3);
        shot(again, "notes-home-cards");
        assertTrue("the card style is kept", cards.getAdapter() instanceof NoteGridAdapter);
        // A card row holds category, amount, full date with weekday and account, in that order.
        assertEquals("打车 | -30 | " + DateUtils.formatTime(twoDaysAgo, "yyyy年MM月dd日 E") + " | 支付宝", rows(cards).get(2));
        click(cards.getChildAt(2));
        NotePreviewActivity preview = next(NotePreviewActivity.class);
        assertEquals("打车", text(preview, R.id.classifyText));
    }
}
