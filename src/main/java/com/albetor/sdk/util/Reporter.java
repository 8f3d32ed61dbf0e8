package com.albetor.sdk.util;

import android.content.Context;
import android.text.TextUtils;

import com.albetor.sdk.event.EventReporter;
import com.albetor.sdk.upload.LogUploader;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sends the collected events through the log upload, as type "event", one line each.
 */
public final class Reporter {

    private static Context context;

    private Reporter() {
    }

    /** Called by the SDK core with its context before any send. */
    public static void attach(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static void init() {
        EventReporter.getInstance();
    }

    /** Events are sent on each send(); nothing runs between sends. */
    public static void start() {
    }

    public static void send() {
        List<String> events = EventReporter.getInstance().drain();
        if (context == null || events.isEmpty()) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("appKey", ContextUtils.getAppKey(context, null));
        params.put("count", String.valueOf(events.size()));
        byte[] data = TextUtils.join("\n", events).getBytes(StandardCharsets.UTF_8);
        LogUploader.upload(new LogUploader.UploadRequest("event", "events.log", data, params, null, 0),
                new LogUploader.UploadCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onFailure() {
                    }
                }, context);
    }
}
