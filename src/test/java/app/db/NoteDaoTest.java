/*
 * Checks the notes database per ledger and how deleted notes behave. Switching the child user id
 * switches to another database that starts with the two default accounts, and a default account
 * marked deleted is not seeded back on refresh. A deleted note drops out of lists and sums, yet
 * the since-query still returns it with status -1 so it can be uploaded.
 */
package app.db;

import static org.junit.Assert.assertEquals;

import com.talnetor.note.core.NotesTest;
import com.talnetor.note.core.bean.TCount;
import com.talnetor.note.core.bean.TNote;
import com.talnetor.note.core.utils.UserCache;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** The notes database: one per ledger with its default accounts seeded once; deleted notes kept for sync only. */
public class NoteDaoTest extends NotesTest {

    @Test
    public void eachLedgerHasItsOwnDatabaseWithTheDefaultAccountsSeededOnce() {
        // The current ledger id is kept so the test can switch back to it after visiting another.
        long ledger = UserCache.getChildUserId();
        assertEquals(new HashSet<>(Arrays.asList("支付宝", "微信")), new HashSet<>(accounts()));
        // markCountAsTemp is how an account is deleted here; the refresh that follows shows
        // whether seeding runs again.
        for (TCount c : NoteDao.loadAllCounts()) if (c.getCount().equals("微信")) NoteDao.markCountAsTemp(c);
        DatabaseManager.getInstance().refresh();
        assertEquals("a deleted default account stays deleted", Arrays.asList("支付宝"), accounts());
        saveNote(-1, 5, "早餐", "支付宝", System.currentTimeMillis());

        // A different ledger id, whose database is expected to hold the two seeded accounts and no
        // notes.
        UserCache.setChildUserId(ledger + 77);
        assertEquals(new HashSet<>(Arrays.asList("支付宝", "微信")), new HashSet<>(accounts()));
        assertEquals(0, NoteDao.loadAllNotes().size());
        // Back on the first ledger, the breakfast note saved above is found again, so each ledger
        // keeps its own notes.
        UserCache.setChildUserId(ledger);
        assertEquals(1, NoteDao.loadAllNotes().size());
    }

    @Test
    public void deletedNotesLeaveListsAndTotalsButStayForSync() {
        long now = System.currentTimeMillis();
        TNote lunch = saveNote(-1, 12.5, "午餐", "支付宝", now);
        saveNote(1, 100, "工资", "支付宝", now);
        // Income 100 minus the 12.5 expense gives 87.5; the first argument -1 saves an expense and
        // 1 an income.
        assertEquals(87.5, NoteDao.sumNoteAmountBetween(now - 1000, now + 1000), 0.001);

        NoteDao.deleteNote(lunch);
        assertEquals(1, NoteDao.loadAllNotes().size());
        assertEquals(100, NoteDao.sumNoteAmountBetween(now - 1000, now + 1000), 0.001);
        assertEquals(100, balance("支付宝"), 0.001);
        // Both notes changed after now - 1000, so the since-query returns the deleted one as well.
        List<TNote> changed = NoteDao.loadNotesSince(now - 1000);
        assertEquals(2, changed.size());
        int deleted = 0;
        for (TNote n : changed) if (n.getStatus() == -1) deleted++;
        assertEquals("the deletion is there for the next upload", 1, deleted);
    }
}
