/*
 * Logging facade whose methods all have empty bodies, so calls produce no output; the download
 * engine passes LOG_TAG directly to android.util.Log.
 */
package app.util;

public class Logger2 {
    public static final String LOG_TAG = "cclx_cache_log_tab";

    public static void logInfo(String msg) {
    }

    public static void logInfo(String msg, Throwable e) {
    }

    public static void logDebug(String msg) {
    }

    public static void logDebug(String msg, Throwable e) {
    }

    public static void logWarn(String msg) {
    }

    public static void logError(String msg) {
    }
}
