package com.albetor.sdk.instrumentation;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ProtocolException;
import java.net.URL;
import java.security.Permission;
import java.security.Principal;
import java.security.cert.Certificate;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocketFactory;

/**
 * Wraps an existing HttpsURLConnection and forwards every call to it. The superclass is given the
 * same URL only to satisfy its constructor; its own state is never used.
 */
public class HttpsURLConnectionExtension extends HttpsURLConnection {
    private final HttpsURLConnection delegate;

    /**
     * conn must be non-null; its URL is read here, so null fails at construction.
     */
    public HttpsURLConnectionExtension(HttpsURLConnection conn) {
        super(conn.getURL());
        delegate = conn;
    }

    @Override
    public String getCipherSuite() {
        return delegate.getCipherSuite();
    }

    @Override
    public Certificate[] getLocalCertificates() {
        return delegate.getLocalCertificates();
    }

    @Override
    public Certificate[] getServerCertificates() throws SSLPeerUnverifiedException {
        return delegate.getServerCertificates();
    }

    @Override
    public void addRequestProperty(String s, String s1) {
        delegate.addRequestProperty(s, s1);
    }

    @Override
    public void disconnect() {
        delegate.disconnect();
    }

    @Override
    public boolean usingProxy() {
        return delegate.usingProxy();
    }

    @Override
    public void connect() throws IOException {
        delegate.connect();
    }

    @Override
    public boolean getAllowUserInteraction() {
        return delegate.getAllowUserInteraction();
    }

    @Override
    public void setAllowUserInteraction(boolean b) {
        delegate.setAllowUserInteraction(b);
    }

    @Override
    public int getConnectTimeout() {
        return delegate.getConnectTimeout();
    }

    @Override
    public void setConnectTimeout(int i) {
        delegate.setConnectTimeout(i);
    }

    @Override
    public Object getContent() throws IOException {
        return delegate.getContent();
    }

    @Override
    public Object getContent(Class[] classes) throws IOException {
        return delegate.getContent(classes);
    }

    @Override
    public String getContentEncoding() {
        return delegate.getContentEncoding();
    }

    @Override
    public int getContentLength() {
        return delegate.getContentLength();
    }

    @Override
    public String getContentType() {
        return delegate.getContentType();
    }

    @Override
    public long getDate() {
        return delegate.getDate();
    }

    @Override
    public InputStream getErrorStream() {
        return delegate.getErrorStream();
    }

    @Override
    public long getHeaderFieldDate(String s, long l) {
        return delegate.getHeaderFieldDate(s, l);
    }

    @Override
    public boolean getInstanceFollowRedirects() {
        return delegate.getInstanceFollowRedirects();
    }

    @Override
    public void setInstanceFollowRedirects(boolean b) {
        delegate.setInstanceFollowRedirects(b);
    }

    @Override
    public Permission getPermission() throws IOException {
        return delegate.getPermission();
    }

    @Override
    public String getRequestMethod() {
        return delegate.getRequestMethod();
    }

    @Override
    public void setRequestMethod(String s) throws ProtocolException {
        delegate.setRequestMethod(s);
    }

    @Override
    public int getResponseCode() throws IOException {
        return delegate.getResponseCode();
    }

    @Override
    public String getResponseMessage() throws IOException {
        return delegate.getResponseMessage();
    }

    @Override
    public void setChunkedStreamingMode(int i) {
        delegate.setChunkedStreamingMode(i);
    }

    @Override
    public void setFixedLengthStreamingMode(int i) {
        delegate.setFixedLengthStreamingMode(i);
    }

    @Override
    public boolean getDefaultUseCaches() {
        return delegate.getDefaultUseCaches();
    }

    @Override
    public void setDefaultUseCaches(boolean b) {
        delegate.setDefaultUseCaches(b);
    }

    @Override
    public boolean getDoInput() {
        return delegate.getDoInput();
    }

    @Override
    public void setDoInput(boolean b) {
        delegate.setDoInput(b);
    }

    @Override
    public boolean getDoOutput() {
        return delegate.getDoOutput();
    }

    @Override
    public void setDoOutput(boolean b) {
        delegate.setDoOutput(b);
    }

    @Override
    public long getExpiration() {
        return delegate.getExpiration();
    }

    @Override
    public String getHeaderField(int i) {
        return delegate.getHeaderField(i);
    }

    @Override
    public String getHeaderField(String s) {
        return delegate.getHeaderField(s);
    }

    @Override
    public int getHeaderFieldInt(String s, int i) {
        return delegate.getHeaderFieldInt(s, i);
    }

    @Override
    public String getHeaderFieldKey(int i) {
        return delegate.getHeaderFieldKey(i);
    }

    @Override
    public Map<String, List<String>> getHeaderFields() {
        return delegate.getHeaderFields();
    }

    @Override
    public long getIfModifiedSince() {
        return delegate.getIfModifiedSince();
    }

    @Override
    public void setIfModifiedSince(long l) {
        delegate.setIfModifiedSince(l);;
    }

    @Override
    public InputStream getInputStream() throws IOException {
        return delegate.getInputStream();
    }

    @Override
    public long getLastModified() {
        return delegate.getLastModified();
    }

    @Override
    public OutputStream getOutputStream() throws IOException {
        return delegate.getOutputStream();
    }

    @Override
    public int getReadTimeout() {
        return delegate.getReadTimeout();
    }

    @Override
    public void setReadTimeout(int i) {
        delegate.setReadTimeout(i);
    }

    @Override
    public Map<String, List<String>> getRequestProperties() {
        return delegate.getRequestProperties();
    }

    @Override
    public String getRequestProperty(String s) {
        return delegate.getRequestProperty(s);
    }

    @Override
    public URL getURL() {
        // Returns the wrapped connection's URL, which may differ from the one passed to super
        // after redirects.
        return delegate.getURL();
    }

    @Override
    public boolean getUseCaches() {
        return delegate.getUseCaches();
    }

    @Override
    public void setUseCaches(boolean b) {
        delegate.setUseCaches(b);
    }

    @Override
    public void setRequestProperty(String s, String s1) {
        delegate.setRequestProperty(s, s1);
    }

    @Override
    public String toString() {
        return delegate.toString();
    }

    @Override
    public Principal getPeerPrincipal() throws SSLPeerUnverifiedException {
        return delegate.getPeerPrincipal();
    }

    @Override
    public Principal getLocalPrincipal() {
        return delegate.getLocalPrincipal();
    }

    /**
     * Verifier changes are applied to the wrapped connection, so getHostnameVerifier reports the
     * caller's verifier.
     */
    @Override
    public void setHostnameVerifier(HostnameVerifier hostnameVerifier) {
        delegate.setHostnameVerifier(hostnameVerifier);
    }

    @Override
    public HostnameVerifier getHostnameVerifier() {
        return delegate.getHostnameVerifier();
    }

    /**
     * Reports the wrapped connection's factory.
     */
    @Override
    public SSLSocketFactory getSSLSocketFactory() {
        return delegate.getSSLSocketFactory();
    }

    @Override
    public void setSSLSocketFactory(SSLSocketFactory sslSocketFactory) {
        // The caller's factory is applied to the wrapped connection.
        delegate.setSSLSocketFactory(sslSocketFactory);
        Log.w("MAA", "HttpsUrlConnection ：Found user self verify certificate");
    }
}
