/*
 * Base record for rows written as ContentValues. It carries id, type, status and uuid, plus a
 * creation time and a last-modified time, each kept both as epoch millis and as formatted text. It
 * also has generic slots param1 to param6. The cursor constructor copies a row and stamps the
 * current child user id and device id. The no-arg constructor starts a new record with the current
 * time, a random UUID and status 1. Subclasses call super.toContentValues and append their own
 * columns.
 */
package com.talnetor.note.core.bean;

import android.content.ContentValues;
import android.database.Cursor;

import com.talnetor.note.core.utils.AppNavigator;
import com.talnetor.note.core.utils.UserCache;

import java.io.Serializable;
import java.util.UUID;

import app.screen.DateUtils;

public class TEntry implements Serializable {

  private int param5;
  private int param6;
  private double param1;
  private double param2;
  private long user_id;// 用户id
  private int status;// 状态
  private int type;// 类型
  private int id;// id
  /**
   * Creation time in epoch millis; setTimeLong keeps time_text in step with it.
   */
  private long time_long;
  /**
   * Last-modified time in millis; AddCountActivity sets it to the current time when an account is
   * edited.
   */
  private long last_time_long;
  private String time_text;
  private String last_time_text;
  private String param3;
  private String param4;
  private String uuid;// 唯一id
  private String device;// 设备id

  /**
   * Needs a cursor positioned on a row that has every column read below. user_id and device come
   * from the current session, not from the row.
   */
  public TEntry(Cursor cursor) {
    setUserId(UserCache.getChildUserId());
    setDevice(AppNavigator.getOrCreateDeviceId());
    setId(cursor.getInt(cursor.getColumnIndex("_id")));
    setType(cursor.getInt(cursor.getColumnIndex("type")));
    setStatus(cursor.getInt(cursor.getColumnIndex("status")));
    setParam5(cursor.getInt(cursor.getColumnIndex("param5")));
    setParam6(cursor.getInt(cursor.getColumnIndex("param6")));
    setLastTimeLong(
        cursor.getLong(cursor.getColumnIndex("last_time_long")));
    setTimeLong(cursor.getLong(cursor.getColumnIndex("time_long")));
    // This is read after setTimeLong, so the stored text replaces the text that setter formatted.
    // The same holds for last_time_text.
    setTimeText(cursor.getString(cursor.getColumnIndex("time_text")));
    setLastTimeText(cursor.getString(cursor.getColumnIndex("last_time_text")));
    setUuid(cursor.getString(cursor.getColumnIndex("uuid")));
    setParam3(cursor.getString(cursor.getColumnIndex("param3")));
    setParam4(cursor.getString(cursor.getColumnIndex("param4")));
    setParam1(cursor.getDouble(cursor.getColumnIndex("param1")));
    setParam2(cursor.getDouble(cursor.getColumnIndex("param2")));
  }

  /**
   * Both times start at the same instant, so a new record's last-modified time equals its creation
   * time.
   */
  public TEntry() {
    long currentTimeMillis = System.currentTimeMillis();
    setTimeLong(currentTimeMillis);
    setLastTimeLong(currentTimeMillis);
    setUuid(UUID.randomUUID().toString());
    // New records start at status 1. The name check in AddCountActivity counts rows with status >=
    // 0.
    setStatus(1);
  }
  public void setType(int type) {
    this.type = type;
  }
  public void setUserId(long user_id) {
    this.user_id = user_id;
  }
  public void setUuid(String uuid) {
    this.uuid = uuid;
  }
  public long getLastTimeLong() {
    return last_time_long;
  }
  public double getParam1() {
    return param1;
  }
  public double getParam2() {
    return param2;
  }
  public String getParam3() {
    return param3;
  }
  public String getParam4() {
    return param4;
  }
  public int getParam5() {
    return param5;
  }
  public int getParam6() {
    return param6;
  }
  public int getStatus() {
    return status;
  }
  public long getTimeLong() {
    return time_long;
  }
  public int getType() {
    return type;
  }
  public String getUuid() {
    return uuid;
  }
  /**
   * Leaves out id, user_id and device, so writing these values never sets those columns.
   */
  public ContentValues toContentValues() {
    ContentValues values = new ContentValues();
    values.put("last_time_long", last_time_long);
    values.put("last_time_text", last_time_text);
    values.put("param1", getParam1());
    values.put("param2", getParam2());
    values.put("param3", getParam3());
    values.put("param4", getParam4());
    values.put("param5", getParam5());
    values.put("param6", getParam6());
    values.put("status", status);
    values.put("time_long", time_long);
    values.put("time_text", time_text);
    values.put("type", getType());
    values.put("uuid", uuid);
    return values;
  }
  public void setDevice(String device) {
    this.device = device;
  }
  public void setId(int id) {
    this.id = id;
  }
  /**
   * Formats the text from the same millis value, so the two stay consistent unless setLastTimeText
   * is called separately.
   */
  public void setLastTimeLong(long timeLong) {
    setLastTimeText(DateUtils.formatDateTime(timeLong));
    this.last_time_long = timeLong;
  }
  public void setLastTimeText(String last_time_text) {
    this.last_time_text = last_time_text;
  }
  public void setParam1(double param1) {
    this.param1 = param1;
  }
  public void setParam2(double param2) {
    this.param2 = param2;
  }
  public void setParam3(String param3) {
    this.param3 = param3;
  }
  public void setParam4(String param4) {
    this.param4 = param4;
  }
  public void setParam5(int param5) {
    this.param5 = param5;
  }
  public void setParam6(int param6) {
    this.param6 = param6;
  }
  public void setStatus(int status) {
    this.status = status;
  }
  /**
   * TNote overrides this. Because both TEntry constructors call it, TNote's year, month and day
   * texts are set during super construction.
   */
  public void setTimeLong(long timeLong) {
    setTimeText(DateUtils.formatDateTime(timeLong));
    this.time_long = timeLong;
  }
  public void setTimeText(String time_text) {
    this.time_text = time_text;
  }
}
