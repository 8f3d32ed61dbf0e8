// A stand-in for the NetEase NIM SDK (com.netease.nimlib), which is not served on Maven Central.
// Written from the calls this tree makes; everything is held in memory in this process.
package com.netease.nimlib.sdk;

/**
 * The outcome of one SDK call. The in-memory services finish their work before returning this,
 * so setCallback reports the outcome at once, on the caller's thread.
 */
public class InvocationFuture<T> {

    public static final int CODE_SUCCESS = 200;
    public static final int CODE_EXCEPTION = 1000;

    private final int code;
    private final T result;
    private final Throwable exception;

    private InvocationFuture(int code, T result, Throwable exception) {
        this.code = code;
        this.result = result;
        this.exception = exception;
    }

    public static <T> InvocationFuture<T> success(T result) {
        return new InvocationFuture<>(CODE_SUCCESS, result, null);
    }

    public static <T> InvocationFuture<T> failure(int code) {
        return new InvocationFuture<>(code, null, null);
    }

    public static <T> InvocationFuture<T> exception(Throwable exception) {
        return new InvocationFuture<>(CODE_EXCEPTION, null, exception);
    }

    public void setCallback(RequestCallback<T> callback) {
        if (callback == null) {
            return;
        }
        if (exception != null) {
            callback.onException(exception);
        } else if (code == CODE_SUCCESS) {
            callback.onSuccess(result);
        } else {
            callback.onFailed(code);
        }
    }
}
