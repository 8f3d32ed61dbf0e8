/*
 * Builds the dialogs shown around runtime permission requests and hands each one to DialogManager
 * for display. showDialog and showGrantFailDialog both ask ActivityCompat whether a rationale
 * should be shown for the permission, and choose the message and buttons from that answer. Button
 * presses report back through DialogCallback or GrantFailCallback. hasPermission is a static check
 * that treats every permission as granted below Android 6.0 and asks the system otherwise.
 */
package com.evnevex.guide.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import com.evnevex.guide.R;
import app.dialog.DialogManager;

/**
 * @ Description : 权限申请相关弹窗
 */
public class PermissionDialogHelper {

    private static PermissionDialogHelper instance; // 唯一实例

    /**
     * Created lazily on the first call. The method is synchronized so that concurrent first calls
     * share one instance, which holds no state.
     */
    public static synchronized PermissionDialogHelper getInstance() {
        if (instance == null) {
            instance = new PermissionDialogHelper();
        }
        return instance;
    }

    private PermissionDialogHelper() {

    }

    public void showDialog(final Activity activity, String permission, int titleId, int givenMessageId, int deniedMessageId, int positiveBtnId, int negativeBtnId, final DialogCallback callback) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Not cancelable: back presses and outside taps don't dismiss it, so its buttons are the
        // only way to close it.
        builder.setCancelable(false);
        if (titleId != 0) {
            builder.setTitle(titleId);
        }


        // shouldShowRequestPermissionRationale is false both before the first request and after
        // the user chose not to be asked again. In that case only the denied message is set and no
        // positive button is added.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            if (deniedMessageId != 0) {
                builder.setMessage(deniedMessageId);
            }

        } else {

            if (givenMessageId != 0) {
                builder.setMessage(givenMessageId);
            }

            if (positiveBtnId != 0) {
                builder.setPositiveButton(positiveBtnId, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback != null) {
                            callback.onPositive();
                        }
                    }
                });
            }
        }

        // The negative button is added in both branches whenever its id is non-zero.
        if (negativeBtnId != 0) {
            builder.setNegativeButton(negativeBtnId, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (callback != null) {
                        callback.onNegative();
                    }
                }
            });
        }

        DialogManager.getInstance().showDialog(builder.create());


    }

    public interface DialogCallback {
        void onPositive();
        void onNegative();
    }

    public void showGrantFailDialog(final Activity activity, String permission,final GrantFailCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(false);
        builder.setTitle(R.string.grant_fail_title);

        // When no rationale is due, the positive button opens this app's system details screen so
        // the user can grant the permission there. The callback is not invoked on this path.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            builder.setMessage(R.string.grant_tip_message2);

            builder.setPositiveButton(R.string.grant_btn_setting, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent();
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);

                }
            });

        } else {

            builder.setMessage(R.string.grant_tip_message);

            builder.setPositiveButton(R.string.grant_fail_btn, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (callback != null) {
                        callback.onConfirm();
                    }
                }
            });

        }

        DialogManager.getInstance().showDialog(builder.create());
    }

    public interface GrantFailCallback {
        void onConfirm();
    }

    public static boolean hasPermission(String permission, Context context){

        // Below API 23, permissions are granted at install time, so this returns true without
        // asking the system.
        return (! isMarshmallowOrLater()) || checkPermission(permission, context);

    }
    private static boolean checkPermission(String permission, Context context) {
        return (ActivityCompat.checkSelfPermission(context, permission)
                == PackageManager.PERMISSION_GRANTED);
    }
    private static boolean isMarshmallowOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

}
