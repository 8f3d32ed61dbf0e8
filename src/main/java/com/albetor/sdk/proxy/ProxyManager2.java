/*
 * Keeps per-app proxy switches in the private preference file maa_proxy_state through one lazily
 * created instance. The instance is bound to the application context, so no activity is kept
 * alive. The enabled flag reads true until it is first set. Host IPs are saved only under
 * "host_ip_dsp", so getHostIp("dsp") is the only name that reads a saved value.
 */
package com.albetor.sdk.proxy;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * The per-app proxy state kept across runs: whether acceleration may be used, and the upload
 * server IP last named by the server.
 */
public final class ProxyManager2 {

    private static final String PREFS_NAME = "maa_proxy_state";
    private static ProxyManager2 instance;

    private final SharedPreferences prefs;

    private ProxyManager2(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized ProxyManager2 getInstance(Context context) {
        if (instance == null) {
            instance = new ProxyManager2(context);
        }
        return instance;
    }

    public void setEnabled(boolean enabled) {
        // apply writes to disk in the background, but a read right after already sees the new
        // value from memory.
        prefs.edit().putBoolean("enabled", enabled).apply();
    }

    public boolean isEnabled() {
        return prefs.getBoolean("enabled", true);
    }

    /** The system HTTP proxy as host:port, or "" without one. */
    public String getHost() {
        String host = System.getProperty("http.proxyHost");
        if (TextUtils.isEmpty(host)) {
            return "";
        }
        // For a proxyHost "h" with no http.proxyPort set, this gives "h:80".
        return host + ":" + System.getProperty("http.proxyPort", "80");
    }

    /** The cached IP of the named server, or null. */
    public String getHostIp(String name) {
        return prefs.getString("host_ip_" + name, null);
    }

    public void saveHostIp(String ip) {
        prefs.edit().putString("host_ip_dsp", ip).apply();
    }
}
