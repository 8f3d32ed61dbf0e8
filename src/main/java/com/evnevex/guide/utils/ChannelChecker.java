/*
 * Reports the build type from the generated BuildConfig.DEBUG flag; nothing can change it at run
 * time.
 */
package com.evnevex.guide.utils;

import com.evnevex.guide.BuildConfig;

/**
 * Tells which server environment the build is meant for.
 */
public class ChannelChecker {

    /**
     * 测试环境: true in a debug build; such a build may point its requests at another host
     * (see ApiRequest.getRequestUrl) and logs more.
     */
    public static boolean isTestEnvironment() {
        return BuildConfig.DEBUG;
    }
}
