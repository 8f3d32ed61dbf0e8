package com.albetor.sdk.proxy;

public class Version {
    /**
     * Get version of the SDK.
     */
    public static String sdkVersion() {
        // Hard-coded string, updated by hand for each release.
        return "7.9.3.12.5";
    }
}
