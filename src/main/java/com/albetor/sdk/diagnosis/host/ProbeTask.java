/*
 * Runs one diagnostic HTTP GET through the configured HTTP proxy and fills a ProbeSection from the
 * matching line that the diagnosis manager later reports through its log callback. execute
 * registers a ProbeListener before anything is sent. probeUrl then issues requests, following
 * redirects by hand and recording each hop's URL and time in the listener. execute waits up to 15
 * s on a latch that the listener releases when a log line matches. ResultApplier copies the parsed
 * fields onto the section according to the status code, and the section is returned whether or not
 * a match arrived.
 */
package com.albetor.sdk.diagnosis.host;

import android.os.Build;
import android.text.TextUtils;

import com.albetor.sdk.instrumentation.InstrumentationUtils;
import com.albetor.sdk.diagnosis.DiagnosisThread;
import com.albetor.sdk.diagnosis.DiagnosisHelper;
import com.albetor.sdk.service.ConfigService;
import com.albetor.sdk.util.Logger2;
import com.albetor.sdk.util.SslUtils2;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.Proxy;
import java.net.URL;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

public final class ProbeTask {
    private static final int MAX_REDIRECTS = 3;
    private static final String LOG_TAG;
    static {
        LOG_TAG = Logger2.getTagFor("");
    }
    /**
     * Created fresh by each execute call and used by probeUrl, so probeUrl must run only after
     * execute has set it.
     */
    private ProbeListener listener;
    private final ConfigService configService;
    /**
     * Read from the manager's store once, at construction, and sent as a header on every request.
     */
    private final String netDiagnosis;
    private final DiagnosisThread manager;
    private final String url;
    /**
     * Decides which proxy flag the listener expects in the log line, and whether the force-bypass
     * header is left off.
     */
    private final boolean forceBypass;

    public ProbeTask(DiagnosisThread manager, String url, boolean forceBypass, ConfigService configService) {
        this.configService = configService;
        this.netDiagnosis = manager.getStore().netDiagnosis;
        this.manager = manager;
        this.url = url;
        this.forceBypass = forceBypass;
    }

    /**
     * Execute the probe task: register the listener, perform the HTTP probe(s),
     * wait for log callbacks (up to 15 s), and return the populated section.
     */
    public final ProbeSection execute() {
        Object[] objArr = new Object[2];
        objArr[0] = this.url;
        objArr[1] = this.forceBypass;
        // Returned even when probing fails, holding at least the URL and the start time.
        ProbeSection section = new ProbeSection(this.url);
        section.startTime = System.currentTimeMillis();
        try {
            CountDownLatch latch = new CountDownLatch(1);
            this.listener = new ProbeListener(latch, section, this.forceBypass);
            // Registered before any request is sent, so a log line produced by the first response
            // cannot be missed.
            this.manager.addLogCallback(this.listener);
            int probeResult = probeUrl();
            (new Object[1])[0] = Integer.valueOf(probeResult);
            // Waits only after a normal end (0) or an exception (-10). Cancellation (-1), no
            // connection (-2), or a listener that already matched during probing skip the wait.
            if ((probeResult == 0 || probeResult == -10) && !this.listener.isDone() && !this.manager.isCancelled()) {
                // Gives false after 15 seconds without a match; the section then keeps only what
                // was set before.
                boolean completed = latch.await(15, TimeUnit.SECONDS);
                (new Object[1])[0] = Boolean.valueOf(completed);
            }
            // Unregistering stops later log lines from changing a section that has already been
            // returned.
            this.manager.removeLogCallback(this.listener);
        } catch (Exception e) {
        }
        return section;
    }

    /**
     * Perform the actual HTTP probe, following up to three redirects.
     * @return 0 when the probe ended normally, -1 if cancelled, -2 if no connection could be opened, -10 on error.
     */
    private int probeUrl() {
        HttpURLConnection connection = null;
        InputStream inputStream = null;
        String currentUrl = this.url;
        int redirectCount = 0;
        // A local flag, separate from the field of the same name. It becomes true on the third
        // redirect and is passed only to recordAttempt.
        boolean forceBypass = false;
        try {
            while (true) {
                if (this.manager.isCancelled()) {
                    return -1;
                }
                boolean https = currentUrl.contains("https://");
                connection = openConnection(currentUrl, https);
                if (connection == null) {
                    // openConnection gives null when no proxy is configured or opening fails, and
                    // execute then skips waiting.
                    return -2;
                }
                // Recorded before the request is sent, so the attempt time precedes the timestamp
                // of the log line it must match.
                this.listener.recordAttempt(currentUrl, redirectCount, forceBypass);
                // Passes the field forceBypass, not the local flag.
                applyRequestHeaders(connection, this.forceBypass, this.netDiagnosis, https);
                int code = connection.getResponseCode();
                if (code == 200) {
                    inputStream = connection.getInputStream();
                    byte[] buf = new byte[1024];
                    // Reads to end of stream so the exchange completes; the bytes are discarded.
                    while (inputStream.read(buf) != -1) {
                    }
                    return 0; /* result arrives through the log callback */
                }
                if (isRedirectCode(code)) {
                    redirectCount++;
                    // Trace: redirects one and two are followed, the third is followed with the
                    // local flag set, and a fourth 3xx response ends the probe with 0.
                    if (redirectCount > 3) {
                        return 0;
                    }
                    // The flag reaches the listener on the next recordAttempt. That call then
                    // stores the attempt time and lets matchResponse accept a 3xx log line.
                    if (redirectCount == 3) {
                        forceBypass = true; /* a redirect status on the last hop counts as the result */
                    }
                    String previousUrl = currentUrl;
                    currentUrl = getLocation(connection);
                    // A redirect without a Location header ends the probe normally.
                    if (TextUtils.isEmpty(currentUrl)) {
                        return 0;
                    }
                    Object[] objArr = new Object[1];
                    objArr[0] = currentUrl;
                    // A relative Location such as "/next" is resolved against the previous URL,
                    // keeping its scheme and host.
                    if (!currentUrl.startsWith("http:") && !currentUrl.startsWith("https:")) {
                        currentUrl = new URL(new URL(previousUrl), currentUrl).toString();
                    }
                    // Each redirected connection is closed here; the finally block only handles
                    // the last one.
                    connection.disconnect();
                    continue;
                }
                Object[] objArr2 = new Object[1];
                objArr2[0] = code;
                // Any other status, such as 4xx, 5xx or a non-200 2xx, ends the probe normally,
                // and execute still waits for the log line.
                return 0;
            }
        } catch (Throwable th) {
            // Timeouts, I/O errors and bad redirect URLs all map to -10, which execute still waits
            // on.
            return -10;
        } finally {
            // Runs on every return path; a failure to close is ignored.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String getLocation(HttpURLConnection httpURLConnection) {
        // Uses "Location" first and falls back to the lowercase name when that value is null or
        // empty.
        String location = httpURLConnection.getHeaderField("Location");
        return TextUtils.isEmpty(location) ? httpURLConnection.getHeaderField("location") : location;
    }

    private static void applyRequestHeaders(HttpURLConnection connection, boolean forceBypass, String netDiagnosis, boolean isHttps) throws ProtocolException {
        // The force-bypass header is added only when the forceBypass argument is false.
        if (!forceBypass) {
            connection.addRequestProperty("x-maa-force-bypass", "true");
        }
        connection.addRequestProperty("x-maa-netdiagnosis", netDiagnosis);
        // The backend type is "1" when netDiagnosis contains "auto" and "2" otherwise.
        connection.addRequestProperty("x-maa-backend-type", netDiagnosis.contains("auto") ? "1" : "2");
        // Any exception while setting the socket factory or hostname verifier is ignored, and the
        // connection proceeds with its existing settings.
        if (isHttps) {
            try {
                ((HttpsURLConnection) connection).setSSLSocketFactory(SslUtils2.getPrimarySocketFactory());
                ((HttpsURLConnection) connection).setHostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
            } catch (Exception e) {
            }
        }
        // Each limit is 10 seconds. Hitting one throws, and probeUrl returns -10.
        connection.setReadTimeout(10000);
        connection.setConnectTimeout(10000);
        connection.setRequestMethod("GET");
        // Only on API levels above 13 is each hop asked to close its connection after the
        // response.
        if (Build.VERSION.SDK_INT > 13) {
            connection.setRequestProperty("Connection", "close");
        }
    }

    /**
     * Open an HttpURLConnection or HttpsURLConnection with the configured HTTP proxy.
     *
     * @param url     The URL to connect to.
     * @param isHttps Whether to create an HttpsURLConnection.
     * @return The opened connection, or null if no proxy is configured or opening fails.
     */
    private HttpURLConnection openConnection(String url, boolean isHttps) throws MalformedURLException, IOException {
        Proxy proxy = InstrumentationUtils.getHttpProxy();
        // A proxy is required; this method never opens a direct connection.
        if (proxy != null) {
            try {
                if (isHttps) {
                    // HTTPS URLs are rewritten by InstrumentationUtils before opening, while HTTP
                    // URLs are used as given.
                    String rebuiltUrl = InstrumentationUtils.rebuildUrlForHandshake(url);
                    Object[] objArr = new Object[1];
                    objArr[0] = rebuiltUrl;
                    HttpsURLConnection sslConn = (HttpsURLConnection) new URL(rebuiltUrl).openConnection(proxy);
                    // Automatic redirects are off, so probeUrl sees each 3xx and can record every
                    // hop.
                    sslConn.setInstanceFollowRedirects(false);
                    return sslConn;
                }
                HttpURLConnection httpConn = (HttpURLConnection) new URL(url).openConnection(proxy);
                httpConn.setInstanceFollowRedirects(false);
                return httpConn;
            } catch (Exception e) {
            }
        }
        return null;
    }

    private static boolean isRedirectCode(int code) {
        // Every 3xx counts, including 304.
        return code >= 300 && code < 400;
    }

    /**
     * Decides whether a log line belongs to the current probe, and owns the RedirectState and the
     * latch that execute waits on. All state is read and written under the listener's monitor,
     * since recordAttempt and onLog may be called from different threads.
     */
    static final class ProbeListener implements DiagnosisHelper.LogCallback {
        private final ProbeSection section;
        private final CountDownLatch latch;
        private final boolean bypassEnabled;
        private boolean done;
        private final RedirectState state;

        public ProbeListener(CountDownLatch latch, ProbeSection section, boolean bypassEnabled) {
            this.latch = latch;
            this.section = section;
            this.state = new RedirectState();
            this.bypassEnabled = bypassEnabled;
            this.done = false;
        }

        @Override
        public final void onLog(String logLine) {
            // A matching line that fails to parse also counts as a match, so it ends the wait as
            // well.
            if (matchResponse(logLine)) {
                this.signalDone();
            }
        }

        private void signalDone() {
            synchronized (this) {
                this.done = true;
                // done is set in the same block as the countdown; execute checks isDone first so
                // it does not wait after an early match.
                this.latch.countDown();
            }
        }

        public final boolean isDone() {
            boolean result;
            synchronized (this) {
                result = this.done;
            }
            return result;
        }

        public final void recordAttempt(String url, int redirectCount, boolean forceFlag) {
            synchronized (this) {
                Object[] objArr = new Object[3];
                objArr[0] = url;
                objArr[1] = Integer.valueOf(redirectCount);
                objArr[2] = forceFlag;
                // Trace: attempt 0 stores the URL marker with the time and flag. Attempts 1 and 2,
                // with the flag false, only replace the redirect marker and keep the earlier time.
                // Attempt 3, with the flag true, also updates the time and flag.
                if (redirectCount > 0) {
                    this.state.redirectMarker = url;
                    if (!forceFlag) {
                        return;
                    }
                } else {
                    this.state.urlMarker = url;
                }
                this.state.forceFlag = forceFlag;
                this.state.attemptTime = System.currentTimeMillis();
            }
        }

        private boolean matchResponse(String logLine) {
            Object[] objArr = new Object[1];
            objArr[0] = logLine;
            synchronized (this) {
                // Nothing has been recorded yet, so no line can match.
                if (this.state.urlMarker == null) {
                    return false;
                }
                // The line must contain the first URL or the latest redirect URL as a plain
                // substring; earlier redirect URLs have been overwritten.
                if (!logLine.contains(this.state.urlMarker) && (this.state.redirectMarker == null || !logLine.contains(this.state.redirectMarker))) {
                    return false;
                }
                ProbeResult result = new ProbeResult();
                if (!result.parse(logLine)) {
                    // 578 marks a matching line that could not be parsed; returning true ends the
                    // wait with only this status set.
                    this.section.statusCode = 578;
                    return true;
                }
                // Lines logged before the latest recorded attempt time are skipped.
                if (this.state.attemptTime > result.timestamp) {
                    return false;
                }
                // The line's proxy flag must agree with bypassEnabled; with bypass enabled, a type
                // lacking P or p is ignored.
                boolean responseBypass = result.type.contains("P") || result.type.contains("p");
                if (this.bypassEnabled != responseBypass) {
                    return false;
                }
                // A 3xx line is ignored until the third redirect sets forceFlag, so intermediate
                // hops do not end the wait.
                if (isRedirectCode(result.statusCode) && !this.state.forceFlag) {
                    Object[] objArr2 = new Object[1];
                    objArr2[0] = result.statusCode;
                    return false;
                }
                Object[] objArr3 = new Object[1];
                objArr3[0] = logLine;
                // applyResult always returns true, so any line reaching this point ends the wait.
                return ResultApplier.applyResult(this.section, result);
            }
        }

        /**
         * Markers and timing of the latest recorded attempt, changed only while holding the
         * listener's monitor.
         */
        static final class RedirectState {
            public String urlMarker;
            public String redirectMarker;
            public boolean forceFlag;
            public long attemptTime;
            public int attemptCount;
            private String lastLocation;

            private RedirectState() {
            }
        }
    }

    /**
     * Copies a parsed {@link ProbeResult} onto its {@link ProbeSection},
     * depending on the status code of the result.
     */
    static final class ResultApplier {
        private final ProbeSection target;
        private final ProbeResult source;

        private ResultApplier(ProbeSection section, ProbeResult input) {
            this.target = section;
            this.source = input;
        }

        /**
         * Wraps a one-shot applier around the pair and always reports success.
         */
        public static boolean applyResult(ProbeSection section, ProbeResult result) {
            ResultApplier applier = new ResultApplier(section, result);
            applier.apply();
            return true;
        }

        private void apply() {
            // Copied for every code, including codes no handler covers.
            target.type = source.type;

            // -1 uses applyDefault; 697, 600 to 602, 610 to 611 and 620 to 623 each pick a
            // handler. Any other code of 600 or more changes only the type, and codes below 600
            // use applyFull. For example, 611 keeps host, DNS and connect times and the bypass
            // URL, and sets the later timings to -1.
            if (source.statusCode >= 600 || source.statusCode == -1) {
                int code = source.statusCode;
                if (code == -1) {
                    applyDefault();
                } else if (code == 697) {
                    applyNetError();
                } else {
                    switch (code) {
                        case 600:
                        case 601:
                        case 602:
                            applyRedirectError();
                            break;
                        default:
                            switch (code) {
                                case 610:
                                case 611:
                                    applyFailure();
                                    break;
                                default:
                                    switch (code) {
                                        case 620:
                                        case 621:
                                        case 622:
                                        case 623:
                                            applyPartial();
                                            break;
                                    }
                            }
                    }
                }
                return;
            }

            // codes below 600 other than -1
            applyFull();
        }

        /**
         * Only this path calls commit on the section. It copies status, hosts and timings but none
         * of the URL fields.
         */
        private void applyFull() {
            target.statusCode = source.statusCode;
            target.remoteHost = source.remoteHost;
            target.remoteAddress = source.remoteAddress;
            target.dnsTime = source.dnsTime;
            target.type = source.type;
            target.connectTime = source.connectTime;
            target.readTime = source.readTime;
            target.sslTime = source.sslTime;
            target.handshakeTime = source.handshakeTime;
            // Example: request code 302 with final code 200 stores -1 as totalTime and keeps the
            // other timings.
            if (source.isRedirectMismatch()) {
                target.totalTime = -1;
            } else {
                target.totalTime = source.totalTime;
            }
            target.finalCode = source.finalCode;
            target.commit();
        }

        /**
         * Host, address and URL fields keep their earlier values; only the status and timings
         * become -1.
         */
        private void applyNetError() {
            target.statusCode = -1;
            target.dnsTime = -1;
            target.connectTime = -1;
            target.readTime = -1;
            target.sslTime = -1;
            target.handshakeTime = -1;
            target.totalTime = -1;
        }

        /**
         * From the log line, only the DNS time and remote host are kept.
         */
        private void applyRedirectError() {
            target.statusCode = -1;
            target.dnsTime = source.dnsTime;
            target.connectTime = -1;
            target.readTime = -1;
            target.sslTime = -1;
            target.handshakeTime = -1;
            target.totalTime = -1;
            target.remoteHost = source.remoteHost;
        }

        /**
         * Keeps host, DNS and connect times plus the bypass URL; the later phases are -1.
         */
        private void applyFailure() {
            target.statusCode = -1;
            target.remoteHost = source.remoteHost;
            target.dnsTime = source.dnsTime;
            target.connectTime = source.connectTime;
            target.readTime = -1;
            target.sslTime = -1;
            target.handshakeTime = -1;
            target.totalTime = -1;
            target.bypassUrl = source.bypassUrl;
        }

        /**
         * Keeps timings up to sslTime, plus the host; handshake and total are -1.
         */
        private void applyPartial() {
            target.statusCode = -1;
            target.dnsTime = source.dnsTime;
            target.connectTime = source.connectTime;
            target.readTime = source.readTime;
            target.sslTime = source.sslTime;
            target.handshakeTime = -1;
            target.totalTime = -1;
            target.remoteHost = source.remoteHost;
        }

        /**
         * Copies the status (here -1), proxy URL, hosts, type and all timings unchanged, without
         * calling commit.
         */
        private void applyDefault() {
            target.statusCode = source.statusCode;
            target.proxyUrl = source.proxyUrl;
            target.statusCode = source.statusCode;
            target.remoteHost = source.remoteHost;
            target.remoteAddress = source.remoteAddress;
            target.dnsTime = source.dnsTime;
            target.type = source.type;
            target.connectTime = source.connectTime;
            target.readTime = source.readTime;
            target.sslTime = source.sslTime;
            target.handshakeTime = source.handshakeTime;
            target.totalTime = source.totalTime;
        }
    }
}
