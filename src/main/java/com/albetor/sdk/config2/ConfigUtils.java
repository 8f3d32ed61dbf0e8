/*
 * Static helpers for reading configuration JSON and checking its values. optDecodedString reads a
 * string field and Base64-decodes it through base64Decode, which logs decode failures to
 * CrashLogger instead of throwing. JSON arrays are turned into String arrays or lists, and the
 * has* methods test whether a RuleGroup, a host-rule list, a ReportConfig or a network-rule list
 * is present. Most isValid* methods are inclusive range checks on numbers. No method writes the
 * static default fields.
 */
package com.albetor.sdk.config2;

import android.util.Base64;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.albetor.sdk.crash.CrashLogger;
import com.albetor.sdk.util.Logger2;

public final class ConfigUtils {
    private static int STATUS_2 = 2;
    private static int STATUS_3 = 3;
    private static int GRADE_0;
    private static int GRADE_1 = 1;
    private static int GRADE_2 = 2;
    private static int GRADE_3 = 3;
    private static int LEVEL_1 = 1;
    private static int LEVEL_2 = 2;
    private static int LEVEL_3 = 3;
    private static int COUNT_1 = 1;
    private static int COUNT_2 = 2;
    private static int COUNT_3 = 3;
    private static int COUNT_4 = 4;
    private static int COUNT_5 = 5;
    private static int MODE_1 = 1;
    private static int MODE_2 = 2;
    private static int MODE_3 = 3;
    private static String DEFAULT_HOST = "config.vendor.example";
    private static int DEFAULT_PORT = 6480;
    private static int DEFAULT_TLS_PORT = 6443;
    private static String DEFAULT_APILOG_HOST = "auth.vendor.example";
    private static String DEFAULT_MIRROR_HOST = "mirror.vendor.example";
    private static String DEFAULT_APILOG_URL = "https://auth.vendor.example";
    private static boolean DEFAULT_SWITCH;
    private static int DEFAULT_SEQUENCE;
    private static int DEFAULT_MAX_STORAGE = -1;
    private static int DEFAULT_INTERVAL = 60;
    private static int DEFAULT_TIMEOUT = 60;
    private static String DEFAULT_PROXY_AUTHORIZATION = "";
    private static String DEFAULT_SIGNAL_MARKER = "ws_cdn_signal=302_redirect";
    private static int DEFAULT_TTL_MIN = 30;
    private static int INDEX_0;
    private static int INDEX_1 = 1;
    private static int INDEX_2 = 2;
    private static int INDEX_3 = 3;
    private static int INDEX_4 = 4;
    private static int INDEX_5 = 5;
    private static int INDEX_6 = 6;
    private static int INDEX_7 = 7;
    private static int INDEX_8 = 8;
    private static int INDEX_9 = 9;
    private static int INDEX_10 = 10;
    private static int INDEX_11 = 11;
    private static int INDEX_12 = 12;
    private static int NETWORK_TYPE_ALL;
    private static int NETWORK_TYPE_WIFI = 1;
    private static int NETWORK_TYPE_MOBILE = 2;
    private static int STATUS_0;
    private static int STATUS_1 = 1;
    private static final String TAG = Logger2.getTagFor("");

    /**
     * Accepts 0 outright. Any other value is treated like Date.getTime(), in milliseconds, and
     * must be later than now by at most 1471228928 ms, so a past or current time fails.
     */
    static boolean isValidTimestamp(long value) {
        if (value == 0) {
            return true;
        }
        long diff = value - new Date().getTime();
        return diff > 0 && diff <= 1471228928;
    }

    /**
     * A group whose domains array is empty still counts as present. Only a null group or null
     * domains fail.
     */
    public static boolean hasRuleGroup(RuleGroup ruleGroup) {
        return ruleGroup != null && ruleGroup.getDomains() != null;
    }

    public static boolean hasHostRules(List<HostRule> hostRules) {
        return hostRules != null && !hostRules.isEmpty();
    }

    /**
     * The limit must not be 0, so -1 (unlimited) passes, and the batch size must be at least 1.
     * The defaults from new ReportConfig(), 10 and 100, pass.
     */
    public static boolean hasReportConfig(ReportConfig reportConfig) {
        return reportConfig != null && reportConfig.getLimit() != 0 && reportConfig.getBatchSize() > 0;
    }

    /**
     * Decodes with Base64.DEFAULT and builds the text in the platform default charset. Any
     * failure, such as malformed input, is logged and turned into null.
     */
    private static String base64Decode(String input) {
        try {
            byte[] data = Base64.decode(input, Base64.DEFAULT);
            return new String(data);
        } catch (Throwable t) {
            CrashLogger.getInstance().logThrowable(t);
            return null;
        }
    }

    /**
     * A missing or JSON-null field gives null, and an empty string is returned undecoded. Text
     * that fails to decode gives "" instead of null. Otherwise the decoded text comes back, so
     * "aGk=" becomes "hi".
     */
    static String optDecodedString(JSONObject object, String name, boolean required) {
        String value = null;
        // isNull is checked first because optString turns an explicit JSON null into the text
        // "null" rather than the fallback.
        if (object.has(name) && !object.isNull(name)) {
            value = object.optString(name, null);
        }
        if (value != null) {
            if (value.length() != 0) {
                value = base64Decode(value);
                if (value == null) {
                    (new Object[1])[0] = name;
                    return "";
                }
            }
        } else {
            (new Object[1])[0] = name;
        }
        return value;
    }

    static boolean hasItems(JSONArray array) {
        return array != null && array.length() > 0;
    }

    /**
     * Returns null, not an empty array, for null or empty input. A JSONException from any element
     * propagates, so no partial array is returned.
     */
    static String[] toStringArray(JSONArray array) throws JSONException {
        if (array == null || array.length() == 0) {
            return null;
        } else {
            String[] items = new String[array.length()];
            for (int i = 0; i < array.length(); i++) {
                items[i] = array.getString(i);
            }
            return items;
        }
    }

    /**
     * Unlike toStringArray, this skips an element whose getString fails, so the list can be
     * shorter than the array. Null or empty input still gives null.
     */
    public static List<String> toStringList(JSONArray array) {
        if (array != null && array.length() != 0) {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                try {
                    list.add(array.getString(i));
                } catch (JSONException e) {
                    // ignore
                }
            }

            return list;
        } else {
            return null;
        }
    }

    /**
     * Accepts 1 to 3, the values of LEVEL_1 to LEVEL_3; isValidMode uses the same range.
     */
    static boolean isValidLevel(int level) {
        return level > 0 && level <= 3;
    }

    /**
     * Only null fails, so an empty list counts as present, unlike in hasHostRules.
     */
    public static boolean hasNetworkRules(List<NetworkRule> networkRules) {
        return networkRules != null;
    }

    static boolean isValidMode(int value) {
        return value > 0 && value <= 3;
    }

    static boolean isValidCount(int value) {
        return value > 0 && value <= 5;
    }

    static boolean isValidIndex(int value) {
        return value >= 0 && value <= 12;
    }

    static boolean isValidRetry(int value) {
        return value >= 4 && value <= 8;
    }

    static boolean isValidPolicy(int value) {
        return value >= 0 && value <= 2;
    }

    /**
     * Accepts 0 to 3, matching STATUS_0 to STATUS_3; isValidGrade uses the same range.
     */
    static boolean isValidStatus(int value) {
        return value >= 0 && value <= 3;
    }

    static boolean isValidGrade(int value) {
        return value >= 0 && value <= 3;
    }

    /**
     * Accepts -1, and also 0 to 3600 seconds.
     */
    static boolean isValidDelaySeconds(int value) {
        return value >= -1 && value <= 60 * 60;
    }

    /**
     * Accepts 5 to 525600 minutes; DEFAULT_INTERVAL of 60 passes.
     */
    static boolean isValidIntervalMinutes(int value) {
        return value >= 5 && value <= 60 * 24 * 365;
    }

    static boolean isValidIntervalSeconds(int value) {
        return value > 0 && value <= 3600 * 24;
    }

    /**
     * Accepts 30 to 10080 minutes; the lower end equals DEFAULT_TTL_MIN.
     */
    static boolean isValidTtlMinutes(int value) {
        return value >= 30 && value <= 60 * 24 * 7;
    }

    /**
     * Accepts 0 to 2, the values of NETWORK_TYPE_ALL, NETWORK_TYPE_WIFI and NETWORK_TYPE_MOBILE.
     */
    public static boolean isValidNetworkType(int value) {
        return value >= 0 && value <= 2;
    }

    public static boolean isValidBatchMode(int value) {
        return value >= 0 && value <= 2;
    }
}
