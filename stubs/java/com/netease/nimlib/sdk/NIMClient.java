// A stand-in for the NetEase NIM SDK (com.netease.nimlib), which is not served on Maven Central.
// Written from the calls this tree makes; everything is held in memory in this process.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.auth.LoginState;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/**
 * Entry point: init once, then reach every service through {@link #getService}. Each service is
 * created on first use and kept for the life of the process.
 */
public class NIMClient {

    private static Context context;
    private static SDKOptions options = new SDKOptions();
    private static boolean notificationEnabled = true;
    private static final Map<Class<?>, Object> services = new HashMap<>();

    /**
     * Keeps the context and options. A non-null loginInfo logs in at once, as a manual login
     * through AuthService would.
     */
    public static void init(Context context, LoginInfo loginInfo, SDKOptions options) {
        NIMClient.context = context;
        NIMClient.options = options != null ? options : new SDKOptions();
        if (loginInfo != null) {
            getService(AuthService.class).login(loginInfo);
        }
    }

    /**
     * Status bar notifications for incoming messages; only the switch is kept here.
     */
    public static void toggleNotification(boolean on) {
        notificationEnabled = on;
    }

    public static boolean isNotificationEnabled() {
        return notificationEnabled;
    }

    /**
     * The settings of message notifications; the ones given at init until they are updated.
     */
    public static StatusBarNotificationConfig getStatusBarNotificationConfig() {
        if (options.statusBarNotificationConfig == null) {
            options.statusBarNotificationConfig = new StatusBarNotificationConfig();
        }
        return options.statusBarNotificationConfig;
    }

    public static void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) {
        options.statusBarNotificationConfig = config;
    }

    /**
     * Not an SDK member: the context given to init, for the stand-in's services.
     */
    public static Context getContext() {
        return context;
    }

    public static StatusCode getStatus() {
        return LoginState.getStatus();
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T getService(Class<T> clazz) {
        Object service = services.get(clazz);
        if (service == null) {
            try {
                Constructor<T> constructor = clazz.getDeclaredConstructor();
                constructor.setAccessible(true);
                service = constructor.newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException("no such service: " + clazz.getName(), e);
            }
            services.put(clazz, service);
        }
        return (T) service;
    }
}
