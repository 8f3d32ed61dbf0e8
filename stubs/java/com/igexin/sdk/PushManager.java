// Stand-in for Getui's com.igexin.sdk.PushManager (the Getui SDK is not served). There is no
// Getui service here: the context and the app's intent service class are kept, no client id is
// issued and no message arrives.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {

    private static PushManager instance;

    private Context context;
    private Class<?> userServiceClass;
    private Class<?> intentServiceClass;

    public static synchronized PushManager getInstance() {
        if (instance == null) {
            instance = new PushManager();
        }
        return instance;
    }

    public void initialize(Context context, Class userServiceClass) {
        this.context = context.getApplicationContext();
        this.userServiceClass = userServiceClass;
    }

    /**
     * The context argument is ignored here, while Getui's SDK uses this call to send incoming
     * messages to the given service class.
     */
    public void registerPushIntentService(Context context, Class intentServiceClass) {
        this.intentServiceClass = intentServiceClass;
    }
}
