/*
 * Sets the proxy on an OkHttp 2 client in place, so every later call made through that client uses
 * it.
 */
package com.albetor.sdk.instrumentation;

import com.squareup.okhttp.OkHttpClient;

import java.net.Proxy;

/**
 * Points an OkHttp 2 client at the acceleration proxy.
 */
public class OkHttpInstrumentation {

    /** True when the client now goes through the proxy; a null proxy leaves it as it is. */
    public static boolean configureProxy(OkHttpClient client, Proxy proxy) {
        if (client == null || proxy == null) {
            return false;
        }
        client.setProxy(proxy);
        return true;
    }
}
