/*
 * Common record shape for stored items: a row id, uuid, type, status, creation and last-change
 * times with their text forms, and generic param1 to param6 slots. The no-argument constructor
 * makes a new record stamped with the current time and a random UUID; the cursor constructor
 * rebuilds one from a row. paramCv writes the fields back as ContentValues keyed by column name,
 * and subclasses extend it with their own columns.
 */
package com.talnetor.note.bean;

import android.content.ContentValues;
import android.database.Cursor;

import com.zenraria.common.utils.TimeUtils;
import com.zenraria.common.utils.UserUtils;
import com.talnetor.note.utils.NoteUtils;

import java.io.Serializable;
import java.util.UUID;

/**
 * 记事 entry
 *
 */
public class TEntry implements Serializable {

    /**
     * Filled from the current session in the cursor constructor, not from the row, and not written
     * by paramCv.
     */
    private long user_id;
    private String device;
    /**
     * Stays 0 on new entries; paramCv leaves it out.
     */
    private int id;//actually is sqlite primary key
    /**
     * Milliseconds since the epoch; setTime_long keeps time_text in step with it.
     */
    private long time_long;
    private long last_time_long;
    private String time_text;
    private String last_time_text;
    private String uuid;
    private String param3;
    private String param4;
    private double param1;
    private double param2;
    private int type;
    private int param5;
    private int param6;
    private int status;

    public TEntry() {
        long current = System.currentTimeMillis();
        setTime_long(current);
        setLast_time_long(current);
        setUuid(UUID.randomUUID().toString());
        // New entries start with status 1.
        setStatus(1);
    }

    public TEntry(Cursor cursor) {
        // User and device come from the current session, not from the stored row.
        setUser_id(UserUtils.getId());
        setDevice(NoteUtils.getDevice());
        // Each column must be in the query; getColumnIndex returns -1 for a missing one and the
        // getter then fails.
        setId(cursor.getInt(cursor.getColumnIndex("_id")));
        setType(cursor.getInt(cursor.getColumnIndex("type")));
        setStatus(cursor.getInt(cursor.getColumnIndex("status")));
        setParam5(cursor.getInt(cursor.getColumnIndex("param5")));
        setParam6(cursor.getInt(cursor.getColumnIndex("param6")));
        // Each time setter also regenerates its text field, and the next lines then overwrite both
        // texts with the stored strings, so stored text wins over recomputed text.
        setLast_time_long(cursor.getLong(cursor.getColumnIndex("last_time_long")));
        setTime_long(cursor.getLong(cursor.getColumnIndex("time_long")));
        setTime_text(cursor.getString(cursor.getColumnIndex("time_text")));
        setLast_time_text(cursor.getString(cursor.getColumnIndex("last_time_text")));
        setUuid(cursor.getString(cursor.getColumnIndex("uuid")));
        setParam3(cursor.getString(cursor.getColumnIndex("param3")));
        setParam4(cursor.getString(cursor.getColumnIndex("param4")));
        setParam1(cursor.getDouble(cursor.getColumnIndex("param1")));
        setParam2(cursor.getDouble(cursor.getColumnIndex("param2")));
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getParam5() {
        return param5;
    }

    public void setParam5(int param5) {
        this.param5 = param5;
    }

    public int getParam6() {
        return param6;
    }

    public void setParam6(int param6) {
        this.param6 = param6;
    }

    public long getLast_time_long() {
        return last_time_long;
    }

    public void setLast_time_long(long last_time_long) {
        // The text is derived before the field is stored, so both stay in step; calling
        // setLast_time_text directly afterwards can make them differ.
        setLast_time_text(TimeUtils.yyMMddHHmmss(last_time_long));
        this.last_time_long = last_time_long;
    }

    public long getTime_long() {
        return time_long;
    }

    public void setTime_long(long time_long) {
        setTime_text(TimeUtils.yyMMddHHmmss(time_long));
        this.time_long = time_long;
    }

    public String getTime_text() {
        return time_text;
    }

    public void setTime_text(String time_text) {
        this.time_text = time_text;
    }

    public String getLast_time_text() {
        return last_time_text;
    }

    public void setLast_time_text(String last_time_text) {
        this.last_time_text = last_time_text;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getParam3() {
        return param3;
    }

    public void setParam3(String param3) {
        this.param3 = param3;
    }

    public String getParam4() {
        return param4;
    }

    public void setParam4(String param4) {
        this.param4 = param4;
    }

    public double getParam1() {
        return param1;
    }

    public void setParam1(double param1) {
        this.param1 = param1;
    }

    public double getParam2() {
        return param2;
    }

    public void setParam2(double param2) {
        this.param2 = param2;
    }

    /**
     * id, user_id and device are not included, so they are never written from here.
     */
    public ContentValues paramCv() {
        ContentValues cv = new ContentValues();
        cv.put("last_time_long", last_time_long);
        cv.put("last_time_text", last_time_text);
        cv.put("param1", getParam1());
        cv.put("param2", getParam2());
        cv.put("param3", getParam3());
        cv.put("param4", getParam4());
        cv.put("param5", getParam5());
        cv.put("param6", getParam6());
        cv.put("status", status);
        cv.put("time_long", time_long);
        cv.put("time_text", time_text);
        cv.put("type", getType());
        cv.put("uuid", uuid);
        return cv;
    }
}
