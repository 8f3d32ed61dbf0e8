/*
 * Builds and caches TLS contexts that accept a server chain only if every certificate in it
 * verifies against the public key of a certificate file in app-private storage. Around these
 * contexts it offers SHA-256 pin checks for sessions and WebView certificates, a hostname verifier
 * that accepts pinned sessions, cipher suite name matching and user agent tagging for WebViews.
 * extractWspxAsset unzips an asset into the files directory, the same place from which
 * createPinnedSslContext opens wspxCertFile, so that file must exist before init can succeed. The
 * contexts and socket factories are static and shared by all callers, and the getters return null
 * until init has built them.
 */
package com.albetor.sdk.util;

import android.content.Context;
import android.net.http.SslCertificate;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.albetor.sdk.crash.CrashLogger;
import com.albetor.sdk.proxy.ProxyManager;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Comparator;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public final class SslUtils2 {

    /**
     * appendViaTag and removeViaTag use proxyAgentName and viaMarker. proxyAgentName becomes the
     * start of the user agent only when the WebView had none.
     */
    private static String proxyAgentName = "Maa-Proxy";
    private static String viaHeader = "x-via-maa-tls";
    private static String viaMarker = "x-via-maa-tls";
    private static String keyStoreTypeBks = "BKS";
    private static String keyStoreTypePkcs12 = "PKCS12";
    private static String securityProvider = "BC";
    private static String clientCertFile = "client.p12";
    private static String clientTrustStoreFile = "client_bks.truststore";
    private static String clientCertAlias = "<CLIENT_KEYSTORE_PASSWORD>";
    private static String wspxPassword = "<WSPX_KEYSTORE_PASSWORD>";
    private static String wspxCertFile = "wspx.cer";
    private static String wspxName = "wspx";
    private static String maaHost = "proxy.example";

    public static final String logTag = Logger2.getTagFor("");

    private static String[] fallbackCiphers;

    /**
     * hasMatchingCipher checks names against this list using cipherNameComparator, which skips the
     * first four characters. So "SSL_RSA_WITH_AES_128_CBC_SHA" matches
     * "TLS_RSA_WITH_AES_128_CBC_SHA".
     */
    private static final String[] tlsCipherSuites = {
        "TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256",
        "TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256",
        "TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384",
        "TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384",
        "TLS_ECDHE_ECDSA_WITH_CHACHA20_POLY1305_SHA256",
        "TLS_ECDHE_RSA_WITH_CHACHA20_POLY1305_SHA256",
        "TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA",
        "TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA",
        "TLS_ECDHE_ECDSA_WITH_AES_256_CBC_SHA",
        "TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA",
        "TLS_RSA_WITH_AES_128_GCM_SHA256",
        "TLS_RSA_WITH_AES_256_GCM_SHA384",
        "TLS_RSA_WITH_AES_128_CBC_SHA",
        "TLS_RSA_WITH_AES_256_CBC_SHA",
    };

    static {
        // OpenSSL names of the cipher suites above; built but not used
        String[] opensslCipherSuites = {
            "ECDHE-ECDSA-AES128-GCM-SHA256", "ECDHE-RSA-AES128-GCM-SHA256", "ECDHE-ECDSA-AES256-GCM-SHA384",
            "ECDHE-RSA-AES256-GCM-SHA384", "ECDHE-ECDSA-CHACHA20-POLY1305", "ECDHE-RSA-CHACHA20-POLY1305",
            "ECDHE-ECDSA-AES128-SHA", "ECDHE-RSA-AES128-SHA", "ECDHE-ECDSA-AES256-SHA", "ECDHE-RSA-AES256-SHA",
            "AES128-GCM-SHA256", "AES256-GCM-SHA384", "AES128-SHA", "AES256-SHA"
        };
    }

    /**
     * Compares names character by character from index 4 onward and then puts the shorter one
     * first. Names of four characters or fewer are compared by length alone, so "abc" and "xyz"
     * compare equal.
     */
    private static Comparator<String> cipherNameComparator = new Comparator<String>() {
        @Override
        public int compare(String lhs, String rhs) {
            int lhsLength = lhs.length();
            int rhsLength = rhs.length();
            int compareLength = Math.min(lhsLength, rhsLength);
            final int offset = 4;
            for (int i = offset; i < compareLength; i++) {
                char lch = lhs.charAt(i);
                char rch = rhs.charAt(i);
                if (lch != rch) {
                    return ((lch < rch) ? -1 : 1);
                }
            }
            if (lhsLength != rhsLength) {
                return ((lhsLength < rhsLength) ? -1 : 1);
            }
            return 0;
        }

        private int compareNames(String lhs, String rhs) {
            int lhsLength = lhs.length();
            int rhsLength = rhs.length();
            int compareLength = Math.min(lhsLength, rhsLength);
            final int offset = 4;
            for (int i = offset; i < compareLength; i++) {
                char lch = lhs.charAt(i);
                char rch = rhs.charAt(i);
                if (lch != rch) {
                    return (lch < rch) ? -1 : 1;
                }
            }
            if (lhsLength != rhsLength) {
                return (lhsLength < rhsLength) ? -1 : 1;
            }
            return 0;
        }
    };

    /**
     * Holds the 32-byte SHA-256 digest that isPinnedSession and isPinnedCertificate compare
     * against the DER encoding of a peer certificate.
     */
    private static final byte[] expectedCertSha256 = {
            (byte)0xC3, (byte)0x9C, (byte)0x44, (byte)0x4D,
            (byte)0x40, (byte)0xCF, (byte)0x08, (byte)0x0F,
            (byte)0x86, (byte)0xC0, (byte)0x3E, (byte)0xEF,
            (byte)0x37, (byte)0x74, (byte)0x00, (byte)0xDE,
            (byte)0x05, (byte)0xD1, (byte)0x69, (byte)0x3F,
            (byte)0x26, (byte)0xE5, (byte)0x43, (byte)0xC2,
            (byte)0x26, (byte)0x74, (byte)0x97, (byte)0xE4,
            (byte)0xB2, (byte)0x3F, (byte)0xE6, (byte)0x47
    };

    /**
     * Both contexts are built the same way from the same certificate file. init sets them once and
     * nothing in this class ever clears them.
     */
    private static SSLContext primarySslContext = null;
    private static SSLSocketFactory primarySocketFactory = null;
    private static SSLContext secondarySslContext = null;
    private static SSLSocketFactory secondarySocketFactory = null;

    /**
     * The primary context is always attempted first, and the secondary only when it is asked for.
     * A failed build leaves its field null, so the next call tries again. For example, init(ctx,
     * false) builds only the primary; a later init(ctx, true) reuses it, builds the secondary and
     * returns true only if both exist.
     */
    public static boolean init(Context context, boolean secondary) {
        if (primarySslContext == null) {
            primarySslContext = createPinnedSslContext(context);
            if (primarySslContext != null) {
                primarySocketFactory = primarySslContext.getSocketFactory();
            }
        }

        if (!secondary) {
            return primarySocketFactory != null;
        }

        if (secondarySslContext == null) {
            secondarySslContext = createPinnedSslContext(context);
            if (secondarySslContext != null) {
                secondarySocketFactory = secondarySslContext.getSocketFactory();
            }
        }

        return (primarySocketFactory != null) && (secondarySocketFactory != null);
    }

    private static boolean isReady() {
        return (primarySocketFactory != null) && (secondarySocketFactory != null);
    }

    public static SSLSocketFactory getPrimarySocketFactory() {
        return primarySocketFactory;
    }

    public static SSLSocketFactory getSecondarySocketFactory() {
        return secondarySocketFactory;
    }

    public static SSLContext getSslContext() {
        return primarySslContext;
    }

    /**
     * Returns true as soon as any given name equals any entry of tlsCipherSuites under the
     * comparator. A null or empty array gives false.
     */
    public static boolean hasMatchingCipher(String[] cipherSuites) {
        final Comparator<String> cipherComparator = cipherNameComparator;
        final String[] supportedCipherSuites = tlsCipherSuites;
        if ((supportedCipherSuites == null) || (cipherSuites == null)
                || (supportedCipherSuites.length == 0) || (cipherSuites.length == 0)) {
            return false;
        }
        for (String supportedCipher : supportedCipherSuites) {
            for (String cipher : cipherSuites) {
                if (cipherComparator.compare(supportedCipher, cipher) == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean anyMatch(Comparator<String> cipherComparator,
                                    String[] names1, String[] names2) {
        if ((names1 == null) || (names2 == null) // null arrays are possible
                || (names1.length == 0) || (names2.length == 0)) {
            return false;
        }
        for (String name1 : names1) {
            for (String name2 : names2) {
                if (cipherComparator.compare(name1, name2) == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns null until init has built the primary factory; otherwise it returns the primary
     * factory's list as is, with no filtering against tlsCipherSuites.
     */
    public static String[] getSupportedCipherSuites() {
        if (primarySocketFactory == null) {
            return null;
        }
        return primarySocketFactory.getSupportedCipherSuites();
    }

    /**
     * A pinned session passes whatever the hostname. Any other session goes to the supplied
     * verifier, or to the platform default verifier when none was given.
     */
    public static HostnameVerifier wrapHostnameVerifier(final HostnameVerifier verifier) {
        return new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                if (isPinnedSession(session)) {
                    return true;
                }
                if (verifier != null) {
                    return verifier.verify(hostname, session);
                } else {
                    return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                }
            }
        };
    }

    /**
     * Only the leaf certificate at index 0 is hashed. Any exception here gives false, such as an
     * unverified peer or a certificate that is not X.509.
     */
    public static boolean isPinnedSession(SSLSession session) {
        try {
            final Certificate[] certs = session.getPeerCertificates();
            if ((certs != null) && (certs.length > 0) && (certs[0] != null)) {
                java.security.MessageDigest digest = java.security.MessageDigest.getInstance("SHA-256");
                X509Certificate cert = (X509Certificate) certs[0];
                byte[] certSha256 = digest.digest(cert.getEncoded());
                return Arrays.equals(certSha256, expectedCertSha256);
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Reads the DER bytes that SslCertificate.saveState stores under "x509-certificate", then
     * parses and re-encodes them before hashing. A parse or digest failure turns off ProxyManager
     * and logs the throwable. Missing bytes just return false and leave the proxy as it was.
     */
    public static boolean isPinnedCertificate(SslCertificate sslCertificate) {
        X509Certificate cert = null;
        byte[] certData = SslCertificate.saveState(sslCertificate).getByteArray("x509-certificate");
        try {
            if (certData != null) {
                CertificateFactory factory = CertificateFactory.getInstance("X.509");
                cert = (X509Certificate) factory.generateCertificate(new ByteArrayInputStream(certData));
                java.security.MessageDigest digest = java.security.MessageDigest.getInstance("SHA-256");
                byte[] certSha256 = digest.digest(cert.getEncoded());
                return Arrays.equals(certSha256, expectedCertSha256);
            }
        } catch (Exception e) {
            ProxyManager.getInstance().setEnabled(false);
            CrashLogger.getInstance().logThrowable(e);
        }
        return false;
    }

    private static boolean isTlsSupported() {
        try {
            javax.net.ssl.SSLContext.getInstance("TLS");
            return true;
        } catch (java.security.NoSuchAlgorithmException e) {
            return false;
        }
    }

    /**
     * Opens the asset by name and hands it to FileUtils.unzip with the app's files directory as
     * the target. An IOException, such as a missing asset, gives false.
     */
    public static boolean extractWspxAsset(Context context) {
        // *.png -> *.cer
        final String ans = "wspx.png";
        boolean hasWspxAsset = false;
        try {
            InputStream is = context.getAssets().open(ans);
            hasWspxAsset = FileUtils.unzip(is, context.getFilesDir());
        } catch (IOException e) {
        }
        return hasWspxAsset;
    }

    /**
     * Any listed failure returns null, including a missing certificate file (FileNotFoundException
     * is an IOException). init then leaves the matching socket factory null.
     */
    private static SSLContext createPinnedSslContext(Context context) {
        try {
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            final Certificate serverCert;
            final FileInputStream inputStream = context.openFileInput(wspxCertFile);
            final BufferedInputStream bufferedStream = new BufferedInputStream(inputStream);
            try {
                serverCert = factory.generateCertificate(bufferedStream);
                Object[] logs = {
                                ((X509Certificate) serverCert).getSubjectDN(),
                                serverCert.getPublicKey()};
            } finally {
                // Closing the buffered stream also closes the FileInputStream beneath it, and the
                // finally block does this even when parsing fails.
                bufferedStream.close();
            }

            SSLContext sslContext = SSLContext.getInstance("TLS");
            // No key managers and the default SecureRandom are used, so only the custom trust
            // manager below is tailored.
            sslContext.init(null, new TrustManager[]{new X509TrustManager() {
                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType)
                        throws CertificateException {
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType)
                        throws CertificateException {
                    // Every certificate in the chain, not just the leaf, must be within its
                    // validity period and signed by the loaded certificate's key. A chain of leaf
                    // plus intermediate passes only if both were signed with that key.
                    for (X509Certificate cert : chain) {
                        // An expired or not-yet-valid certificate throws here and fails the
                        // handshake before the signature is checked.
                        cert.checkValidity();
                        try {
                            cert.verify(serverCert.getPublicKey());
                        } catch (CertificateException e) {
                            Log.e(logTag, "not wspx cert", e);
                            throw e;
                        } catch (Exception e) {
                            Log.e(logTag, "verify public key unknown error", e);
                            throw new CertificateException(e);
                        }
                    }
                }

                @Override
                public java.security.cert.X509Certificate[] getAcceptedIssuers() {
                    // An empty array means no issuer names are advertised to the peer.
                    return new java.security.cert.X509Certificate[0];
                }
            }}, null);
            return sslContext;
        } catch (CertificateException | IOException
                | NoSuchAlgorithmException | KeyManagementException e) {
        }
        return null;
    }

    /**
     * Safe to call more than once: the marker is added only when it is not already at the end. An
     * empty user agent becomes proxyAgentName plus the marker, and "UA" becomes "UAx-via-maa-tls".
     */
    public static void appendViaTag(WebView webView) {
        String userAgent = webView.getSettings().getUserAgentString();
        if (TextUtils.isEmpty(userAgent)) {
            webView.getSettings().setUserAgentString(proxyAgentName + viaMarker);
        } else if (!userAgent.endsWith(viaMarker)){
            webView.getSettings().setUserAgentString(userAgent + viaMarker);
        }
    }

    /**
     * Removes every occurrence of the marker. If only proxyAgentName remains (ignoring case), the
     * user agent is set to empty, which undoes the empty-user-agent case of appendViaTag.
     */
    public static void removeViaTag(WebView webView) {
        String userAgent = webView.getSettings().getUserAgentString();
        if ((userAgent != null) && userAgent.contains(viaMarker)) {
            userAgent = userAgent.replace(viaMarker, "");
            if (userAgent.equalsIgnoreCase(proxyAgentName)) {
                userAgent = "";
            }
            webView.getSettings().setUserAgentString(userAgent);
        }
    }

    static final class TrustAllManager implements X509TrustManager {
        @Override
        public java.security.cert.X509Certificate[] getAcceptedIssuers() {
            return new java.security.cert.X509Certificate[0];
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) {
        }
    }

    /**
     * Passing null managers to init makes the context use the platform default key and trust
     * managers, not TrustAllManager. Any exception gives null.
     */
    public static SSLSocketFactory createTrustAllSocketFactory() {
        SSLSocketFactory sslSocketFactory = null;
        try {
            //certificates are verified by the platform default trust managers
            //ssl protocol
            final SSLContext sslContext = SSLContext.getInstance("TLS");
            //create ssl context
            sslContext.init(null, null, new java.security.SecureRandom());
            //create ssl socket factory
            sslSocketFactory = sslContext.getSocketFactory();
        } catch (Exception ignored) {
        }
        return sslSocketFactory;
    }

}
