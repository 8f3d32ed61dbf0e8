/*
 * Static wrappers around the Sensors Analytics SDK. init converts this package's DebugMode into
 * the SDK's own mode and creates the shared instance. Every other method fetches that instance
 * with sharedInstance(context) and forwards its arguments unchanged, so callers never touch
 * SensorsDataAPI directly.
 */
package com.evnevex.statistic;

import android.content.Context;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SensorsAgent {

    /**
     * Mirrors the SDK's debug modes, so callers of HbcStatisticConfig.initSensors need not use the
     * SDK's own enum.
     */
    public enum DebugMode {
        DEBUG_OFF,  // 关闭调试模式，该模式下，SDK 不进行Debug模式数据校验。
        DEBUG_ONLY, // 打开调试模式，校验数据，但不进行数据导入；
        DEBUG_AND_TRACK     // 打开调试模式，校验数据，并将数据导入到SensorsAnalytics中
    }

    public static void init(Context context, String serverURL, String configureURL, DebugMode debugMode) {
        // Every constant is mapped in the switch, so this starting value only satisfies definite
        // assignment for the default branch. A null debugMode throws NullPointerException at the
        // switch, which initSensors catches and logs.
        SensorsDataAPI.DebugMode debugMode2 = SensorsDataAPI.DebugMode.DEBUG_AND_TRACK;
        switch (debugMode) {
            case DEBUG_OFF:
                debugMode2 = SensorsDataAPI.DebugMode.DEBUG_OFF;
                break;
            case DEBUG_ONLY:
                debugMode2 = SensorsDataAPI.DebugMode.DEBUG_ONLY;
                break;
            case DEBUG_AND_TRACK:
                debugMode2 = SensorsDataAPI.DebugMode.DEBUG_AND_TRACK;
                break;
            default:
                break;
        }
        // Creates the SDK shared instance; the track methods below assume this ran first.
        // The served SDK (4.3.6) no longer takes a configure URL; configureURL goes unused.
        SensorsDataAPI.sharedInstance(context, serverURL, debugMode2);
    }

    public static void track(Context context, String eventName) {
        SensorsDataAPI.sharedInstance(context).track(eventName);
    }

    public static void track(Context context, String eventName, JSONObject properties) {
        SensorsDataAPI.sharedInstance(context).track(eventName, properties);
    }

    /**
     * The SDK attaches registered super properties to every event tracked afterwards.
     */
    public static void registerSuperProperties(Context context, JSONObject superProperties) {
        SensorsDataAPI.sharedInstance(context).registerSuperProperties(superProperties);
    }

    public static void profileSet(Context context, JSONObject properties) {
        SensorsDataAPI.sharedInstance(context).profileSet(properties);
    }

    /**
     * Ties later events to loginId until logout clears it.
     */
    public static void login(Context context, String loginId) {
        SensorsDataAPI.sharedInstance(context).login(loginId);
    }

    public static void logout(Context context) {
        SensorsDataAPI.sharedInstance(context).logout();
    }

    public static String getAnonymousId(Context context) {
        return SensorsDataAPI.sharedInstance(context).getAnonymousId();
    }

    /**
     * Starts a timer under eventName; it pairs with trackTimerEnd called later with the same name.
     */
    public static void trackTimerBegin(Context context, String eventName) {
        SensorsDataAPI.sharedInstance(context).trackTimerBegin(eventName);
    }

    public static void trackTimerEnd(Context context, String eventName, JSONObject properties) {
        SensorsDataAPI.sharedInstance(context).trackTimerEnd(eventName, properties);
    }

    public static void showUpWebView(Context context, WebView webView, boolean isSupportJellyBean, JSONObject properties) {
        SensorsDataAPI.sharedInstance(context).showUpWebView(webView, isSupportJellyBean, properties);
    }

    public static void trackInstallation(Context context, String eventName, JSONObject properties) {
        SensorsDataAPI.sharedInstance(context).trackInstallation(eventName, properties);
    }

    /**
     * Turns on automatic tracking for only the app start and app end event types; no other
     * automatic event type is added to the list.
     */
    public static void setSensorsAutoTrack(Context context) {
        List<SensorsDataAPI.AutoTrackEventType> eventTypeList = new ArrayList<>();
        eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_START);
        eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_END);
        SensorsDataAPI.sharedInstance(context).enableAutoTrack(eventTypeList);
    }

}
