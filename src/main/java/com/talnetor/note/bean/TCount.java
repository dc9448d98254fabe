/*
 * Entry subtype that adds a string count and a double amount to the shared TEntry fields, reading
 * them from a cursor row and writing them back into ContentValues. initChildWithCursor turns each
 * remaining cursor row into a TCount.
 */
package com.talnetor.note.bean;

import android.content.ContentValues;
import android.database.Cursor;

import com.zenraria.common.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class TCount extends TEntry {

    private String count;
    private double amount;

    public TCount() {
        super();
    }

    public TCount(Cursor cursor) {
        super(cursor);
        // The query must select count and amount along with all TEntry columns; getColumnIndex
        // returns -1 for a missing column and the getter then fails.
        setCount(cursor.getString(cursor.getColumnIndex("count")));
        setAmount(cursor.getDouble(cursor.getColumnIndex("amount")));
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    @Override
    public ContentValues paramCv() {
        ContentValues cv = super.paramCv();
        cv.put("amount", getAmount());
        cv.put("count", getCount());
        return cv;
    }

    public static List<TCount> initChildWithCursor(Cursor cursor) {
        List<TCount> arr = new ArrayList<>();
        // A null cursor gives an empty list rather than an error.
        if (cursor == null) {
            return arr;
        }
        // Reads from the cursor's current position onward and leaves the cursor open; closing it
        // is the caller's job.
        while (cursor.moveToNext()) {
            TCount temp = new TCount(cursor);
            arr.add(temp);
            LogUtils.w(temp.getCount());
        }
        return arr;
    }

}
