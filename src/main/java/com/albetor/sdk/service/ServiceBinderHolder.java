/*
 * Keeps one in-process MaaService binder per process, backed by a ConfigService created with the
 * flag true. Unlike the remote service, each binder method calls the core directly without
 * catching anything. Here shutdown only shuts the core down with code 0, without releasing it or
 * exiting.
 */
package com.albetor.sdk.service;

import android.content.Context;
import android.os.Binder;
import android.os.RemoteException;

import com.albetor.sdk.config.MaaService;
import com.albetor.sdk.config.ProxyConfig;
import com.albetor.sdk.config.ServiceListener;
import com.albetor.sdk.proxy.Address;

public final class ServiceBinderHolder {

    private final Binder binder;
    private final ConfigService core;
    private static ServiceBinderHolder instance;

    private ServiceBinderHolder(Context context) {
        final ServiceBinderHolder holder = this;
        // The stub reads holder.core when a call arrives, not when it is built, so assigning core
        // after creating the binder below still works.
        binder = new MaaService.Stub() {
            @Override
            public final int startWithConfig(ProxyConfig config) throws RemoteException {
                return holder.core.startWithConfig(config);
            }

            @Override
            public final void shutdown() throws RemoteException {
                holder.core.shutdownWithCode(0);
            }

            @Override
            public final Address getAddress() throws RemoteException {
                return holder.core.getAddress();
            }

            @Override
            public final boolean enableProxy(boolean isEnable) throws RemoteException {
                return holder.core.enableProxy(isEnable);
            }

            @Override
            public final void configure(boolean ask, boolean wifi) throws RemoteException {
                holder.core.configure(ask, wifi);
            }

            @Override
            public final void setAutoMode(boolean isMobile) throws RemoteException {
                holder.core.setAutoMode(isMobile);
            }

            @Override
            public final void registerListener(ServiceListener listener) throws RemoteException {
                holder.core.registerListener(listener);
            }

            @Override
            public final void unregisterListener(ServiceListener listener) throws RemoteException {
                holder.core.unregisterListener(listener);
            }
        };
        core = new ConfigService(context, true);
    }

    /**
     * Not synchronized. Only the Context of the first call is used, and later callers get the same
     * instance whatever Context they pass.
     */
    public static ServiceBinderHolder getInstance(Context context) {
        if (instance == null) {
            instance = new ServiceBinderHolder(context);
        }
        return instance;
    }

    /**
     * For a Binder created in this process, asInterface returns the stub itself, so calls on the
     * result are direct Java calls without IPC.
     */
    public final MaaService getBinder() {
        return MaaService.Stub.asInterface(binder);
    }
}
