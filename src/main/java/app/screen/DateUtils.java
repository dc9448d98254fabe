/*
 * Parses and formats dates with SimpleDateFormat in the default locale and time zone, counts whole
 * calendar days between two Dates, and builds or shifts month dates with Calendar. A new formatter
 * is created on every call, so no formatter is shared between threads.
 */
package app.screen;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
    /**
     * Returns epoch milliseconds, or 0 when the text does not match the pattern.
     */
    public static long parseTime(String timeString, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);

        Date date;
        try {
            date = format.parse(timeString);
        } catch (ParseException e) {
            LogUtils.logException(e);
            return 0;
        }

        return date.getTime();
    }

    public static Date parseDate(String timeString, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);

        Date date;
        try {
            date = format.parse(timeString);
        } catch (ParseException e) {
            LogUtils.logException(e);
            return null;
        }

        return date;
    }

    /**
     * Cuts both Dates to midnight by formatting and reparsing them, then subtracts. Times of 23:00
     * one day and 01:00 the next give 1, and a later smdate gives a negative count.
     */
    public static int daysBetween(Date smdate, Date bdate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            smdate = sdf.parse(sdf.format(smdate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            bdate = sdf.parse(sdf.format(bdate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(smdate);
        // Adding the zone and DST offsets to each side keeps a daylight-saving change between the
        // two midnights from leaving a 23-hour gap, which integer division would round down to one
        // day too few.
        long time1 = cal.getTimeInMillis() + cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET);
        cal.setTime(bdate);
        long time2 = cal.getTimeInMillis() + cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET);
        long between_days = (time2 - time1) / (1000 * 3600 * 24);

        // A day count outside int range makes parseInt throw NumberFormatException.
        return Integer.parseInt(String.valueOf(between_days));
    }

    public static String formatYearMonth(long time) {
        return formatTime(time, "yyyy年MM月");
    }

    public static String formatDate(long time) {
        return formatTime(time, "yyyy-MM-dd");
    }

    public static String formatDateTime(long time) {
        return formatTime(time, "yyyy-MM-dd HH:mm:ss");
    }

    public static String formatTime(long time, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(time));
    }

    /**
     * The first day of the month; month is 1-based.
     */
    public static Date toDate(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time of day, so the result is midnight of day 1 in the default
        // zone.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getTime();
    }

    public static Date addMonth(Date date, int months) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.add clamps the day to the target month's length, so day 31 plus one month into
        // a 30-day month gives day 30.
        calendar.add(Calendar.MONTH, months);
        return calendar.getTime();
    }
}
