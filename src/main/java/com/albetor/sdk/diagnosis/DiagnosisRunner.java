/*
 * Runs one diagnosis on a DiagnosisThread using settings from DiagnosisConfig.create(ctx, 0). When
 * the thread reports onFinish, it may check the target host before it tells the outer listener. Of
 * the thread's callbacks, only onFinish is acted on, and it runs on the diagnosis thread.
 */
package com.albetor.sdk.diagnosis;

import android.content.Context;

import com.albetor.sdk.config2.ChannelConfig;
import com.albetor.sdk.proxy.Proxy;
import com.albetor.sdk.service.ConfigService;

public final class DiagnosisRunner {
    private final Context context;
    private final Proxy.NetDiagnosisListener listener;
    private final DiagnosisConfig store;
    private final ChannelConfig config;
    private ConfigService service;

    public DiagnosisRunner(Context ctx, Proxy.NetDiagnosisListener l,
                           ChannelConfig cfg, ConfigService svc) {
        this.service = svc;
        context = ctx;
        listener = l;
        config = cfg;
        store = DiagnosisConfig.create(ctx, 0);
    }

    public final void start2() {
        DiagnosisListener wrapper = new DiagnosisListener() {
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
                handleResult(result);
            }
        };
        new DiagnosisThread(context, wrapper, config, store, service).start();
    }

    /**
     * A null result reports nothing. Otherwise a HostChecker runs on targetHost when the result
     * has a response for the stored domain, and after that the listener receives the stored
     * domain, not the result.
     */
    private void handleResult(DiagnosisResult result) {
        if (result != null) {
            if (result.hasResponse(store.domain)) {
                diagnoseHost(result.targetHost);
            }
            if (listener != null) {
                listener.onCompleted(store.domain);
            }
        }
    }

    /**
     * The checker gets the sourceId from the service's current config, plus the stored domain, log
     * path and timeout.
     */
    private void diagnoseHost(String url) {
        String sourceId = service.getConfig().sourceId;
        new HostChecker(url, service, context, sourceId).run(store.domain, store.logPath, store.timeout);
    }
}
