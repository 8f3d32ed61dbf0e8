// Stand-in for the UMeng analytics SDK, a plain stand-in: events go nowhere. The served
// com.umeng.umsdk:common ships classes without stack map frames, which Java 17 refuses to verify.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {

    public enum EScenarioType {
        E_UM_NORMAL
    }

    public static void setScenarioType(Context context, EScenarioType type) {
    }

    /**
     * No session is timed here, while UMeng's agent uses onResume and onPause to record page
     * sessions.
     */
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEvent(Context context, String event) {
    }

    public static void onEvent(Context context, String event, Map<String, String> map) {
    }

    public static void onEventValue(Context context, String event, Map<String, String> map, int value) {
    }
}
