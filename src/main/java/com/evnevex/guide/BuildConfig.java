package com.evnevex.guide;

/**
 * Build constants of the app (what the Android build writes as BuildConfig); these are the values
 * of the debug build.
 */
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("true");
    public static final String VERSION_NAME = "3.1.3";
}
