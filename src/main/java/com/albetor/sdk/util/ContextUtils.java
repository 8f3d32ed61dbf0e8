/*
 * Static helpers that read device, network and package facts through Android system services. Each
 * helper falls back to "", null, a given default or an empty list when a service or value is
 * missing, instead of throwing. The subscriber id and MAC address are fixed as "" rather than
 * read.
 */
package com.albetor.sdk.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.io.File;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Device, network and package facts the SDK reads from its context.
 */
public final class ContextUtils {

    private static final Pattern IPV4 = Pattern.compile(
            "((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)");

    private ContextUtils() {
    }

    /** The native library folder, ending with a separator. */
    public static String getLibraryDir(Context context) {
        return context.getApplicationInfo().nativeLibraryDir + File.separator;
    }

    public static boolean isValidIp(String ip) {
        return !TextUtils.isEmpty(ip) && IPV4.matcher(ip).matches();
    }

    /** "WIFI", "MOBILE", "OTHER", or "NONE" without a connection. */
    public static String getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A network that exists but is not connected also counts as NONE.
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return "WIFI";
            case ConnectivityManager.TYPE_MOBILE:
                return "MOBILE";
            // Any type other than Wi-Fi or mobile, such as Ethernet or VPN, falls in OTHER.
            default:
                return "OTHER";
        }
    }

    /** The source id the app passed, or its package name when none was given. */
    public static String getAppKey(Context context, String sourceId) {
        return TextUtils.isEmpty(sourceId) ? context.getPackageName() : sourceId;
    }

    public static String getDeviceModel(Context context, String defaultValue) {
        // Build.MODEL is read directly; the context is not used.
        return TextUtils.isEmpty(Build.MODEL) ? defaultValue : Build.MODEL;
    }

    public static String getCarrier(Context context) {
        return getCarrier(context, "");
    }

    public static String getCarrier(Context context, String defaultValue) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String name = tm == null ? null : tm.getNetworkOperatorName();
        return TextUtils.isEmpty(name) ? defaultValue : name;
    }

    /** The address a host name resolves to, or null. */
    public static String resolveHost(String host) {
        try {
            // A host name may block on a DNS lookup, which Android forbids on the main thread; a
            // literal IP comes back without a lookup. Any failure gives null.
            return InetAddress.getByName(host).getHostAddress();
        } catch (Exception e) {
            return null;
        }
    }

    public static List<String> getDnsList(Context context) {
        List<String> servers = new ArrayList<>();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network or no link properties, the list comes back empty.
        Network network = cm == null ? null : cm.getActiveNetwork();
        LinkProperties properties = network == null ? null : cm.getLinkProperties(network);
        if (properties != null) {
            for (InetAddress address : properties.getDnsServers()) {
                servers.add(address.getHostAddress());
            }
        }
        return servers;
    }

    public static String getDeviceId(Context context) {
        return getAndroidId(context);
    }

    public static String getAndroidId(Context context) {
        // ANDROID_ID can be null, in which case "" is returned.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /** The subscriber id needs a permission the app does not ask for: always "". */
    public static String getSubscriberId(Context context) {
        return "";
    }

    /** Android hides the MAC address from apps since 6.0: always "". */
    public static String getMacAddress(Context context) {
        return "";
    }

    public static String getAppVersion(Context context, String defaultValue) {
        try {
            // A failed package lookup or a blank versionName both fall back to the given default.
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return TextUtils.isEmpty(name) ? defaultValue : name;
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        // These are the metrics of this context's resources, so density and size follow that
        // context's configuration.
        return context.getResources().getDisplayMetrics();
    }
}
