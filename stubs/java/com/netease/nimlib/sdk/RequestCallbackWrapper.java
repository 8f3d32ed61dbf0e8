// A stand-in for the NetEase NIM SDK (com.netease.nimlib), which is not served on Maven Central.
// Written from the calls this tree makes; everything is held in memory in this process.
package com.netease.nimlib.sdk;

/**
 * Folds the three outcomes into one call: code 200 with the result on success, the failure code
 * with a null result, or {@link InvocationFuture#CODE_EXCEPTION} with the exception.
 */
public abstract class RequestCallbackWrapper<T> implements RequestCallback<T> {

    public abstract void onResult(int code, T result, Throwable exception);

    @Override
    public void onSuccess(T param) {
        onResult(InvocationFuture.CODE_SUCCESS, param, null);
    }

    @Override
    public void onFailed(int code) {
        onResult(code, null, null);
    }

    @Override
    public void onException(Throwable exception) {
        onResult(InvocationFuture.CODE_EXCEPTION, null, exception);
    }
}
