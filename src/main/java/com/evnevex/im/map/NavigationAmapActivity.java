/*
 * Read-only map viewer: onCreate takes the point and address from the intent, centres the camera
 * on the point at zoom 16 and adds a marker there. The other overrides forward the lifecycle calls
 * the MapView needs.
 */
package com.evnevex.im.map;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;

/**
 * Shows a received location: a marker at the "latitude" / "longitude" extras, titled with the
 * "address" extra, which is also the screen title.
 */
public class NavigationAmapActivity extends Activity {

    private static final float DEFAULT_ZOOM = 16f;

    private MapView mapView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra reads as 0, so an intent without coordinates centres the map on latitude
        // 0, longitude 0.
        double longitude = getIntent().getDoubleExtra("longitude", 0);
        double latitude = getIntent().getDoubleExtra("latitude", 0);
        String address = getIntent().getStringExtra("address");
        // An empty or missing address leaves the default title; the marker then gets a null or
        // empty title, and no info window is opened.
        if (!TextUtils.isEmpty(address)) {
            setTitle(address);
        }
        mapView = new MapView(this);
        setContentView(mapView);
        mapView.onCreate(savedInstanceState);

        AMap aMap = mapView.getMap();
        LatLng point = new LatLng(latitude, longitude);
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(point, DEFAULT_ZOOM));
        Marker marker = aMap.addMarker(new MarkerOptions().position(point).title(address));
        if (!TextUtils.isEmpty(address)) {
            marker.showInfoWindow();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
}
