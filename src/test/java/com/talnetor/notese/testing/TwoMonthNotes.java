package com.talnetor.notese.testing;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.talnetor.note.core.bean.TNote;
import com.talnetor.note.core.ui.select_class.utils.NoteClassifyUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.db.NoteDao;

/**
 * Notes of two months in two expense categories (午餐, 打车) and two accounts (微信, 支付宝), plus one income,
 * saved through the app's own save path: NoteDao.applyNoteAmount as the quick-note screen calls it (the
 * account balance moves with each note).
 * This month (today): 午餐 -30 微信 麦当劳, 打车 -20 支付宝 滴滴出行, 工资 +500 支付宝 工资.
 * Last month (the 15th): 午餐 -12.5 支付宝 面馆, 打车 -7.5 微信 出租车.
 */
public final class TwoMonthNotes {

    public static void save() {
        add(today(8), -1, "午餐", "微信", 30f, "麦当劳");
        add(today(9), -1, "打车", "支付宝", 20f, "滴滴出行");
        add(today(10), 1, "工资", "支付宝", 500f, "工资");
        add(lastMonth(15, 12), -1, "午餐", "支付宝", 12.5f, "面馆");
        add(lastMonth(15, 13), -1, "打车", "微信", 7.5f, "出租车");
    }

    /** Saves one note as NoteLFragment.saveQuickNote does. */
    public static TNote add(long time, int type, String classify, String account, float amount, String msg) {
        TNote note = new TNote();
        note.setAmount(amount);
        note.setCount(account);
        note.setTimeLong(time);
        note.setClassify(classify);
        note.setParam5(NoteClassifyUtil.INSTANCE.getClassSortOrder(type, classify));
        note.setMsg(msg);
        note.setType(type);
        if (!NoteDao.applyNoteAmount(note)) throw new AssertionError("the note was not saved");
        return note;
    }

    public static long today(int hour) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    public static long lastMonth(int day, int hour) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(today(hour));
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, -1);
        c.set(Calendar.DAY_OF_MONTH, day);
        return c.getTimeInMillis();
    }

    /** "yyyy年MM月" of this month (0) or of last month (-1), as the app names months. */
    public static String month(int offset) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, offset);
        return new SimpleDateFormat("yyyy年MM月", Locale.getDefault()).format(c.getTime());
    }

    /** Each row a list shows, as the texts of its views joined by "|". */
    public static List<String> rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItemViewType(i) == android.widget.AdapterView.ITEM_VIEW_TYPE_HEADER_OR_FOOTER) continue;
            rows.add(texts(adapter.getView(i, null, list)));
        }
        return rows;
    }

    /** The texts of the visible TextViews under a view, joined by "|". */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            if (out.length() > 0) out.append('|');
            out.append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private TwoMonthNotes() {
    }
}
