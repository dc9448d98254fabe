/*
 * Calendar helpers for the calendar screen: splitting a millisecond duration, reading today's
 * year, month and day, and counting days in a month. They also shift a date by months, build the
 * first day of a month and find a weekday index. Each method creates its own Calendar or
 * SimpleDateFormat, and the class has no fields, so no state is shared.
 */
package com.talnetor.note.ui.caleandar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateUtils {

    /**
     * Returns days, hours, minutes and seconds in that order, each taken from the remainder of the
     * larger unit. For example, 90061000 ms gives 1, 1, 1, 1, and leftover milliseconds are
     * dropped.
     */
    public static List<Long> formatDuring(long mss) {
        long days = mss / (1000 * 60 * 60 * 24);
        long hours = (mss % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minutes = (mss % (1000 * 60 * 60)) / (1000 * 60);
        long seconds = (mss % (1000 * 60)) / 1000;

        List<Long> list = new ArrayList<>();
        list.add(days);
        list.add(hours);
        list.add(minutes);
        list.add(seconds);

        return list;
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 获取当前月份
     */
    public static int getCurrentMonth() {
        // Calendar months are 0-based, so 1 is added to give 1 to 12.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /**
     * 获取当月几号
     */
    public static int getCurrentMonthDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 获取指定月份的天数
     */
    public static int getMonthDays(int year, int month) {
        // Any month above 12 becomes January of the next year, and any month below 1 becomes
        // December of the previous year, however far out of range it is.
        if (month > 12) {
            month = 1;
            year += 1;
        } else if (month < 1) {
            month = 12;
            year -= 1;
        }
        int[] arr = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        int days = 0;

        // Gregorian rule: a year is a leap year if it is divisible by 4 and not by 100, or
        // divisible by 400.
        if ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) {
            arr[1] = 29; // 闰年2月29天
        }

        try {
            days = arr[month - 1];
        } catch (Exception e) {
            e.printStackTrace();
        }

        return days;
    }

    /**
     * 添加月份
     */
    public static Date dateAddMonth(Date currDate, int month) {
        // Calendar.add keeps the day of month if it exists in the target month and otherwise
        // clamps it to that month's last day.
        return add(currDate, Calendar.MONTH, month);
    }

    private static Date add(Date date, int calendarField, int amount) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(calendarField, amount);
        return c.getTime();
    }

    /**
     * 通过年 月 构建日期 日默认为1号
     */
    public static Date getDateFromString(int year, int month) {
        // The month is zero-padded to two digits and the day is always 01. The result is midnight
        // in the default time zone, or null if parsing fails.
        String s = year + "-" + (month > 9 ? month : "0" + month) + "-" + "01";
        Date date = null;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd").parse(s);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * @return 0 -> 6
     */
    public static int getWeekDayIndex(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so Sunday maps to 0 and Saturday
        // to 6.
        return cal.get(Calendar.DAY_OF_WEEK) - 1;
    }
}
