/*
 * Formats a double for display with thousands grouping, either rounded to a whole number or with
 * exactly two decimal places.
 */
package com.evnevex.guide.utils;

import java.text.DecimalFormat;

/**
 * 数字格式化显示工具类
 */
public class NumberFormatter {

    public static String formatInteger(double d) {
        DecimalFormat df = new DecimalFormat("#,###");
        return df.format(d);
    }

    public static String formatDecimal(double d){
        DecimalFormat df = new DecimalFormat("###,##0.00");
        return df.format(d);
    }
}
