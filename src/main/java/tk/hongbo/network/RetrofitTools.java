package tk.hongbo.network;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.ConnectionPool;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

import tk.hongbo.network.callback.RXUpLoadCallback;
import tk.hongbo.network.callback.RxFileCallBack;
import tk.hongbo.network.request.RetrofitRequest;

/**
 * The app's HTTP client: one OkHttp client and Retrofit instance, built by the Builder. Requests
 * run on the io scheduler and deliver their results on the main thread.
 */
public class RetrofitTools {

    /**
     * How a request sends its data: GET query, POST form, or a JSON body.
     */
    public enum RequestType {
        GET, POST, BODY
    }

    private static final String TAG = "RetrofitTools";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final OkHttpClient client;
    private final RetrofitService service;

    private RetrofitTools(OkHttpClient client, Retrofit retrofit) {
        this.client = client;
        this.service = retrofit.create(RetrofitService.class);
    }

    /**
     * POSTs the JSON text as the request body.
     */
    public Subscription json(String url, String json, Subscriber<Response<ResponseBody>> subscriber) {
        RequestBody body = RequestBody.create(JSON, json == null ? "" : json);
        return schedule(service.body(url, body)).subscribe(subscriber);
    }

    /**
     * Sends a GET (parameters as query) or POST (parameters as form fields) request.
     */
    public Subscription executResponse(RetrofitRequest request, Subscriber<Response<ResponseBody>> subscriber) {
        Observable<Response<ResponseBody>> observable;
        if (request == null || request.getType() == null) {
            observable = Observable.error(new IllegalArgumentException("no request to send"));
        } else if (request.getType() == RequestType.POST) {
            observable = service.post(request.getUrl(), request.getParams());
        } else {
            observable = service.get(request.getUrl(), request.getParams());
        }
        return schedule(observable).subscribe(subscriber);
    }

    /**
     * Synchronous GET on the calling thread; the body text of a successful response, else null.
     */
    public String getExecute(String url, Map<String, Object> params) {
        Map<String, Object> query = new HashMap<>();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    query.put(entry.getKey(), entry.getValue());
                }
            }
        }
        try {
            Response<ResponseBody> response = service.getSync(url, query).execute();
            if (response.isSuccessful() && response.body() != null) {
                return response.body().string();
            }
            Log.w(TAG, "GET " + url + " answered " + response.code());
        } catch (IOException e) {
            Log.w(TAG, "GET " + url + " failed", e);
        }
        return null;
    }

    /**
     * Downloads the URL into the callback's file. Unsubscribing the returned subscription before
     * the end cancels the download and calls onCancel.
     */
    public Subscription rxDownload(final String url, final RxFileCallBack callBack) {
        callBack.onStart(url);
        Observable<File> observable = service.download(url)
                .subscribeOn(Schedulers.io())
                .map(new Func1<Response<ResponseBody>, File>() {
                    @Override
                    public File call(Response<ResponseBody> response) {
                        if (!response.isSuccessful() || response.body() == null) {
                            throw new RuntimeException(new IOException("HTTP " + response.code() + " " + response.message()));
                        }
                        try {
                            return callBack.saveFile(url, response.body());
                        } catch (IOException e) {
                            throw new RuntimeException(e);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
        Subscription subscription = observable.subscribe(new Subscriber<File>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(url, asException(e));
            }

            @Override
            public void onNext(File file) {
                callBack.postNext(url, file);
            }
        });
        return cancelable(subscription, new Action0() {
            @Override
            public void call() {
                callBack.onCancel(url, new Exception("download canceled: " + url));
            }
        });
    }

    /**
     * POSTs the parts, in order, as a multipart form to the (OSS) URL. Unsubscribing the returned
     * subscription before the end cancels the call and calls onCancel.
     */
    public Subscription rxUploadForAli(final String url, final RXUpLoadCallback callback, MultipartBody.Part... parts) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        for (MultipartBody.Part part : parts) {
            builder.addPart(part);
        }
        MultipartBody body = builder.build();
        final Request request = new Request.Builder().url(url).post(body).build();
        final Call call = client.newCall(request);
        Observable<String> observable = Observable.unsafeCreate(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                subscriber.add(Subscriptions.create(new Action0() {
                    @Override
                    public void call() {
                        call.cancel();
                    }
                }));
                try {
                    okhttp3.Response response = call.execute();
                    ResponseBody responseBody = response.body();
                    String text = responseBody != null ? responseBody.string() : "";
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + response.message() + " " + text);
                    }
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(text);
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onError(e);
                    }
                }
            }
        });
        Subscription subscription = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(url, asException(e));
                    }

                    @Override
                    public void onNext(String text) {
                        callback.onNext(url, call, text);
                    }
                });
        return cancelable(subscription, new Action0() {
            @Override
            public void call() {
                callback.onCancel(url, new Exception("upload canceled: " + url));
            }
        });
    }

    private static <T> Observable<T> schedule(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private static Exception asException(Throwable e) {
        if (e instanceof RuntimeException && e.getCause() instanceof Exception) {
            return (Exception) e.getCause();
        }
        return e instanceof Exception ? (Exception) e : new Exception(e);
    }

    /**
     * A subscription whose unsubscribe, while the work is still running, also reports the cancel.
     */
    private static Subscription cancelable(final Subscription subscription, final Action0 onCancel) {
        return new Subscription() {
            @Override
            public void unsubscribe() {
                if (!subscription.isUnsubscribed()) {
                    subscription.unsubscribe();
                    onCancel.call();
                }
            }

            @Override
            public boolean isUnsubscribed() {
                return subscription.isUnsubscribed();
            }
        };
    }

    public static class Builder {
        private final Context context;
        private long connectTimeout = 10;
        private long writeTimeout = 10;
        private String baseUrl;
        private ConnectionPool connectionPool;
        private final List<CallAdapter.Factory> callAdapterFactories = new ArrayList<>();
        private final List<Converter.Factory> converterFactories = new ArrayList<>();
        private final List<Interceptor> interceptors = new ArrayList<>();
        private boolean log;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * In seconds.
         */
        public Builder connectTimeout(long seconds) {
            this.connectTimeout = seconds;
            return this;
        }

        /**
         * In seconds.
         */
        public Builder writeTimeout(long seconds) {
            this.writeTimeout = seconds;
            return this;
        }

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder connectionPool(ConnectionPool connectionPool) {
            this.connectionPool = connectionPool;
            return this;
        }

        public Builder addCallAdapterFactory(CallAdapter.Factory factory) {
            callAdapterFactories.add(factory);
            return this;
        }

        public Builder addConverterFactory(Converter.Factory factory) {
            converterFactories.add(factory);
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            interceptors.add(interceptor);
            return this;
        }

        /**
         * Logs every request line and its response code and time to logcat.
         */
        public Builder addLog(boolean log) {
            this.log = log;
            return this;
        }

        public RetrofitTools build() {
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                    .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                    .writeTimeout(writeTimeout, TimeUnit.SECONDS);
            if (connectionPool != null) {
                clientBuilder.connectionPool(connectionPool);
            }
            for (Interceptor interceptor : interceptors) {
                clientBuilder.addInterceptor(interceptor);
            }
            if (log) {
                clientBuilder.addInterceptor(new LogInterceptor());
            }
            OkHttpClient client = clientBuilder.build();
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client);
            for (CallAdapter.Factory factory : callAdapterFactories) {
                retrofitBuilder.addCallAdapterFactory(factory);
            }
            for (Converter.Factory factory : converterFactories) {
                retrofitBuilder.addConverterFactory(factory);
            }
            return new RetrofitTools(client, retrofitBuilder.build());
        }
    }

    private static class LogInterceptor implements Interceptor {
        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            long start = System.nanoTime();
            Log.d(TAG, "--> " + request.method() + " " + request.url());
            okhttp3.Response response = chain.proceed(request);
            long ms = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
            Log.d(TAG, "<-- " + response.code() + " " + request.url() + " (" + ms + "ms)");
            return response;
        }
    }
}
