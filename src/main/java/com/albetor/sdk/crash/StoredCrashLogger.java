/*
 * Persists every crash report before trying to send it, so a report stays stored until the server
 * takes it. Each log call saves to the CrashStore and then runs uploadPending, which does nothing
 * while no server URL is set. The sent set, shared with the upload callbacks, allows one upload
 * per record at a time, and a failed upload frees the key for the next pass.
 */
package com.albetor.sdk.crash;

import android.text.TextUtils;

import com.albetor.sdk.service.ConfigService;
import com.albetor.sdk.upload.LogUploader;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The SDK's crash logger: stores each report in the CrashStore, then uploads the pending ones
 * gzipped (type "crash") to the configured server and removes each once it is taken; a record
 * whose upload is under way or taken is not sent again.
 */
public final class StoredCrashLogger extends CrashLogger {

    private final ConfigService service;
    private final CrashStore store;
    /**
     * Keys of records whose upload is under way or done; it is synchronized since the upload
     * callbacks change it as well.
     */
    private final Set<String> sent = Collections.synchronizedSet(new HashSet<String>());

    public StoredCrashLogger(ConfigService service) {
        this.service = service;
        this.store = new CrashStore(service.getContext());
        // Records already in the store are offered for upload as soon as the logger is built.
        uploadPending();
    }

    @Override
    public void log() {
        uploadPending();
    }

    @Override
    public void logError(Throwable th) {
        save(new CrashReport2(th, "error"));
    }

    @Override
    public void logMessage(String str) {
        save(CrashReport2.fromSummary(str));
    }

    @Override
    public void logThrowable(Throwable th) {
        save(new CrashReport2(th, null));
    }

    @Override
    public void logThrowableWithMessage(Throwable th, String str) {
        save(new CrashReport2(th, str));
    }

    private void save(CrashReport2 report) {
        // Millisecond clock plus the nanosecond counter, e.g. 5000 and 42 give "5000-42", so the
        // key depends on more than the clock alone.
        String key = System.currentTimeMillis() + "-" + System.nanoTime();
        store.save(new CrashRecord(key, report, service.getAddress() != null));
        uploadPending();
    }

    private void uploadPending() {
        String server = service.getServerUrl();
        if (TextUtils.isEmpty(server)) {
            return;
        }
        LogUploader.setEndpoint(server + "/file");
        for (final CrashRecord record : store.loadAll()) {
            // sent.add returns false for a key already present, so this last test both claims the
            // record and skips one that is already claimed.
            if (record.uploaded || record.discarded || !sent.add(record.key)) {
                continue;
            }
            Map<String, String> params = new HashMap<>();
            params.put("key", record.key);
            params.put("summary", record.report.summary);
            byte[] data;
            try {
                data = LogUploader.gzip(record.serialize().getBytes(StandardCharsets.UTF_8));
            } catch (Exception e) {
                continue;
            }
            LogUploader.upload(new LogUploader.UploadRequest("crash", record.key + ".json.gz", data, params, null, 0),
                    new LogUploader.UploadCallback() {
                        @Override
                        public void onSuccess() {
                            store.remove(record);
                        }

                        @Override
                        public void onFailure() {
                            // Freeing the key lets the next uploadPending pass try this record
                            // again.
                            sent.remove(record.key);
                        }
                    }, service.getContext());
        }
    }
}
