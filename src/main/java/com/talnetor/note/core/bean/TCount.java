/*
 * Account record built on TEntry that adds an account name and a double balance. The cursor
 * constructor reads the shared base columns first, then these two. toContentValues appends them to
 * the values the base class fills.
 */
package com.talnetor.note.core.bean;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import app.screen.LogUtils;

public class TCount extends TEntry {

  private double amount;// 金额
  private String count;// 账户名

  public TCount(Cursor cursor) {
    super(cursor);
    setCount(cursor.getString(cursor.getColumnIndex("count")));
    setAmount(
        cursor.getDouble(cursor.getColumnIndex("amount")));
  }

  public TCount() {
  }

  /**
   * A null cursor gives an empty list. Otherwise it reads every row after the cursor's current
   * position and logs each account name. The cursor is left open for the caller.
   */
  public static List<TCount> parseList(Cursor cursor) {
    List<TCount> list = new ArrayList<>();
    if (cursor == null) {
      return list;
    }
    while (cursor.moveToNext()) {
      TCount count = new TCount(cursor);
      list.add(count);
      LogUtils.logMessage(count.getCount());
    }
    return list;
  }

  public double getAmount() {
    return amount;
  }

  public String getCount() {
    return count;
  }

  public void setAmount(double amount) {
    this.amount = amount;
  }

  public void setCount(String count) {
    this.count = count;
  }

  @Override
  public ContentValues toContentValues() {
    ContentValues values = super.toContentValues();
    values.put("amount", getAmount());
    values.put("count", getCount());
    return values;
  }
}
