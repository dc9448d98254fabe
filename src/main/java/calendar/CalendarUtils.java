/*
 * Static date helpers built on java.util.Calendar and SimpleDateFormat in the device defaults,
 * used to turn pager positions into months and to lay out a month grid.
 */
package calendar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CalendarUtils {

	private static Date addField(Date date, int field, int amount) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.add(field, amount);
		return cal.getTime();
	}

	public static Date addMonths(Date date, int amount) {
		return addField(date, Calendar.MONTH, amount);
	}

	public static int currentMonth() {
		Calendar cal = Calendar.getInstance();
		return cal.get(Calendar.MONTH) + 1;
	}
	
	public static int currentDay() {
		Calendar cal = Calendar.getInstance();
		return cal.get(Calendar.DAY_OF_MONTH);
	}
	
	public static int currentYear() {
		Calendar cal = Calendar.getInstance();
		return cal.get(Calendar.YEAR);
	}

	public static Date getFirstDayOfMonth(int year, int month) {
		final String PATTERN_DATE = "yyyy-MM-dd";
		// Builds yyyy-MM-dd text for day 01, so month 7 gives -07-01; on a ParseException the
		// trace is printed and null is returned.
		String date = year + "-"
				+ ((month > 9) ? month : ("0" + month))
				+ "-01";
		SimpleDateFormat dateFormat = new SimpleDateFormat(PATTERN_DATE);
		Date d = null;
		try {
			d = dateFormat.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return d;
	}

	public static int getDaysInMonth(int year, int month) {
		// Out-of-range months wrap only to the nearest end: 13 or any larger value becomes January
		// of the next year, and 0 or below becomes December of the previous year.
		if (month>12) {
			year = year + 1;
			month = 1;
		} else if (month < 1) {
			year = year - 1;
			month = 12;
		}
		int[] daysOfMonth = new int[] { 31, 28, 31, 30, 31, 30, 31, 31, 30, 31,
				30, 31 };
		// Gregorian leap rule: a year divisible by 400 gets 29 days in February, while a century
		// year like 1900 keeps 28.
		if ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) {
			daysOfMonth[1] = 29;
		}
		int days = 0;
		try {
			days = daysOfMonth[month - 1];
		} catch (Exception e) {
			e.printStackTrace();
		}
		return days;
	}

	public static int getWeekdayIndex(Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		return c.get(Calendar.DAY_OF_WEEK) - 1; // Sunday = 0, Monday = 1
	}
}
