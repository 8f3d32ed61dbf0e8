/*
 * Receives the name and display label of each permission the user refused.
 */
package com.garravex.mobile.permission;

/**
 * 权限请求 -- 拒绝回调
 */

public interface PermissionDeniedCallback {
    void onDenied(String permissionName, String permissionLabel);
}
