/*
 * Builds a multipart/form-data POST body in memory and sends it in one go. create opens the
 * connection, and prepare sets POST, output and the boundary header on it. setProxy reopens the
 * connection, so it must come before timeouts and headers, which live on the connection object and
 * would be lost. addFormField and addFilePart append parts to the shared buffer in call order.
 * getResponseCode then closes the body with the final boundary, sends it with a fixed length and
 * keeps the reply text that getResponse and getHeader report afterwards.
 */
package com.albetor.sdk.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * A multipart/form-data POST: form fields and file parts are collected, then sent by
 * getResponseCode.
 */
public final class HttpConnection {

    private static final String LINE = "\r\n";

    private final URL url;
    /**
     * The boundary is fixed per instance from the creation time in milliseconds and goes into both
     * the header and every part delimiter; part contents are not checked for it.
     */
    private final String boundary = "----maa" + System.currentTimeMillis();
    /**
     * Holds the whole request body; nothing is sent, and its size is not known, until
     * getResponseCode runs.
     */
    private final ByteArrayOutputStream body = new ByteArrayOutputStream();
    private HttpURLConnection connection;
    private String response;

    private HttpConnection(URL url) throws IOException {
        this.url = url;
        this.connection = (HttpURLConnection) url.openConnection();
        prepare();
    }

    public static HttpConnection create(String url) throws IOException {
        return new HttpConnection(new URL(url));
    }

    /**
     * Must run on every newly opened connection, as setProxy does, because these settings belong
     * to the HttpURLConnection and not to this object.
     */
    private void prepare() throws IOException {
        connection.setDoOutput(true);
        connection.setUseCaches(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
    }

    /** Reopens the connection through an HTTP proxy; call before any other setting. */
    public void setProxy(String host, int port) throws IOException {
        // The old connection is dropped, along with any timeout or header already set on it.
        connection.disconnect();
        connection = (HttpURLConnection) url.openConnection(
                new Proxy(Proxy.Type.HTTP, new InetSocketAddress(host, port)));
        prepare();
    }

    public void setReadTimeout(int millis) {
        connection.setReadTimeout(millis);
    }

    public void setConnectTimeout(int millis) {
        connection.setConnectTimeout(millis);
    }

    public void setHeader(String name, String value) {
        connection.setRequestProperty(name, value);
    }

    public HttpURLConnection getConnection() {
        return connection;
    }

    public void addFormField(String name, String value) throws IOException {
        write("--" + boundary + LINE);
        write("Content-Disposition: form-data; name=\"" + name + "\"" + LINE + LINE);
        // The value is written raw as UTF-8, and the trailing CRLF ends the part before the next
        // delimiter.
        write(value + LINE);
    }

    public void addFilePart(String name, String fileName, String mimeType, InputStream in) throws IOException {
        write("--" + boundary + LINE);
        write("Content-Disposition: form-data; name=\"" + name + "\"; filename=\"" + fileName + "\"" + LINE);
        write("Content-Type: " + mimeType + LINE + LINE);
        byte[] buffer = new byte[4096];
        int n;
        // Copies the whole stream into memory 4096 bytes at a time; the stream is read to its end
        // but is not closed here.
        while ((n = in.read(buffer)) != -1) {
            body.write(buffer, 0, n);
        }
        write(LINE);
    }

    private void write(String text) throws IOException {
        body.write(text.getBytes(StandardCharsets.UTF_8));
    }

    /** Sends the form and reads the reply; the reply text is kept for getResponse. */
    public int getResponseCode() throws IOException {
        // Appends the closing delimiter "--boundary--", so every part must be added before this
        // call.
        write("--" + boundary + "--" + LINE);
        // Fixed-length mode sends a Content-Length of the buffered size, for example 1200 bytes,
        // instead of chunking the body.
        connection.setFixedLengthStreamingMode(body.size());
        try (OutputStream out = connection.getOutputStream()) {
            body.writeTo(out);
        }
        int code = connection.getResponseCode();
        // Codes of 400 and above carry their body on the error stream, which may be null when
        // there is no body, hence the null check below.
        InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
        ByteArrayOutputStream reply = new ByteArrayOutputStream();
        if (in != null) {
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                reply.write(buffer, 0, n);
            }
            in.close();
        }
        // The reply is decoded as UTF-8 whatever charset the server declares; with no stream it
        // becomes the empty string.
        response = reply.toString("UTF-8");
        return code;
    }

    public String getResponse() {
        return response;
    }

    public String getHeader(String name) {
        return connection.getHeaderField(name);
    }

    public void disconnect() {
        connection.disconnect();
    }
}
