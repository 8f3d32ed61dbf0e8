/*
 * Identifies the phone maker from the build properties so that the matching push channel can be
 * chosen.
 */
package rom;

import android.os.Build;

/**
 * Tells the phone maker's system apart, to pick the maker's own push channel.
 */
public class RomUtils {

    /**
     * Huawei phones, including its Honor brand: they get HMS push.
     */
    public static boolean isHuawei() {
        // Names are compared ignoring case, and a match on either the manufacturer or the brand is
        // enough.
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER)
                || "huawei".equalsIgnoreCase(Build.BRAND)
                || "honor".equalsIgnoreCase(Build.BRAND);
    }

    /**
     * Xiaomi phones, including its Redmi brand: they get MiPush.
     */
    public static boolean isXiaomi() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER)
                || "xiaomi".equalsIgnoreCase(Build.BRAND)
                || "redmi".equalsIgnoreCase(Build.BRAND);
    }
}
