/*
 * Runs one API call for a BaseRequest through a single shared Retrofit client and reports the
 * outcome to a ResponseCallback. The constructor builds a subscriber that turns the raw HTTP
 * response into a parsed RequestResult. Status 200 goes to onResponse, other statuses go to
 * onFailure, and transport or HTTP errors go to onNetworkError. execute sends the request;
 * executeCache first replays bytes stored under the request URL and then sends it too. While a
 * call is in flight the optional view is disabled and, for Activity contexts, a loading dialog
 * shows; both subscriber paths restore them.
 */
package com.evnevex.guide.utils.net;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.data.entity.RequestResult;
import com.evnevex.guide.utils.ApiErrorHandler;
import com.evnevex.guide.utils.ApiResponseParser;
import com.evnevex.guide.utils.ChannelChecker;
import com.evnevex.guide.utils.DeviceUtils;
import com.evnevex.guide.utils.PackageUtils;
import com.evnevex.guide.utils.PreferenceStore;
import com.evnevex.guide.utils.okhttp.HttpException;
import com.evnevex.guide.widget.LoadingDialog;
import com.evnevex.tools.Logger2;
import com.syralio.recycler.receiver.StateObservable;

import cache.ResponseCache;
import app.config.UserPrefs;
import api.request.BaseRequest;
import app.storage.ResourceCache;

import okhttp3.ConnectionPool;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import tk.hongbo.network.BaseSubscriber;
import tk.hongbo.network.RetrofitTools;
import tk.hongbo.network.request.RetrofitRequest;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ApiRequest {

    private Context context;
    private BaseRequest request;
    private ResponseCallback callback;
    /**
     * Boxed flag; the dialog is shown only when this is true and the context is an Activity.
     */
    private Boolean showDialog = true;
    private LoadingDialog loadingDialog;
    private View view;

    /**
     * Built lazily by initRetrofit and shared by every ApiRequest instance and by getRetrofit
     * callers.
     */
    private static RetrofitTools retrofit;

    public static RetrofitTools getRetrofit() {
        if (retrofit == null) {
            initRetrofit();
        }
        return retrofit;
    }

    public ApiRequest(final Context context, BaseRequest request, ResponseCallback callback) {
        super();
        this.context = context;
        this.request = request;
        this.callback = callback;


        // The dialog needs an Activity context, so for other contexts loadingDialog stays null and
        // execute never shows it.
        if (this.context != null && loadingDialog == null && this.context instanceof Activity) {
            loadingDialog = new LoadingDialog(this.context);
        }

        // The field has no initializer, so each instance builds its own subscriber here, bound to
        // this request, callback and view.
        if (subscriber == null) {
            subscriber = new BaseSubscriber<Response<ResponseBody>>() {

                @Override
                public void onNext(Response<ResponseBody> response) {
                    onSuccess(response);
                }

                public void onSuccess(Response<ResponseBody> response) {

                    dismissDialog();
                    if (view != null) {
                        view.setEnabled(true);
                    }

                    if (response != null) {

                        RequestResult requestResult = null;
                        if (response.body() != null) {
                            try {
                                // string() reads the whole body once. The text is written to
                                // ResponseCache under the request URL before parsing, even when
                                // its status later turns out not to be 200.
                                String result = response.body().string();
                                Logger2.logDebug("====onSuccess===="+request.toString()+"====="+result);
                                ResponseCache.getInstance(context.getApplicationContext()).save(request.getUrl(), result.getBytes());
                                requestResult = ApiResponseParser.parseRequestResult(result);
                                if (callback != null) {
                                    // This is the status inside the parsed JSON, not the HTTP
                                    // code: an HTTP 200 reply carrying status 500 goes to
                                    // onFailure.
                                    if (requestResult.getStatus() == 200) {
                                        callback.onResponse(request.parseResponse(requestResult));
                                    } else {
                                        callback.onFailure(request, requestResult);
                                    }
                                }
                            } catch (Exception e) {
                                // Any parse or callback exception lands here; the dialog and view
                                // are restored, but the callback is not called again.
                                e.printStackTrace();
                                dismissDialog();
                                if (view != null) {
                                    view.setEnabled(true);
                                }
                            }
                        } else {
                            // With no body, Retrofit holds the non-2xx reply in errorBody. Its
                            // text and the HTTP code become an APIException tagged with the
                            // request code.
                            try {
                                String result = response.errorBody().string();
                                APIException ex = new APIException(new HttpException(response.code(), result), request.getCode());
                                if (callback != null) {
                                    callback.onNetworkError(ex);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                if (callback != null) {
                                    // If reading the error body fails, the callback still hears of
                                    // the failure, but with a null exception, so onNetworkError
                                    // implementations must accept null.
                                    callback.onNetworkError(null);
                                }
                            }
                        }

                        // 处理错误情况
                        ApiErrorHandler.trackResponseError(response, requestResult, request.getUrl());

                    } else {
                        // A null response skips the callback entirely; only the tracker hears of
                        // it.
                        ApiErrorHandler.trackNetError("请求返回null", request.getUrl());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    e.printStackTrace();
                    dismissDialog();
                    if (view != null) {
                        view.setEnabled(true);
                    }

                    // Stays 0 unless the throwable is the app's HttpException carrying a numeric
                    // code; a code such as "abc" fails parseInt and is ignored.
                    int errorCode = 0;
                    if (e instanceof HttpException) {
                        try {
                            errorCode = Integer.parseInt(((HttpException) e).getErrorCode());
                        } catch (Exception e1) {
                        }
                    }

                    APIException ex = new APIException(new HttpException(errorCode, e.getMessage()), request.getCode());
                    if (callback != null) {
                        callback.onNetworkError(ex);
                    }

                    ApiErrorHandler.trackNetError(e.getMessage(), request.getUrl());
                }
            };
        }

    }

    public void execute() {

        // Without a context nothing is shown or sent, and the callback is not told.
        if (context == null) {
            return;
        }

        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }

        // A request whose isCacheable() is false, or a disabled StateObservable, is reported at
        // once as a network error with code 0 and an empty request code, and nothing is sent.
        if (!request.isCacheable() || !StateObservable.getInstance().isEnabled()) {
            if (callback != null) {
                callback.onNetworkError(new APIException(new HttpException(0, "Request Network Exception"), ""));
            }
            return;
        }

        if (view != null) {
            view.setEnabled(false);
        }

        if (context instanceof Activity && showDialog) {
            loadingDialog.show();
        }

        // Builds the shared client, if needed, before retrofit is used below.
        initRetrofit();
        Logger2.logInfo(request.toString() + "==QUERY:==>" + getRequestUrl());
        // Every request type goes through getRequestUrl and may be redirected to a test host.
        if(request.getRequestType().equals(RetrofitTools.RequestType.BODY)){
            // body提交
            retrofit.json(getRequestUrl(), request.getTag(), subscriber);
        }else{
            // get or post
            RetrofitRequest req = null;
            // For a request type other than BODY, GET or POST, req stays null when handed to
            // executResponse.
            if (request.getRequestType().equals(RetrofitTools.RequestType.GET)) {
                req = new RetrofitRequest.Builder()
                        .addParams(request.getParams())
                        .get()
                        .url(getRequestUrl())
                        .build();
            } else if (request.getRequestType().equals(RetrofitTools.RequestType.POST)) {
                req = new RetrofitRequest.Builder()
                        .post(request.getParams())
                        .url(getRequestUrl())
                        .build();
            }
            retrofit.executResponse(req, subscriber);
        }
    }

    /**
     * Returns the request URL, with its scheme and host swapped for testHost() when that is set.
     */
    private String getRequestUrl() {
        String requestUrl = request.getUrl();
        try {
            String host = testHost();
            if (!TextUtils.isEmpty(host)) {
                // The scheme and host (everything before the first "/" after "://") are
                // replaced by the host setting, e.g. "http://127.0.0.1:8090".
                int index = requestUrl.indexOf("/", requestUrl.indexOf("://") + 3);
                String target = requestUrl.substring(0, index);
                return requestUrl.replace(target, host);
            }
        } catch (Exception e) {
        }
        // A URL with no "/" after the host gives index -1, substring throws, and the catch falls
        // back to the unchanged URL.
        return requestUrl;
    }

    /** 测试环境: the host setting that stands for the server (获取host的修改参数), else null. */
    public static String testHost() {
        // Outside the test environment this is null, so getRequestUrl leaves every URL unchanged.
        return ChannelChecker.isTestEnvironment()
                ? PreferenceStore.getStringPref(YDJApplication.instance, "env_config", "dev_env_host") : null;
    }

    public void setView(View view) {
        this.view = view;
    }

    public void setShowDialog(Boolean showDialog) {
        this.showDialog = showDialog;
    }

    public BaseRequest getRequest() {
        return request;
    }

    /**
     * Assigned in the constructor and reused by every execute or executeCache call on this
     * instance.
     */
    private BaseSubscriber<Response<ResponseBody>> subscriber;

    private void dismissDialog() {
        try {
            // Skips dismissing once the Activity is finishing and swallows dialog exceptions, so
            // every result path can call it.
            if (context != null && context instanceof Activity && !(((Activity) context).isFinishing())) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        } catch (Exception e) {
        }
    }


    /**
     * Like execute, but first delivers the response stored for the request URL and then still
     * sends the request. A cache hit can therefore reach the callback twice: once from the cache,
     * once from the network.
     */
    public void executeCache() {

        if (context == null) {
            return;
        }

        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }

        byte[] bytes = ResourceCache.getInstance(context.getApplicationContext()).getBytes(request.getUrl());
        // Unlike execute, this returns early only when nothing is cached. With cached bytes it
        // reports the network error, then still replays the cache and sends the request.
        if (!request.isCacheable() || !StateObservable.getInstance().isEnabled()) {
            if (callback != null) {
                callback.onNetworkError(new APIException(new HttpException(0, "Request Network Exception"), ""));
            }
            if (bytes == null) {
                return;
            }
        }

        if (view != null) {
            view.setEnabled(false);
        }

        if (context instanceof Activity && showDialog) {
            loadingDialog.show();
        }

        // The cached result is delivered synchronously, so the dialog is dismissed and the view
        // re-enabled right away; the network reply later runs the same steps in the subscriber.
        if (bytes != null) {
            dismissDialog();
            try {
                // Bytes are decoded as UTF-8; a malformed entry falls into the catch, and only the
                // network result reaches the callback.
                String requestResultJsonStr = new String(bytes, 0, bytes.length, "utf-8");
                RequestResult requestResult = ApiResponseParser.parseRequestResult(requestResultJsonStr);
                if (view != null) {
                    view.setEnabled(true);
                }
                if (callback != null) {
                    if (requestResult.getStatus() == 200) {
                        callback.onResponse(request.parseResponse(requestResult));
                    } else {
                        callback.onFailure(request, requestResult);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (view != null) {
                    view.setEnabled(true);
                }
            }
        }


        initRetrofit();
        // Logs the raw URL, while the request itself still goes through getRequestUrl and may
        // target the test host.
        Logger2.logInfo(request.toString() + "==QUERY:==>" + request.getUrl());
        if(request.getRequestType().equals(RetrofitTools.RequestType.BODY)){
            // body提交
            retrofit.json(getRequestUrl(), request.getTag(), subscriber);
        }else{
            // get or post
            RetrofitRequest req = null;
            if (request.getRequestType().equals(RetrofitTools.RequestType.GET)) {
                req = new RetrofitRequest.Builder()
                        .addParams(request.getParams())
                        .get()
                        .url(getRequestUrl())
                        .build();
            } else if (request.getRequestType().equals(RetrofitTools.RequestType.POST)) {
                req = new RetrofitRequest.Builder()
                        .post(request.getParams())
                        .url(getRequestUrl())
                        .build();
            }
            retrofit.executResponse(req, subscriber);
        }
    }

    /**
     * 同步执行
     */
    public  String  getExecuteSync(String url, Map<String,Object> map){
        // Uses the same shared client, but returns the text directly instead of going through the
        // subscriber and callback.
        initRetrofit();
        return retrofit.getExecute(url,map);
    }



    private static void initRetrofit() {
        // Builds the client only once; later calls find retrofit non-null and return.
        if (retrofit == null) {
            retrofit = new RetrofitTools.Builder(YDJApplication.instance)
                    .connectTimeout(40)
                    .writeTimeout(40)
                    .baseUrl("https://api-gw.guide.example/app/")
                    .connectionPool(new ConnectionPool(5, 5L, TimeUnit.MINUTES))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addInterceptor(new Interceptor() {
                        @Override
                        public okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
                            // headers(...) replaces every header on the outgoing request with a
                            // map that getHeaders builds fresh for each request, and User-Agent is
                            // then added back. Headers.of rejects null names or values, so each
                            // header value must be non-null.
                            Request newRequest = chain.request().newBuilder().removeHeader("User-Agent")
                                    .headers(Headers.of(getHeaders()))
                                    .addHeader("User-Agent", getUserAgent())
                                    .build();
                            return chain.proceed(newRequest);
                        }
                    })
                    .addLog(false)

                    .build();
        }
    }

    /* request header*/
    private static Map<String, String> getHeaders() {
        // Session and token are read from UserPrefs on every call, so a login or logout takes
        // effect on the next request; a missing value is sent as an empty string. "ts" carries the
        // send time in milliseconds.
        Map<String, String> headers = new HashMap<>();
        headers.put("ak", UserPrefs.getInstance(YDJApplication.instance).getString("session", ""));
        headers.put("ut", UserPrefs.getInstance(YDJApplication.instance).getString("token", ""));
        headers.put("ver", PackageUtils.getVersion());
        headers.put("ts", String.valueOf(System.currentTimeMillis()));
        headers.put("idfa", DeviceUtils.getUuid(YDJApplication.instance));
        headers.put("os", "1");
        headers.put("lc", DeviceUtils.getSystemLanguage(YDJApplication.instance));
        headers.put("source", "yg");
        headers.put("appChannel", YDJApplication.getChannel());
        headers.put("osVersion", Build.VERSION.RELEASE);
        headers.put("X-CCLX-Api-Key", "YOUR_API_KEY");
        return headers;
    }

    private static String getUserAgent() {
        // Form: app tag, then "( ", the device model, ";Android ", the OS version and ")".
        String userAgent = "GUIDEAPP/3.1.3"
                + "( "
                + DeviceUtils.getModel()
                + ";"
                + "Android"
                + " "
                + DeviceUtils.getOsVersion()
                + ")";
        return userAgent;
    }

}
