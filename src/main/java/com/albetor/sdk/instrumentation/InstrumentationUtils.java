package com.albetor.sdk.instrumentation;

import android.os.Build;
import android.util.Log;

import com.albetor.sdk.proxy.Address;
import com.albetor.sdk.proxy.ProxyManager;

import java.net.Proxy;
import java.net.URI;
import java.net.URL;
import java.util.concurrent.CopyOnWriteArrayList;

public class InstrumentationUtils {
    private static final String TAG = "MAA";
    /**
     * Copy-on-write list so lookups can iterate while onAddressChange adds entries from another
     * thread. Entries are never removed.
     */
    private static CopyOnWriteArrayList<Address> addresses = new CopyOnWriteArrayList<>();
    private static boolean webViewProxySet = false;

    static boolean containsAddress(String host, int port) {
        for (Address address : addresses) {
            if (address.getHost().equals(host) && address.getPort() == port)
                return true;
        }
        return false;
    }

    static boolean matchesProxy(Proxy proxy, boolean useHttp) {
        for (Address addr : addresses) {
            // useHttp picks the unresolved form of the address for the comparison, otherwise the
            // resolved one.
            if (proxy.equals(useHttp ? addr.getUnresolvedHttpProxy() : addr.getHttpProxy()))
                return true;
        }
        return false;
    }

    /**
     * Host and port together form the identity; a repeat address is ignored. The check and add are
     * not atomic, so concurrent calls may add the same pair twice.
     */
    public static void onAddressChange(Address address) {
        if (address == null)
            return;
        boolean newAddr = true;
        for (Address addr : addresses) {
            if (addr.getHost().equals(address.getHost()) && addr.getPort() == address.getPort()) {
                newAddr = false;
                break;
            }
        }
        if (newAddr)
            addresses.add(address);
    }

    static void setWebViewProxy() {
        // One-shot flag with no locking; two threads may both pass the check before it is set.
        if (webViewProxySet)
            return;
        webViewProxySet = true;

        Log.d("MAA", "proxyutil set webview proxy");
    }


    static boolean shouldHandleUrl(URL url) {
        // A null URL counts as handled.
        return url == null || needsTlsRewrite(url.getProtocol());
    }

    static boolean shouldHandleUri(URI uri) {
        if (uri == null)
            return true;
        return needsTlsRewrite(uri.getScheme());
    }

    private static boolean isOldSdk() {
        return Build.VERSION.SDK_INT < 17;
    }

    static boolean isHttpsScheme(String scheme) {
        return "https".equalsIgnoreCase(scheme);
    }

    public static Proxy getHttpProxy() {
        Address address = ProxyManager.getInstance().getAddress();
        if (address == null) {
            return null;
        }

        return address.getHttpProxy();
    }

    public static String rebuildUrlForHandshake(String url) {
        StringBuilder builder = new StringBuilder(url);
        return builder.insert(8, "x-via-maa-tls").toString();
    }

    static boolean needsTlsRewrite(String scheme) {
        // True only for https on API levels below 17.
        return isHttpsScheme(scheme) && isOldSdk();
    }
}
