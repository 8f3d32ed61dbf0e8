// Stand-in for Xiaomi's com.xiaomi.mipush.sdk.MiPushClient (the MiPush SDK is not served). There
// is no MiPush service here: the app id, key and alias are kept in memory and no registration id
// is ever issued (getRegId answers empty).
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {

    public static final String COMMAND_REGISTER = "register";
    public static final String COMMAND_SET_ALIAS = "set-alias";

    private static String appId;
    private static String appKey;
    private static String alias;
    private static String regId = "";

    public static void registerPush(Context context, String miAppId, String miAppKey) {
        appId = miAppId;
        appKey = miAppKey;
    }

    /**
     * The alias is only stored, so no set-alias command result reaches a receiver, as MiPush would
     * deliver.
     */
    public static void setAlias(Context context, String newAlias, String category) {
        alias = newAlias;
    }

    public static String getRegId(Context context) {
        return regId;
    }
}
