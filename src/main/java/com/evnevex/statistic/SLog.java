/*
 * Writes debug, info and error logs under one tag, but only while the HbcStatisticConfig debug
 * flag is on; otherwise every call does nothing.
 */
package com.evnevex.statistic;

import android.util.Log;

final class SLog {

    private static String TAG = "cclx_statistic";

    public static void d(String message) {
        if (HbcStatisticConfig.getInstance().isDebug()) {
            Log.d(TAG, message);
        }
    }

    public static void i(String message) {
        if (HbcStatisticConfig.getInstance().isDebug()) {
            Log.i(TAG, message);
        }
    }

    public static void e(String message) {
        if (HbcStatisticConfig.getInstance().isDebug()) {
            Log.e(TAG, message);
        }
    }

}
