/*
 * Opens a connection from an OkUrlFactory after asking OkHttpInstrumentation to point the
 * factory's client at the current HTTP proxy, and wraps HTTPS connections in
 * HttpsURLConnectionExtension only when that call returned true.
 */
package com.albetor.sdk.instrumentation;

import com.squareup.okhttp.OkUrlFactory;

import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class OkHttpUrlConnectionInstrumentation {
    public static HttpURLConnection open(OkUrlFactory okUrlFactory, URL url) {
        boolean inProxyMode = okUrlFactory != null
                && OkHttpInstrumentation.configureProxy(okUrlFactory.client(), InstrumentationUtils.getHttpProxy());
        HttpURLConnection connection = okUrlFactory.open(url);
        if (inProxyMode && connection instanceof HttpsURLConnection) {
            return new HttpsURLConnectionExtension((HttpsURLConnection) connection);
        } else {
            return connection;
        }
    }
}
