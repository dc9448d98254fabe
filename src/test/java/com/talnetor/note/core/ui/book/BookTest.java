/*
 * Drives the ledger screens on a signed-in user. The home tab's ledger entry opens BookActivity.
 * Its add button opens AddBookActivity, which both creates a ledger and, when reached from a row's
 * action icon, edits one. Each save is checked three ways: the activity finishes, the row appears
 * in the list after returning, and the fake backend holds the ledger as a user whose parentId is
 * the signed-in user's id.
 */
package com.talnetor.note.core.ui.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.talnetor.note.core.utils.UserCache;
import com.talnetor.notese.MainActivity;
import com.talnetor.notese.R;
import com.talnetor.notese.testing.AppTest;

import org.junit.Test;

import standin.Users;

/** Ledgers (账本) from the home tab: list, add, switch, rename. */
public class BookTest extends AppTest {

    @Test
    public void aSecondLedgerIsAddedAndSwitchedTo() {
        MainActivity main = launch();
        long userId = signIn("openid-book", "记账人");
        click(main.findViewById(R.id.bookItem));
        BookActivity books = next(BookActivity.class);
        RecyclerView list = books.findViewById(R.id.listRecycler);
        // The rows appear later, so the default ledger row is awaited before the add button is
        // used.
        await("the ledgers", () -> row(list, "默认账本") != null);

        click(books.findViewById(R.id.add_book_btn));
        AddBookActivity add = next(AddBookActivity.class);
        // A preset fills the name field; the name is read back rather than written out, so the
        // later lookups match whatever the preset holds.
        click(add.findViewById(R.id.preset_name_2));
        String name = ((EditText) add.findViewById(R.id.nameEdit)).getText().toString();
        // Earlier toasts are dropped so that awaitToast returns the one this save raises.
        clearToasts();
        click(add.findViewById(R.id.save_btn));
        assertEquals("添加成功", awaitToast());
        await("the ledger saved", add::isFinishing);
        back(books, add);
        await("the new ledger in the list", () -> row(list, name) != null);
        // The ledger is stored as a child user: the first backend user whose parentId is the
        // signed-in id.
        Users.User ledger = backend.users.all().stream().filter(u -> u.parentId == userId).findFirst().get();
        assertEquals(name, ledger.name);

        // Tapping a row switches to that ledger, which the cached child user id records.
        click(row(list, name));
        assertEquals(ledger.id, UserCache.getChildUserId());
        // The home tab now shows the ledger's name (its /user/info).
        await("the ledger's name on the home tab", () -> findText(main.findViewById(R.id.nameText), name) != null);
    }

    @Test
    public void aLedgerIsRenamed() {
        MainActivity main = launch();
        long userId = signIn("openid-book-rename", "记账人");
        click(main.findViewById(R.id.bookItem));
        BookActivity books = next(BookActivity.class);
        click(books.findViewById(R.id.add_book_btn));
        AddBookActivity add = next(AddBookActivity.class);
        ((EditText) add.findViewById(R.id.nameEdit)).setText("旅行");
        click(add.findViewById(R.id.save_btn));
        await("the ledger saved", add::isFinishing);
        back(books, add);
        RecyclerView list = books.findViewById(R.id.listRecycler);
        await("the new ledger", () -> row(list, "旅行") != null);

        // A row's action icon reopens AddBookActivity with the ledger's current name filled in,
        // this time for editing.
        click(row(list, "旅行").findViewById(R.id.item_book_action));
        AddBookActivity edit = next(AddBookActivity.class);
        assertEquals("旅行", ((EditText) edit.findViewById(R.id.nameEdit)).getText().toString());
        ((EditText) edit.findViewById(R.id.nameEdit)).setText("云南旅行");
        click(edit.findViewById(R.id.save_btn));
        await("the ledger renamed", edit::isFinishing);
        back(books, edit);
        await("the renamed ledger", () -> row(list, "云南旅行") != null);
        // The rename replaces the row rather than adding one, so no row keeps the old name.
        View old = row(list, "旅行");
        assertEquals(null, old);
        assertNotNull(backend.users.all().stream().filter(u -> u.parentId == userId && u.name.equals("云南旅行")).findFirst().orElse(null));
    }
}
