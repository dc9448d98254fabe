/*
 * Drives the add screen's three pages (0 expense, 1 income, 2 transfer) through the keypad and the
 * category and account pickers. It then checks balances, home-list rows and the calls the backend
 * records. The helpers open each picker, tap a row and return to the add screen, and every note
 * depends on their order: amount, category, account, then the action key.
 */
package com.talnetor.note.core.ui.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnetor.note.core.NotesTest;
import com.talnetor.note.core.ui.select_class.SelectClassActivity;
import com.talnetor.note.core.ui.select_count.SelectCountActivity;
import com.talnetor.notese.MainActivity;
import com.talnetor.notese.R;

import org.junit.Test;

import java.util.List;

/** The add screen (记一笔): an expense, an income typed as a sum, a transfer, and what it refuses. */
public class NoteQuickActivityTest extends NotesTest {

    @Test
    public void expenseOnAnAccountShowsOnTheHomeTab() throws Exception {
        MainActivity main = signedIn("openid-notes-expense");
        click(main.findViewById(R.id.main_add));
        NoteQuickActivity quick = next(NoteQuickActivity.class);
        View page = page(quick, 0);
        keys(page, "12.5");
        chooseCategory(quick, page, "午餐");
        chooseAccount(quick, page.findViewById(R.id.accountSelect), "支付宝");
        shot(quick, "notes-add-expense");
        click(page.findViewById(R.id.tvAction));

        MainActivity home = next(MainActivity.class);
        assertEquals(-12.5, balance("支付宝"), 0.001);
        ListView list = home.findViewById(R.id.listView);
        // The home list fills later, so the test waits for its single row instead of reading it at
        // once.
        await("the note on the home tab", () -> list.getAdapter().getCount() == 1);
        List<String> rows = rows(list);
        assertTrue(rows.get(0), rows.get(0).contains("-12.5 | 今天"));
        assertTrue(rows.get(0), rows.get(0).contains("午餐 -12.5"));
        // The save sends one analytics event tagged 记一笔; with no coins call, an expense here earns
        // nothing.
        await("the analytics event", () -> calls("/manage/sendEvent", "记一笔") == 1);
        assertEquals("coins for an expense are for VIP members", 0, calls("/coins/getCoins"));
    }

    @Test
    public void incomeTypedAsASumRaisesTheAccount() {
        MainActivity main = signedIn("openid-notes-income");
        click(main.findViewById(R.id.main_add));
        NoteQuickActivity quick = next(NoteQuickActivity.class);
        View page = page(quick, 1);
        keys(page, "100+20.5");
        // The primary title shows the value, 100 + 20.5 = 120.5, and the secondary one keeps the
        // typed expression.
        assertEquals("120.5", text(page, R.id.primaryTitle));
        assertEquals("100+20.5", text(page, R.id.secondaryTitle));
        chooseCategory(quick, page, "工资");
        chooseAccount(quick, page.findViewById(R.id.accountSelect), "微信");
        click(page.findViewById(R.id.tvAction));

        next(MainActivity.class);
        assertEquals(120.5, balance("微信"), 0.001);
        // Only the chosen account moves; the other stays at 0.
        assertEquals(0, balance("支付宝"), 0.001);
    }

    @Test
    public void transferMovesBothBalances() {
        MainActivity main = signedIn("openid-notes-transfer");
        click(main.findViewById(R.id.main_add));
        NoteQuickActivity quick = next(NoteQuickActivity.class);
        View page = page(quick, 2);
        keys(page, "30");
        chooseAccount(quick, page.findViewById(R.id.outAccountLayout), "支付宝");
        chooseAccount(quick, page.findViewById(R.id.inAccountLayout), "微信");
        // The out and in accounts show in labelTwo and labelFour.
        assertEquals("支付宝", text(page, R.id.labelTwo));
        assertEquals("微信", text(page, R.id.labelFour));
        click(page.findViewById(R.id.tvAction));

        MainActivity home = next(MainActivity.class);
        assertEquals(-30, balance("支付宝"), 0.001);
        // One transfer of 30 takes 30 from one account and adds 30 to the other.
        assertEquals(30, balance("微信"), 0.001);
        ListView list = home.findViewById(R.id.listView);
        await("the transfer on the home tab", () -> list.getAdapter().getCount() == 2);
        String all = String.join("\n", rows(list));
        // The transfer appears as two rows, 转入 30 and 转出 -30, so the list count is 2.
        assertTrue(all, all.contains("转入 30") && all.contains("转出 -30"));
        // The day total is -30 + 30 = 0.
        assertTrue("the day's total of a transfer is 0: " + all, all.contains("今天 | 0"));
        // Unlike the expense above, the transfer brings one coins call along with the analytics
        // event.
        await("the coins for a note and the analytics event", () -> calls("/coins/getCoins") == 1 && calls("/manage/sendEvent", "记一笔") == 1);
    }

    @Test
    public void incompleteNotesAreRefusedWithTheAppsMessages() {
        MainActivity main = signedIn("openid-notes-refused");
        click(main.findViewById(R.id.main_add));
        NoteQuickActivity quick = next(NoteQuickActivity.class);

        // Tapping the action key with no amount is refused first.
        click(page(quick, 0).findViewById(R.id.tvAction));
        assertEquals("请输入金额", awaitToast());

        View income = page(quick, 1);
        keys(income, "8");
        // Before each later tap the gap after the previous toast is waited out, so toast() reads
        // the message that this tap raised.
        afterToastGap();
        click(income.findViewById(R.id.tvAction));
        // An amount without a category is refused next.
        assertEquals("请选择分类", toast());

        View transfer = page(quick, 2);
        chooseAccount(quick, transfer.findViewById(R.id.outAccountLayout), "支付宝");
        chooseAccount(quick, transfer.findViewById(R.id.inAccountLayout), "支付宝");
        afterToastGap();
        click(transfer.findViewById(R.id.tvAction));
        // The same account on both sides of a transfer is refused.
        assertEquals("转出账户和转入账户不能相同", toast());

        assertTrue(quick.getWindow() != null && !quick.isFinishing());
        // None of the refused attempts closed the screen or stored a note.
        assertEquals(0, app.db.NoteDao.loadAllNotes().size());
    }

    /** The category row opens the category screen; tapping a category returns it. */
    private static void chooseCategory(NoteQuickActivity quick, View page, String name) {
        // Categories are grouped; each group row has its own childList, and they are searched in
        // turn until the name turns up.
        click(page.findViewById(R.id.classifySelect));
        SelectClassActivity classes = next(SelectClassActivity.class);
        RecyclerView groups = classes.findViewById(R.id.recyclerTop);
        View item = null;
        for (int i = 0; i < groups.getChildCount() && item == null; i++) {
            item = row(groups.getChildAt(i).findViewById(R.id.childList), name);
        }
        click(item);
        // back() returns from the category screen to the add screen with the tapped category,
        // which the page then shows in labelOne.
        back(quick, classes);
        assertEquals(name, text(page, R.id.labelOne));
    }

    /** An account row opens the account list; tapping an account returns it. */
    static void chooseAccount(NoteQuickActivity quick, View row, String name) {
        // Package-visible, so other tests in this package can pick accounts too. The account
        // screen is closed with back() once the row is tapped.
        click(row);
        SelectCountActivity counts = next(SelectCountActivity.class);
        pickAccount(counts.findViewById(R.id.countList), name);
        back(quick, counts);
    }
}
