/*
 * Opens the connection unchanged through URL.openConnection, so callers routed here behave exactly
 * as with a direct open.
 */
package com.albetor.sdk.instrumentation;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

/**
 * Wraps {@link URL#openConnection()}. The acceleration proxy lives in the native library; without
 * it the connection is opened directly.
 */
public class HttpInstrumentation {

    public static URLConnection openConnection(URL url) throws IOException {
        return url.openConnection();
    }
}
