package com.talnetor.note.bean;

import android.content.ContentValues;
import android.database.Cursor;

import com.zenraria.common.utils.LogUtils;
import com.zenraria.common.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 笔记 entry
 *
 */
public class TNote extends TEntry {

    private String count;
    private float amount;
    /**
     * These fields have no initialisers, so values set by setTime_long during the super
     * constructor are not reset afterwards.
     */
    private String time_text_year;
    private String time_text_month;
    private String time_text_day;

    private String classify;
    private String msg;

    public TNote() {
        super();
    }

    /**
     * super(cursor) calls the overridden setTime_long, so the year, month and day texts are filled
     * before TNote's own columns are read.
     */
    public TNote(Cursor cursor) {
        super(cursor);
        setCount(cursor.getString(cursor.getColumnIndex("count")));
        // Read as a float here, while TCount reads the same-named column as a double.
        setAmount(cursor.getFloat(cursor.getColumnIndex("amount")));
        setClassify(cursor.getString(cursor.getColumnIndex("classify")));
        setMsg(cursor.getString(cursor.getColumnIndex("msg")));
    }

    @Override
    public void setTime_long(long time_long) {
        // The base text is set first, then the three parts; each setTime_long call, including the
        // base constructor's, refreshes all of them.
        super.setTime_long(time_long);
        setTime_text_year(TimeUtils.format(time_long, "yyyy"));
        // Month text is the four-digit year followed by 年, then the two-digit month followed by 月;
        // day text is the two-digit day of the month.
        setTime_text_month(TimeUtils.format(time_long, "yyyy年MM月"));
        setTime_text_day(TimeUtils.format(time_long, "dd"));
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getTime_text_month() {
        return time_text_month;
    }

    public void setTime_text_month(String time_text_month) {
        this.time_text_month = time_text_month;
    }

    public String getTime_text_year() {
        return time_text_year;
    }

    public void setTime_text_year(String time_text_year) {
        this.time_text_year = time_text_year;
    }

    public String getTime_text_day() {
        return time_text_day;
    }

    public void setTime_text_day(String time_text_day) {
        this.time_text_day = time_text_day;
    }

    public String getClassify() {
        return classify;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public ContentValues paramCv() {
        // Adds note columns on top of the base set, so the target table must have all of them.
        ContentValues cv = super.paramCv();
        cv.put("amount", getAmount());
        cv.put("count", getCount());
        cv.put("classify", getClassify());
        cv.put("time_text_year", getTime_text_year());
        cv.put("time_text_month", getTime_text_month());
        cv.put("time_text_day", getTime_text_day());
        cv.put("msg", getMsg());
        return cv;
    }

    public static List<TNote> initChildWithCursor(Cursor cursor) {
        List<TNote> arr = new ArrayList<>();
        // A null cursor gives an empty list rather than an error.
        if (cursor == null) {
            return arr;
        }
        // Reads from the cursor's current position onward and leaves the cursor open for the
        // caller to close.
        while (cursor.moveToNext()) {
            TNote temp = new TNote(cursor);
            arr.add(temp);
            LogUtils.w(temp.getCount());
        }
        return arr;
    }

}
