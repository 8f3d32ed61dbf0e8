/*
 * start fetches the MaaService binder once, registers the listener stub and returns the core's
 * start code. From then on the core calls the stub back. Each start, enable or state report makes
 * refreshAddress ask the binder for the address again and push it to the instrumentation. address
 * and startCode are volatile because these callbacks can arrive on other threads than the getters'
 * callers.
 */
package com.albetor.sdk.proxy;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import com.albetor.sdk.config.MaaService;
import com.albetor.sdk.config.ProxyConfig;
import com.albetor.sdk.config.ServiceListener;
import com.albetor.sdk.instrumentation.InstrumentationUtils;
import com.albetor.sdk.service.ServiceBinderHolder;

/**
 * The app side of the SDK: starts the core through its MaaService binder, follows its state
 * and keeps the proxy address the instrumentation uses.
 */
public final class ProxyManager {

    private static final ProxyManager instance = new ProxyManager();

    private MaaService service;
    private volatile Address address;
    /**
     * MIN_VALUE marks that no code has been reported yet; if the first start fails with a
     * RemoteException, start returns it unchanged.
     */
    private volatile int startCode = Integer.MIN_VALUE;

    private final ServiceListener listener = new ServiceListener.Stub() {
        @Override
        public int onRequest(String url, String method, int bytes) {
            return 0;
        }

        @Override
        public void onStarted() {
            refreshAddress();
        }

        @Override
        public void onErrorCode(int code) {
            // Error codes only update the stored code; the address is not refreshed for them.
            startCode = code;
        }

        @Override
        public void onMessage(String message) {
            Log.i("MAA", message);
        }

        @Override
        public void onEnabledChanged(boolean enabled) {
            refreshAddress();
        }

        @Override
        public void onStateChanged(boolean acceptable, int state, String message) {
            startCode = state;
            Log.i("MAA", message);
            refreshAddress();
        }

        @Override
        public boolean isHandled(int code) {
            return false;
        }
    };

    private ProxyManager() {
    }

    public static ProxyManager getInstance() {
        return instance;
    }

    /**
     * Starts the SDK core in this process with the app's config; returns the core's start code
     * (0 when the proxy runs).
     */
    public synchronized int start(Context context, ProxyConfig config) {
        if (service == null) {
            service = ServiceBinderHolder.getInstance(context.getApplicationContext()).getBinder();
        }
        try {
            service.registerListener(listener);
            startCode = service.startWithConfig(config);
        } catch (RemoteException e) {
            Log.e("MAA", "start", e);
        }
        return startCode;
    }

    private void refreshAddress() {
        try {
            // A binder failure is treated the same as having no proxy, so the instrumentation then
            // sends traffic directly.
            address = service == null ? null : service.getAddress();
        } catch (RemoteException e) {
            address = null;
        }
        // Runs on every refresh, even when the address did not change.
        InstrumentationUtils.onAddressChange(address);
    }

    /** The last start or state code the core reported. */
    public int getStartCode() {
        return startCode;
    }

    /** The local proxy address, or null while acceleration is off. */
    public Address getAddress() {
        return address;
    }

    /** HTTPS requests are accelerated whenever the proxy runs. */
    public boolean isHttpsEnabled() {
        return address != null;
    }

    public void setEnabled(boolean enabled) {
        // Before start there is no binder, so the call does nothing and the address stays as it
        // was.
        if (service == null) {
            return;
        }
        try {
            service.enableProxy(enabled);
        } catch (RemoteException e) {
            Log.e("MAA", "enableProxy", e);
        }
        // Re-reads the address at once, so callers see the change without waiting for the
        // onEnabledChanged callback.
        refreshAddress();
    }
}
