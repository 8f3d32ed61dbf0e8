/*
 * Passes address changes on to the instrumentation and queues tasks on the main looper.
 */
package com.albetor.sdk.proxy;

import android.os.Handler;
import android.os.Looper;

import com.albetor.sdk.instrumentation.InstrumentationUtils;

/**
 * Applies a proxy address to the instrumented clients and runs view changes on the main thread.
 */
public final class ProxyConfigurator {

    /**
     * Bound to the main looper when the class loads, so execute always runs tasks later on the
     * main thread in posting order, even when called from that thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ProxyConfigurator() {
    }

    /** Makes the instrumentation recognise the address; null (no proxy) changes nothing. */
    public static void apply(Address address) {
        InstrumentationUtils.onAddressChange(address);
    }

    public static void execute(Runnable task) {
        mainHandler.post(task);
    }
}
