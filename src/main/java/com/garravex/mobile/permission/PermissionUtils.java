/*
 * Wraps RxPermissions to check and request Android runtime permissions from an activity or
 * fragment. Each per-permission result becomes one of three outcomes: granted, denied while a
 * rationale can still be shown, or rejected when the system will no longer prompt. The
 * callback-based overloads notify the caller first and then PermissionDispatcher, whose fallback
 * for rejections is the settings dialog built here. The listener-based overloads report only to
 * the given PermissionResultListener. Labels passed everywhere come from getPermissionLabel, which
 * turns permission and group names into Chinese display names used in the dialog text.
 */
package com.garravex.mobile.permission;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

/**
 * 权限请求
 */

public class PermissionUtils {

    /**
     * Builds a new RxPermissions bound to the activity and only reports the current grant state;
     * it never shows a system prompt.
     */
    public static boolean isGranted(FragmentActivity activity, String permissionName) {
        return new RxPermissions(activity).isGranted(permissionName);
    }

    /**
     * Fragment counterpart of the check above, binding RxPermissions to the fragment instead of
     * the activity.
     */
    public static boolean isGranted(Fragment fragment, String permissionName) {
        return new RxPermissions(fragment).isGranted(permissionName);
    }

    /**
     * Passes a null denied callback, so denials and rejections are reported only through
     * PermissionDispatcher.
     */
    public static void requestPermissions(FragmentActivity activity, PermissionCallback permissionCallback, String... permissionNames) {
        requestPermissions(activity, permissionCallback, null, permissionNames);
    }

    /**
     * With a null activity the call returns at once and no callback fires. Otherwise requestEach
     * emits one result per requested name, so the callbacks may fire several times, once for each
     * permission.
     */
    public static void requestPermissions(FragmentActivity activity, PermissionCallback permissionCallback, PermissionDeniedCallback deniedCallback, String... permissionNames) {
        if (activity == null) {
            return;
        }
        RxPermissions permission = new RxPermissions(activity);
        permission.requestEach(permissionNames).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) {
                String permissionName = permission.name;
                // The label is looked up per result and is null for any permission
                // getPermissionLabel does not list.
                String permissionLabel = getPermissionLabel(permissionName);
                if (permission.granted) {
                    if (permissionCallback != null) {
                        permissionCallback.onAllowed(permissionName, permissionLabel);
                    }
                    // The caller's callback runs before the global dispatcher, so a listener set
                    // on PermissionDispatcher sees each grant second.
                    PermissionDispatcher.INSTANCE.dispatchGranted(activity, permissionName, permissionLabel);
                } else { // Denied permission without ask never again
                    // A false rationale flag after a denial means the system will not prompt
                    // again, for example after the user chose not to be asked. That case is routed
                    // to dispatchRejected, which may open the settings dialog.
                    if (permission.shouldShowRequestPermissionRationale) {
                        if (deniedCallback != null) {
                            deniedCallback.onDenied(permissionName, permissionLabel);
                        }
                        PermissionDispatcher.INSTANCE.dispatchDenied(activity, permissionName, permissionLabel);
                    } else {
                        // The caller's denied callback cannot tell this case from the one above;
                        // only the dispatcher call differs.
                        if (deniedCallback != null) {
                            deniedCallback.onDenied(permissionName, permissionLabel);
                        }
                        PermissionDispatcher.INSTANCE.dispatchRejected(activity, permissionName, permissionLabel);
                    }
                }

            }
        });
    }

    /**
     * Unlike the activity version, this overload takes no denied callback, so denials reach only
     * the dispatcher. It returns silently when the fragment has no context, meaning it is not
     * attached.
     */
    public static void requestPermissions(Fragment fragment, PermissionCallback permissionCallback, String... permissionNames) {
        if (fragment == null || fragment.getContext() == null) {
            return;
        }
        RxPermissions permission = new RxPermissions(fragment);
        permission.requestEach(permissionNames).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) {
                String permissionName = permission.name;
                String permissionLabel = getPermissionLabel(permissionName);
                if (permission.granted) {
                    if (permissionCallback != null) {
                        permissionCallback.onAllowed(permissionName, permissionLabel);
                    }
                    // The context is read again from the fragment when each result arrives, not
                    // captured at request time.
                    PermissionDispatcher.INSTANCE.dispatchGranted(fragment.getContext(), permissionName, permissionLabel);
                } else { // Denied permission without ask never again
                    if (permission.shouldShowRequestPermissionRationale) {
                        PermissionDispatcher.INSTANCE.dispatchDenied(fragment.getContext(), permissionName, permissionLabel);
                    } else {
                        PermissionDispatcher.INSTANCE.dispatchRejected(fragment.getContext(), permissionName, permissionLabel);
                    }
                }

            }
        });
    }

    /**
     * Requests a single permission and reports only to the given listener. PermissionDispatcher is
     * not involved, so a rejection here never opens the settings dialog by itself.
     */
    public static void requestPermissions(FragmentActivity activity, String permissionName, PermissionResultListener listener) {
        if (activity == null) {
            return;
        }
        RxPermissions permission = new RxPermissions(activity);
        permission.requestEach(permissionName).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) {
                // The system prompt is still shown when the listener is null; only the result is
                // dropped.
                if (listener == null) {
                    return;
                }
                String permissionName = permission.name;
                String permissionLabel = getPermissionLabel(permissionName);
                // Same three-way split as the callback overloads: granted, denied with a rationale
                // still allowed, or rejected with no further prompt.
                if (permission.granted) {
                    listener.onGranted(activity, permissionName, permissionLabel);
                } else {
                    if (permission.shouldShowRequestPermissionRationale) {
                        listener.onDenied(activity, permissionName, permissionLabel);
                    } else {
                        listener.onRejected(activity, permissionName, permissionLabel);
                    }
                }

            }
        });
    }

    /**
     * Fragment version of the listener overload; each callback receives the fragment's context as
     * read when the result arrives.
     */
    public static void requestPermissions(Fragment fragment, String permissionName, PermissionResultListener listener) {
        if (fragment == null || fragment.getContext() == null) {
            return;
        }
        RxPermissions permission = new RxPermissions(fragment);
        permission.requestEach(permissionName).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) {
                if (listener == null) {
                    return;
                }
                String permissionName = permission.name;
                String permissionLabel = getPermissionLabel(permissionName);
                if (permission.granted) {
                    listener.onGranted(fragment.getContext(), permissionName, permissionLabel);
                } else {
                    if (permission.shouldShowRequestPermissionRationale) {
                        listener.onDenied(fragment.getContext(), permissionName, permissionLabel);
                    } else {
                        listener.onRejected(fragment.getContext(), permissionName, permissionLabel);
                    }
                }
            }
        });
    }

    /**
     * Shows an alert telling the user which permission to enable; message is the permission label,
     * inserted into a fixed Chinese sentence. No dialog appears when the context or its
     * application context is null.
     */
    public static void showSettingsDialog(final Context context, String message) {
        if (context == null || context.getApplicationContext() == null) {
            return;
        }
        message = String.format("请在手机的「权限管理」中，将「%1$s」权限，设置为「允许」后再试试!", message);
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setTitle("提示");
        dialog.setMessage(message);
        // Back dismisses the dialog with no action, the same as the negative button.
        dialog.setCancelable(true);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent permissionIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The package URI built from the application's package name points the settings
                // screen at this app's own detail page.
                permissionIntent.setData(Uri.fromParts("package", context.getApplicationContext().getPackageName(), null));
                context.startActivity(permissionIntent);
                dialog.dismiss();
            }
        });
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Maps a permission or permission-group name to a Chinese display label for dialogs and
     * callbacks. Branches are tested top to bottom and the first match wins. TextUtils.equals
     * accepts null, so a null or unlisted name falls through every branch and returns null. For
     * example, ACCESS_COARSE_LOCATION matches the location branch and yields the location label.
     */
    public static String getPermissionLabel(String permissionName) {
        String permissionLabel = null;
        if (TextUtils.equals(Manifest.permission_group.CALENDAR, permissionName)
                || TextUtils.equals(Manifest.permission.READ_CALENDAR, permissionName)
                || TextUtils.equals(Manifest.permission.WRITE_CALENDAR, permissionName)) {
            permissionLabel = "日历";
        } else if (TextUtils.equals(Manifest.permission.CAMERA, permissionName)) {
            permissionLabel = "相机";
        } else if (TextUtils.equals(Manifest.permission_group.CONTACTS, permissionName)
                || TextUtils.equals(Manifest.permission.READ_CONTACTS, permissionName)
                || TextUtils.equals(Manifest.permission.WRITE_CONTACTS, permissionName)
                || TextUtils.equals(Manifest.permission.GET_ACCOUNTS, permissionName)) {
            permissionLabel = "通信录";
        } else if (TextUtils.equals(Manifest.permission_group.LOCATION, permissionName)
                || TextUtils.equals(Manifest.permission.ACCESS_FINE_LOCATION, permissionName)
                || TextUtils.equals(Manifest.permission.ACCESS_COARSE_LOCATION, permissionName)) {
            permissionLabel = "定位";
        } else if (TextUtils.equals(Manifest.permission_group.MICROPHONE, permissionName)
                || TextUtils.equals(Manifest.permission.RECORD_AUDIO, permissionName)) {
            permissionLabel = "录音";
        } else if (TextUtils.equals(Manifest.permission.READ_PHONE_STATE, permissionName)) {
            permissionLabel = "获取手机信息";
        } else if (TextUtils.equals(Manifest.permission.CALL_PHONE, permissionName)) {
            permissionLabel = "拨打电话";
        } else if (TextUtils.equals(Manifest.permission_group.CALL_LOG, permissionName)
                || TextUtils.equals(Manifest.permission_group.PHONE, permissionName)
                || TextUtils.equals(Manifest.permission.READ_CALL_LOG, permissionName)
                || TextUtils.equals(Manifest.permission.WRITE_CALL_LOG, permissionName)
                || TextUtils.equals(Manifest.permission.ADD_VOICEMAIL, permissionName)
                || TextUtils.equals(Manifest.permission.USE_SIP, permissionName)
                || TextUtils.equals(Manifest.permission.PROCESS_OUTGOING_CALLS, permissionName)) {
            permissionLabel = "电话";
        } else if (TextUtils.equals(Manifest.permission_group.SENSORS, permissionName)
                || TextUtils.equals(Manifest.permission.BODY_SENSORS, permissionName)) {
            permissionLabel = "传感器";
        } else if (TextUtils.equals(Manifest.permission_group.SMS, permissionName)
                || TextUtils.equals(Manifest.permission.SEND_SMS, permissionName)
                || TextUtils.equals(Manifest.permission.RECEIVE_SMS, permissionName)
                || TextUtils.equals(Manifest.permission.READ_SMS, permissionName)
                || TextUtils.equals(Manifest.permission.RECEIVE_WAP_PUSH, permissionName)
                || TextUtils.equals(Manifest.permission.RECEIVE_MMS, permissionName)) {
            permissionLabel = "短信";
        } else if (TextUtils.equals(Manifest.permission_group.STORAGE, permissionName)
                || TextUtils.equals(Manifest.permission.READ_EXTERNAL_STORAGE, permissionName)
                || TextUtils.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE, permissionName)) {
            permissionLabel = "存储";
        }
        return permissionLabel;
    }
}
