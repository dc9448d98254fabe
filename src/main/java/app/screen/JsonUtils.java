/*
 * Converts between JSON text, org.json objects and Java objects via Gson, and reads typed fields
 * with fallbacks. Parse failures are logged and give null or a default rather than an exception.
 * The String overloads parse first with toJSONObject and then call the JSONObject overloads, so
 * text that is not a JSON object yields the default.
 */
package app.screen;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
    /**
     * Returns null for text that is not a JSON object.
     */
    public static JSONObject toJSONObject(String json) {
        JSONObject obj;
        try {
            obj = new JSONObject(json);
        } catch (Exception e) {
            LogUtils.logException(e);
            obj = null;
        }

        return obj;
    }

    /**
     * Only JSONException is caught here, unlike toJSONObject, which catches every Exception.
     */
    public static JSONArray toJSONArray(String str) {
        JSONArray array;
        try {
            array = new JSONArray(str);
        } catch (JSONException e) {
            LogUtils.logException(e);
            array = null;
        }

        return array;
    }

    /**
     * Falls back to "{}" when Gson fails to serialize the object.
     */
    public static String toJson(Object o) {
        String json;
        try {
            Gson gson = new Gson();
            json = gson.toJson(o);
        } catch (Exception e) {
            LogUtils.logException(e);
            json = "{}";
        }

        return json;
    }

    public static <T> List<T> fromJsonList(JSONArray array, Class<T[]> type) {
        if (array == null || array.length() == 0) return new ArrayList<T>();
        return fromJsonList(array.toString(), type);
    }

    /**
     * Empty text gives a new empty list. The array from Gson is copied into an ArrayList, so the
     * result can grow and shrink.
     */
    public static <T> List<T> fromJsonList(String json, Class<T[]> type) {
        if (TextUtils.isEmpty(json)) return new ArrayList<>();

        Gson gson = new Gson();
        T[] arr = gson.fromJson(json, type);
        List<T> result = new ArrayList<T>(Arrays.asList(arr));

        return result;
    }

    public static <T> T fromJson(JSONObject obj, Class<T> type) {
        return fromJson(obj + "", type);
    }

    /**
     * Empty text is parsed as "{}", so the result is an instance with no fields set from JSON
     * rather than null.
     */
    public static <T> T fromJson(String json, Class<T> type) {
        return new Gson().fromJson(TextUtils.isEmpty(json) ? "{}" : json, type);
    }

    public static JSONObject getJSONObject(JSONObject json, String name) {
        if (json == null) return null;
        // isNull is true both for a missing key and for a JSON null; optJSONObject then gives null
        // when the value is not an object.
        if (json.isNull(name)) return null;

        return json.optJSONObject(name);
    }

    public static JSONObject getJSONObject(JSONArray array, int index) {
        // array must be non-null; an out-of-range index or a non-object element gives null.
        return array.optJSONObject(index);
    }

    public static JSONObject getJSONObject(String json, String name) {
        JSONObject jsonObject = toJSONObject(json);
        return getJSONObject(jsonObject, name);
    }

    public static JSONArray getJSONArray(JSONObject json, String name) {
        if (json == null) return null;
        if (name == null) return null;

        return json.optJSONArray(name);
    }

    public static JSONArray getJSONArray(String json, String name) {
        JSONObject jsonObject = toJSONObject(json);
        return getJSONArray(jsonObject, name);
    }

    public static int getInt(JSONObject json, String name, int defaultValue) {
        if (json == null) return defaultValue;
        // defaultValue covers only a missing or null field. A value org.json cannot read as a
        // number gives 0, so {"n":"abc"} with default 5 returns 0, while {"n":"7"} returns 7.
        if (json.isNull(name)) return defaultValue;

        return json.optInt(name);
    }

    public static int getInt(String json, String name, int defaultValue) {
        JSONObject jsonObject = toJSONObject(json);
        return getInt(jsonObject, name, defaultValue);
    }

    public static long getLong(JSONObject json, String name, long defaultValue) {
        if (json == null) return defaultValue;
        // As with getInt, a non-numeric value yields 0 rather than defaultValue.
        if (json.isNull(name)) return defaultValue;

        return json.optLong(name);
    }

    public static long getLong(String json, String name, long defaultValue) {
        JSONObject jsonObject = toJSONObject(json);
        return getLong(jsonObject, name, defaultValue);
    }

    public static String getString(JSONObject json, String name, String defaultValue) {
        if (json == null) return defaultValue;
        if (json.isNull(name)) return defaultValue;
        // A field whose text is the literal string "null" is treated as missing, so {"s":"null"}
        // returns defaultValue.
        if ("null".equals(json.optString(name))) return defaultValue;

        return json.optString(name);
    }

    public static String getString(String json, String name, String defaultValue) {
        JSONObject jsonObject = toJSONObject(json);
        return getString(jsonObject, name, defaultValue);
    }

    /**
     * The field as text, "" when missing; an object or array field gives its JSON text.
     */
    public static String getString(String json, String name) {
        return getString(json, name, "");
    }

    public static boolean getBoolean(JSONObject json, String name, boolean defaultValue) {
        // json must be non-null here, unlike in the other getters. A value that is neither a
        // boolean nor the text true or false gives false.
        if (json.isNull(name)) return defaultValue;
        return json.optBoolean(name);
    }

    /**
     * The named array, or defaultValue when the data is not JSON or has no such array.
     */
    public static JSONArray getJSONArray(String json, String name, JSONArray defaultValue) {
        JSONArray array = getJSONArray(json, name);
        return array == null ? defaultValue : array;
    }

    /**
     * The field as text, "" when missing or null.
     */
    public static String getString(JSONObject json, String name) {
        return getString(json, name, "");
    }

    /**
     * The field as an int, 0 when missing, null or not a number.
     */
    public static int getInt(JSONObject json, String name) {
        return getInt(json, name, 0);
    }

    /**
     * The field as a double (numbers given as text too), 0 when missing, null or not a number.
     */
    public static double getDouble(JSONObject json, String name) {
        if (json == null || json.isNull(name)) return 0;
        return json.optDouble(name, 0);
    }
}
