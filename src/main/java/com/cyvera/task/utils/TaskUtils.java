/*
 * Detects repeat taps within one second of the last accepted tap, using a single static timestamp
 * shared by every caller.
 */
package com.cyvera.task.utils;

public class TaskUtils {
    private static long time;

    public static boolean isDoubleClick() {
        if (Math.abs(System.currentTimeMillis() - time) < 1000) {
            return true;
        } else {
            time = System.currentTimeMillis();
            return false;
        }
    }
}
