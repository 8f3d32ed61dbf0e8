/*
 * Configures the Logger library once when the class loads and forwards each log call to it. The
 * format fields are shared static state. Each format setter stores its value and calls initLogger,
 * which clears all adapters and installs one AndroidLogAdapter built from the current tag,
 * thread-info flag, method count and offset. setLogEnabled only flips the flag checked before each
 * call, so it needs no rebuild.
 */
package com.evnevex.tools;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

/**
 * Static wrapper around the Logger logger; every setter rebuilds the format, and logEnabled
 * gates all output.
 */
public class Logger2 {
    private static String logTag = "HUANGBAOCHE";
    private static boolean logEnabled = true;
    private static boolean threadInfoEnabled = false;
    private static int methodCount = 3;
    private static int methodOffset = 2;

    static {
        initLogger();
    }

    private static void initLogger() {
        // Clearing first keeps exactly one adapter after a rebuild; without it, each setter call
        // would add another adapter and every message would print more than once.
        Logger.clearLogAdapters();
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(threadInfoEnabled)
                .methodCount(methodCount)
                .methodOffset(methodOffset)
                .tag(logTag)
                .build();
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy));
    }

    public static void logInfo(String message) {
        if (logEnabled) {
            Logger.i(message);
        }
    }

    public static void logDebug(String message) {
        if (logEnabled) {
            Logger.d(message, new Object[0]);
        }
    }

    public static void logWarn(String message) {
        if (logEnabled) {
            Logger.w(message, new Object[0]);
        }
    }

    public static void logException(String message, Throwable tr) {
        if (logEnabled) {
            Logger.e(tr, message);
        }
    }

    public static void logJson(String message) {
        if (logEnabled) {
            Logger.json(message);
        }
    }

    public static void logError(String message) {
        if (logEnabled) {
            Logger.e(message);
        }
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void setLogTag(String tag) {
        logTag = tag;
        initLogger();
    }

    public static void setThreadInfoEnabled(boolean enabled) {
        threadInfoEnabled = enabled;
        initLogger();
    }

    public static void setMethodCount(int count) {
        methodCount = count;
        initLogger();
    }

    public static void setMethodOffset(int offset) {
        methodOffset = offset;
        initLogger();
    }
}
