/*
 * Receives the name and display label of each permission that was granted.
 */
package com.garravex.mobile.permission;

/**
 * 权限请求 -- 同意回调
 */

public interface PermissionCallback {
    void onAllowed(String permissionName, String permissionLabel);
}
