/*
 * Keeps one crash report with its upload state and stores it as a JSON string, so serialize and
 * fromString round-trip the key, the report and the three flags.
 */
package com.albetor.sdk.crash;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One stored crash: its report and where it stands (uploaded, discarded, and whether the proxy
 * was on when it happened).
 */
public final class CrashRecord {

    public final String key;
    public final CrashReport2 report;
    public final boolean proxyRequired;
    public boolean uploaded;
    public boolean discarded;

    public CrashRecord(String key, CrashReport2 report, boolean proxyRequired) {
        this.key = key;
        this.report = report;
        this.proxyRequired = proxyRequired;
    }

    /**
     * A JSONException here is turned into an unchecked IllegalStateException, so callers get
     * either the text or an exception, never null.
     */
    public String serialize() {
        try {
            JSONObject json = new JSONObject();
            json.put("key", key);
            json.put("report", report.toJson());
            json.put("proxy", proxyRequired);
            json.put("uploaded", uploaded);
            json.put("discarded", discarded);
            return json.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static CrashRecord fromString(String raw) throws JSONException {
        JSONObject json = new JSONObject(raw);
        // key and report are required and throw JSONException when absent; proxy, uploaded and
        // discarded read as false when missing.
        CrashRecord record = new CrashRecord(json.getString("key"),
                CrashReport2.fromJson(json.getJSONObject("report")), json.optBoolean("proxy"));
        record.uploaded = json.optBoolean("uploaded");
        record.discarded = json.optBoolean("discarded");
        return record;
    }
}
