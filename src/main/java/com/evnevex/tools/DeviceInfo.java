/*
 * Reads device, SIM, network and memory details from Android system services and the Build
 * constants, returning most of them as strings. Device ID, subscriber ID and line-1 number are
 * cached in static fields. The first getter that finds its field null calls loadTelephonyInfo,
 * which fills all four fields in one pass. Each getter then stores "0" for an empty value, so
 * later calls skip the lookup. getCarrierName builds on getSubscriberId and shares that cache,
 * while getTelephonyInfo and the MAC, network and memory methods query their service on every
 * call.
 */
package com.evnevex.tools;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.Formatter;

import java.net.URLEncoder;

public class DeviceInfo {

    /**
     * Static cache shared by every caller in the process; null means not loaded yet, and after a
     * getter runs the field holds either the system value or the fallback "0".
     */
    private static String deviceId;
    private static String subscriberId;
    private static String line1Number;
    private static String imei;

    /**
     * Selects which TelephonyManager value getTelephonyInfo returns; every constant has a matching
     * case in that switch.
     */
    public enum TelephonyField {
        DEIVER_ID,
        DEVICE_SOFTWARE_VERSION,
        LINE1_NUMBER,
        NETWORK_COUNTRYISO,
        NETWORKOPERATOR,
        NETWORKOPERATORNAME,
        NETWORKTYPE,
        PHONETYPE,
        SIMCOUNTRYISO,
        SIMOPERATOR,
        SIMOPERATORNAME,
        SIMSERIALNUMBER,
        SIMSTATE,
        SUBSCRIBERID,
        VOICEMAILNUMBER,
        CALLSTATE,
        DATAACTIVITY,
        DATASTATE,
        VOICEMAILALPHATAG,
        HASICCCARD,
        ISNETWORKROAMING
    }

    /**
     * 获取本地电话号码相关信息
     */
    private static void loadTelephonyInfo(Context context) {
        // If the service is missing, the fields stay null and each getter falls back to "0".
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            deviceId = telephonyManager.getDeviceId();// 获取智能设备唯一编号
            subscriberId = telephonyManager.getSubscriberId();// 获取联网卡的唯一识别码。aka IMSI
            line1Number = telephonyManager.getLine1Number();// 本机手机号码
            imei = telephonyManager.getDeviceId();// 获取国际移动设备身份码
        }
    }

    /**
     * 获取设备ID
     */
    public static String getDeviceId(Context context) {
        // Null triggers a full reload, which also refreshes the other three fields; an empty
        // result becomes "0" and is kept, so the service is not asked again.
        if (deviceId == null) {
            loadTelephonyInfo(context);
        }
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = "0";
        }
        return deviceId;
    }

    /**
     * 获取移动设备识别码。aka IMSI
     */
    public static String getSubscriberId(Context context) {
        // Same caching rule as getDeviceId; because loadTelephonyInfo sets all fields at once, a
        // null subscriberId reloads deviceId and line1Number too.
        if (subscriberId == null) {
            loadTelephonyInfo(context);
        }
        if (TextUtils.isEmpty(subscriberId)) {
            subscriberId = "0";
        }
        return subscriberId;
    }

    /**
     * 获取手机号码
     */
    public static String getLine1Number(Context context) {
        if (line1Number == null) {
            loadTelephonyInfo(context);
        }
        if (TextUtils.isEmpty(line1Number)) {
            line1Number = "0";
        }
        return line1Number;
    }

    /**
     * 根据SIM卡的IMSI识别运营商
     */
    public static String getCarrierName(Context context) {
        // getSubscriberId never returns null or empty, so startsWith always has a string to test.
        // An unmatched ID such as the fallback "0" leaves carrierName empty, and encode("") gives
        // "". Matched names come back URL-encoded as UTF-8, so callers receive percent escapes
        // rather than the characters.
        String carrierName = "";
        try {
            String imsi = getSubscriberId(context);
            if (imsi.startsWith("46000") || imsi.startsWith("46002")) {
                carrierName = "中国移动";
            } else if (imsi.startsWith("46001")) {
                carrierName = "中国联通";
            } else if (imsi.startsWith("46003")) {
                carrierName = "中国电信";
            }
            return URLEncoder.encode(carrierName, "utf-8");
        } catch (Exception e) {

        }
        return "";
    }

    /**
     * 判断应用是否安装
     */
    public static boolean isAppInstalled(Activity activity, String packageName) {
        // Null or empty names return false without a lookup; otherwise the package counts as
        // installed exactly when getPackageInfo does not throw NameNotFoundException.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            activity.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

    /**
     * 获取MAC地址
     */
    public static String getMacAddress(Context context) {
        String macAddress = "";
        // Queried on every call with no cache; a null manager, null connection info or empty
        // address all give "0".
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (wifiInfo != null) {
                macAddress = wifiInfo.getMacAddress();
            }
        }
        if (TextUtils.isEmpty(macAddress)) {
            macAddress = "0";
        }

        return macAddress;
    }

    /**
     * 获取系统型号名称
     */
    public static String getBoardAndModel() {
        // Joins the two Build values with a single space between them.
        return Build.BOARD + " " + Build.MODEL;
    }

    /**
     * 获取系统版本号
     */
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static int getPreviewSdkInt() {
        return Build.VERSION.PREVIEW_SDK_INT;
    }

    public static String getFingerprint() {
        return Build.FINGERPRINT;
    }

    /**
     * Reads the chosen value live from TelephonyManager with no cache and no "0" fallback, so a
     * null from the system passes straight through. Numeric codes are returned as decimal text and
     * booleans as "true" or "false".
     */
    public static String getTelephonyInfo(Context context, TelephonyField field) {
        TelephonyManager tManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        switch (field) {
            case DEIVER_ID:
                return tManager.getDeviceId();
            case DEVICE_SOFTWARE_VERSION:
                return tManager.getDeviceSoftwareVersion();
            case LINE1_NUMBER:
                return tManager.getLine1Number();
            case NETWORK_COUNTRYISO:
                return tManager.getNetworkCountryIso();
            case NETWORKOPERATOR:
                return tManager.getNetworkOperator();
            case NETWORKOPERATORNAME:
                return tManager.getNetworkOperatorName();
            case NETWORKTYPE:
                return String.valueOf(tManager.getNetworkType());
            case PHONETYPE:
                return String.valueOf(tManager.getPhoneType());
            case SIMCOUNTRYISO:
                return tManager.getSimCountryIso();
            case SIMOPERATOR:
                return tManager.getSimOperator();
            case SIMOPERATORNAME:
                return tManager.getSimOperatorName();
            case SIMSERIALNUMBER:
                return tManager.getSimSerialNumber();
            case SIMSTATE:
                return String.valueOf(tManager.getSimState());
            case SUBSCRIBERID:
                return tManager.getSubscriberId();
            case VOICEMAILALPHATAG:
                return tManager.getVoiceMailAlphaTag();
            case VOICEMAILNUMBER:
                return tManager.getVoiceMailNumber();
            case HASICCCARD:
                return String.valueOf(tManager.hasIccCard());
            case ISNETWORKROAMING:
                return String.valueOf(tManager.isNetworkRoaming());
            case CALLSTATE:
                return String.valueOf(tManager.getCallState());
            case DATAACTIVITY:
                return String.valueOf(tManager.getDataActivity());
            case DATASTATE:
                return String.valueOf(tManager.getDataState());
        }
        // Reached only when no case matched; since each constant has a case, a non-null field
        // never gets here.
        return null;
    }

    /**
     * 判断手机是否已联网
     *
     * @return true；连接 false；未连接
     */
    public static boolean isNetworkConnected(Context context) {
        // Returns false when there is no active network, and true only if the active one reports
        // that it is connected.
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        return (info != null && info.isConnected());
    }

    /**
     * 获取设备的可用内存大小
     */
    public static String getAvailableMemory(Context context) {
        // Fills an ActivityManager.MemoryInfo and formats its availMem with
        // Formatter.formatFileSize, so callers get human-readable text rather than a byte count.
        ActivityManager am = (ActivityManager) context.getSystemService(Context
                .ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        return Formatter.formatFileSize(context, mi.availMem);
    }
}
