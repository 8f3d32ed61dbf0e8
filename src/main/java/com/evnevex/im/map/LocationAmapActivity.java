/*
 * Full-screen location picker built without a layout file: a map filling the screen above a bar
 * holding the address text and a send button. The static callback set by start is the only channel
 * back to the caller. The camera listener keeps the marker on the map centre, and when movement
 * stops it records that point and starts an address lookup on a worker thread. send reads the
 * recorded point and address, fires the callback once, clears it and finishes. Each Activity
 * lifecycle callback is forwarded to the MapView.
 */
package com.evnevex.im.map;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.netease.nim.uikit.api.model.location.LocationProvider;

import java.util.List;
import java.util.Locale;

/**
 * Picks a location to send: the point under the marker in the middle of the map, which follows the
 * map as it is moved. The map starts at the device's last known location. Sending hands point and
 * address to the callback given to start and closes the screen; leaving without sending calls
 * nothing.
 */
public class LocationAmapActivity extends Activity implements AMap.OnCameraChangeListener {

    private static final float DEFAULT_ZOOM = 16f;

    /**
     * The callback cannot travel in the intent, so it waits here for the screen that start opens.
     */
    private static LocationProvider.Callback callback;

    private MapView mapView;
    private Marker marker;
    private TextView addressView;
    private boolean located;
    private double latitude;
    private double longitude;
    private String address = "";

    /**
     * Stores the callback before the activity starts, so the screen created by onCreate finds it;
     * a second call replaces a callback that is still waiting. A non-Activity context has no task
     * to start in, so NEW_TASK is added.
     */
    public static void start(Context context, LocationProvider.Callback callback) {
        LocationAmapActivity.callback = callback;
        Intent intent = new Intent(context, LocationAmapActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("位置");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mapView = new MapView(this);
        // Height 0 with weight 1 lets the map take all the height that the bar below does not use.
        root.addView(mapView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(this);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        addressView = new TextView(this);
        // Width 0 with weight 1 gives the address text the width left over after the button, so
        // the button keeps its own size on the right.
        bar.addView(addressView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button sendButton = new Button(this);
        sendButton.setText("发送");
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        bar.addView(sendButton);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        // The MapView must get onCreate before getMap is used; the other lifecycle calls are
        // forwarded in the overrides below.
        mapView.onCreate(savedInstanceState);
        AMap aMap = mapView.getMap();
        // Registered before the camera move and before the marker exists, which is why
        // onCameraChange checks marker for null.
        aMap.setOnCameraChangeListener(this);
        Location last = lastKnownLocation();
        // Without a last fix the camera stays where the map starts; the marker is then added at
        // the camera target either way, so it always begins on the centre point.
        if (last != null) {
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(last.getLatitude(), last.getLongitude()), DEFAULT_ZOOM));
        }
        marker = aMap.addMarker(new MarkerOptions().position(aMap.getCameraPosition().target));
    }

    /**
     * The newest fix among the enabled providers, or null without one (or without permission).
     */
    private Location lastKnownLocation() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return null;
        }
        Location best = null;
        // getLastKnownLocation throws SecurityException without location permission, and that case
        // counts as having no fix.
        try {
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                // Keeps the newest fix by time: a GPS fix at time 1000 and a network fix at time
                // 2000 give the network one.
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        return best;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        if (marker != null) {
            marker.setPosition(cameraPosition.target);
        }
    }

    /**
     * The map has stopped: its centre becomes the picked point and its address is looked up off
     * the main thread. A lookup that finishes after the map moved again is dropped.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        final double lat = cameraPosition.target.latitude;
        final double lng = cameraPosition.target.longitude;
        // located turns true on the first stop, which enables send; the address is cleared so that
        // a send during the lookup goes out with an empty address, not the previous point's.
        located = true;
        latitude = lat;
        longitude = lng;
        address = "";
        addressView.setText("");
        // Geocoder lookups block on I/O, so they run on a new thread; only the first result is
        // requested.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String text = "";
                try {
                    List<Address> addresses = new Geocoder(LocationAmapActivity.this, Locale.getDefault()).getFromLocation(lat, lng, 1);
                    if (addresses != null && !addresses.isEmpty()) {
                        text = NimLocationManager.locationFromGoogleAddress(addresses.get(0));
                    }
                } catch (Exception e) {
                    // No geocoder or no network: the point is sent without an address.
                }
                final String found = text;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Stale-result check: a lookup for point A that finishes after the map
                        // stopped at B finds latitude and longitude holding B, and is dropped.
                        // Exact comparison works because the fields and the captured values were
                        // copied from the same doubles.
                        if (lat == latitude && lng == longitude) {
                            address = found;
                            addressView.setText(found);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Does nothing until the map has stopped at least once.
     */
    private void send() {
        if (!located) {
            return;
        }
        // Taking and clearing the static callback before invoking it means a second tap cannot
        // fire it again.
        LocationProvider.Callback target = callback;
        callback = null;
        if (target != null) {
            // Argument order is longitude, then latitude, then the address, which may be empty.
            target.onSuccess(longitude, latitude, address);
        }
        finish();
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
        // Clears the callback only when the screen is really leaving; during a recreation such as
        // a rotation isFinishing is false, and the new instance still needs the callback.
        if (isFinishing()) {
            callback = null;
        }
    }
}
