/*
 * Enum singleton shared across the app. PermissionUtils' callback-based request methods call its
 * package-private dispatch methods after the caller's own callbacks, passing the context,
 * permission name and label.
 */
package com.garravex.mobile.permission;

import android.content.Context;

/**
 * Forwards permission results to a global listener; without one, a rejected
 * permission opens the settings dialog.
 */

public enum PermissionDispatcher {

    INSTANCE;

    private PermissionResultListener listener;

    /**
     * Replaces any earlier listener. Passing null restores the settings-dialog fallback for
     * rejections and silences granted and denied events.
     */
    public void setListener(PermissionResultListener listener) {
        this.listener = listener;
    }

    void dispatchGranted(Context context, String permissionName, String permissionLabel) {
        if (listener != null) {
            listener.onGranted(context, permissionName, permissionLabel);
        }
    }

    void dispatchDenied(Context context, String permissionName, String permissionLabel) {
        if (listener != null) {
            listener.onDenied(context, permissionName, permissionLabel);
        }
    }

    void dispatchRejected(Context context, String permissionName, String permissionLabel) {
        if (listener != null) {
            listener.onRejected(context, permissionName, permissionLabel);
        } else {
            PermissionUtils.showSettingsDialog(context, permissionLabel);
        }
    }

}
