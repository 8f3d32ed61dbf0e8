/*
 * Reads the app's own manifest meta-data to decide which push service can run on this device.
 */
package rom;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * What the app can use on this device for push.
 */
public class DeviceInfo {

    /**
     * Getui can run only when the app declares its Getui app id (the PUSH_APPID meta-data of the
     * manifest); without one the push falls back to MiPush.
     */
    public static boolean isGeTuiSupported(Context context) {
        try {
            // The GET_META_DATA flag is required; without it metaData comes back null.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // String.valueOf accepts any stored type, so a numeric id also counts as present
            // through its digits.
            return metaData != null && metaData.get("PUSH_APPID") != null
                    && !TextUtils.isEmpty(String.valueOf(metaData.get("PUSH_APPID")));
        } catch (Exception e) {
            return false;
        }
    }
}
