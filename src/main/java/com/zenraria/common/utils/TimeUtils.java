/*
 * Converts between epoch milliseconds, Date and text using SimpleDateFormat with the device's
 * default time zone and locale, and does day arithmetic with Calendar. Each call builds its own
 * formatter, so no formatter state is shared between threads.
 */
package com.zenraria.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * TimeUtils
 */

public class TimeUtils {


    public static String yyMMddHHmmss(long times) {
        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String p = s.format(new Date(times));
        return p;
    }

    public static String yyMMdd(long times) {
        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd");
        String p = s.format(new Date(times));
        return p;
    }

    public static String yM(long times) {
        SimpleDateFormat s = new SimpleDateFormat("yyyy年MM月");
        String p = s.format(new Date(times));
        return p;
    }

    public static String format(long times, String format) {
        SimpleDateFormat s = new SimpleDateFormat(format);
        String p = s.format(new Date(times));
        return p;
    }

    public static long strToLong(String time, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        try {
            return sdf.parse(time).getTime();
        } catch (ParseException e) {
            LogUtils.e(e);
        }
        // An unparseable string is logged and gives 0.
        return 0;
    }

    public static Date strToDate(String time, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        try {
            return sdf.parse(time);
        } catch (ParseException e) {
            LogUtils.e(e);
        }
        // Unparseable input gives null, so callers must check the result.
        return null;
    }

    public static int numberOfDay(Date dateA, Date dateB) {
        SimpleDateFormat a = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // Formatting and re-parsing with a date-only pattern drops the time of day, which puts
            // both dates at local midnight.
            dateA = a.parse(a.format(dateA));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        try {
            dateB = a.parse(a.format(dateB));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar cd = Calendar.getInstance();
        cd.setTime(dateA);
        long timeOne = cd.getTimeInMillis();
        cd.setTime(dateB);
        long timeTwo = cd.getTimeInMillis();
        // Rounding absorbs 23- or 25-hour days at clock changes: 23 h / 24 h = 0.958, which rounds
        // to 1. The result is negative when dateB comes before dateA.
        long result = Math.round((timeTwo - timeOne) / (double) (1000 * 60 * 60 * 24));
        // Integer.parseInt throws NumberFormatException if the day count does not fit in an int.
        int daysf = Integer.parseInt(String.valueOf(result));
        return daysf;
    }

    public static Date addDate(Date d, int day, int type) {
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        // type is a Calendar field such as Calendar.DAY_OF_MONTH and day is the amount to add; a
        // negative amount moves back in time.
        c.add(type, day);
        return c.getTime();
    }
}
