/*
 * Static helpers that build date strings, count days and grid rows of a month, and test dates
 * against the start of today. Methods that use Calendar call clear() before set(), so no hour,
 * minute or other field of the current time carries into the result. "Past" always means before
 * local midnight of today, taken in the device's default time zone.
 */
package com.evnevex.guide.widget.calendar;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date arithmetic for the month calendar. Unless a method says otherwise, months are zero-based
 * as in Calendar.MONTH; formatDate and formatDateKey take a one-based month.
 */
public class CalendarUtils {

    /**
     * "yyyy-MM-dd" with a one-based month, e.g. (2024, 3, 5) gives "2024-03-05"; the same form as
     * the service dates the server sends.
     */
    public static String formatDate(int year, int month, int day) {
        // Locale.US keeps the digits ASCII whatever the device locale, so the strings match server
        // dates and set keys exactly.
        return String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
    }

    public static String formatDateKey(int year, int month, int day) {
        return formatDate(year, month, day);
    }

    /**
     * Number of days in the month (zero-based month).
     */
    public static int getDaysOfMonth(int year, int month) {
        // clear() removes the current time from the instance, leaving only the year, month and day
        // set below.
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Number of days in the month of a "yyyy-MM" key (one-based month in the key).
     */
    public static int getDaysOfMonth(String yearMonth) {
        String[] parts = yearMonth.split("-");
        // The key's month is one-based, so 1 is subtracted: a key whose month part is 02 is looked
        // up as month 1, February.
        return getDaysOfMonth(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1);
    }

    public static int getLastDay(String yearMonth) {
        return getDaysOfMonth(yearMonth);
    }

    /**
     * Weekday of the first day of the month as Calendar.DAY_OF_WEEK: 1 is Sunday, 7 is Saturday.
     */
    public static int getFirstDayOfWeek(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        // DAY_OF_WEEK numbering is fixed by Calendar and does not follow the locale's first day of
        // the week.
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * Rows the month takes in a grid whose weeks start on Sunday.
     */
    public static int getRowCount(int year, int month) {
        // Leading blanks are the first weekday minus 1, so a Sunday start adds none. A month of 31
        // days starting on Saturday (7) fills 6 + 31 = 37 cells, and (37 + 6) / 7 gives 6 rows; 28
        // days starting on Sunday gives (28 + 6) / 7 = 4.
        int cells = getFirstDayOfWeek(year, month) - 1 + getDaysOfMonth(year, month);
        return (cells + 6) / 7;
    }

    /**
     * Months from (fromYear, fromMonth) to (toYear, toMonth); negative when the target is earlier.
     */
    public static int getMonthOffset(int fromYear, int fromMonth, int toYear, int toMonth) {
        // Zero-based months: from (Y, 10) to (Y + 1, 1), that is November to February, gives 12 +
        // (1 - 10) = 3.
        return (toYear - fromYear) * 12 + (toMonth - fromMonth);
    }

    /**
     * True when the day lies before today.
     */
    public static boolean isPastDay(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        // The day is taken at its own midnight, so today itself is never past: its midnight equals
        // startOfToday and is not less than it.
        return calendar.getTimeInMillis() < startOfToday();
    }

    /**
     * True when the day lies before today, so the order or event on it is over.
     */
    public static boolean isExpired(int year, int month, int day) {
        return isPastDay(year, month, day);
    }

    public static boolean isExpireTime(int year, int month, int day) {
        return isPastDay(year, month, day);
    }

    /**
     * True when the date lies before the start of today.
     */
    public static boolean isPastDate(Date date) {
        return date.getTime() < startOfToday();
    }

    public static boolean isPast(Date date) {
        return isPastDate(date);
    }

    /**
     * True when the numbers name no real date (zero-based month).
     */
    public static boolean isDateInvalid(int year, int month, int day) {
        // The range is checked before getDaysOfMonth because Calendar is lenient and would roll a
        // month of 12 into the next year instead of rejecting it.
        if (year <= 0 || month < 0 || month > 11 || day < 1) {
            return true;
        }
        // For example, (Y, 1, 30) is invalid because February has at most 29 days.
        return day > getDaysOfMonth(year, month);
    }

    /**
     * Local midnight of today, in milliseconds, used as the cut-off by every past-date test.
     */
    private static long startOfToday() {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return today.getTimeInMillis();
    }
}
