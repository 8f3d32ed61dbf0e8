/*
 * Wraps a native local server library: static methods load the library and run its one-time init,
 * and an instance runs the server's native start call on its own thread. The native side reports
 * back through onCallback. Its event codes update the shared static port and stop flag, notify the
 * ConfigService, or ask it to route a domain. The loaded and stopped flags, the port and the
 * service are static, so every instance shares them, and the service from the most recently
 * constructed instance receives all callbacks. The expected order is loadLibrary, then initServer,
 * then startSync or startAsync; later settings, bypass, debug-log and hijack calls do nothing once
 * a stop has been reported.
 */
package com.albetor.ndk;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.albetor.sdk.crash.CrashLogger;
import com.albetor.sdk.diagnosis.DiagnosisHelper;
import com.albetor.sdk.event.EventReporter;
import com.albetor.sdk.service.ConfigService;
import com.albetor.sdk.util.ContextUtils;
import com.albetor.sdk.util.Logger2;
import com.albetor.sdk.util.NativeCallException;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public class WSPXServer extends Thread {
    private static int VALUE_TWO = 2;
    private static int VALUE_THREE = 3;
    private static int VALUE_FOUR = 4;
    private static int VALUE_FIVE = 5;
    private static final int VALUE_SIX = 6;

    private static final int INVALID_VALUE = -1;
    private static final int SERVER_PORT = 9527;
    private static final String LOOPBACK_HOST = "127.0.0.1";
    private static final String THREAD_NAME = "Thread-WSPX";
    private static String libraryName = "libcom.maa.wspxld.so";
    private static final String logTag = Logger2.getTagFor("");
    /**
     * Last port the native side reported through event 0. It stays at -1 until then, and
     * awaitStart treats any positive value as a successful start.
     */
    private static final AtomicInteger port;
    /**
     * Set only after loadLibrary succeeds; shutdown, startHijack and setDebugLog return early
     * until then.
     */
    private static boolean loaded;
    /**
     * Set by the native stop event and never cleared here. After that, most methods become no-ops
     * and both start methods return 5.
     */
    private static boolean stopped;
    private static ConfigService service;
    /**
     * Event codes for the first argument of onCallback; its switch uses the same numbers as
     * literals.
     */
    private static final int CALLBACK_PORT = 0;
    private static final int CALLBACK_NOOP = 1;
    private static final int CALLBACK_REPORT_URL = 2;
    private static final int CALLBACK_LOG = 3;
    private static final int CALLBACK_CODE = 4;
    private static final int CALLBACK_PAIR = 5;
    private static final int CALLBACK_STOP = 6;
    private static final int CALLBACK_ROUTE = 7;
    private ResultParsers settingsProvider;
    private static int pendingCode;
    /**
     * Per-instance lifecycle status: -1 not started, 0 running, 2 or 3 after a failed synchronous
     * start, 6 after shutdown. Only 0 counts as running.
     */
    private AtomicInteger state;

    private static native String getVersion();

    private static native String getABI();

    private static native int init(int startMode, boolean networkAvailable, String launcherPath, String filesDir);

    private native int startServer(byte[] settings);

    private native int notifyNetworkChange(byte[] settings);

    private native int notifyUpdateSettings(byte[] settings);

    private native int stopServer();

    private native void setBypassRemoteProxy(boolean bypass);

    private native void startHijackDetection(String[] hostName);

    private native void setCompressionType(int compressionType);

    private native void setAccessLogPath(String logPath);

    private native void setDebugLogSettings(int logLevel, String logPath);

    public WSPXServer(ConfigService service) {
        super(THREAD_NAME);
        this.service = service;
        this.state = new AtomicInteger(INVALID_VALUE);
    }

    public static String readVersion() throws NativeCallException {
        try {
            return getVersion();
        } catch (Throwable throwable) {
           throw new NativeCallException("getVersion", throwable);
        }
    }

    public static String readAbi() throws NativeCallException {
        try {
            return getABI();
        } catch (Throwable throwable) {
            throw new NativeCallException("getABI", throwable);
        }
    }

    /**
     * Returns 0 on success, -1 when the native library cannot be linked, and -2 for any other
     * failure. The ABI read sits inside the try, so a failing getABI also yields -2 and leaves
     * loaded false.
     */
    public static int loadLibrary(Context context) {
        try {
            ResultParsers.loadLibrary(context, "com.velreria.wspxld");
            Log.i("MAA", String.format(Locale.US, "Current CPU is %s", new Object[]{readAbi()}));
        } catch (UnsatisfiedLinkError e) {
            Log.e(logTag, "please copy " + libraryName + " to your libs", e);
            return INVALID_VALUE;
        } catch (Throwable e) {
            Log.e(logTag, "unable to loadLibrary " + libraryName, e);
            return -2;
        }
        loaded = true;
        return 0;
    }

    public static int initServer(Context context, boolean hasNetwork) throws NativeCallException {
        if (stopped) {
            return INVALID_VALUE;
        }
        try {
            String libraryDir = ContextUtils.getLibraryDir(context);
            String launcherPath = libraryDir + libraryName;
            String filesDir = context.getFilesDir().getAbsolutePath();
            // Passes start mode 6, the launcher path (library directory followed by libraryName)
            // and the app files directory; the native result is returned unchanged.
            return init(6, hasNetwork, launcherPath, filesDir);
        } catch (Throwable th) {
            Log.e(logTag, "WSPX init error", th);
            throw new NativeCallException("init", th);
        }
    }

    private static int routeRequest(String domain, String type, int timeout) {
        int rv = 0;
        ConfigService service = WSPXServer.service;

        // the authentication host itself is never routed
        boolean shouldRoute = false;
        if (!domain.equals("auth.service.example")) {
            String mAuthUrl = service.getConfig().authEndpoint.getUrl();
            if (TextUtils.isEmpty(mAuthUrl) || !domain.equals(Uri.parse(mAuthUrl).getHost())) {
                shouldRoute = true;
            }
        }

        if (shouldRoute) {
            rv = WSPXServer.service.routeRequest(domain, type, timeout);
        }
        return rv;
    }

    /**
     * Same effect as event 6 in onCallback: the stopped flag is set before the service is told.
     */
    private static int onServerStop() {
        stopped = true;
        service.onServerStopped();
        return 0;
    }

    private static int onReportLog(String logContent) {
        service.onLogReported();
        if (!TextUtils.isEmpty(logContent)) {
            CrashLogger.getInstance().logMessage(logContent);
        }
        return 0;
    }

    private static int onReportEvent(String params) {
        if (!TextUtils.isEmpty(params)) {
            EventReporter.getInstance().report(params);
        }
        return 0;
    }

    private static int onReportCode(int code) {
        return 0;
    }

    /**
     * Only a different port notifies the service, so reporting the current port again is silent.
     */
    private static int onPortChanged(int newPort) {
        if (newPort != port.get()) {
            port.set(newPort);
            service.onPortChanged();
        }
        return 0;
    }

    private static int onReportPair(String title, String message) {
        if (!TextUtils.isEmpty(title)) {
            DiagnosisHelper.dispatchLog(title, message);
        }
        return 0;
    }

    /**
     * Maps 1 and 2 to themselves and every other value, including 3, to 0.
     */
    private static int mapStatus(int rv) {
        switch (rv) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 0;
            default:
                return 0;
        }
    }

    public static int getPort() {
        return port.get();
    }

    /**
     * True only for state 0, which startAsync sets at once and startSync sets only after a port
     * has appeared.
     */
    public final boolean isRunning() {
        return this.state.get() == 0;
    }

    public final void setBypass(boolean bypass) throws NativeCallException {
        if (stopped) {
            return;
        }
        // the native flag is the inverse of the requested state
        boolean shouldBypass = !bypass;
        // So setBypass(true) passes false to the native call.
        try {
            setBypassRemoteProxy(shouldBypass);
        } catch (Throwable throwable) {
            throw new NativeCallException("setBypassRemoteProxy", throwable);
        }
    }

    private void setCompression(int compressionType) throws NativeCallException {
        if (stopped) {
            return;
        }
        try {
            setCompressionType(compressionType);
        } catch (Throwable throwable) {
            throw new NativeCallException("setBypassRemoteProxy", throwable);
        }
    }

    @Override
    public void run() {
        // Settings are built on the server thread after start(). A null result ends the thread
        // without the native start, so awaitStart then sees a dead thread and reports 2.
        byte[] settings = this.settingsProvider.buildSettings();
        if (settings == null) {
            Log.e("MAA", "settings is null, cancel start server");
            return;
        }
        try {
            // The thread stays alive for as long as this native call runs; its return value is
            // logged and handed to the service.
            int rv = startServer(settings);
            Log.w(logTag, "WSPX exit, rv=" + rv);
            // A zero exit puts the state back to -1 so isRunning turns false; any other exit value
            // leaves the state as it was.
            if (rv == 0) {
                this.state.set(INVALID_VALUE);
            }
            this.service.onServerExit(rv);
        } catch (Throwable th) {
            Log.e(logTag, "call startServer", th);
        }
    }

    /**
     * Returns 5 when stopped and the current state when already started. Otherwise it starts the
     * thread and stores the result of awaitStart, which is given a 2000 ms budget.
     */
    public final int startSync(ResultParsers provider, long timeout) {
        if (stopped) {
            return 5;
        }
        if (this.state.get() != INVALID_VALUE) {
            Log.w(logTag, "startSync: already started");
            return this.state.get();
        }
        this.settingsProvider = provider;
        start();
        int status = awaitStart(2000);
        this.state.set(status);
        return this.state.get();
    }

    /**
     * Unlike startSync, this does not wait for a port; the state becomes 0 as soon as the thread
     * is started.
     */
    public final int startAsync(ResultParsers provider) {
        if (stopped) {
            return 5;
        }
        if (this.state.get() != INVALID_VALUE) {
            return this.state.get();
        }
        this.settingsProvider = provider;
        start();
        this.state.set(0);
        return this.state.get();
    }

    /**
     * Polls in 50 ms steps after a first 10 ms join. Returns 0 once the port is positive, 2 if the
     * thread has died or the first join is interrupted, and 3 when the steps run out. Interrupts
     * during the steps are ignored.
     */
    private int awaitStart(long timeout) {
        try {
            join(10);
        } catch (InterruptedException e) {
            return 2;
        }
        // Integer division: 2000 gives 40 steps, about two seconds, while a timeout below 50 gives
        // no steps and an immediate 3.
        int loop = ((int) timeout) / 50;
        for (int i = 0; i < loop; i++) {
            if (!isAlive()) {
                return 2;
            } else if (port.get() > 0) {
                return 0;
            } else {
                try {
                    join(50);
                } catch (InterruptedException e2) {
                }
            }
        }
        return VALUE_THREE;
    }

    /**
     * Acts only when the library is loaded, the state is 0 and no stop was reported. Setting the
     * state to 6 before the native call makes isRunning false, so a second shutdown returns early.
     */
    public final void shutdown() throws NativeCallException {
        if (!loaded || !isRunning()) {
            return;
        }
        if (stopped) {
            return;
        }
        this.state.set(6);
        try {
            int rv = stopServer();
        } catch (Throwable throwable) {
            throw new NativeCallException("stopServer", throwable);
        }
    }

    /**
     * Needs the settings provider stored by an earlier start call; a null settings array skips the
     * native notification.
     */
    public final void notifyNetworkChanged() throws NativeCallException {
        if (stopped) {
            return;
        }
        byte[] settings = this.settingsProvider.buildSettings();
        if (settings == null) {
            return;
        }
        try {
            notifyNetworkChange(settings);
        } catch (Throwable throwable) {
            throw new NativeCallException("notifyNetworkChange", throwable);
        }
    }

    /**
     * Returns true only when the native call returns 0, and false when stopped or when the
     * settings are null.
     */
    public final boolean updateSettings() throws NativeCallException {
        if (stopped) {
            return false;
        }
        byte[] settings = this.settingsProvider.buildSettings();
        if (settings == null) {
            return false;
        }
        try {
            int rv = notifyUpdateSettings(settings);
            return rv == 0;
        } catch (Throwable throwable) {
            throw new NativeCallException("notifyUpdateSettings", throwable);
        }
    }

    /**
     * Runs detection only when the library is loaded, no stop has been reported and the state is
     * 0.
     */
    public final void startHijack(String[] hostNames) throws NativeCallException {
        if (!loaded) {
            return;
        }
        if (stopped) {
            return;
        }
        if (!isRunning()) {
            return;
        }
        try {
            startHijackDetection(hostNames);
        } catch (Throwable throwable) {
            throw new NativeCallException("startHijackDetection", throwable);
        }
    }

    public final void setDebugLog(int logLevel, String logPath) throws NativeCallException {
        if (!loaded) {
            return;
        }
        if (stopped) {
            return;
        }
        try {
            setDebugLogSettings(logLevel, logPath);
        } catch (Throwable throwable) {
            throw new NativeCallException("setDebugLogSettings", throwable);
        }
    }

    /**
     * Entry point for the native side. The event selects the action and the meaning of the other
     * arguments: for event 0, errorCode carries the new port; for event 7, str2 is the domain, str
     * the type and errorCode the timeout. Only event 7 can return a value other than 0.
     */
    public static int onCallback(int event, int errorCode, int flags, String str, String str2) {
        switch (event) {
            case 0:
                if (errorCode != port.get()) {
                    port.set(errorCode);
                    service.onPortChanged();
                }
                return 0;
            case 1:
                return 0;
            case 2:
                // Event 2 forwards a non-empty str to the event reporter.
                if (!TextUtils.isEmpty(str)) {
                    EventReporter.getInstance().report(str);
                }
                return 0;
            case 3:
                // Event 3 always notifies the service, but logs str only when it is non-empty.
                service.onLogReported();
                if (!TextUtils.isEmpty(str)) {
                    CrashLogger.getInstance().logMessage(str);
                }
                return 0;
            case 4:
                return 0;
            case 5:
                if (!TextUtils.isEmpty(str)) {
                    DiagnosisHelper.dispatchLog(str, str2);
                }
                return 0;
            // After this, every method guarded by the stopped flag returns early, and later start
            // calls return 5.
            case 6:
                stopped = true;
                service.onServerStopped();
                return 0;
            case 7:
                int rv = 0;
                boolean shouldRoute = false;
                ConfigService service = WSPXServer.service;
                // Same rule as routeRequest: auth hosts get 0 without routing.
                if (!str2.equals("auth.service.example")) {
                    String mAuthUrl = service.getConfig().authEndpoint.getUrl();
                    if (TextUtils.isEmpty(mAuthUrl) || !str2.equals(Uri.parse(mAuthUrl).getHost())) {
                        shouldRoute = true;
                    }
                }

                if (shouldRoute) {
                    rv = WSPXServer.service.routeRequest(str2, str, errorCode);
                }
                return rv;
            default:
                return 0;
        }
    }

    public static String getLoopbackHost() {
        return LOOPBACK_HOST;
    }

    static {
        // Static state before any library load or native callback.
        port = new AtomicInteger((int) INVALID_VALUE);
        loaded = false;
        stopped = false;
        pendingCode = 0;
    }
}
