/*
 * Wraps android.util.Log with the fixed tag "cclx_push" and writes debug, info and error lines
 * only when BuildConfig.DEBUG is set, so release builds log nothing.
 */
package com.garravex.mobile.push;

import android.util.Log;

public class PushLog {

    private static String TAG = "cclx_push";

    public static void logDebug(String out) {
        if (BuildConfig.DEBUG) {
            Log.d(TAG, out);
        }
    }

    public static void logInfo(String out) {
        if (BuildConfig.DEBUG) {
            Log.i(TAG, out);
        }
    }

    public static void logError(String out) {
        if (BuildConfig.DEBUG) {
            Log.e(TAG, out);
        }
    }

}
