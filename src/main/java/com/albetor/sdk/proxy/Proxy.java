/*
 * A static entry point: getAddress reads whatever address the ProxyManager singleton holds at that
 * moment, which changes as the core reports its state.
 */
package com.albetor.sdk.proxy;

/**
 * The SDK's public face: the proxy address in use, and the diagnosis callback.
 */
public final class Proxy {

    private Proxy() {
    }

    /** Receives the diagnosis report when a run completes. */
    public interface NetDiagnosisListener {
        void onCompleted(String report);
    }

    /** The local proxy address, or null while acceleration is off. */
    public static Address getAddress() {
        return ProxyManager.getInstance().getAddress();
    }
}
