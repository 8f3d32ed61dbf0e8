/*
 * Contract for starting and cancelling URL downloads, with an optional result callback.
 */
package app.cache;

import androidx.annotation.Nullable;

import app.callback.Callbacks;

public interface CacheEngine {

    void download(String url);

    void download(String url, @Nullable Callbacks.ResultCallback callback);

    void cancel(String url);

}
