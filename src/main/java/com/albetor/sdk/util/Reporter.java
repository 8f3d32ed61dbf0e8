/*
 * Batches the events held by EventReporter into one gzipped upload per send() call. attach() must
 * run first: without a service, or with an empty server URL, send() returns before taking any
 * events, so they stay queued. Each send drains every queued event, joins them with newlines and
 * posts them to the server's "/file" path along with the app key and the event count.
 */
package com.albetor.sdk.util;

import android.text.TextUtils;

import com.albetor.sdk.event.EventReporter;
import com.albetor.sdk.service.ConfigService;
import com.albetor.sdk.upload.LogUploader;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sends the collected events through the log upload to the configured server, gzipped, as type
 * "event", one line each; without a server they wait.
 */
public final class Reporter {

    private static ConfigService service;

    private Reporter() {
    }

    /** Called by the SDK core when it starts. */
    public static void attach(ConfigService core) {
        service = core;
    }

    public static void init() {
        // Only makes sure the EventReporter instance exists; nothing is sent here.
        EventReporter.getInstance();
    }

    /** Events are sent on each send(); nothing runs between sends. */
    public static void start() {
    }

    public static void send() {
        // A missing service gives the empty string, which the next check treats like an unset
        // server.
        String server = service == null ? "" : service.getServerUrl();
        if (TextUtils.isEmpty(server)) {
            return;
        }
        List<String> events = EventReporter.getInstance().drain();
        if (events.isEmpty()) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("appKey", ContextUtils.getAppKey(service.getContext(), service.getConfig().sourceId));
        params.put("count", String.valueOf(events.size()));
        byte[] data;
        try {
            data = LogUploader.gzip(TextUtils.join("\n", events).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            return;
        }
        // The endpoint is set through a static call before each upload, so it follows the server
        // URL read on this call.
        LogUploader.setEndpoint(server + "/file");
        LogUploader.upload(new LogUploader.UploadRequest("event", "events.log.gz", data, params, null, 0),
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
