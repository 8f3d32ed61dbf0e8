/*
 * Gathers device facts: telephony values, hardware and OS strings, network type and IP address,
 * free memory, root status and screen metrics. Screen size and densities are cached in static
 * fields filled by initScreenMetrics. The width, height and density getters and dpToPx trigger
 * that fill lazily while their field is still zero, using either a given context or
 * YDJApplication.instance. currentLanguage is another static field, overwritten on each
 * getSystemLanguage call. The remaining methods query Android services, the network stack or the
 * file system on every call and keep no state.
 */
package com.evnevex.guide.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.view.Display;

import com.garravex.mobile.uuid.UuidProvider;
import com.evnevex.guide.YDJApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/**
 * Describe 获取设备信息工具类
 */
public class DeviceUtils {

    /**
     * Zero means not yet read; the getters test for zero before calling initScreenMetrics. A null
     * context sets only these two fields, to 720x1080.
     */
    private static int screenWidth, screenHeight;
    /**
     * Stay zero until initScreenMetrics runs with a non-null context; dpToPx and getScaledDensity
     * retry initialization while they remain zero.
     */
    private static float density, scaledDensity;
    /**
     * Last value read by getSystemLanguage; null until that method is first called.
     */
    public static String currentLanguage;

    /**
     * 获取Telephony服务提供的信息 需要权限 <uses-permission
     * android:name="android.permission.READ_PHONE_STATE" />
     *
     * @param telephonyInfoType 使用常量指定需要获取的信息
     * @return 成功获取到信息返回相应类型的信息，该信息不支持返回null
     */
    public static String getTelephonyInfo(Context context,
                                          TelephonyInfoType telephonyInfoType) {
        // Each call fetches TelephonyManager anew and maps the enum to one getter. Numeric and
        // boolean results become strings by concatenation: getNetworkType() returning 13 becomes
        // "13". Calls needing the phone-state permission can throw SecurityException without it;
        // getDeviceId and getSubscriberId turn that into an empty string.
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        switch (telephonyInfoType) {
            case DEIVER_ID:
                return telephonyManager.getDeviceId();
            case DEVICE_SOFTWARE_VERSION:
                return telephonyManager.getDeviceSoftwareVersion();
            case LINE1_NUMBER:
                return telephonyManager.getLine1Number();

            case NETWORK_COUNTRYISO:
                return telephonyManager.getNetworkCountryIso();
            case NETWORKOPERATOR:
                return telephonyManager.getNetworkOperator();
            case NETWORKOPERATORNAME:
                return telephonyManager.getNetworkOperatorName();
            case NETWORKTYPE:
                return telephonyManager.getNetworkType() + "";

            case PHONETYPE:
                return telephonyManager.getPhoneType() + "";
            case SIMCOUNTRYISO:
                return telephonyManager.getSimCountryIso();
            case SIMOPERATOR:
                return telephonyManager.getSimOperator();
            case SIMOPERATORNAME:
                return telephonyManager.getSimOperatorName();

            case SIMSERIALNUMBER:
                return telephonyManager.getSimSerialNumber();
            case SIMSTATE:
                return telephonyManager.getSimState() + "";
            case SUBSCRIBERID:
                return telephonyManager.getSubscriberId();
            case VOICEMAILALPHATAG:
                return telephonyManager.getVoiceMailAlphaTag();

            case VOICEMAILNUMBER:
                return telephonyManager.getVoiceMailNumber();
            case HASICCCARD:
                return telephonyManager.hasIccCard() + "";
            case ISNETWORKROAMING:
                return telephonyManager.isNetworkRoaming() + "";
            case CALLSTATE:
                return telephonyManager.getCallState() + "";

            case DATAACTIVITY:
                return telephonyManager.getDataActivity() + "";
            case DATASTATE:
                return telephonyManager.getDataState() + "";
            // Every TelephonyInfoType constant has its own case, so null comes back only for a
            // constant that lacks a case.
            default:
                return null;
        }
    }

    /**
     * Selects which TelephonyManager value getTelephonyInfo returns. DEIVER_ID maps to
     * getDeviceId.
     */
    public enum TelephonyInfoType {
        DEIVER_ID, DEVICE_SOFTWARE_VERSION, LINE1_NUMBER,

        NETWORK_COUNTRYISO, NETWORKOPERATOR, NETWORKOPERATORNAME, NETWORKTYPE,

        PHONETYPE, SIMCOUNTRYISO, SIMOPERATOR, SIMOPERATORNAME,

        SIMSERIALNUMBER, SIMSTATE, SUBSCRIBERID,

        VOICEMAILNUMBER, CALLSTATE, DATAACTIVITY, DATASTATE, VOICEMAILALPHATAG,

        HASICCCARD, ISNETWORKROAMING
    }

    /**
     * Delegates to the UuidProvider singleton; the context argument is not used.
     */
    public static String getUuid(Context context) {
        return UuidProvider.getInstance().getUuid();
    }

    /**
     * Returns the device id as the system reports it, which may be null or empty, and an empty
     * string when the lookup throws.
     */
    public static String getDeviceId(Context context) {
        try {
            String deviceId = getTelephonyInfo(context, TelephonyInfoType.DEIVER_ID);
            if (TextUtils.isEmpty(deviceId)) {
                if ("formal".equals("developer") || "formal".equals("examination")) {
                    deviceId = "864687010669561";
                }
            }
            return deviceId;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * A thrown exception becomes an empty string, while a null from the system is passed through
     * unchanged.
     */
    public static String getSubscriberId(Context context) {
        try {
            return getTelephonyInfo(context, TelephonyInfoType.SUBSCRIBERID);
        } catch (Exception e) {
            return "";
        }
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getSdkVersion() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    /**
     * getMetrics fills the DisplayMetrics created here. The result is pixel width, then height,
     * e.g. "1080x1920".
     */
    public static String getScreenResolution(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        StringBuilder sb = new StringBuilder();
        sb.append(dm.widthPixels);
        sb.append("x");
        sb.append(dm.heightPixels);
        return sb.toString();
    }

    /**
     * Same "WxH" format as getScreenResolution, but read directly from Display.getWidth and
     * getHeight instead of DisplayMetrics.
     */
    public static String getDisplayResolution(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        StringBuilder sb = new StringBuilder();
        sb.append(display.getWidth());
        sb.append("x");
        sb.append(display.getHeight());
        return sb.toString();
    }

    /**
     * Walks interfaces and addresses in enumeration order and returns the first non-loopback
     * address, which may be IPv4 or IPv6. Returns an empty string when none is found or
     * enumeration fails.
     */
    public static String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (SocketException ex) {
            ex.printStackTrace();
        }
        return "";
    }

    /**
     * Reports the MAC address of the current Wi-Fi connection exactly as WifiInfo gives it.
     */
    public static String getMacAddress2(Context mContext) {
        // 获取mac地址：
        WifiManager wifi = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        return info.getMacAddress();
    }

    /**
     * 初始化
     */
    public static String initScreenMetrics(Context context) {
        // Fills the static screen fields from the application context's DisplayMetrics and returns
        // a readable multi-line summary.
        String sizeInfo = "";
        // Without a context, width and height fall back to 720x1080 and density stays unchanged.
        // While density is zero, dpToPx keeps calling this method and converts every value to 0.
        if (context == null) {
            screenWidth = 720;
            screenHeight = 1080;
            return "context is null!";
        }

        // 初始化屏幕参数
        DisplayMetrics dm = context.getApplicationContext().getResources()
                .getDisplayMetrics();
        // 从DisplayMetrics 对象中获得 像素值宽度:
        screenWidth = dm.widthPixels;
        // 获取屏幕的高度:
        screenHeight = dm.heightPixels;
        // 获得屏幕密度
        density = dm.density;
        // 获取缩放密度
        scaledDensity = dm.scaledDensity;
        // 获取屏幕的密度DPI（每寸像素）：120 / 160 / 240
        float densityDPI = dm.densityDpi;

        // The summary lists pixel width, height, density and DPI on separate lines. scaledDensity
        // is stored but not shown.
        sizeInfo += "(像素)宽:"
                + screenWidth + "\n" + "(像素)高:" + screenHeight + "\n"
                + "屏幕密度（0.75 / 1.0 / 1.5）:" + density
                + "\n" + "屏幕密度DPI（120 / 160 / 240）:" + densityDPI + "\n";

        return sizeInfo;
    }

    /**
     * 获取屏幕宽度
     *
     * @return screenWidth
     */
    public static int getScreenWidth(Context context) {
        // Lazy init: the display is read only while the width is still zero. After that the cached
        // value is returned, even if the screen later rotates.
        if (screenWidth == 0) {
            initScreenMetrics(context);
        }
        return screenWidth;
    }

    public static int getScreenWidth() {
        if (screenWidth == 0) {
            // Same as the overload above, but initializes from YDJApplication.instance.
            initScreenMetrics(YDJApplication.instance);
        }
        return screenWidth;
    }

    /**
     * 获取屏幕高度
     *
     * @return screenHeight
     */
    public static int getScreenHeight(Context context) {
        // Tests height alone. initScreenMetrics always sets width and height together, so the
        // cached pair comes from one call.
        if (screenHeight == 0) {
            initScreenMetrics(context);
        }
        return screenHeight;
    }

    /**
     * 获取屏幕高度
     *
     * @return screenHeight
     */
    public static int getScreenHeight() {
        if (screenHeight == 0) {
            // Application-context variant of the height getter.
            initScreenMetrics(YDJApplication.instance);
        }
        return screenHeight;
    }

    /**
     * 获取可用内存
     */
    public static String getAvailableMemory(Activity activity) {
        // Reports the system's currently available memory as a locale-formatted size string from
        // Formatter, such as "1.23 GB".
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        return Formatter.formatFileSize(activity.getBaseContext(), mi.availMem);
    }

    /**
     * 获取网络状态
     */
    public static String getNetworkType(Context context) {
        // Classifies the active network as the string "null" when there is none, "wifi", or "2g",
        // "3g" or "4g" by mobile subtype. Any other type or subtype, e.g. Ethernet or HSUPA,
        // yields an empty string.
        String netType = "";
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null) {
            netType = "null";
        } else if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            netType = "wifi";
        } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            int subType = networkInfo.getSubtype();
            if (subType == TelephonyManager.NETWORK_TYPE_GPRS
                    || subType == TelephonyManager.NETWORK_TYPE_EDGE
                    || subType == TelephonyManager.NETWORK_TYPE_CDMA) {
                // 2G
                netType = "2g";
            } else if (subType == TelephonyManager.NETWORK_TYPE_UMTS
                    || subType == TelephonyManager.NETWORK_TYPE_HSDPA
                    || subType == TelephonyManager.NETWORK_TYPE_EVDO_A
                    || subType == TelephonyManager.NETWORK_TYPE_EVDO_0
                    || subType == TelephonyManager.NETWORK_TYPE_EVDO_B) {
                // 3G
                netType = "3g";
            } else if (subType == TelephonyManager.NETWORK_TYPE_LTE) {
                // 4G
                netType = "4g";
            }
        }
        return netType;
    }

    public static String getSystemLanguage(Context context) {
        // Also overwrites the shared currentLanguage field with the locale's language code, e.g.
        // "zh" or "en".
        currentLanguage = context.getResources().getConfiguration().locale.getLanguage();
        return currentLanguage;
    }

    /**
     * 网络是否连接
     *
     * @return true(连接)/false(没有)
     */
    public boolean isNetworkConnected(Context context) {
        // Unlike the rest of the class, this is an instance method, so a DeviceUtils object is
        // needed to call it. Connected means an active network exists and reports isConnected.
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        return ni != null && ni.isConnected();
    }

    /**
     * 根据手机的分辨率dp(dip) 的单位 转成px(像素)
     */
    public static int dpToPx(Context context, int value) {
        if (density == 0) {
            initScreenMetrics(context);
        }
        // Adding 0.5 before the int cast rounds positive results to nearest: 10 dp at density 2.75
        // gives 27.5 + 0.5, so 28 px. For negative values the cast truncates toward zero after the
        // offset: -3 at density 1 gives -2.
        return (int) (value * density + 0.5f);
    }

    /**
     * 根据手机的分辨率dp(dip) 的单位 转成px(像素)
     */
    public static int dpToPx(int value) {
        if (density == 0) {
            // Initializes from the application context; otherwise identical to dpToPx(Context,
            // int).
            initScreenMetrics(YDJApplication.instance);
        }
        return (int) (value * density + 0.5f);
    }

    /***
     * 获取缩放密度
     */
    public static float getScaledDensity(Context context) {
        // Lazily initialized like the other getters. With a null context scaledDensity stays 0,
        // and 0 is returned.
        if (scaledDensity == 0) {
            DeviceUtils.initScreenMetrics(context);
        }
        return scaledDensity;
    }

    public static int getDialogWidth() {
        // Takes the shorter screen side, so the result is the same in portrait and landscape, then
        // 85% of it: a 1080x1920 screen gives 918.
        double dialogWidth = getScreenWidth() > getScreenHeight()
                ? getScreenHeight() : getScreenWidth();
        return (int) (dialogWidth * 0.85);
    }

    public static boolean isDeviceRooted() {
        // Reports rooted only when an su binary exists at one of these two fixed paths and its ls
        // -l listing shows it executable; no other location is checked.
        return (new File("/system/bin/su").exists() && isSuBinaryExecutable("/system/bin/su"))
                || (new File("/system/xbin/su").exists() && isSuBinaryExecutable("/system/xbin/su"));
    }

    /**
     * Verify su binary is executable
     *
     * @return true on success
     */
    private static boolean isSuBinaryExecutable(final String binaryPath) {
        // In an ls -l mode string like "-rwsr-xr-x", index 3 is the owner execute slot. It holds
        // "s" for setuid or "x" for executable.
        final char permissionIdx = 3;

        Process process = null;

        try {
            // Runs ls as a child process and reads only its first output line. The finally block
            // destroys the process whether or not reading succeeds.
            process = Runtime.getRuntime().exec("ls -l " + binaryPath);
            final BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
            final String rawPermissions = in.readLine();

            // A missing line, or one shorter than four characters, counts as not executable.
            if (rawPermissions != null
                    && rawPermissions.length() >= permissionIdx + 1) {
                final char permission = rawPermissions.charAt(permissionIdx);
                return (permission == 's') || (permission == 'x');
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            if (process != null) {
                process.destroy();
            }
        }

        // Also reached after an IOException, so any failure reads as not executable.
        return false;
    }
}
