/*
 * Sends coarse, low-power device positions to a caller. start builds a listener that forwards
 * longitude and latitude, picks the best enabled provider for its criteria, checks location
 * permissions, then registers for updates. Failures go to onError instead of a location. The
 * manager and listener fields are shared with stop, which removes only the listener stored by the
 * most recent start call.
 */
package com.evnevex.tools;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

/**
 * 定位sdk
 */

public class LocationTracker {
    LocationManager locationManager;

    LocationListener listener;

    public void start(Context context, final LocationCallback callback) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                // Longitude is read first and passed first, matching the callback's (lon, lat)
                // order.
                double lon = location.getLongitude();
                double lat = location.getLatitude();
                if (callback != null) {
                    callback.onLocation(lon, lat);
                }
            }

            @Override
            public void onStatusChanged(String s, int i, Bundle bundle) {

            }

            @Override
            public void onProviderEnabled(String s) {

            }

            @Override
            public void onProviderDisabled(String s) {

            }
        };
        // The criteria ask for coarse accuracy and low power, allow cost and skip altitude.
        // Passing true to getBestProvider limits the choice to enabled providers, so it returns
        // null when none is enabled.
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_COARSE);
        criteria.setAltitudeRequired(false);
        criteria.setCostAllowed(true);
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        String provider = locationManager.getBestProvider(criteria, true);
        // Either fine or coarse permission is enough; only when both are missing does it report an
        // error and return. The check must come before requestLocationUpdates, which needs one of
        // these permissions.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (callback != null) {
                callback.onError(new Exception("No permission of " + Manifest.permission.ACCESS_FINE_LOCATION + " and " + Manifest.permission.ACCESS_COARSE_LOCATION));
            }
            return;
        }
        if (provider == null) {
            if (callback != null) {
                callback.onError(new Exception("No enabled location provider"));
            }
            return;
        }
        // Updates arrive at most every 5000 ms with no minimum distance.
        locationManager.requestLocationUpdates(provider, 5000, 0, listener);

    }


    /**
     * Does nothing if start was never called, because both fields are then still null.
     */
    public void stop() {
        if (locationManager != null && listener != null) {
            locationManager.removeUpdates(listener);
        }
    }

    /**
     * onLocation receives each update; onError receives the permission or provider failure, and no
     * updates follow it.
     */
    interface LocationCallback {
        void onLocation(double lon, double lat);

        void onError(Exception error);
    }
}
