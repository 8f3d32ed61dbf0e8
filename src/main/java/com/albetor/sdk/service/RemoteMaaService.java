/*
 * Android Service that hands out a MaaService binder whose calls are passed on to a ConfigService
 * owned by this service. The binder is built in the constructor but reads the core field only when
 * a call arrives. Android runs onCreate, which creates the core and the Handler, before onBind
 * hands the binder out. Most binder methods catch any Throwable and return a fallback of -6, null
 * or false instead; configure and setAutoMode let exceptions reach the caller. Both shutdown and
 * onDestroy end the whole process.
 */
package com.albetor.sdk.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.albetor.sdk.config.MaaService;
import com.albetor.sdk.config.ProxyConfig;
import com.albetor.sdk.config.ServiceListener;
import com.albetor.sdk.proxy.Address;
import com.albetor.sdk.util.Logger2;

public class RemoteMaaService extends Service {

    private static final String LOG_TAG = Logger2.getTagFor("");

    private ConfigService core;
    private Handler handler;
    private final Binder binder;

    public RemoteMaaService() {
        final RemoteMaaService service = this;
        binder = new MaaService.Stub() {
            @Override
            public final int startWithConfig(ProxyConfig config) throws RemoteException {
                try {
                    return service.core.startWithConfig(config);
                } catch (Throwable e) {
                    // Any error from the core reaches the caller as the code -6 instead of an
                    // exception.
                    return -6;
                }
            }

            @Override
            public final void shutdown() throws RemoteException {
                try {
                    // The core is shut down with code 0 before it is released. Errors from either
                    // step are swallowed, so the exit below is still scheduled.
                    service.core.shutdownWithCode(0);
                    service.core.release();
                } catch (Throwable e) {
                    // ignored, the process exits anyway
                }

                // The exit is posted on the handler with a 10 ms delay, so this binder call
                // returns before the process ends.
                service.handler.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        System.exit(0);
                    }
                }, 10);
            }

            @Override
            public final Address getAddress() throws RemoteException {
                try {
                    return service.core.getAddress();
                } catch (Throwable e) {
                    return null;
                }
            }

            @Override
            public final boolean enableProxy(boolean isEnable) throws RemoteException {
                try {
                    return service.core.enableProxy(isEnable);
                } catch (Throwable e) {
                    return false;
                }
            }

            @Override
            public final void configure(boolean ask, boolean wifi) throws RemoteException {
                // There is no catch here, so a Throwable from the core propagates to the binder
                // caller.
                service.core.configure(ask, wifi);
            }

            @Override
            public final void setAutoMode(boolean isMobile) throws RemoteException {
                service.core.setAutoMode(isMobile);
            }

            @Override
            public final void registerListener(ServiceListener listener) throws RemoteException {
                try {
                    service.core.registerListener(listener);
                } catch (Throwable e) {
                    // ignored
                }
            }

            @Override
            public final void unregisterListener(ServiceListener listener) throws RemoteException {
                try {
                    service.core.unregisterListener(listener);
                } catch (Throwable e) {
                    // ignored
                }
            }
        };
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The false flag is passed to ConfigService; ServiceBinderHolder builds its core with
        // true.
        core = new ConfigService(this, false);
        handler = new Handler();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(LOG_TAG, "All process which use maa_remote has been exit, maa_remote process exit");
        // Ends the hosting process as soon as Android destroys the service, instead of leaving it
        // running.
        System.exit(0);
    }
}
