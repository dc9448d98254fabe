/*
 * Covers three ways a note is changed from the home list and what each does to the stored notes
 * and account balances. Editing goes through the preview to the add screen and a confirm dialog.
 * Deleting is done once from the preview and once with the row's own button. Each test checks
 * balances and the stored notes, not only the screens.
 */
package com.talnetor.note.core.ui.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import com.talnetor.note.core.NotesTest;
import com.talnetor.notese.MainActivity;
import com.talnetor.notese.R;

import org.junit.Test;

import app.db.NoteDao;

/** A note opened from the home list: edited, deleted from its page, deleted with the list's own action. */
public class NotePreviewActivityTest extends NotesTest {

    @Test
    public void editFromThePreviewReplacesTheNoteAndItsBalance() {
        signedIn("openid-notes-edit");
        saveNote(-1, 12.5, "午餐", "支付宝", System.currentTimeMillis());
        MainActivity home = start(MainActivity.class);
        // With a single row, index 0 is the lunch note.
        NotePreviewActivity preview = openFromHomeList(homeList(home, 1), 0);
        assertEquals("午餐", text(preview, R.id.classifyText));
        assertEquals("12.5", text(preview, R.id.amountValue));
        assertEquals("支付宝", text(preview, R.id.countText));

        click(preview.findViewById(R.id.editIv));
        NoteQuickActivity quick = next(NoteQuickActivity.class);
        View page = page(quick, 0);
        assertEquals("12.5", text(page, R.id.primaryTitle));
        // Four backspaces clear the four characters of "12.5" before 20 is typed.
        keys(page, "<<<<20");
        click(page.findViewById(R.id.tvAction));
        Dialog confirm = latestDialog();
        // The confirm dialog lists the change, with the new amount shown as 20.0.
        assertTrue(findText(confirm.getWindow().getDecorView(), "金额：12.5 改 20.0\n") != null);
        // The neutral button confirms the change.
        click(confirm.findViewById(R.id.neutralButton));

        next(MainActivity.class);
        // The balance is -20, not -32.5, so the edit replaced the old amount rather than adding to
        // it.
        assertEquals(-20, balance("支付宝"), 0.001);
        // Still one stored note, now with amount 20.
        assertEquals(1, NoteDao.loadAllNotes().size());
        assertEquals(20f, NoteDao.loadAllNotes().get(0).getAmount(), 0.001);
    }

    @Test
    public void deletingATransferRestoresBothBalances() throws Exception {
        signedIn("openid-notes-delete-transfer");
        saveTransfer(30, "支付宝", "微信", System.currentTimeMillis());
        MainActivity home = start(MainActivity.class);
        // The transfer fills two rows; row 0 opens it with its out account in countText and its in
        // account in countExtText.
        NotePreviewActivity preview = openFromHomeList(homeList(home, 2), 0);
        assertEquals("支付宝", text(preview, R.id.countText));
        assertEquals("微信", text(preview, R.id.countExtText));
        shot(preview, "notes-preview-transfer");

        click(preview.findViewById(R.id.deleteIv));
        click(latestDialog().findViewById(R.id.neutralButton));
        // The delete confirmation gives this toast once the note is removed.
        assertEquals("删除成功", awaitToast());
        homeList(next(MainActivity.class), 0);
        assertEquals(0, balance("支付宝"), 0.001);
        // Both accounts return to 0, so deleting one transfer undoes both sides.
        assertEquals(0, balance("微信"), 0.001);
    }

    @Test
    public void theHomeListsDeleteActionRestoresTheBalance() {
        signedIn("openid-notes-delete-row");
        saveNote(-1, 12.5, "午餐", "支付宝", System.currentTimeMillis());
        // Both notes are on the same account: 100 − 12.5 = 87.5 before the delete.
        saveNote(1, 100, "工资", "支付宝", System.currentTimeMillis());
        MainActivity home = start(MainActivity.class);
        ListView list = homeList(home, 2);
        // The row is found by its text, since the test does not fix the order of the two notes.
        int index = indexOf(list, "午餐 -12.5");
        // Tapping the row's content shows its buttons; the row is fetched again afterwards to
        // check them.
        click(list.getChildAt(index).findViewById(R.id.noteContentLayout));
        View row = list.getChildAt(index);
        assertEquals(View.VISIBLE, row.findViewById(R.id.noteEditButton).getVisibility());
        // In this list the button named noteEditButton deletes the note, after the neutral button
        // in the dialog confirms it.
        click(row.findViewById(R.id.noteEditButton));
        click(latestDialog().findViewById(R.id.neutralButton));

        assertEquals(1, list.getAdapter().getCount());
        // Only the income remains, so the balance goes from 87.5 back to 100.
        assertEquals(100, balance("支付宝"), 0.001);
        assertEquals(1, NoteDao.loadAllNotes().size());
    }

    /** Taps a note of the home list, then the action that opens it. */
    private static NotePreviewActivity openFromHomeList(ListView list, int index) {
        click(list.getChildAt(index).findViewById(R.id.noteContentLayout));
        // Here the button named noteDeleteButton is the one that opens the preview.
        click(list.getChildAt(index).findViewById(R.id.noteDeleteButton));
        return next(NotePreviewActivity.class);
    }

    /**
     * Only the rows currently shown as children are searched; if none holds the text, an
     * AssertionError naming it fails the test.
     */
    private static int indexOf(ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (findText(list.getChildAt(i), text) != null) return i;
        }
        throw new AssertionError("no row " + text);
    }
}
