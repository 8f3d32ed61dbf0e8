package com.albetor.sdk.instrumentation;

import android.util.Log;

import kl.ac_2;
import kl.ai_2;
import kl.aj_2;
import kl.z_2;

public class OkHttp350Instrumentation {
    public static ai_2 newWebSocket(z_2 webSocketOkhttpClient, ac_2 request, aj_2 listener){
        Log.i("MAA","newWebSocket invoke");
        if (webSocketOkhttpClient != null) {
            Log.i("MAA","WebSocket request bypass");
            // A non-null client is wrapped through OkHttp3Instrumentation before the socket is
            // opened; a null client falls through and throws NullPointerException on the next
            // call.
            return OkHttp3Instrumentation.wrapClient(webSocketOkhttpClient, null).client.a(request, listener);

        }
        return webSocketOkhttpClient.a(request, listener);
    }
}
