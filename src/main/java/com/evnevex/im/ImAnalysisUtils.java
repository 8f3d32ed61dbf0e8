/*
 * Static helpers with no state of their own: each call reads the value fresh from the platform, so
 * results follow permission changes, a reset ANDROID_ID or a new default time zone.
 */
package com.evnevex.im;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import java.util.TimeZone;

/**
 * Values added to every IM analytics event: the device id and time zone, and the permission check
 * that gates the init event.
 */
public class ImAnalysisUtils {

    /**
     * True only when the permission is currently granted to this app; a denied permission, or one
     * the app never declared, gives false.
     */
    public static boolean isGranted(String permission, Context context) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The device's ANDROID_ID, or "" when it cannot be read.
     */
    public static String getDeviceId(Context context) {
        try {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return id != null ? id : "";
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The default time zone as a GMT offset, for example "GMT+08:00".
     */
    public static String getTimezone() {
        // Passing false asks for the standard-time name, so the text stays the same when daylight
        // saving time starts.
        return TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
    }
}
