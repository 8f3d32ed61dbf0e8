// A stand-in for the NetEase NIM UIKit (com.netease.nim.uikit), which is not served on Maven Central.
// Written from the calls this tree makes; state is held in memory in this process.
package com.netease.nim.uikit.common.util.log;

import android.util.Log;

/**
 * The kit's log, written to logcat.
 */
public class LogUtil {
    /**
     * Only logcat is written here; the kit's LogUtil also writes its own log file.
     */
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
