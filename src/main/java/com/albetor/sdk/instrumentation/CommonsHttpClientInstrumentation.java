package com.albetor.sdk.instrumentation;

import android.text.TextUtils;
import android.util.Log;

import com.albetor.sdk.util.SslUtils2;
import com.albetor.sdk.proxy.Address;
import com.albetor.sdk.proxy.ProxyManager;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import org.apache.commons.httpclient.ConnectTimeoutException;
import org.apache.commons.httpclient.HostConfiguration;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.HttpMethod;
import org.apache.commons.httpclient.HttpState;
import org.apache.commons.httpclient.URIException;
import org.apache.commons.httpclient.params.HttpConnectionParams;
import org.apache.commons.httpclient.protocol.ControllerThreadSocketFactory;
import org.apache.commons.httpclient.protocol.Protocol;
import org.apache.commons.httpclient.protocol.ProtocolSocketFactory;
import org.apache.commons.httpclient.protocol.SSLProtocolSocketFactory;
import org.apache.commons.httpclient.protocol.SecureProtocolSocketFactory;

/**
 * Rewrites outgoing Commons HttpClient requests so they go through the proxy address from
 * ProxyManager, and swaps in a custom https socket factory when https proxying is enabled.
 */
public class CommonsHttpClientInstrumentation {
    private static final String TAG = "MAA.CommonsHttpClientInstrumentation";
    private final static SSLProtocolSocketFactory defaultSocketFactory = new SSLProtocolSocketFactory();
    private static ProtocolSocketFactory customSocketFactory = null;

    /**
     * Built lazily and cached once non-null; stays null and is retried on each call while
     * SslUtils2 yields no context or factory. Synchronized so concurrent first calls build one
     * instance.
     */
    private synchronized static ProtocolSocketFactory getCustomSocketFactory() {
        if (customSocketFactory == null) {
            SSLContext context = SslUtils2.getSslContext();
            if (context != null) {
                SSLSocketFactory sf = context.getSocketFactory();
                if (sf != null) {
                    customSocketFactory = new CustomizedSecureProtocolSocketFactory(sf);
                }
            }
        }
        return customSocketFactory;
    }

    /** Replace proxy host/port */
    public static int executeMethod(HttpClient thiz, HostConfiguration hostConfiguration, HttpMethod httpMethod, HttpState state) throws IOException, HttpException {
        // Scheme checks run before any proxy change, so a bypassed request leaves the host
        // configuration and User-Agent as they were.
        if (shouldBypassMethod(httpMethod)) {
            return thiz.executeMethod(hostConfiguration, httpMethod, state);
        }

        // Returns false when the caller already set a proxy host and port, so a user proxy is kept
        // and the request is not marked.
        boolean hasProxy = applyProxyConfig(thiz, hostConfiguration);

        boolean useCustomSSLFactory = false;
        if (hasProxy) {
            String protocolName = null;
            ProtocolSocketFactory factory;

            // The custom factory is installed only when all three hold; if it cannot be built the
            // request still goes to the proxy but without the TLS marker.
            if (isHttpsMethod(httpMethod) && ProxyManager.getInstance().isHttpsEnabled()
                    && (factory = getCustomSocketFactory()) != null) {
                protocolName = "https";
                Protocol proto = Protocol.getProtocol(protocolName);
                /// 处理自定义证书
                if (proto != null && proto.getSocketFactory() != null) {
                    Object[] args = new Object[1];
                    args[0] = factory.hashCode();
                    args[0] = customSocketFactory.hashCode();
                    args[0] = proto.getSocketFactory().hashCode();
                    // Registration is global for the "https" scheme across every HttpClient in the
                    // process. Re-registering is skipped when our factory is already in place.
                    if (proto.getSocketFactory() != factory) {
                        if (!proto.getSocketFactory().equals(defaultSocketFactory)) {
                            Log.w("MAA", "CommonsHttpClient ：Found user self verify certificate");
                        }
                        Protocol.registerProtocol(protocolName, new Protocol(protocolName, factory, 443));
                    }
                } else {
                    Protocol.registerProtocol(protocolName, new Protocol(protocolName, factory, 443));
                }
                useCustomSSLFactory = true;
            }

            // The marker is appended at most once per client params, so repeated calls do not grow
            // the string. With no agent set the value becomes "Maa-Proxy" followed by the marker.
            if (useCustomSSLFactory) {
                String agent = (String) thiz.getParams().getParameter("http.useragent");
                if (agent == null) {
                    agent = "Maa-Proxy" + "x-via-maa-tls";
                } else {
                    if (!agent.contains("x-via-maa-tls"))
                        agent += "x-via-maa-tls";
                }
                Object[] args = new Object[1];
                args[0] = agent;
                thiz.getParams().setParameter("http.useragent", agent);
            } else {
                // Clears a marker left by an earlier proxied https request on the same client,
                // since params persist between calls.
                restoreUserAgent(thiz);
            }
        } else {
            restoreUserAgent(thiz);
        }

        int res = thiz.executeMethod(hostConfiguration, httpMethod, state);
        return res;
    }


    /**
     * 刷新代理参数
     *
     * @param client        HttpClient instance
     * @param configuration 非空时为构造 client 时给出的 HostConfiguration
     * @return 返回是否成功刷新代理信息
     */
    private static boolean applyProxyConfig(HttpClient client, HostConfiguration configuration) {
        // 返回值用于判断此次请求是 hook 或者 bypass
        return configuration != null ? applyProxy(configuration)
                : client != null && applyProxy(client.getHostConfiguration());
    }

    /**
     * Mutates the passed configuration in place; callers sharing it see the proxy afterwards.
     */
    private static boolean applyProxy(HostConfiguration hostConfiguration) {
        if (hostConfiguration == null) {
            return false;
        }

        if (hostConfiguration.getProxyHost() != null && hostConfiguration.getProxyPort() != -1) {
            return false;
        }

        Address address = ProxyManager.getInstance().getAddress();
        if (address == null)    // not initialized.
            return false;

        hostConfiguration.setProxy(address.getHost(), address.getPort());
        return true;
    }

    private static boolean shouldBypassMethod(HttpMethod method) {
        try {
            String scheme = method.getURI().getScheme();
            return InstrumentationUtils.needsTlsRewrite(scheme);
        } catch (Exception e) {
            // A URI that cannot be read is sent unchanged rather than failing inside the hook.
            return true;
        }
    }

    private static boolean isHttpsMethod(HttpMethod method) {
        try {
            String scheme = method.getURI().getScheme();
            return InstrumentationUtils.isHttpsScheme(scheme);
        } catch (URIException e) {
            return false;
        }
    }

    /**
     * Same factory installation as in executeMethod, returning whether the custom factory is now
     * registered.
     */
    private static boolean ensureHttpsFactory(HttpMethod method) {
        if (!isHttpsMethod(method) || !ProxyManager.getInstance().isHttpsEnabled()) {
            return false;
        }

        ProtocolSocketFactory factory = getCustomSocketFactory();
        if (factory == null) {
            return false;
        }

        Protocol proto = Protocol.getProtocol("https");
        if (proto != null && proto.getSocketFactory() != null) {
            Object[] args = new Object[1];
            args[0] = factory.hashCode();
            args[0] = customSocketFactory.hashCode();
            args[0] = proto.getSocketFactory().hashCode();
            if (proto.getSocketFactory() == factory) {
                return true;
            }
            if (!proto.getSocketFactory().equals(defaultSocketFactory)) {
                Log.w("MAA", "CommonsHttpClient ：Found user self verify certificate");
            }
        }

        Protocol.registerProtocol("https", new Protocol("https", factory, 443));
        return true;
    }

    /**
     * An agent holding "Maa-Proxy" was created entirely by the marker step, so it is reset to null
     * rather than stripped. Otherwise only the marker text is removed, e.g. "App/1x-via-maa-tls"
     * becomes "App/1".
     */
    private static void restoreUserAgent(HttpClient client) {
        String agent = (String) client.getParams().getParameter("http.useragent");
        // restore User-Agent string for the next request
        if (!TextUtils.isEmpty(agent)) {
            if (agent.contains("Maa-Proxy")) {
                agent = null;
            } else if (agent.contains("x-via-maa-tls")) {
                agent = agent.replace("x-via-maa-tls", "");
                Object[] args = new Object[1];
                args[0] = agent;
            }
        }
        Object[] args = new Object[1];
        args[0] = agent;
        client.getParams().setParameter("http.useragent", agent);
    }

    private static void addUserAgentMarker(HttpClient client) {
        String agent = (String) client.getParams().getParameter("http.useragent");
        if (agent == null) {
            agent = "Maa-Proxy" + "x-via-maa-tls";
        } else {
            if (!agent.contains("x-via-maa-tls"))
                agent += "x-via-maa-tls";
        }
        Object[] args = new Object[1];
        args[0] = agent;
        client.getParams().setParameter("http.useragent", agent);
    }

    /**
     * Adapts a JSSE SSLSocketFactory to the Commons HttpClient socket factory interface by
     * forwarding each call.
     */
    public static class CustomizedSecureProtocolSocketFactory implements SecureProtocolSocketFactory {
        private final SSLSocketFactory delegate;

        public CustomizedSecureProtocolSocketFactory(SSLSocketFactory factory) {
            delegate = factory;
        }

        @Override
        public Socket createSocket(Socket socket, String s, int i, boolean b) throws IOException, UnknownHostException {
            return delegate.createSocket(socket, s, i, b);
        }

        @Override
        public Socket createSocket(String s, int i, InetAddress inetAddress, int i1) throws IOException, UnknownHostException {
            return delegate.createSocket(s, i, inetAddress, i1);
        }

        @Override
        public Socket createSocket(String s, int i, InetAddress inetAddress, int i1, HttpConnectionParams httpConnectionParams) throws IOException, UnknownHostException, ConnectTimeoutException {
            if (httpConnectionParams == null) {
                throw new IllegalArgumentException("Parameters may not be null");
            }
            int timeout = httpConnectionParams.getConnectionTimeout();
            // A timeout of 0 means no limit, so the plain call is used; otherwise
            // ControllerThreadSocketFactory applies the timeout to the connect.
            if (timeout == 0) {
                return createSocket(s, i, inetAddress, i1);
            } else {
                return ControllerThreadSocketFactory.createSocket(
                        this, s, i, inetAddress, i1, timeout);
            }
        }

        @Override
        public Socket createSocket(String s, int i) throws IOException, UnknownHostException {
            return delegate.createSocket(s, i);
        }
    }
}
