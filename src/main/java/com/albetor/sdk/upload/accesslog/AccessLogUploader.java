/*
 * Buffers log lines in memory until the batch size from the current server config is reached. The
 * lines are then joined with newlines, gzipped and handed to LogUploader with the line count and
 * the app's sourceId. Upload results are ignored either way.
 */
package com.albetor.sdk.upload.accesslog;

import android.text.TextUtils;

import com.albetor.sdk.service.ConfigService;
import com.albetor.sdk.upload.LogUploader;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Collects the access log lines the proxy writes and uploads them, gzipped, as type "accesslog"
 * once a batch of the server config's size is full.
 */
public final class AccessLogUploader implements LogListener {

    private final ConfigService service;
    /**
     * Not synchronized; it relies on onLogEntry running on one thread only.
     */
    private final List<String> batch = new ArrayList<>();

    public AccessLogUploader(ConfigService service) {
        this.service = service;
    }

    /** Runs on the dispatcher's thread only. */
    @Override
    public void onLogEntry(LogEntry entry) {
        batch.add(entry.line);
        String server = service.getServerUrl();
        // The size is read from the server config on every entry, so a new config changes when the
        // next upload happens; with a batch size of 50, the 50th line triggers it.
        if (batch.size() < service.getServerConfig().reportConfig.getBatchSize()) {
            return;
        }
        // With no server set, a full batch is dropped rather than kept, so lines logged before a
        // URL exists are lost.
        if (TextUtils.isEmpty(server)) {
            batch.clear();
            return;
        }
        byte[] data;
        try {
            data = LogUploader.gzip(TextUtils.join("\n", batch).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            // On a gzip failure the lines stay in the batch, and the next entry tries again with
            // one more line.
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("count", String.valueOf(batch.size()));
        params.put("sourceId", service.getConfig().sourceId);
        batch.clear();
        // The static endpoint is set again before each upload, because the server URL may have
        // changed since the last batch.
        LogUploader.setEndpoint(server + "/file");
        LogUploader.upload(new LogUploader.UploadRequest("accesslog", "access.log.gz", data, params, null, 0),
                new LogUploader.UploadCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onFailure() {
                    }
                }, service.getContext());
    }
}
