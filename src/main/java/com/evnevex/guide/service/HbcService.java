/*
 * Keeps at most one dialog on screen on behalf of DialogManager. onCreate registers this service
 * as its callback, onShow displays a dialog unless one is already showing, and onDismiss closes
 * it. onDestroy cancels whatever is still visible. Dialogs are shown only once the static
 * appContext has been set from outside.
 */
package com.evnevex.guide.service;

import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import app.dialog.DialogListener;
import app.dialog.DialogManager;

public class HbcService extends Service implements DialogListener {

    public static Context appContext;
    private Dialog dialog;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DialogManager.getInstance().setCallback(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return Service.START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
            dialog = null;
        }
    }


    private void showDialog(final Dialog dialog) {
        // A dialog that arrives while another is showing is dropped, not queued.
        if (this.dialog != null && this.dialog.isShowing()) {
            return;
        }
        if (appContext != null) {
            this.dialog = dialog;
            this.dialog.show();
        }
    }

    @Override
    public void onShow(Dialog dialog) {
        showDialog(dialog);
    }

    @Override
    public void onDismiss() {
        try {
            if(null!=dialog) {
                dialog.dismiss();
                dialog = null;
            }
        }catch (Exception ex){

        }
    }
}
