/*
 * Keeps a process-wide map from host to LogCallback, so that log lines dispatched for a host reach
 * whatever registered that host. It also offers entry points that start a diagnosis either through
 * DiagnosisRunner or directly on a NetworkDiagnosis. The map is a ConcurrentHashMap, so register,
 * unregister and dispatchLog can be called from different threads without extra locking.
 * DiagnosisThread.LogWriter registers itself here under its host and unregisters on close.
 */
package com.albetor.sdk.diagnosis;

import android.content.Context;

import com.albetor.sdk.config2.ChannelConfig;
import com.albetor.sdk.proxy.Proxy;
import com.albetor.sdk.service.ConfigService;
import com.albetor.sdk.util.Logger2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;

public final class DiagnosisHelper {
    private static int minLevel = 1;
    private static int lowLevel = 10;
    private static int midLevel = 40;
    private static int highLevel = 90;
    private static int maxLevel = 100;
    private static int invalidLevel = -100;
    private static int currentLevel;
    private static final String tag = Logger2
            .getTagFor("DiagnosisHelper");
    private static final Map<String, LogCallback> runningTasks =
            new ConcurrentHashMap();

    public interface LogCallback {
        void onLog(String log);
    }

    /**
     * Adapts a DiagnosisListener to the outer NetDiagnosisListener; only onFinish is forwarded,
     * with the result serialized to JSON.
     */
    private static void runLegacyDiagnosis(final Context ctx,
            final Proxy.NetDiagnosisListener listener, ConfigService service) {
        new NetworkDiagnosis(ctx, new DiagnosisListener() {
            @Override
            public final void onStart(DiagnosisResult result) {
            }

            @Override
            public final void onProgress(DiagnosisResult result) {
            }

            @Override
            public final void onError(DiagnosisResult result) {
            }

            @Override
            public final void onFinish(DiagnosisResult result) {
                if (listener != null) {
                    String json = "{}";
                    // If serialization throws, the listener is still called, with the string "{}".
                    try {
                        json = result.toJsonString();
                    } catch (JSONException ex) {
                    }
                    listener.onCompleted(json);
                }
            }
        }, service).start3();
    }

    public static void startDiagnosis(Context ctx,
                                      Proxy.NetDiagnosisListener listener,
                                      ChannelConfig cfg,
                                      ConfigService svc) {
        new DiagnosisRunner(ctx, listener, cfg, svc).start2();
    }

    /**
     * Returns the session after start3 has been called on it, so the caller holds a diagnosis that
     * is already running.
     */
    public static NetworkDiagnosis createSession(Context ctx,
            DiagnosisListener listener, ConfigService service) {
        NetworkDiagnosis session = new NetworkDiagnosis(ctx, listener, service);
        session.start3();
        return session;
    }

    public static void dispatchLog(String log, String host) {
        (new Object[1])[0] = host;
        (new Object[1])[0] = log;
        // Lines for a host with no registered callback are dropped silently.
        if (runningTasks.containsKey(host)) {
            runningTasks.get(host).onLog(log);
        }
    }

    public static void register(String host, LogCallback cb) {
        runningTasks.put(host, cb);
    }

    public static void unregister(String host) {
        runningTasks.remove(host);
    }

    /**
     * Escapes each dot, wraps each probe host in a group and joins the groups with "|": hosts
     * "a.b" and "c" give "(a\.b)|(c)". An empty host list gives an empty string.
     */
    private static String buildHostPattern(ChannelConfig cfg) {
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (String host : cfg.probeHosts) {
            if (first) {
                first = false;
            } else {
                sb.append("|");
            }
            sb.append("(").append(host.replaceAll("\\.", "\\\\\\."))
                    .append(")");
        }
        String escaped = sb.toString();
        return escaped;
    }
}
