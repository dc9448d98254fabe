/*
 * Note record built on TEntry. It adds an account name, a category, a float amount, a description
 * and three text forms of the creation time (year, year plus month, and day) stored as separate
 * columns. Rows are read base columns first, then the note's own, and writing appends the note
 * columns to the base values. The three date texts are never read from the cursor. They are
 * derived whenever the creation time is set, including from inside the base constructors.
 */
package com.talnetor.note.core.bean;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import app.screen.DateUtils;

public class TNote extends TEntry {
  private String count;// 账户名
  private String classify;// 分类
  private float amount;// 金额
  private String time_text_year;// 格式化时间
  private String time_text_month;// 格式化时间
  private String time_text_day;// 格式化时间
  private String msg;// 详细描述

  /**
   * The date text fields are not read here. They come from the setTimeLong override that the base
   * constructor triggers.
   */
  public TNote(Cursor cursor) {
    super(cursor);
    setCount(cursor.getString(cursor.getColumnIndex("count")));
    // Read as float to match this class's amount field, whereas TCount keeps a double.
    setAmount(
        cursor.getFloat(cursor.getColumnIndex("amount")));
    setClassify(cursor.getString(cursor.getColumnIndex("classify")));
    setMsg(cursor.getString(cursor.getColumnIndex("msg")));
  }

  public TNote() {
  }

  /**
   * A null cursor gives an empty list; otherwise every remaining row becomes a TNote. The cursor
   * is not closed here.
   */
  public static List<TNote> parseList(Cursor cursor) {
    List<TNote> list = new ArrayList<>();
    if (cursor == null) {
      return list;
    }
    while (cursor.moveToNext()) {
      TNote note = new TNote(cursor);
      list.add(note);
    }
    return list;
  }

  public float getAmount() {
    return amount;
  }

  public String getClassify() {
    return classify;
  }

  public String getCount() {
    return count;
  }

  public String getMsg() {
    return msg;
  }

  /**
   * The base text is set first, then three extra texts: the four-digit year, the year followed by
   * 年, the two-digit month and 月, and the two-digit day.
   */
  @Override public void setTimeLong(long timeLong) {
    super.setTimeLong(timeLong);
    setTimeTextYear(DateUtils.formatTime(timeLong, "yyyy"));
    setTimeTextMonth(DateUtils.formatTime(timeLong, "yyyy年MM月"));
    setTimeTextDay(DateUtils.formatTime(timeLong, "dd"));
  }

  public String getTimeTextDay() {
    return time_text_day;
  }

  public String getTimeTextMonth() {
    return time_text_month;
  }

  public String getTimeTextYear() {
    return time_text_year;
  }

  public void setAmount(float amount) {
    this.amount = amount;
  }

  public void setClassify(String classify) {
    this.classify = classify;
  }

  public void setCount(String count) {
    this.count = count;
  }

  public void setMsg(String msg) {
    this.msg = msg;
  }

  public void setTimeTextDay(String time_text_day) {
    this.time_text_day = time_text_day;
  }

  public void setTimeTextMonth(String time_text_month) {
    this.time_text_month = time_text_month;
  }

  public void setTimeTextYear(String time_text_year) {
    this.time_text_year = time_text_year;
  }

  /**
   * The derived date texts are written as their own columns so rows can be grouped by year, month
   * or day without reformatting.
   */
  @Override public ContentValues toContentValues() {
    ContentValues values = super.toContentValues();
    values.put("amount", getAmount());
    values.put("count", getCount());
    values.put("classify", getClassify());
    values.put("time_text_year", getTimeTextYear());
    values.put("time_text_month", getTimeTextMonth());
    values.put("time_text_day", getTimeTextDay());
    values.put("msg", getMsg());
    return values;
  }
}
