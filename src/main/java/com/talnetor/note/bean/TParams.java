/*
 * Short string keys and static get and put helpers for a key-value settings store, both delegating
 * to SqliteExecute; put returns that call's boolean result.
 */
package com.talnetor.note.bean;

import com.talnetor.note.db.SqliteExecute;

public class TParams {

    public static final String USER_ID = "a";
    public static final String DEVICE = "d";
    public static final String INIT = "e";
    public static final String LAST_UPDATE_TIME = "c";
    public static final String LAST_SUBMIT_TIME = "b2";

    public static boolean put(String key, String value) {
        return SqliteExecute.putParams(key, value);
    }

    public static String get(String key) {
        return SqliteExecute.getParams(key);
    }
}
