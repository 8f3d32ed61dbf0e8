/*
 * Turns possibly empty or malformed strings into fallback numbers or URL-encoded text, returning
 * 0, "0" or "" instead of throwing.
 */
package com.evnevex.tools;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ValueUtil {

    public static String nonNegativeOrZero(String value) {
        if (TextUtils.isEmpty(value)) {
            return "0";
        }
        try {
            // Parses only to check the sign and returns the original text: "+5" passes through as
            // "+5", while "-3", "abc", " 5" or a value beyond int range give "0".
            if (Integer.valueOf(value) < 0) {
                return "0";
            }
        } catch (Exception e) {
            return "0";
        }
        return value;
    }

    public static Integer parseIntOrZero(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Integer.valueOf(value);
        } catch (Exception e) {
            return 0;
        }
    }

    public static Long parseLongOrZero(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0l;
        }
        try {
            return Long.valueOf(value);
        } catch (Exception e) {
            return 0l;
        }
    }

    /**
     * Encodes twice, so first-pass escapes are themselves escaped: "a b" becomes "a+b" and then
     * "a%2Bb", and each "%" from the first pass becomes "%25".
     */
    public static String doubleUrlEncode(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        String encodeStr = null;
        try {
            encodeStr = URLEncoder.encode(URLEncoder.encode(value, "utf-8"), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return encodeStr;
    }

    public static String urlEncode(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        String encodeStr = null;
        try {
            encodeStr = URLEncoder.encode(value, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return encodeStr;
    }
}
