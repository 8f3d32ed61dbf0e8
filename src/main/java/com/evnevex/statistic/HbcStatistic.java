/*
 * Builds one analytics event as a key plus a parameter map and sends it to the UMeng, Sensors and
 * AliLog agents. Callers set the event with event() and param() first, then call one or more
 * senders; each sender returns this so calls chain, and all() sends to UMeng, Sensors and the
 * plain AliLog form. Each sender reads the Context held by the HbcStatisticConfig singleton. A
 * sender does nothing until some init method there has set that Context, or while the key is
 * empty. Any exception a sender hits is logged through SLog instead of thrown.
 */
package com.evnevex.statistic;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class HbcStatistic {

    /**
     * Event name; every sender skips sending while it is null or empty.
     */
    String key;
    /**
     * Starts empty and non-null, and becomes null only if event(EventBase) stores a null map;
     * umeng() and sensors() then send the event without parameters.
     */
    Map<String, Object> params = new HashMap<>();


    public HbcStatistic event(EventBase eventBase) {
        if (eventBase == null) {
            SLog.e("error HbcStatistic event() eventBase == null");
            return this;
        }
        this.key = eventBase.getEventId();
        // Replaces the whole map and drops any param() values set earlier, whereas event(String,
        // Map) merges into the existing map.
        this.params = eventBase.getParamsMap();
        return this;
    }

    public HbcStatistic event(String event) {
        return event(event, null);
    }

    public HbcStatistic event(String event, Map<String, Object> params) {
        this.key = event;
        if (params != null) {
            // Merges into the existing entries, so the later key wins: param("a", 1) followed by
            // event("e", {a=2}) sends a=2.
            this.params.putAll(params);
        }
        return this;
    }

    public HbcStatistic param(String key, Object value) {
        this.params.put(key, value);
        return this;
    }

    public HbcStatistic umeng() {
        Context context = HbcStatisticConfig.getInstance().getContext();
        if (context == null || TextUtils.isEmpty(key)) {
            return this;
        }
        try {
            if (params == null) {
                UMengAgent.onEvent(context, key);
            } else {
                // UMeng takes only String values, so each value goes through String.valueOf: 3
                // becomes "3" and null becomes "null".
                Map<String, String> umengParams = new HashMap<>();
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    umengParams.put(entry.getKey(), String.valueOf(entry.getValue()));
                }
                UMengAgent.onEvent(context, key, umengParams);
            }
        } catch (Exception e) {
            SLog.e("error HbcStatistic umeng() message = " + e.getMessage());
        }
        return this;
    }

    public HbcStatistic sensors() {
        Context context = HbcStatisticConfig.getInstance().getContext();
        if (context == null || TextUtils.isEmpty(key)) {
            return this;
        }
        try {
            if (params == null) {
                SensorsAgent.track(context, key);
            } else {
                // Sensors takes a JSONObject, so the map is wrapped in one before tracking.
                JSONObject sensorParams = new JSONObject(params);
                SensorsAgent.track(context, key, sensorParams);
            }
        } catch (Exception e) {
            SLog.e("error HbcStatistic sensors() message = " + e.getMessage());
        }
        return this;
    }

    public HbcStatistic aliLog() {
        Context context = HbcStatisticConfig.getInstance().getContext();
        if (context == null || TextUtils.isEmpty(key)) {
            return this;
        }
        try {
            AliLogAgent.track(key, params);
        } catch (Exception e) {
            SLog.e("error HbcStatistic aliLog() message = " + e.getMessage());
        }
        return this;
    }

    public HbcStatistic aliLog(@NonNull String model) {
        Context context = HbcStatisticConfig.getInstance().getContext();
        if (context == null || TextUtils.isEmpty(key)) {
            return this;
        }
        try {
            AliLogAgent.track(key, params, model);
        } catch (Exception e) {
            SLog.e("error HbcStatistic aliLog() message = " + e.getMessage());
        }
        return this;
    }
    public HbcStatistic aliLog(@NonNull String category, @NonNull String valuesName, @Nullable String traceid) {
        Context context = HbcStatisticConfig.getInstance().getContext();
        if (context == null || TextUtils.isEmpty(key)) {
            return this;
        }
        try {
            AliLogAgent.track(key, params, category, valuesName, traceid);
        } catch (Exception e) {
            SLog.e("error HbcStatistic aliLog() message = " + e.getMessage());
        }
        return this;
    }
    public void all() {
        umeng().sensors().aliLog();
    }
}
