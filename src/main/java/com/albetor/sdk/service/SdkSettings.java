/*
 * Opens the settings store named maa_settings, with the package name as its further argument, and
 * reads the channel from the app manifest and the region from the store.
 */
package com.albetor.sdk.service;

import android.content.Context;

import com.albetor.sdk.util.PreferenceStore;

/**
 * The SDK's stored settings (an encrypted preference file) and the values read from them.
 */
public final class SdkSettings {

    private final PreferenceStore values;
    private final Context context;

    SdkSettings(Context context) {
        this.context = context;
        this.values = new PreferenceStore(context, "maa_settings", context.getPackageName());
    }

    public PreferenceStore getValues() {
        return values;
    }

    /** The app's channel (its UMENG_CHANNEL meta-data), "" without one. */
    public String getChannel() {
        try {
            android.os.Bundle meta = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), android.content.pm.PackageManager.GET_META_DATA).metaData;
            // The meta-data value may be held as a number, so String.valueOf turns it into text; a
            // channel of 100 becomes "100".
            Object channel = meta == null ? null : meta.get("UMENG_CHANNEL");
            return channel == null ? "" : String.valueOf(channel);
        } catch (Exception e) {
            return "";
        }
    }

    public String getRegion() {
        return values.getString("region", "");
    }
}
