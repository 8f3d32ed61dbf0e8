// A stand-in for the Tingyun NBS agent (com.networkbench), which is not served on Maven Central.
// Written from the calls this tree makes.
package com.networkbench.agent.impl.instrumentation;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * BitmapFactory calls routed through the agent so it can time them; here they only do the call.
 */
public class NBSBitmapFactoryInstrumentation {

    public static Bitmap decodeResource(Resources res, int id) {
        return BitmapFactory.decodeResource(res, id);
    }
}
