/*
 * Static wrappers over the UMeng SDK. init configures UMConfigure and then selects the normal
 * scenario type, and the remaining methods forward to MobclickAgent or UMConfigure unchanged.
 */
package com.evnevex.statistic;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

public class UMengAgent {

    public static void init(Context context, String appKey, String channel) {
        UMConfigure.init(context, appKey, channel, 1, null);
        MobclickAgent.setScenarioType(context, MobclickAgent.EScenarioType.E_UM_NORMAL);
    }

    public static void setDebugMode(boolean flag) {
        UMConfigure.setLogEnabled(flag);
    }

    /**
     * Call this from an Activity's onResume and onPause below from its onPause, as a matching
     * pair, so page time is counted.
     */
    public static void onResume(Context context) {
        MobclickAgent.onResume(context);
    }

    public static void onPause(Context context) {
        MobclickAgent.onPause(context);
    }

    public static void onEvent(Context context, String event) {
        MobclickAgent.onEvent(context, event);
    }

    public static void onEvent(Context context, String event, Map<String, String> map) {
        MobclickAgent.onEvent(context, event, map);
    }

    /**
     * value is a number attached to this one occurrence of the event, alongside the string map.
     */
    public static void onEventValue(Context context, String event, Map<String, String> map, int value) {
        MobclickAgent.onEventValue(context, event, map, value);
    }
}
