/*
 * Implements every CrashLogger method with an empty body, so logging calls do nothing; CrashLogger
 * uses it as the default instance.
 */
package com.albetor.sdk.crash;

public final class NoOpCrashLogger extends CrashLogger {
    @Override
    public final void log() {}

    @Override
    public final void logMessage(String s) {}

    @Override
    public final void logThrowable(Throwable t) {}

    @Override
    public final void logThrowableWithMessage(Throwable t, String m) {}

    @Override
    public final void logError(Throwable t) {}
}
