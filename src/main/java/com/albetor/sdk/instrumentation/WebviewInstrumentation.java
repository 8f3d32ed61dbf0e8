/*
 * Loads the page exactly as WebView.loadUrl does, with no change to the URL.
 */
package com.albetor.sdk.instrumentation;

import android.webkit.WebView;

/**
 * Wraps {@link WebView#loadUrl(String)}. The acceleration proxy lives in the native library;
 * without it the page is loaded directly.
 */
public class WebviewInstrumentation {

    public static void loadUrl(WebView webView, String url) {
        webView.loadUrl(url);
    }
}
