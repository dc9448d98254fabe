/*
 * Reads and writes strings, longs, ints and booleans by key through the SPUtils default instance;
 * each call fetches SPUtils.getInstance() anew.
 */
package app.storage;

import com.blankj.utilcode.util.SPUtils;

/**
 * Key/value settings kept in the app's default SharedPreferences file (the one blankj SPUtils
 * uses), so values written here and through SPUtils are the same values.
 */
public class Prefs {

    /**
     * A missing key returns an empty string rather than null.
     */
    public static String getString(String key) {
        return SPUtils.getInstance().getString(key, "");
    }

    public static String getString(String key, String defaultValue) {
        return SPUtils.getInstance().getString(key, defaultValue);
    }

    /**
     * Read a key back with the getter of the type it was stored with; SharedPreferences does not
     * convert, and reading another type fails with a ClassCastException.
     */
    public static void putString(String key, String value) {
        SPUtils.getInstance().put(key, value);
    }

    /**
     * Each getter returns defaultValue when the key is absent.
     */
    public static long getLong(String key, long defaultValue) {
        return SPUtils.getInstance().getLong(key, defaultValue);
    }

    public static void putLong(String key, long value) {
        SPUtils.getInstance().put(key, value);
    }

    public static int getInt(String key, int defaultValue) {
        return SPUtils.getInstance().getInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        SPUtils.getInstance().put(key, value);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return SPUtils.getInstance().getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        SPUtils.getInstance().put(key, value);
    }
}
