/*
 * All three track overloads funnel into send. send builds a flat string map from the event key,
 * the current time in milliseconds, the optional model and traceid, and the params, then passes it
 * to the shared AliLog under a category.
 */
package com.evnevex.statistic;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Static wrapper that turns an event key and its params into one Aliyun log record and hands it to
 * the AliLog set up in HbcStatisticConfig; nothing is sent before initAliLog ran.
 */
public class AliLogAgent {

    private static final String DEFAULT_CATEGORY = "default";

    /**
     * Goes to the "default" category, with each param as its own field.
     */
    public static void track(String key, Map<String, Object> params) {
        send(key, params, DEFAULT_CATEGORY, null, null, null);
    }

    public static void track(String key, Map<String, Object> params, String model) {
        send(key, params, DEFAULT_CATEGORY, null, model, null);
    }

    /**
     * @param category   the log store the record goes to
     * @param valuesName the field that holds the params, as one JSON text
     * @param traceid    optional id tying the record to a request; left out when null
     */
    public static void track(String key, Map<String, Object> params, String category, String valuesName, String traceid) {
        send(key, params, category, valuesName, null, traceid);
    }

    private static void send(String key, Map<String, Object> params, String category, String valuesName,
                             String model, String traceid) {
        AliLog aliLog = HbcStatisticConfig.getInstance().getAliLog();
        if (aliLog == null) {
            // Without an AliLog the event is dropped after an error log entry; it is not queued
            // for later.
            SLog.e("AliLogAgent track() aliLog not initialised, event = " + key);
            return;
        }
        // Params are put after event and time, so in the flat form a param named event or time
        // replaces that field.
        Map<String, String> fields = new HashMap<>();
        fields.put("event", key);
        fields.put("time", String.valueOf(System.currentTimeMillis()));
        if (model != null) {
            fields.put("model", model);
        }
        if (traceid != null) {
            fields.put("traceid", traceid);
        }
        // Example: key click with {id=3} gives {event=click, time=..., id=3}; with valuesName
        // "values" it gives {event=click, time=..., values={"id":3}}. In the flat form a null
        // param value becomes the text "null".
        if (params != null) {
            if (valuesName != null) {
                fields.put(valuesName, new JSONObject(params).toString());
            } else {
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    fields.put(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        aliLog.send(category, fields);
    }
}
