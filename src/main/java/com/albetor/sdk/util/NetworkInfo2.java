/*
 * Builds a one-line description of a network: either the NetworkInfo given at creation or, when
 * none was given, the device's active network, read again on every getInfo call.
 */
package com.albetor.sdk.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Describes the active network for a diagnosis report.
 */
public final class NetworkInfo2 {

    private final Context context;
    /**
     * When non-null, fixed for the life of the instance; when null, every getInfo call queries the
     * system.
     */
    private final NetworkInfo override;

    private NetworkInfo2(Context context, NetworkInfo override) {
        this.context = context;
        this.override = override;
    }

    /** A null info reads the active network. */
    public static NetworkInfo2 getInstance(Context context, NetworkInfo info) {
        // Only the application context is kept, so the instance does not hold on to the caller's
        // activity.
        return new NetworkInfo2(context.getApplicationContext(), info);
    }

    /** "type/subtype/state", or "NONE" without a network. */
    public String getInfo() {
        NetworkInfo info = override;
        if (info == null) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A missing ConnectivityManager is treated like having no active network.
            info = cm == null ? null : cm.getActiveNetworkInfo();
        }
        if (info == null) {
            return "NONE";
        }
        // For example, a mobile connection might read "MOBILE/LTE/CONNECTED".
        return info.getTypeName() + "/" + info.getSubtypeName() + "/" + info.getState();
    }
}
