// Stand-in for JPush's cn.jpush.android.api.JPushInterface (the JPush SDK is not served). There
// is no JPush service here: no registration id is ever assigned (it stays empty, as with the
// real SDK before registering), the alias is kept in memory, and no push arrives.
package cn.jpush.android.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JPushInterface {

    // The broadcast actions and extras JPush sends to the app's receivers.
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

    private static boolean debugMode;
    private static boolean stopped;
    private static String registrationId = "";
    private static String alias;

    public static void init(Context context) {
        stopped = false;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static String getRegistrationID(Context context) {
        return registrationId;
    }

    /**
     * Keeps the alias and answers on the main thread, as the SDK answers asynchronously.
     */
    public static void setAlias(Context context, final String newAlias, final TagAliasCallback callback) {
        alias = newAlias;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Always reports code 0 with no tags, unlike the SDK, which can report error
                    // codes.
                    callback.gotResult(0, newAlias, null);
                }
            });
        }
    }

    public static boolean isPushStopped(Context context) {
        // Nothing in this stub sets the flag, so this is always false, unlike the SDK after
        // stopPush.
        return stopped;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
