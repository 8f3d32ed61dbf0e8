/*
 * Callback for log entries, called on the dispatcher's worker thread.
 */
package com.albetor.sdk.upload.accesslog;

public interface LogListener {

    void onLogEntry(LogEntry entry);
}
