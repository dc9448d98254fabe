package com.talnetor.note.core.utils;

import java.util.HashMap;
import java.util.Map;

public class ActionThrottle {
    private static final Map<String, Long> lastRunTimes = new HashMap<>();
    private static long lastClickTime;

    // Runs the action only if more than intervalMs have passed since its last run under this key
    public static void run(String key, ThrottledAction action, long intervalMs) {
        Long storedTime = lastRunTimes.get(key);
        // A key that has never run counts as last run at time 0, so its first call runs.
        long lastRunTime = storedTime == null ? 0L : storedTime;
        if (System.currentTimeMillis() - lastRunTime > intervalMs) {
            action.run();
            // The time is stored after the action, so the interval counts from its end, and an
            // action that throws records nothing.
            lastRunTimes.put(key, System.currentTimeMillis());
        }
    }

    /**
     * True when the previous call was less than 500 ms ago (a double tap); every call counts.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < 500;
        lastClickTime = now;
        return fast;
    }

    public interface ThrottledAction {
        void run();
    }
}
