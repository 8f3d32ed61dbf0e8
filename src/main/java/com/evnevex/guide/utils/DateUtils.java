/*
 * Converts between millis, Date and the server's text forms for display. Most helpers end in one
 * of two cores. format(pattern, millis) handles millis. format(fromPattern, toPattern, text)
 * parses with parseOrNull and formats again, so text that does not parse comes back as given. A
 * new SimpleDateFormat is built on each call, except the shared TIME_FORMAT, in the device's
 * locale and zone. Many public names are aliases for those cores. Day arithmetic goes through
 * startOfDay, which trims a Calendar to local midnight.
 */
package com.evnevex.guide.utils;

import android.content.Context;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date and time helpers.
 * The server sends times as "yyyy-MM-dd HH:mm:ss" and dates as "yyyy-MM-dd". The string
 * converters hand back the input unchanged when it cannot be parsed, and "" for null.
 */
public class DateUtils {

    private static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE_PATTERN = "yyyy-MM-dd";

    /**
     * Hour and minute, "HH:mm", as kept in the date beans' serverTime.
     */
    public static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm", Locale.getDefault());

    /**
     * The device's current time as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getCurrentTime() {
        // Locale.US keeps the digits ASCII whatever the device language, so the text matches the
        // server's form.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /**
     * The device's time zone in its short form, e.g. "GMT+08:00".
     */
    public static String getTimeZone() {
        // false asks for the standard-time name, so the text does not switch with daylight saving.
        return TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
    }

    // --------------- formatting of millis ---------------

    public static String format(String pattern, long millis) {
        // The default locale sets the language of any month or day names, and the time zone is the
        // device's.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public static String formatMillis(String pattern, long millis) {
        return format(pattern, millis);
    }

    public static String formatDate(String pattern, long millis) {
        return format(pattern, millis);
    }

    /**
     * Full date and time of the given millis, "yyyy-MM-dd HH:mm:ss".
     */
    public static String formatDate(long millis) {
        return format(DATE_TIME_PATTERN, millis);
    }

    /**
     * Date and time of the given millis for display, "yyyy年M月d日 HH:mm".
     */
    public static String formatDisplayDate(long millis) {
        return format("yyyy年M月d日 HH:mm", millis);
    }

    // --------------- parsing ---------------

    /**
     * Millis of the text in the given pattern; throws when it does not match.
     */
    public static long parse(String pattern, String text) throws ParseException {
        // SimpleDateFormat is lenient by default, so out-of-range fields roll over instead of
        // failing; a day 30 in month 2 moves into month 3.
        return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text).getTime();
    }

    /**
     * The day of a "yyyy-MM-dd" or "yyyy-MM-dd HH:mm:ss" text (at 00:00), or null when it has no
     * such date.
     */
    public static Date parseDate(String text) {
        // Only the first 10 characters are parsed, so any time part is dropped and the result is
        // local midnight of that day.
        String datePart = getDatePart(text);
        if (TextUtils.isEmpty(datePart)) {
            return null;
        }
        try {
            return new SimpleDateFormat(DATE_PATTERN, Locale.getDefault()).parse(datePart);
        } catch (ParseException e) {
            return null;
        }
    }

    private static Date parseOrNull(String pattern, String text) {
        // Null or empty text returns null before the parser is tried. parse reads from the start
        // and ignores any trailing characters.
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    // --------------- converting a text from one pattern to another ---------------

    /**
     * Re-writes the text from one pattern to another.
     */
    public static String format(String fromPattern, String toPattern, String text) {
        // Null gives "", and text that does not parse is returned unchanged, so a screen shows the
        // raw server text instead of a blank.
        if (text == null) {
            return "";
        }
        Date date = parseOrNull(fromPattern, text);
        if (date == null) {
            return text;
        }
        return new SimpleDateFormat(toPattern, Locale.getDefault()).format(date);
    }

    public static String convertDateFormat(String fromPattern, String toPattern, String text) {
        return format(fromPattern, toPattern, text);
    }

    /**
     * As convertDateFormat, for the time the given number of minutes earlier (a latest-by time
     * ahead of the service time).
     */
    public static String convertDateFormat(String fromPattern, String toPattern, String text, int minutesBefore) {
        if (text == null) {
            return "";
        }
        Date date = parseOrNull(fromPattern, text);
        if (date == null) {
            return text;
        }
        // The minutes are widened with 1000L. For example, 10:30 with minutesBefore 30 gives
        // 10:00; a negative value moves the time later.
        return format(toPattern, date.getTime() - minutesBefore * 60 * 1000L);
    }

    // --------------- server times for display ---------------

    /**
     * A server time as "M月d日 HH:mm", for the status lines (completed, cancelled, ...).
     */
    public static String formatDate(String dateTime) {
        return format(DATE_TIME_PATTERN, "M月d日 HH:mm", dateTime);
    }

    /**
     * The date part of a server time, "yyyy-MM-dd". It holds no ":", so two of them can be joined
     * with ":" for formatTimeRange.
     */
    public static String formatTime(String dateTime) {
        return getDatePart(dateTime);
    }

    public static String formatServiceTime(String dateTime) {
        return format(DATE_TIME_PATTERN, "M月d日 HH:mm", dateTime);
    }

    public static String formatStatusTime(String dateTime) {
        return format(DATE_TIME_PATTERN, "M月d日 HH:mm", dateTime);
    }

    /**
     * MM-dd pads month and day with zeros, unlike the M月d日 forms.
     */
    public static String formatShortTime(String dateTime) {
        return format(DATE_TIME_PATTERN, "MM-dd HH:mm", dateTime);
    }

    /**
     * A server time with the year, "yyyy年M月d日 HH:mm".
     */
    public static String formatShowTime(String dateTime) {
        return format(DATE_TIME_PATTERN, "yyyy年M月d日 HH:mm", dateTime);
    }

    public static String formatCreateTime(String dateTime) {
        return format(DATE_TIME_PATTERN, "yyyy年M月d日 HH:mm", dateTime);
    }

    /**
     * "HH:mm" for a time of today, else the date "yyyy-MM-dd".
     */
    public static String formatMessageTime(String dateTime) {
        Date date = parseOrNull(DATE_TIME_PATTERN, dateTime);
        if (date == null) {
            return dateTime == null ? "" : dateTime;
        }
        // "Today" means the same local calendar day as now. Any other day, past or future, shows
        // only the date.
        return isToday(date) ? format("HH:mm", date.getTime()) : format(DATE_PATTERN, date.getTime());
    }

    /**
     * context is not used; the result is the same as formatMessageTime.
     */
    public static String formatPushTime(Context context, String dateTime) {
        return formatMessageTime(dateTime);
    }

    /**
     * The "yyyy-MM-dd" part of a server time; "" for null or a shorter text.
     */
    public static String getDatePart(String dateTime) {
        // Works on the text alone, without parsing: any text of at least 10 characters gives its
        // first 10, whether or not they form a date.
        if (dateTime == null || dateTime.length() < DATE_PATTERN.length()) {
            return "";
        }
        return dateTime.substring(0, DATE_PATTERN.length());
    }

    public static String toDateString(String dateTime) {
        return getDatePart(dateTime);
    }

    /**
     * "start:end" of two "yyyy-MM-dd" dates as "M月d日-M月d日".
     */
    public static String formatDateRange(String range) {
        if (range == null) {
            return "";
        }
        // The parts are split on ":", which is why they must be plain dates; a range holding times
        // splits into more than two parts and is returned as given. For example, month 3 day 5 and
        // month 3 day 8 give "3月5日-3月8日".
        String[] parts = range.split(":");
        if (parts.length != 2) {
            return range;
        }
        // Each side is converted on its own, so one unreadable date leaves only that side raw.
        return format(DATE_PATTERN, "M月d日", parts[0]) + "-" + format(DATE_PATTERN, "M月d日", parts[1]);
    }

    public static String formatTimeRange(String range) {
        return formatDateRange(range);
    }

    // --------------- countdowns ---------------

    /**
     * Seconds left as "X天X小时X分"; "0" once the time has run out (zero, negative or not a number).
     */
    public static String formatCountdown(String seconds) {
        long left;
        try {
            // Only whole seconds parse; null or text with a decimal point throws
            // NumberFormatException and gives "0".
            left = Long.parseLong(seconds);
        } catch (NumberFormatException e) {
            return "0";
        }
        if (left <= 0) {
            return "0";
        }
        // Seconds below a minute are dropped. For example, 90061 gives 1 day, 1 hour and 1 minute,
        // so "1天1小时1分"; 3660 gives "1小时1分"; 59 gives "0分".
        long days = left / 86400;
        long hours = left % 86400 / 3600;
        long minutes = left % 3600 / 60;
        StringBuilder sb = new StringBuilder();
        if (days > 0) {
            sb.append(days).append("天");
        }
        // Hours are shown whenever there are days, even at zero, so 86400 gives "1天0小时0分".
        if (days > 0 || hours > 0) {
            sb.append(hours).append("小时");
        }
        sb.append(minutes).append("分");
        return sb.toString();
    }

    public static String formatDuration(String seconds) {
        return formatCountdown(seconds);
    }

    public static String formatTimeDown(String seconds) {
        return formatCountdown(seconds);
    }

    // --------------- days ---------------

    /**
     * Whole days from the first date's day to the second's (0 for the same day).
     */
    public static long daysBetween(Date start, Date end) {
        Calendar from = startOfDay(start);
        Calendar to = startOfDay(end);
        // Adding the DST offsets makes up for a 23- or 25-hour day between the two midnights.
        // Math.round absorbs what is left, so the result counts calendar days, and an end before
        // the start gives a negative count.
        long diff = to.getTimeInMillis() - from.getTimeInMillis()
                + to.get(Calendar.DST_OFFSET) - from.get(Calendar.DST_OFFSET);
        return Math.round(diff / 86400000d);
    }

    public static boolean isToday(Date date) {
        if (date == null) {
            return false;
        }
        // Calendar.equals also compares zone and calendar settings; these match because both
        // values come from getInstance on the same device.
        return startOfDay(date).equals(startOfDay(new Date()));
    }

    private static Calendar startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    // --------------- birthday ---------------

    /**
     * A birthday as "yyyy-MM-dd", the form the birthday picker reads back.
     */
    public static String formatBirthday(String birthday) {
        if (birthday == null) {
            return "";
        }
        String datePart = getDatePart(birthday);
        // Text shorter than a date comes back as it is rather than blank.
        return TextUtils.isEmpty(datePart) ? birthday : datePart;
    }

    /**
     * Where the birthday picker opens with no birthday yet: today 30 years ago, "yyyy-MM-dd".
     */
    public static String getDefaultBirthday() {
        Calendar calendar = Calendar.getInstance();
        // add keeps the date valid, so 29 February moved to a non-leap year becomes 28 February.
        calendar.add(Calendar.YEAR, -30);
        return format(DATE_PATTERN, calendar.getTimeInMillis());
    }

    /**
     * Whether the age on today's date, from a "yyyy-MM-dd" birthday, is from minAge to maxAge
     * inclusive; false for a birthday that cannot be read.
     */
    public static boolean isAgeInRange(String birthday, int minAge, int maxAge) {
        Date date = parseDate(birthday);
        if (date == null) {
            return false;
        }
        Calendar born = Calendar.getInstance();
        born.setTime(date);
        Calendar now = Calendar.getInstance();
        // Age is the difference in years, minus one when this year's day of the year is still
        // before the birthday's; for example, born on day 200 thirty years ago, checked on day
        // 150, gives 29.
        int age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
        if (now.get(Calendar.DAY_OF_YEAR) < born.get(Calendar.DAY_OF_YEAR)) {
            age--;
        }
        return age >= minAge && age <= maxAge;
    }
}
