package analytics;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

/**
 * The Umeng SDK settings the app reports to its server.
 */
public class UMengConfig {

    /**
     * The device's Umeng id (UMID), or null before the SDK has one.
     */
    public static String getUmId(Context context) {
        return UMConfigure.getUMIDString(context);
    }
}
