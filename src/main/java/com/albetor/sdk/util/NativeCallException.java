/*
 * Checked exception whose message names the failed native method and which keeps the underlying
 * cause.
 */
package com.albetor.sdk.util;

/**
 * A call into the native proxy library failed; names the native method.
 */
public class NativeCallException extends Exception {

    public NativeCallException(String method, Throwable cause) {
        super("native call " + method + " failed", cause);
    }
}
