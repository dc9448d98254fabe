/*
 * Keeps the user's identity. Ids and two strings are persisted through Prefs, while verId lives
 * only in memory and starts at -1 in each process. When verId is positive, it overrides the stored
 * id in getId and therefore in isLogin.
 */
package com.zenraria.common.utils;

import app.storage.Prefs;

public class UserUtils {


    public static void setId(long uid) {
        Prefs.putLong("comm_a2", uid);
    }

    public static long getId() {
        if (isVerLogin()) {
            return verId;
        } else {
            // -1 comes back when no id has been stored, which makes isLogin false.
            return Prefs.getLong("comm_a2", -1);
        }
    }

    public static long getOldId() {
        return Prefs.getLong("comm_a", -1);
    }

    private static long verId = -1;

    public static void setVerId(long verId) {
        UserUtils.verId = verId;
    }

    public static boolean isVerLogin() {
        return verId > 0;
    }

    public static void setRid(String s) {
        Prefs.putString("comm_c", s);
    }

    public static String getRid() {
        return Prefs.getString("comm_c", "");
    }

    public static void setCode(String s) {
        Prefs.putString("comm_d", s);
    }

    public static String getCode() {
        return Prefs.getString("comm_d", "");
    }

    public static boolean isLogin() {
        return getId() > 0;
    }
}
