/*
 * Downloads URLs asynchronously with OkHttp and hands each body to an optional callback, either as
 * a byte array or as a file in the cache directory, chosen by the callback's generic type
 * argument. download records each call in pendingRequests under its URL before enqueuing it. The
 * network handlers remove that entry when the call finishes, and cancel removes it early. Results
 * and failures arrive on OkHttp's dispatcher threads, not on the caller's thread.
 */
package app.download;

import android.util.Log;

import androidx.annotation.Nullable;

import com.albetor.sdk.instrumentation.Instrumented;
import com.albetor.sdk.instrumentation.OkHttp3Instrumentation;

import com.evnevex.guide.YDJApplication;

import app.cache.CacheEngine;
import app.callback.Callbacks;
import app.util.FileUtils;
import app.util.Logger2;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@Instrumented
public final class OkHttpCacheEngine implements CacheEngine {
    /**
     * Concurrent map written from the caller thread and from network callback threads.
     */
    Map<String, PendingRequest> pendingRequests = new ConcurrentHashMap<>();
    /**
     * One client per engine instance, shared by all of its downloads; only the connect timeout of
     * 30 s is set, so other timeouts keep OkHttp defaults.
     */
    OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30000L, TimeUnit.MILLISECONDS)
            .build();

    @Override
    public void download(String url) {
        download(url, null);
    }

    @Override
    public void download(String url, @Nullable final Callbacks.ResultCallback callback) {
        // Deduplicates by exact URL string: while a download is pending, a repeat request is
        // dropped, and its callback is neither stored nor called.
        if (pendingRequests.containsKey(url)) {
            Logger2.logDebug("已在下载队列中");
            return;
        }

        Request request = new Request.Builder().url(url).build();
        Call call;
        if (client instanceof OkHttpClient) {
            call = OkHttp3Instrumentation.newCall((OkHttpClient) client, request);
        } else {
            call = client.newCall(request);
        }
        // Stored before enqueue, because a fast completion running before the put would leave a
        // stale entry that blocks later downloads of this URL.
        PendingRequest pend = new PendingRequest(call, callback);
        pendingRequests.put(url, pend);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call failedCall, IOException e) {
                if (callback != null) {
                    callback.onFailure(e);
                }
                // Identity check: the entry is removed only while it is still this request, so
                // after a cancel and a fresh download of the same URL, the newer entry survives.
                if (pendingRequests.get(url) == pend) {
                    pendingRequests.remove(url);
                }
                Log.i(Logger2.LOG_TAG, "下载失败");
            }

            @Override
            public void onResponse(Call finishedCall, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    response.close();
                    // A non-2xx status becomes a failure, so a 404 reaches the callback as
                    // IOException "HTTP 404"; that path also clears the map entry.
                    onFailure(finishedCall, new IOException("HTTP " + response.code()));
                    return;
                }
                if (callback != null) {
                    // Only the first parameterized interface that the callback's own class
                    // declares decides the result type; an interface inherited through a
                    // superclass is not seen here, so such a callback gets no onSuccess.
                    Type[] type = callback.getClass().getGenericInterfaces();
                    if (type != null) {
                        for (Type t : type) {
                            if (t instanceof ParameterizedType) {
                                Type[] argType = ((ParameterizedType) t).getActualTypeArguments();
                                if (argType != null && argType.length > 0) {
                                    // A generic array argument receives the whole body in memory;
                                    // a Class named File gets the body streamed to disk; any other
                                    // class gets no onSuccess.
                                    if (argType[0] instanceof GenericArrayType) {
                                        Logger2.logDebug("file type :" + ((GenericArrayType) argType[0]).toString());
                                        callback.onSuccess(response.body().bytes());
                                    } else if (argType[0] instanceof Class) {
                                        Class<?> type2 = (Class<?>) argType[0];
                                        if (type2.getSimpleName().equals("File")) {
                                            File file = FileUtils.writeStreamToFile(response.body().byteStream(),
                                                    FileUtils.getCacheDirPath(YDJApplication.appContext),
                                                    request.url().toString().hashCode() + ".rms");
                                            Logger2.logDebug("file type :" + type2.getSimpleName());
                                            callback.onSuccess(file);
                                        }
                                    }
                                } else {
                                    // no type argument: the body is saved to a file
                                    File file = FileUtils.writeStreamToFile(response.body().byteStream(),
                                            FileUtils.getCacheDirPath(YDJApplication.appContext),
                                            request.url().toString().hashCode() + ".rms");
                                    callback.onSuccess(file);
                                }
                                break;
                            }
                        }
                    }
                }
                // Closed after any body read; writeStreamToFile has already closed the body
                // stream.
                response.close();
                if (pendingRequests.get(url) == pend) {
                    pendingRequests.remove(url);
                }
                Log.i(Logger2.LOG_TAG, "下载完成");
            }

        });
    }

    @Override
    public void cancel(String url) {
        // Cancels the HTTP call and removes the map entry; the callback receives a failure.
        if (pendingRequests.containsKey(url)) {
            PendingRequest request = pendingRequests.get(url);
            request.call.cancel();
        }
        pendingRequests.remove(url);
    }

    /**
     * Pairs a call with its callback so cancel can reach the call by URL.
     */
    private static class PendingRequest {
        Call call;
        Callbacks.ResultCallback callback;

        public PendingRequest(Call call, Callbacks.ResultCallback callback) {
            this.call = call;
            this.callback = callback;
        }
    }
}
