/*
 * Static checks on strings, each returning false rather than throwing for null input; both regular
 * expressions are compiled once and reused.
 */
package com.evnevex.guide.utils;

import java.util.regex.Pattern;

/**
 * String checks.
 */
public class StringUtils {

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    /**
     * A bare day, "yyyy-MM-dd".
     */
    private static final Pattern BARE_DAY = Pattern.compile("^\\d{4}-\\d{2}-\\d{2}$");

    /**
     * True for null or "".
     */
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isValidEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    /**
     * Whether a day-price entry's dailyDate marks it as edited: the server sends the day with a
     * time ("2020-01-05 00:00"), and the add-fee screen writes the bare day ("2020-01-05") back
     * into each entry it changes (OrderMoneyAddActivity.findDayPrice).
     */
    public static boolean isModifyMode(String dailyDate) {
        // "2020-01-05" matches, while "2020-01-05 00:00" fails because the pattern is anchored at
        // both ends.
        return dailyDate != null && BARE_DAY.matcher(dailyDate).matches();
    }
}
