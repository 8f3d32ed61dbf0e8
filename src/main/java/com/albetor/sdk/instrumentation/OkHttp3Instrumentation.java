/*
 * Hands out plain OkHttp 3 builders and calls, and wrapClient picks the client to use for a given
 * proxy. A non-null proxy yields a new client built from the given one's settings plus that proxy.
 * A null proxy hands back the very same client. WrappedClient only carries the chosen client to
 * the caller.
 */
package com.albetor.sdk.instrumentation;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.net.Proxy;

/**
 * Wraps OkHttp 3 client creation and calls. The acceleration proxy lives in the native library;
 * without it the client and calls are the plain OkHttp ones.
 */
public class OkHttp3Instrumentation {

    public static OkHttpClient.Builder newOkHttpClientBuilder() {
        return new OkHttpClient.Builder();
    }

    public static Call newCall(OkHttpClient client, Request request) {
        return client.newCall(request);
    }

    /** The client to use: a copy through the proxy when one is given, else the client itself. */
    public static WrappedClient wrapClient(OkHttpClient client, Proxy proxy) {
        return new WrappedClient(proxy == null ? client : client.newBuilder().proxy(proxy).build());
    }

    public static final class WrappedClient {
        public final OkHttpClient client;

        WrappedClient(OkHttpClient client) {
            this.client = client;
        }
    }
}
