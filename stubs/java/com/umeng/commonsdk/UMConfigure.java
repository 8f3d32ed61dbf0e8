// Stand-in for the UMeng common SDK, a plain stand-in: nothing is sent and no device id is made.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    /**
     * Turns on no SDK log here.
     */
    public static void setLogEnabled(boolean enabled) {
    }

    /**
     * The device's UMeng id: null, as before the SDK has one.
     */
    public static String getUMIDString(Context context) {
        return null;
    }
}
