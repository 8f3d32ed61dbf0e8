/*
 * Defines the crash logging operations and holds one shared logger that can be replaced; it starts
 * as a NoOpCrashLogger, so calls do nothing until setInstance installs another.
 */
package com.albetor.sdk.crash;

public abstract class CrashLogger {
    private static CrashLogger instance = new NoOpCrashLogger();

    public abstract void log();

    public abstract void logError(Throwable th);

    public abstract void logMessage(String str);

    public abstract void logThrowable(Throwable th);

    public abstract void logThrowableWithMessage(Throwable th, String str);

    public static CrashLogger getInstance() {
        return instance;
    }

    public static void setInstance(CrashLogger instance) {
        CrashLogger.instance = instance;
    }
}
