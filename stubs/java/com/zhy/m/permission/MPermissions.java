// Stand-in for the MPermissions library (com.zhy:mpermission), which is not served: asks for
// permissions and hands each result to the activity's checked-in <Activity>$$PermissionProxy.
package com.zhy.m.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public final class MPermissions {

    private MPermissions() {
    }

    /**
     * Grants at once when every permission is held already; else asks the system, whose answer
     * comes back through onRequestPermissionsResult.
     */
    public static void requestPermissions(Activity activity, int requestCode, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            // Calling checkSelfPermission needs API 23 here, unlike the library, which grants at
            // once below Marshmallow without checking.
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            proxyOf(activity).grant(activity, requestCode);
        } else {
            activity.requestPermissions(missing.toArray(new String[0]), requestCode);
        }
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                proxyOf(activity).denied(activity, requestCode);
                return;
            }
        }
        proxyOf(activity).grant(activity, requestCode);
    }

    @SuppressWarnings("unchecked")
    private static PermissionProxy<Activity> proxyOf(Activity activity) {
        try {
            return (PermissionProxy<Activity>) Class.forName(activity.getClass().getName() + "$$PermissionProxy").newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no permission proxy for " + activity.getClass().getName(), e);
        }
    }
}
