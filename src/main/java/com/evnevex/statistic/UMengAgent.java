package com.evnevex.statistic;

import android.content.Context;

import analytics.ActivityStack;

import configure.UMengConfig;

import java.util.Map;

/**
 * Static wrapper so callers reach the analytics SDK through one class.
 */
public class UMengAgent {

    public static void init(Context context, String appKey, String channel) {
        // Initialised with reporting policy set to normal right after.
        UMengConfig.init(context, appKey, channel, 1, null);
        ActivityStack.setScenarioType(context, ActivityStack.UMengReportPolicy.E_UM_NORMAL);
    }

    public static void setDebugMode(boolean flag) {
        UMengConfig.setLogEnabled(flag);
    }

    public static void onResume(Context context) {
        ActivityStack.onResume(context);
    }

    public static void onPause(Context context) {
        ActivityStack.onPause(context);
    }

    public static void onEvent(Context context, String event) {
        ActivityStack.onEvent(context, event);
    }

    public static void onEvent(Context context, String event, Map<String, String> map) {
        ActivityStack.onEvent(context, event, map);
    }

    public static void onEventValue(Context context, String event, Map<String, String> map, int value) {
        ActivityStack.onEventValue(context, event, map, value);
    }
}
