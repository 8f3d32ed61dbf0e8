package com.albetor.sdk.instrumentation;

import android.util.Log;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class OkHttp350Instrumentation {
    public static WebSocket newWebSocket(OkHttpClient webSocketOkhttpClient, Request request, WebSocketListener listener){
        Log.i("MAA","newWebSocket invoke");
        if (webSocketOkhttpClient != null) {
            Log.i("MAA","WebSocket request bypass");
            // A non-null client is wrapped through OkHttp3Instrumentation before the socket is
            // opened; a null client falls through and throws NullPointerException on the next
            // call.
            return OkHttp3Instrumentation.wrapClient(webSocketOkhttpClient, null).client.newWebSocket(request, listener);

        }
        return webSocketOkhttpClient.newWebSocket(request, listener);
    }
}
