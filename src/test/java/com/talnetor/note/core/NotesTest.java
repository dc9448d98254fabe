package com.talnetor.note.core;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talnetor.note.core.bean.TCount;
import com.talnetor.note.core.bean.TNote;
import com.talnetor.note.core.ui.note.NoteQuickActivity;
import com.talnetor.notese.MainActivity;
import com.talnetor.notese.R;
import com.talnetor.notese.testing.AppTest;

import java.util.ArrayList;
import java.util.List;

import app.db.NoteDao;

/** What the notes tests share: a signed-in start, notes saved the app's way, and reading the notes screens. */
public abstract class NotesTest extends AppTest {

    /** A new user at the program's start, signed in with WeChat, on the main screen. */
    protected static MainActivity signedIn(String openId) {
        MainActivity main = launch();
        signIn(openId, "记账人");
        // The sign-in's toast (登录成功) is over before the user's next steps.
        clearToasts();
        return main;
    }

    /** A note saved as the add screen saves it (NoteDao.applyNoteAmount: the note and its account's balance). */
    protected static TNote saveNote(int type, double amount, String classify, String count, long time) {
        TNote note = new TNote();
        note.setAmount((float) amount);
        note.setClassify(classify);
        note.setCount(count);
        note.setMsg("");
        note.setType(type);
        note.setTimeLong(time);
        if (!NoteDao.applyNoteAmount(note)) throw new AssertionError("not saved");
        return note;
    }

    /** A transfer saved as the transfer page saves it: a 转入 row on the account it goes to, a 转出 row on the one it leaves. */
    protected static void saveTransfer(double amount, String from, String to, long time) {
        TNote note = new TNote();
        note.setAmount((float) amount);
        note.setTimeLong(time);
        note.setMsg("");
        note.setClassify("转入");
        note.setCount(to);
        note.setParam3(from);
        note.setType(1);
        boolean in = NoteDao.applyNoteAmount(note);
        note.setClassify("转出");
        note.setType(-1);
        note.setCount(from);
        note.setParam3(to);
        if (!in || !NoteDao.applyNoteAmount(note)) throw new AssertionError("not saved");
    }

    /** The home tab of a new main screen, once it shows this many notes. */
    protected static ListView homeList(MainActivity main, int notes) {
        ListView list = main.findViewById(R.id.listView);
        await(notes + " notes on the home tab", () -> list.getAdapter().getCount() == notes);
        return list;
    }

    /** How many requests to this API path (e.g. "/coins/getCoins") the stand-in got from the signed-in user, with this eventid if given. */
    protected static int calls(String path, String... eventId) {
        String user = String.valueOf(app.screen.CommConfig.getExpireTime());
        int n = 0;
        synchronized (backend.server.calls) {
            for (standin.StandInServer.Call c : backend.server.calls) {
                if (c.path.equals(standin.StandInServer.API + path) && user.equals(c.param("user_id"))
                        && (eventId.length == 0 || eventId[0].equals(c.param("eventid")))) n++;
            }
        }
        return n;
    }

    protected static double balance(String account) {
        for (TCount c : NoteDao.loadAllCounts()) if (c.getCount().equals(account)) return c.getAmount();
        throw new AssertionError("no account " + account);
    }

    protected static List<String> accounts() {
        List<String> names = new ArrayList<>();
        for (TCount c : NoteDao.loadAllCounts()) names.add(c.getCount());
        return names;
    }

    /** The text a TextView under root shows. */
    protected static String text(View root, int id) {
        TextView view = root.findViewById(id);
        if (view == null) throw new AssertionError("no such view");
        return view.getText().toString();
    }

    protected static String text(android.app.Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Selects a tab of the add screen (支出, 收入, 转账) and returns its page. */
    protected static View page(NoteQuickActivity quick, int index) {
        ((TabLayout) quick.findViewById(R.id.tabLayout)).getTabAt(index).select();
        idle();
        ViewPager pager = quick.findViewById(R.id.viewPager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /** Types on the amount keypad, e.g. "12+3.5". */
    protected static void keys(View pad, String typed) {
        int[] digits = {R.id.digitKey0, R.id.digitKey1, R.id.digitKey2, R.id.digitKey3, R.id.digitKey4,
                R.id.digitKey5, R.id.digitKey6, R.id.digitKey7, R.id.digitKey8, R.id.digitKey9};
        for (char c : typed.toCharArray()) {
            int id = c == '.' ? R.id.dotKey : c == '+' ? R.id.firstOperatorKey : c == '-' ? R.id.secondOperatorKey
                    : c == '<' ? R.id.deleteKey : digits[c - '0'];
            click(pad.findViewById(id));
        }
    }

    /** Taps the row of a list of accounts (SelectCountActivity, CountActivity) with this name. */
    protected static void pickAccount(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((TCount) list.getAdapter().getItem(i)).getCount().equals(name)) {
                list.performItemClick(list.getChildAt(i), i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("no account row " + name);
    }

    /** The texts each row of a ListView shows (as its adapter draws it), joined by " | " per row. */
    protected static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            List<String> texts = new ArrayList<>();
            collect(list.getAdapter().getView(i, null, list), texts);
            rows.add(String.join(" | ", texts));
        }
        return rows;
    }

    private static void collect(View v, List<String> texts) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) texts.add(((TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), texts);
        }
    }
}
