/*
 * Parses a decimal string into an int, returning 0 for null, empty or unparsable input such as
 * "abc"; 0 matches no ActionType case.
 */
package com.garravex.mobile.action;

import android.text.TextUtils;

/**
 * 通用工具
 */
final class CommonUtils {

    public static Integer getCountInteger(String str) {
        if (TextUtils.isEmpty(str)) return 0;
        int value = 0;
        try {
            value = Integer.valueOf(str);
        } catch (Exception e) {
            value = 0;
        }
        return value;
    }
}
