/*
 * Runs the proxy core. startWithConfig loads the native library, starts the WSPXServer, tells
 * registered listeners the resulting state, sets up access-log uploading and schedules repeated
 * authentication. The native server calls back into routeRequest, onPortChanged, onServerStopped
 * and onServerExit, and the auth side reports through notifySuccess and notifyFailure; most of
 * these end in a broadcast to the listeners. state, proxyEnabled and serverConfig are shared by
 * all these paths, and getAddress works the address out from server and proxyEnabled instead of
 * storing it. The server URL is read afresh from the app's preferences on every use, so changing
 * that setting takes effect without a restart.
 */
package com.albetor.sdk.service;

import android.content.Context;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;

import com.albetor.ndk.ResultParsers;
import com.albetor.ndk.WSPXServer;
import com.albetor.sdk.config.ProxyConfig;
import com.albetor.sdk.config.ServiceListener;
import com.albetor.sdk.config2.SdkConfig;
import com.albetor.sdk.crash.CrashLogger;
import com.albetor.sdk.crash.StoredCrashLogger;
import com.albetor.sdk.http.AuthEndpoint;
import com.albetor.sdk.proxy.Address;
import com.albetor.sdk.proxy.ProxyManager2;
import com.albetor.sdk.upload.accesslog.AccessLogManager;
import com.albetor.sdk.upload.accesslog.AccessLogUploader;
import com.albetor.sdk.util.DeviceInfo;
import com.albetor.sdk.util.Logger2;
import com.albetor.sdk.util.NativeCallException;
import com.albetor.sdk.util.Reporter;
import com.albetor.sdk.util.scheduler.RepeatableTask;
import com.albetor.sdk.util.scheduler.TaskScheduler;

/**
 * The SDK core behind the MaaService binder: loads and runs the native proxy, authenticates
 * against the configured server, and tells its listeners the state. Without the native library
 * the proxy stays off and requests go straight out.
 */
public final class ConfigService {

    /** Start code of a running proxy; -1: the native library is missing, -2: it failed to load. */
    private static final int STATE_RUNNING = 0;
    private static final String AUTH_PATH = "/frontoffice/authV2";
    private static final int DEFAULT_TIMEOUT = 30;

    /**
     * Every constructor call sets this, so a later instance replaces an earlier one for
     * getCurrent.
     */
    private static volatile ConfigService current;

    private final Context context;
    /** False when the core runs in RemoteMaaService's own process. */
    private final boolean inProcess;
    private final SdkSettings settings;
    private final RemoteCallbackList<ServiceListener> listeners = new RemoteCallbackList<>();
    private ProxyConfig config;
    private SdkConfig serverConfig = new SdkConfig();
    private DeviceInfo deviceInfo;
    private WSPXServer server;
    private AuthRequester authRequester;
    private AuthTimer authTimer;
    /**
     * -1 until a start, and again after a shutdown or stop; otherwise the last start or state
     * code.
     */
    private int state = -1;
    private boolean proxyEnabled = true;
    private int timeout = DEFAULT_TIMEOUT;

    public ConfigService(Context context, boolean inProcess) {
        this.context = context.getApplicationContext();
        this.inProcess = inProcess;
        this.settings = new SdkSettings(this.context);
        current = this;
    }

    /** The core last created in this process, or null. */
    public static ConfigService getCurrent() {
        return current;
    }

    public int startWithConfig(ProxyConfig config) {
        this.config = config;
        deviceInfo = new DeviceInfo(context);
        // The switch stored on an earlier run decides whether the proxy routes traffic from the
        // start.
        proxyEnabled = ProxyManager2.getInstance(context).isEnabled();
        Reporter.attach(this);
        CrashLogger.setInstance(new StoredCrashLogger(this));
        // The loader's result doubles as the start code: only 0 goes on to create and start the
        // server, and startSync's own result then replaces it.
        state = WSPXServer.loadLibrary(context);
        if (state == STATE_RUNNING) {
            server = new WSPXServer(this);
            state = server.startSync(new ResultParsers(this), 2000);
        }
        String message = state == STATE_RUNNING ? "proxy running"
                : "native proxy library unavailable (" + state + "), proxy off";
        Log.i(Logger2.getTag(), message);
        // Only listeners registered before this call hear the start result.
        notifyState(state == STATE_RUNNING, state, message);
        // The proxy writes one line per request to the access log; its batches are uploaded.
        AccessLogManager accessLog = AccessLogManager.getInstance();
        String accessLogPath = new File(context.getFilesDir(), "maa_access.log").getAbsolutePath();
        // Restarting only when the path differs keeps a second start on the same file from
        // stopping the log and adding another uploader to it.
        if (accessLog.isDifferentFile(accessLogPath)) {
            accessLog.stop();
            accessLog.start(accessLogPath);
            accessLog.addListener(new AccessLogUploader(this));
            accessLog.flush();
        }
        // A new requester is made on every start and replaces the one AuthTimer consults.
        authRequester = new AuthRequester(this);
        // Without a server URL no first auth is made; AuthTimer makes one once a URL appears.
        if (!TextUtils.isEmpty(getServerUrl())) {
            authRequester.startAuth(0);
        }
        // At most one timer is scheduled per instance, however often startWithConfig runs.
        if (authTimer == null) {
            authTimer = new AuthTimer();
            TaskScheduler.getInstance().scheduleTask(authTimer);
        }
        return state;
    }

    /**
     * Authenticates again, once a server is set, whenever the last result has expired or failed;
     * checked every config interval.
     */
    private final class AuthTimer extends RepeatableTask {
        @Override
        protected long getPeriod() {
            // interval2 is treated as seconds: a value of 60 gives a period of 60000 ms.
            return serverConfig.interval2 * 1000L;
        }

        @Override
        protected long getInitialDelay() {
            return 5000L;
        }

        @Override
        protected void execute() {
            // authRequester is assigned before the timer is scheduled, so it is set by the time
            // this runs.
            if (!TextUtils.isEmpty(getServerUrl()) && authRequester.shouldAuth(0)) {
                authRequester.startAuth(2);
            }
        }
    }

    /** The base URL of the config, auth and log server from the app's setting, "" without one. */
    public String getServerUrl() {
        // The URL lives in the app's own preference file, named by settingsName, under
        // settingsKey; both come from the app's ProxyConfig.
        if (config == null || TextUtils.isEmpty(config.settingsName)) {
            return "";
        }
        String url = context.getSharedPreferences(config.settingsName, Context.MODE_PRIVATE)
                .getString(config.settingsKey, "");
        return url == null ? "" : url;
    }

    private void notifyState(boolean acceptable, int code, String message) {
        // beginBroadcast must always be paired with finishBroadcast, so a failing listener is only
        // skipped inside the loop; a missing finish would make the next beginBroadcast throw.
        int n = listeners.beginBroadcast();
        for (int i = 0; i < n; i++) {
            try {
                listeners.getBroadcastItem(i).onStateChanged(acceptable, code, message);
            } catch (RemoteException e) {
                // the listener's process is gone
            }
        }
        listeners.finishBroadcast();
    }

    private void notifyMessage(String message) {
        int n = listeners.beginBroadcast();
        for (int i = 0; i < n; i++) {
            try {
                listeners.getBroadcastItem(i).onMessage(message);
            } catch (RemoteException e) {
                // the listener's process is gone
            }
        }
        listeners.finishBroadcast();
    }

    public void shutdownWithCode(int code) {
        if (server != null) {
            try {
                server.shutdown();
            } catch (NativeCallException e) {
                Log.e(Logger2.getTag(), "shutdown", e);
            }
        }
        // The state is reset even when the native shutdown fails, and listeners get the caller's
        // code rather than -1.
        state = -1;
        notifyState(false, code, "shutdown");
    }

    public void release() {
        // After kill the list accepts no further registrations and broadcasts reach no one.
        listeners.kill();
    }

    /** The local proxy address, or null while the proxy is not running or disabled. */
    public Address getAddress() {
        // Any one of these checks hides the address, so turning the switch off sends clients
        // direct even while the server keeps running.
        if (server == null || !server.isRunning() || !proxyEnabled || WSPXServer.getPort() <= 0) {
            return null;
        }
        return new Address(WSPXServer.getLoopbackHost(), WSPXServer.getPort());
    }

    public boolean enableProxy(boolean enabled) {
        // The switch is stored first, so it holds on the next start even if the native call below
        // fails.
        proxyEnabled = enabled;
        ProxyManager2.getInstance(context).setEnabled(enabled);
        if (server != null) {
            try {
                // Disabling turns bypass on in the running server instead of stopping it; the
                // method returns false only when this native call fails, and otherwise whether a
                // server is running.
                server.setBypass(!enabled);
            } catch (NativeCallException e) {
                return false;
            }
        }
        return server != null && server.isRunning();
    }

    public void configure(boolean requestGzip, boolean responseGzip) {
        // These flags go to the SdkSettings store, while the proxy switch lives in ProxyManager2's
        // preference file.
        settings.getValues().putBoolean("request_gzip", requestGzip);
        settings.getValues().putBoolean("response_gzip", responseGzip);
    }

    public void setAutoMode(boolean auto) {
        settings.getValues().putBoolean("auto_mode", auto);
    }

    public void registerListener(ServiceListener listener) {
        if (listener != null) {
            listeners.register(listener);
        }
    }

    public void unregisterListener(ServiceListener listener) {
        if (listener != null) {
            listeners.unregister(listener);
        }
    }

    public SdkSettings getSettings() {
        return settings;
    }

    public Context getContext() {
        return context;
    }

    /** The app's config, its auth endpoint following the server setting. */
    public ProxyConfig getConfig() {
        String server = getServerUrl();
        String authUrl = TextUtils.isEmpty(server) ? "" : server + AUTH_PATH;
        // The endpoint is rebuilt only when the URL differs, for example a base U gives U +
        // "/frontoffice/authV2". With no server it becomes "", so the endpoint follows the setting
        // on every call.
        if (config != null && !authUrl.equals(config.authEndpoint.getUrl())) {
            config.authEndpoint = new AuthEndpoint("auth", new String[0], authUrl);
        }
        return config;
    }

    public SdkConfig getServerConfig() {
        return serverConfig;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    /** The server's configuration arrived: it replaces the current one. */
    public void notifySuccess(String data) {
        // The parsed config replaces the old one wholesale; the native server is then told to
        // reload, and a native failure is logged instead of thrown.
        serverConfig = SdkConfig.parse(data);
        if (server != null) {
            try {
                server.updateSettings();
            } catch (NativeCallException e) {
                CrashLogger.getInstance().logThrowable(e);
            }
        }
        notifyMessage("config received");
    }

    public void notifyFailure(String message) {
        notifyMessage("auth failed: " + message);
    }

    public boolean isProxyDisabled() {
        return getAddress() == null;
    }

    /** Seconds the proxy waits for an origin. */
    public void setTimeout(int seconds) {
        timeout = seconds;
    }

    public int getDefaultTimeout() {
        return DEFAULT_TIMEOUT;
    }

    /** The native proxy asks whether to route a domain: 1 routes it while acceleration is on. */
    public int routeRequest(String domain, String type, int timeout) {
        // Every non-empty domain is routed while the switch is on; type and the timeout argument
        // do not change the answer.
        return proxyEnabled && !TextUtils.isEmpty(domain) ? 1 : 0;
    }

    public void onServerStopped() {
        state = -1;
        // Listeners receive 6 as the code for a stopped proxy.
        notifyState(false, 6, "proxy stopped");
    }

    public void onLogReported() {
    }

    public void onPortChanged() {
        // acceptable is passed as true and the current state code is kept, since only the port
        // changed.
        notifyState(true, state, "port " + WSPXServer.getPort());
    }

    public void onServerExit(int code) {
        notifyState(false, code, "proxy exited");
    }
}
