/*
 * Receives one of three outcomes per permission: granted, denied while the system may still
 * prompt, or rejected when it will not prompt again.
 */
package com.garravex.mobile.permission;

import android.content.Context;

/**
 * 权限请求
 */

public interface PermissionResultListener {
    void onGranted(Context context, String permissionName, String permissionLabel);

    void onDenied(Context context, String permissionName, String permissionLabel);

    void onRejected(Context context, String permissionName, String permissionLabel);
}
