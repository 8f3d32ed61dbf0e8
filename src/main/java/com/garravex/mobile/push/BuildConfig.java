package com.garravex.mobile.push;

/**
 * The build constants of the push module (what its build generates): a release build, so the
 * push logs stay quiet.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.garravex.mobile.push";
    public static final String BUILD_TYPE = "release";
}
