/*
 * Represents a crash as a summary line, a printed stack trace and an extra string, built from a
 * Throwable, from raw trace text or from JSON. toJson and fromJson convert a report to and from
 * JSON.
 */
package com.albetor.sdk.crash;

import android.text.TextUtils;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONException;
import org.json.JSONObject;

public final class CrashReport2 {

    /**
     * A limit in characters, not bytes, applied by stackTraceOf.
     */
    static final int MAX_STACK_SIZE = 20480;

    public final String summary;

    public final String stackTrace;

    public final String extra;

    /**
     * The summary comes from describe and the trace from stackTraceOf; a null cause gives an empty
     * summary and an empty trace.
     */
    public CrashReport2(Throwable cause, String extra) {
        this(describe(cause), stackTraceOf(cause), extra);
    }

    /**
     * Uses the first line of the text as the summary and the whole text as the trace, treating
     * null as empty.
     */
    private CrashReport2(String summary) {
        this(firstLine(summary), summary != null ? summary : "", "");
        Object[] objArr = new Object[1];
        objArr[0] = this.summary;
    }

    /**
     * Only extra is replaced with an empty string when it is null; summary and stackTrace are
     * stored as given.
     */
    public CrashReport2(String summary, String stackTrace, String extra) {
        String str;
        if (extra == null) {
            str = "";
        } else {
            str = extra;
        }
        this.summary = summary;
        this.stackTrace = stackTrace;
        this.extra = str;
    }

    /**
     * For example, the text "Error: x" followed by a newline and "at A" yields "Error: x".
     */
    private static String firstLine(String stacktrace) {
        if (TextUtils.isEmpty(stacktrace)) {
            return "";
        }
        int index = stacktrace.indexOf("\n");
        if (index != -1) {
            return stacktrace.substring(0, index);
        }
        return stacktrace;
    }

    private static String describe(Throwable e) {
        if (e == null) {
            return "";
        }
        String className = e.getClass().getName();
        // For example, an IllegalStateException with message boom yields
        // java.lang.IllegalStateException: boom; with no message, only the class name is returned.
        if (e.getMessage() != null) {
            return className + ": " + e.getMessage();
        }
        return className;
    }

    // Printed stack trace, truncated to MAX_STACK_SIZE characters
    private static String stackTraceOf(Throwable e) {
        if (e == null) {
            return "";
        }
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        e.printStackTrace(pw);
        pw.close();
        String r = sw.toString();
        if (r.length() > MAX_STACK_SIZE) {
            return r.substring(0, MAX_STACK_SIZE);
        }
        return r;
    }

    static CrashReport2 fromSummary(String summary) {
        String firstLine = "";
        String stack = summary;
        if (!TextUtils.isEmpty(stack)) {
            int index = stack.indexOf("\n");
            if (index != -1) {
                firstLine = stack.substring(0, index);
            } else {
                firstLine = stack;
            }
        } else {
            stack = "";
        }
        return new CrashReport2(firstLine, stack, "");
    }

    public static CrashReport2 fromJson(JSONObject jsonObject) {
        // A missing summary key reads as an empty string, as do missing stack and extra keys.
        return new CrashReport2(jsonObject.optString("summary"), jsonObject.optString("stack", ""), jsonObject.optString("extra", ""));
    }

    final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("summary", this.summary);
        // An empty extra is left out, and fromJson restores it as an empty string, so the value
        // survives the round trip.
        if (!TextUtils.isEmpty(this.extra)) {
            json.put("extra", this.extra);
        }
        json.put("stack", this.stackTrace);
        return json;
    }
}
