// Stands in for com.amap.api.services.core.LatLonPoint of the AMap search SDK (not served on
// Maven Central). Only the members the app and map2d's PoiOverlay call.
package com.amap.api.services.core;

public class LatLonPoint {

    private double latitude;
    private double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
