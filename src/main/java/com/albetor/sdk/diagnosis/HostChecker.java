/*
 * Checks whether a server can be reached in three steps (DNS lookup, TCP connect, HTTP request),
 * stopping at the first step that fails and reporting each step as one text line. Each line goes
 * to DiagnosisHelper.dispatchLog under a key: the URL's host for check, the caller's domain for
 * run, which also appends the line to a log file. upload instead treats target as a JSON report
 * and posts it as a form with a file part.
 */
package com.albetor.sdk.diagnosis;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.albetor.sdk.http.HttpConnection;
import com.albetor.sdk.instrumentation.HttpInstrumentation;
import com.albetor.sdk.service.ConfigService;

import java.io.ByteArrayInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Probes a server (DNS lookup, TCP connect, HTTP GET), each step a log line dispatched under the
 * server's host; and uploads a diagnosis report to it.
 */
public final class HostChecker {

    private final String target;
    private final ConfigService service;
    private final Context context;
    private final String sourceId;

    /** target: the URL to probe, or the report to upload. */
    public HostChecker(String target, ConfigService service, Context context, String sourceId) {
        this.target = target;
        this.service = service;
        this.context = context;
        this.sourceId = sourceId;
    }

    /** Probes url; its lines go to the callback registered for its host. */
    public void check(String url) {
        // A null url is parsed as "" and has no host, so probe returns without a line.
        probe(url, Uri.parse(url == null ? "" : url).getHost(), 10, null);
    }

    /** Probes the target URL, logging under domain and appending the lines to logPath. */
    public void run(String domain, String logPath, int timeoutSeconds) {
        FileOutputStream log = null;
        try {
            // The file is opened for appending, so lines from earlier runs stay; if it cannot be
            // opened, the probe still runs and only dispatches its lines.
            log = new FileOutputStream(logPath, true);
        } catch (IOException e) {
            // lines are only dispatched
        }
        probe(target, domain, timeoutSeconds, log);
        // The file is closed once probe returns, including after an early return on a failed step.
        if (log != null) {
            try {
                log.close();
            } catch (IOException e) {
                // nothing to do
            }
        }
    }

    private void probe(String url, String key, int timeoutSeconds, FileOutputStream log) {
        // Nothing is probed without both a URL and a key to log under.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(key)) {
            return;
        }
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        int port = uri.getPort() > 0 ? uri.getPort() : ("https".equals(uri.getScheme()) ? 443 : 80);
        // The timeout in seconds becomes milliseconds for both the connect and the HTTP step, e.g.
        // 10 gives 10000.
        int timeout = timeoutSeconds * 1000;
        long start = System.currentTimeMillis();
        InetAddress address;
        try {
            address = InetAddress.getByName(host);
            emit(key, log, "DNS " + host + " -> " + address.getHostAddress() + " (" + since(start) + " ms)");
        } catch (IOException e) {
            emit(key, log, "DNS " + host + " failed: " + e.getMessage());
            // A failed lookup ends the probe, since there is no address to connect to.
            return;
        }
        start = System.currentTimeMillis();
        try (Socket socket = new Socket()) {
            // Connecting to the address just resolved times the TCP step alone, without a second
            // lookup.
            socket.connect(new InetSocketAddress(address, port), timeout);
            emit(key, log, "CONNECT " + address.getHostAddress() + ":" + port + " ok (" + since(start) + " ms)");
        } catch (IOException e) {
            emit(key, log, "CONNECT " + address.getHostAddress() + ":" + port + " failed: " + e.getMessage());
            // A refused or timed-out connect skips the HTTP step.
            return;
        }
        start = System.currentTimeMillis();
        HttpURLConnection connection = null;
        try {
            // With no request method set, HttpURLConnection sends a GET.
            connection = (HttpURLConnection) HttpInstrumentation.openConnection(new URL(url));
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            // Any status is logged as it comes; this step does not treat 4xx or 5xx codes as a
            // failure.
            int code = connection.getResponseCode();
            emit(key, log, "HTTP GET " + url + " -> " + code + " (" + since(start) + " ms)");
        } catch (IOException e) {
            emit(key, log, "HTTP GET " + url + " failed: " + e.getMessage());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static long since(long start) {
        return System.currentTimeMillis() - start;
    }

    private static void emit(String key, FileOutputStream log, String line) {
        // The line is dispatched before it is written, so a write error loses only the file copy.
        DiagnosisHelper.dispatchLog(line, key);
        if (log != null) {
            try {
                log.write((line + "\n").getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                // the line was dispatched
            }
        }
    }

    /** Uploads the target (a report) to url as a "diagnosis" file; true on HTTP 200. */
    public boolean upload(String url, String appId, String token) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        HttpConnection connection = null;
        try {
            connection = HttpConnection.create(url);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.addFormField("type", "diagnosis");
            connection.addFormField("appId", appId);
            // Null or empty values are sent as "", so every field is present in the form.
            connection.addFormField("token", TextUtils.isEmpty(token) ? "" : token);
            connection.addFormField("sourceId", sourceId == null ? "" : sourceId);
            InputStream data = new ByteArrayInputStream(target.getBytes(StandardCharsets.UTF_8));
            connection.addFilePart("filename", "diagnosis.json", "application/json", data);
            // Only 200 counts as success; any other status, including other 2xx codes, returns
            // false.
            return connection.getResponseCode() == 200;
        } catch (IOException e) {
            return false;
        } finally {
            // The connection is closed on every path, whether the upload succeeded or failed.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
