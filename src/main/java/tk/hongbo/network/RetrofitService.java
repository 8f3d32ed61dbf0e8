/*
 * Declares the raw HTTP calls that RetrofitTools makes; each returns the whole response, so
 * callers read the status and body themselves.
 */
package tk.hongbo.network;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

/**
 * The Retrofit interface behind RetrofitTools; every call takes an absolute URL.
 */
interface RetrofitService {

    @GET
    Observable<Response<ResponseBody>> get(@Url String url, @QueryMap Map<String, Object> params);

    /**
     * FormUrlEncoded sends the map as form fields in the request body.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<ResponseBody>> post(@Url String url, @FieldMap Map<String, Object> params);

    @POST
    Observable<Response<ResponseBody>> body(@Url String url, @Body RequestBody body);

    /**
     * Returns a Call rather than an Observable, so it can be executed on the caller's own thread.
     */
    @GET
    Call<ResponseBody> getSync(@Url String url, @QueryMap Map<String, Object> params);

    /**
     * Streaming hands the body over as it arrives instead of buffering it whole in memory.
     */
    @Streaming
    @GET
    Observable<Response<ResponseBody>> download(@Url String url);
}
