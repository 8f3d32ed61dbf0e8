// A stand-in for the Tingyun NBS agent (com.networkbench), which is not served on Maven Central.
// Written from the calls this tree makes.
package com.networkbench.agent.impl.instrumentation;

import com.google.gson.Gson;

/**
 * Gson calls routed through the agent so it can time them; here they only do the call.
 */
public class NBSGsonInstrumentation {

    public static <T> T fromJson(Gson gson, String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }
}
