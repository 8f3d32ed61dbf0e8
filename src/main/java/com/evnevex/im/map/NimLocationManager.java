/*
 * Static location helpers. isLocationEnable asks the system LocationManager for the best enabled
 * provider that meets a coarse, no-altitude, no-bearing, no-cost criteria. A null or empty name
 * counts as location being off. locationFromGoogleAddress joins an Address's parts from country
 * down to feature name with no separators, skipping empty parts.
 */
package com.evnevex.im.map;

import android.content.Context;
import android.location.Address;
import android.location.Criteria;
import android.location.LocationManager;
import android.text.TextUtils;

public class NimLocationManager {

    public static boolean isLocationEnable(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_COARSE);
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);
        criteria.setCostAllowed(false);
        // Passing true restricts the search to enabled providers; getBestProvider returns null
        // when none match.
        String bestProvider = locationManager.getBestProvider(criteria, true);
        return !TextUtils.isEmpty(bestProvider);
    }

    public static String locationFromGoogleAddress(Address locationAddess) {
        // A null address yields an empty string rather than an exception.
        if (locationAddess == null) {
            return "";
        }

        // Example: country "France", an empty admin area and locality "Paris" give "FranceParis",
        // with no spaces or commas.
        StringBuilder builder = new StringBuilder();

        if (!TextUtils.isEmpty(locationAddess.getCountryName())) {
            builder.append(locationAddess.getCountryName());
        }

        if (!TextUtils.isEmpty(locationAddess.getAdminArea())) {
            builder.append(locationAddess.getAdminArea());
        }

        if (!TextUtils.isEmpty(locationAddess.getLocality())) {
            builder.append(locationAddess.getLocality());
        }

        if (!TextUtils.isEmpty(locationAddess.getSubLocality())) {
            builder.append(locationAddess.getSubLocality());
        }

        if (!TextUtils.isEmpty(locationAddess.getThoroughfare())) {
            builder.append(locationAddess.getThoroughfare());
        }

        if (!TextUtils.isEmpty(locationAddess.getFeatureName())) {
            builder.append(locationAddess.getFeatureName());
        }
        return builder.toString();
    }
}
