/*
 * Gives request subscribers default handling, so a failure is never silently dropped: it is
 * written out as a warning.
 */
package tk.hongbo.network;

import android.util.Log;

import rx.Subscriber;

/**
 * Subscriber for the requests of RetrofitTools: subclasses implement onNext; completion needs
 * nothing and an error is only logged unless a subclass overrides onError.
 */
public abstract class BaseSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // Uses the same tag as the client's request log, so failures appear next to the request
        // lines.
        Log.w("RetrofitTools", "request failed: " + e);
    }
}
