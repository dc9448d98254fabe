/*
 * Works the account screens on a signed-in user. CountActivity lists accounts with balances and a
 * total; its title icon opens AddCountActivity to create an account, and tapping a row reopens
 * that screen to rename or delete. The amount is typed on InputActivity's calculator, whose result
 * flows back to the add screen. Checks go through the list rows, the toasts and NoteDao. The
 * second test walks the save button's refusals in the order the screen applies them.
 */
package com.talnetor.note.core.ui.count;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import com.talnetor.note.core.NotesTest;
import com.talnetor.note.core.bean.TNote;
import com.talnetor.note.core.ui.add_count.AddCountActivity;
import com.talnetor.note.core.ui.input.InputActivity;
import com.talnetor.notese.MainActivity;
import com.talnetor.notese.R;

import org.junit.Test;

import java.util.List;

import app.db.NoteDao;

/** Accounts (账户): the list with balances, adding one with the calculator, renaming (its notes follow), deleting. */
public class CountActivityTest extends NotesTest {

    @Test
    public void addRenameAndDeleteAccounts() throws Exception {
        MainActivity main = signedIn("openid-notes-accounts");
        long now = System.currentTimeMillis();
        saveNote(-1, 12.5, "午餐", "支付宝", now);
        saveTransfer(30, "支付宝", "微信", now);
        click(main.findViewById(R.id.countItem));
        CountActivity counts = next(CountActivity.class);
        ListView list = counts.findViewById(R.id.countListView);
        // The 12.5 expense and the 30 transfer out leave 支付宝 at -12.5 - 30 = -42.5. 微信 gains 30,
        // so the total is -12.5.
        assertTrue(rows(list).toString(), rows(list).contains("支付宝 | -42.5") && rows(list).contains("微信 | 30"));
        assertEquals("-12.5", text(counts, R.id.totalAmountText));

        click(counts.findViewById(R.id.titleRightIcon));
        AddCountActivity add = next(AddCountActivity.class);
        ((EditText) add.findViewById(R.id.countNameInput)).setText("招商银行");
        click(add.findViewById(R.id.amount));
        InputActivity input = next(InputActivity.class);
        // The keypad evaluates the expression: 500 + 20 = 520.
        keys(input.findViewById(R.id.amountInputView), "500+20");
        assertEquals("520", text(input, R.id.resultText));
        click(input.findViewById(R.id.tvAction));
        back(add, input);
        assertEquals("520", text(add, R.id.amount));
        ((RadioButton) add.findViewById(R.id.countType3)).setChecked(true);
        shot(add, "notes-account-add");
        click(add.findViewById(R.id.save));
        assertEquals("保存成功", awaitToast());
        back(counts, add);
        assertTrue(rows(list).toString(), rows(list).contains("招商银行 | 520"));
        // Adding 招商银行 raises the total to -42.5 + 30 + 520 = 507.5.
        assertEquals("507.5", text(counts, R.id.totalAmountText));
        shot(counts, "notes-accounts");
        // The third account type was checked before saving, so the 520 shows in the type3 sum.
        assertEquals("520", text(counts, R.id.type3AmountText));

        pickAccount(list, "支付宝");
        AddCountActivity edit = next(AddCountActivity.class);
        assertEquals("-42.5", text(edit, R.id.amount));
        ((EditText) edit.findViewById(R.id.countNameInput)).setText("支付宝余额");
        click(edit.findViewById(R.id.save));
        back(counts, edit);
        assertTrue(rows(list).toString(), rows(list).contains("支付宝余额 | -42.5"));
        List<TNote> notes = NoteDao.loadAllNotes();
        for (TNote n : notes) {
            // Renaming also rewrites stored notes: no note keeps the old name, either as its
            // account or in param3.
            assertFalse("notes follow the new name", "支付宝".equals(n.getCount()) || "支付宝".equals(n.getParam3()));
        }
        // Searching by the new account name finds three notes.
        assertEquals(3, NoteDao.searchNotes("", "", "支付宝余额", "", "").size());

        pickAccount(list, "微信");
        AddCountActivity delete = next(AddCountActivity.class);
        assertEquals(View.VISIBLE, delete.findViewById(R.id.delete).getVisibility());
        // Called before each click whose toast is then checked.
        afterToastGap();
        click(delete.findViewById(R.id.delete));
        click(latestDialog().findViewById(R.id.neutralButton));
        assertEquals("删除成功", awaitToast());
        back(counts, delete);
        // Two accounts remain once 微信 is removed.
        assertEquals(2, list.getAdapter().getCount());
        assertFalse(accounts().contains("微信"));
    }

    @Test
    public void emptyShortAndTakenNamesAreRefused() {
        MainActivity main = signedIn("openid-notes-account-names");
        click(main.findViewById(R.id.countItem));
        CountActivity counts = next(CountActivity.class);
        click(counts.findViewById(R.id.titleRightIcon));
        AddCountActivity add = next(AddCountActivity.class);
        // A save with an empty name is refused first.
        click(add.findViewById(R.id.save));
        assertEquals("请输入账户名称", awaitToast());
        EditText name = add.findViewById(R.id.countNameInput);
        name.setText("微");
        afterToastGap();
        click(add.findViewById(R.id.save));
        // A one-character name with no amount is refused for the amount, so the amount is checked
        // before the name's length.
        assertEquals("请输入账户金额", toast());
        click(add.findViewById(R.id.amount));
        InputActivity input = next(InputActivity.class);
        keys(input.findViewById(R.id.amountInputView), "8");
        click(input.findViewById(R.id.tvAction));
        back(add, input);
        afterToastGap();
        click(add.findViewById(R.id.save));
        // With an amount of 8 now set, the one-character name is refused for its length.
        assertEquals("账户名称至少两个字", toast());
        name.setText("微信");
        afterToastGap();
        click(add.findViewById(R.id.save));
        // The new user's accounts already include 微信, so the name is taken and the screen stays
        // open.
        assertEquals("该账户已存在", toast());
        assertFalse(add.isFinishing());

        pickAccount(counts.findViewById(R.id.countListView), "支付宝");
        AddCountActivity edit = next(AddCountActivity.class);
        ((EditText) edit.findViewById(R.id.countNameInput)).setText("微信");
        afterToastGap();
        click(edit.findViewById(R.id.save));
        // Editing an account to another account's name gives a different message, and the account
        // count stays at 2.
        assertEquals("账户名称已存在", toast());
        assertEquals(2, accounts().size());
    }
}
