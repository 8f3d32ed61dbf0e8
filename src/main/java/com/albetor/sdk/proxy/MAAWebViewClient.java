package com.albetor.sdk.proxy;

import android.net.http.SslError;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.albetor.sdk.util.SslUtils2;

/**
 * MAAWebViewClient provide WebViewClient with MAA proxy service for webview.
 * <p/>
 * Recommend Usage. Set {@link MAAWebViewClient} as your webViewClient, or let your
 * webViewClient extend {@link MAAWebViewClient}, like below:
 * <pre>
 * {@code
 *   MAAWebViewClient maaWebViewClient = new MAAWebViewClient();
 *   webview.setWebViewClient(maaWebViewClient);
 * }
 * </pre>
 * <p/>
 * The interceptor is initialized automatically when shouldInterceptRequest is called.
 * <p/>
 * Optional Usage. A subclass may call initInterceptor(webview) itself, for example in
 * onPageStarted.
 */
public class MAAWebViewClient extends WebViewClient {
    private boolean isOverrideOnSslError = false;
    private boolean proxyEnabled = false;
    private boolean interceptorInitialized = false;
    private boolean initCalledByUser = false;

    public MAAWebViewClient() {}

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Only a certificate accepted by SslUtils2.isPinnedCertificate lets the page load
        // continue; every other SSL error cancels the request.
        if (SslUtils2.isPinnedCertificate(error.getCertificate())) {
            handler.proceed();
        } else {
            handler.cancel();
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // Once a subclass has called initInterceptor, this path no longer touches proxy state, so
        // the two entry points never both drive it.
        if (initCalledByUser) {
            Log.d("MAA", "Init interceptor is already call by user.");
        } else {
            // Set before handling so a later initInterceptor call returns early.
            interceptorInitialized = true;
            handleInterceptRequest(view);
        }
        return super.shouldInterceptRequest(view, url);
    }

    /**
     * If you are defining onReceivedSslError(WebView, SslErrorHandler, SslError) of MAAWebViewClient,
     * 1. if your have handle Ssl error in this method, please set {@link MAAWebViewClient#setIsOverrideOnSslError(boolean)} to TRUE
     * , for example:
     * <pre>
     * {@code
     * (new MAAWebViewClient()).setIsOverrideOnSslError(true);
     * }
     * </pre>
     * In this case, our webview's https request will not handshake with sdk.
     * 2. If you set {@link MAAWebViewClient#setIsOverrideOnSslError(boolean)} to FALSE,
     * please call {@link MAAWebViewClient#shouldInterceptRequest(WebView, String)}
     * in your MAAWebViewClient#shouldInterceptRequest because we will add our proxy in this method */
    public void setIsOverrideOnSslError(boolean overrideOrNot) {
        this.isOverrideOnSslError = overrideOrNot;
    }

    /**
     * Initializes the interceptor for the given webview, unless it was already initialized
     * by {@link MAAWebViewClient#shouldInterceptRequest(WebView, String)}.
     *
     * @param webview Target webView require proxy
     */
    protected void initInterceptor(WebView webview) {
        // Initialization from shouldInterceptRequest takes precedence; a user call after it does
        // nothing.
        if (interceptorInitialized) {
            Log.d("MAA", "Interceptor is already init in super method.");
            return;
        }
        // The null check comes after the initialized check, so a null webview is only logged when
        // nothing has been initialized yet.
        if (webview == null) {
            Log.w("MAA", "initInterceptor webview is null");
            return;
        }
        initCalledByUser = true;
        handleInterceptRequest(webview);
    }

    /**
     * With a custom SSL handler nothing is changed. Otherwise proxyEnabled tracks the last state
     * sent, so a task is queued only when Proxy.getAddress() switches between null and non-null,
     * not on every request.
     */
    private void handleInterceptRequest(WebView webview) {
        if (this.isOverrideOnSslError) {
            Log.w("MAA", "Customer-defined onReceivedSslError, webview's https request will not handshake with sdk.");
        } else {
            if (Proxy.getAddress() == null) {
                if (proxyEnabled) {
                    ProxyConfigurator.execute(new WebViewProxyTask(webview, false));
                    proxyEnabled = false;
                }
            } else {
                if (!proxyEnabled) {
                    ProxyConfigurator.execute(new WebViewProxyTask(webview, true));
                    proxyEnabled = true;
                }
            }
        }
    }

    /**
     * Adds or removes the via tag on the webview, chosen by useProxy.
     */
    static final class WebViewProxyTask implements Runnable {
        private WebView webView;
        private boolean useProxy;

        WebViewProxyTask(WebView webView, boolean useProxy) {
            this.useProxy = useProxy;
            this.webView = webView;
        }

        @Override
        public final void run() {
            // Reads the user agent before and after the change; the returned values are discarded.
            webView.getSettings().getUserAgentString();
            if (useProxy) {
                SslUtils2.appendViaTag(webView);
            } else {
                SslUtils2.removeViaTag(webView);
            }
            webView.getSettings().getUserAgentString();
        }
    }

    /**
     * Same steps as the else branch of shouldInterceptRequest, without the request.
     */
    private void updateProxyState(WebView webview) {
        if (initCalledByUser) {
            Log.d("MAA", "Init interceptor is already call by user.");
            return;
        }
        interceptorInitialized = true;
        handleInterceptRequest(webview);
    }
}
