/*
 * Implements the UI kit's LocationProvider. requestLocation uses
 * NimLocationManager.isLocationEnable to check whether a usable location provider is enabled. If
 * none is, it shows a dialog whose positive button opens the system location settings, and the
 * callback is not invoked on that path. Otherwise it starts LocationAmapActivity and hands it the
 * callback. openMap starts NavigationAmapActivity, passing coordinates and address as intent
 * extras.
 */
package com.evnevex.im.map;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.netease.nim.uikit.api.model.location.LocationProvider;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialog;
import com.netease.nim.uikit.common.util.log.LogUtil;

public class GdMapProvider implements LocationProvider {

    @Override
    public void requestLocation(final Context context, final Callback callback) {
        if (!NimLocationManager.isLocationEnable(context)) {
            final EasyAlertDialog alertDialog = new EasyAlertDialog(context);
            alertDialog.setMessage("位置服务未开启");
            alertDialog.addNegativeButton("取消", -99999999, -1E8F, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });
            
            alertDialog.addPositiveButton("设置", -99999999, -1E8F, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before launching settings, so it does not stay on
                    // screen behind them.
                    alertDialog.dismiss();
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // If no activity can handle the settings intent, the error is logged instead
                    // of thrown.
                    try {
                        context.startActivity(intent);
                    } catch (Exception e) {
                        LogUtil.e("LOC", "start ACTION_LOCATION_SOURCE_SETTINGS error");
                    }
                }
            });
            alertDialog.show();
        } else {
            LocationAmapActivity.start(context, callback);
        }
    }

    @Override
    public void openMap(Context context, double longitude, double latitude, String address) {

        Intent intent = new Intent(context, NavigationAmapActivity.class);
        // The coordinates go in as double extras under plain string keys; the address goes in as a
        // String.
        intent.putExtra("longitude", longitude);
        intent.putExtra("latitude", latitude);
        intent.putExtra("address", address);
        context.startActivity(intent);
    }
}
