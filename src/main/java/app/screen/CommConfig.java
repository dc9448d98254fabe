/*
 * Stores a description, contact text and start and expire times in Prefs under fixed keys, with an
 * in-memory expire value that overrides the stored one.
 */
package app.screen;

import app.storage.Prefs;

public class CommConfig {

    /**
     * -1 means unset; any value at or below zero counts as no cached value.
     */
    private static long cachedValue = -1;

    public static String getDescription() {
        return Prefs.getString("comm_d", "");
    }

    /**
     * Returns cachedValue when it is positive, otherwise the stored value, or -1 when nothing was
     * ever stored.
     */
    public static long getExpireTime() {
        if(hasCachedValue())
            return cachedValue;

        return Prefs.getLong("comm_a2", -1);
    }

    public static long getStartTime() {
        return Prefs.getLong("comm_a", -1);
    }

    public static String getContact() {
        return Prefs.getString("comm_c", "");
    }

    public static boolean hasExpireTime() {
        return  getExpireTime() > 0;
    }

    public static boolean hasCachedValue() {
        return cachedValue > 0;
    }

    public static void setDescription(String description) {
        Prefs.putString("comm_d", description);
    }

    public static void setExpireTime(long expireTime) {
        Prefs.putLong("comm_a2", expireTime);
    }

    public static void setContact(String contact) {
        Prefs.putString("comm_c", contact);
    }

    public static void setCachedValue(long value) {
        CommConfig.cachedValue = value;
    }
}
