/*
 * Gives the rest of the app the version name fixed in the build configuration.
 */
package com.evnevex.guide.utils;

import com.evnevex.guide.BuildConfig;

public class PackageUtils {

    /**
     * The app's version name, e.g. "3.1.3", as sent in the "ver" header and "appVersion" params.
     */
    public static String getVersion() {
        return BuildConfig.VERSION_NAME;
    }
}
