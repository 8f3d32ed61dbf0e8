/*
 * onCreate parses the start and destination, picks the Google view or the AMap view, and that
 * view's ready callback (onReady or onMapLoaded2) calls drawPoints once the map can take markers.
 * drawPoints marks and frames the points. With two points it also sends a DirectionRequest, and
 * drawRoute turns the response into a polyline and refits the camera. Every drawing helper
 * branches on useGoogleMap, so the flag is set before either map can report ready. The AMap view
 * relies on this activity forwarding its lifecycle calls.
 */
package com.evnevex.guide.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.amap.api.maps2d.model.CameraPosition;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.evnevex.amap.view.CCGoogleMapView;
import com.evnevex.amap.view.CCMapView;
import com.evnevex.amap.view.MapUtils2;
import com.evnevex.guide.R;
import com.evnevex.guide.data.bean.MapRoadBean;
import com.evnevex.guide.data.bean.MapRoadStepBean;
import com.evnevex.guide.utils.net.ApiRequest;
import com.evnevex.guide.utils.net.ErrorHandlingCallback;

import api.request.DirectionRequest;
import geo.GeoPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * The in-app map MapUtils opens when no map app is installed or the guide picks it. Extras:
 * "deptLocation" ("lat,lng", required), "destLocation" ("lat,lng" or empty), "country_id" and
 * "distance" (empty without a destination). One point shows a single marker; with a destination
 * both ends are marked and the driving route from DirectionRequest is drawn between them.
 * The Google map is used when Play services are available, the AMap view otherwise.
 */
public class GoogleMapActivity extends BasicActivity implements CCGoogleMapView.MapReadyCallback {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.map_view_map_layout)
    CCGoogleMapView googleMapView;
    @BindView(R.id.map_gaode_view_map)
    CCMapView gaodeMapView;

    /**
     * Sent to DirectionRequest as a string; 0 when the extra is missing.
     */
    int countryId;
    /**
     * The raw strings are kept because the route request sends them unparsed; the GeoPoints below
     * are only for drawing.
     */
    String deptLocation;
    String destLocation;
    String distance;

    /**
     * Null when the matching extra is empty or unparseable; a null start means nothing is drawn at
     * all.
     */
    GeoPoint deptPoint;
    GeoPoint destPoint;

    /**
     * Chosen once in onCreate; the AMap view gets its lifecycle calls only when it is the one
     * shown.
     */
    boolean useGoogleMap;

    @Override
    public int getLayoutId() {
        return R.layout.activity_google_map;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Intent intent = getIntent();
        countryId = intent.getIntExtra("country_id", 0);
        deptLocation = intent.getStringExtra("deptLocation");
        destLocation = intent.getStringExtra("destLocation");
        distance = intent.getStringExtra("distance");
        deptPoint = parsePoint(deptLocation);
        destPoint = parsePoint(destLocation);
        // An empty or missing distance leaves the toolbar without a subtitle.
        if (!TextUtils.isEmpty(distance)) {
            toolbar.setSubtitle(distance);
        }

        // Decided once; every later map call branches on this flag.
        useGoogleMap = MapUtils2.isGooglePlayAvailable(this);
        if (useGoogleMap) {
            gaodeMapView.setVisibility(View.GONE);
            googleMapView.setVisibility(View.VISIBLE);
            // The map loads asynchronously and calls onReady on this activity when it is usable.
            googleMapView.loadSupportMapFragment(this, this);
        } else {
            googleMapView.setVisibility(View.GONE);
            gaodeMapView.setVisibility(View.VISIBLE);
            // The AMap view gets the saved state here; onResume, onPause, onSaveInstanceState and
            // onDestroy below forward the rest of its lifecycle.
            gaodeMapView.onCreate(savedInstanceState);
            gaodeMapView.setCCMapActionListener(new CCMapView.CameraListener() {
                @Override
                public void onMapLoaded2() {
                    // Markers are drawn only after the AMap view has loaded, matching onReady on
                    // the Google side.
                    drawPoints();
                }

                @Override
                public void onCameraChanged(CameraPosition cameraPosition) {

                }

                @Override
                public void onCameraChangeFinished(CameraPosition cameraPosition) {

                }
            });
        }
    }

    /**
     * Google map ready.
     */
    @Override
    public void onReady() {
        drawPoints();
    }

    /**
     * Marks the start (and the end, if any), frames them, and asks for the route between them.
     */
    private void drawPoints() {
        // Without a start point the map is left empty, even when a destination parsed.
        if (deptPoint == null) {
            return;
        }
        List<GeoPoint> points = new ArrayList<>();
        points.add(deptPoint);
        addMarker(deptPoint, R.mipmap.map_start_pointer, destPoint == null ? "位置" : "出发");
        if (destPoint != null) {
            addMarker(destPoint, R.mipmap.map_end_pointer, "送达");
            points.add(destPoint);
        }
        // With one point, Google frames the single-point list and AMap just centers on it; the
        // route is requested only when there are two points.
        if (points.size() == 1) {
            if (useGoogleMap) {
                googleMapView.zoomToBounds(points, 120);
            } else {
                gaodeMapView.moveCamera(deptPoint);
            }
        } else {
            fitMapToPoints(points);
            requestRoute();
        }
    }

    private void addMarker(GeoPoint point, int iconRes, String title) {
        if (useGoogleMap) {
            googleMapView.addMarker(point, title, BitmapDescriptorFactory.fromResource(iconRes), 0.5f, 0.9f, title);
        } else {
            gaodeMapView.addMarkerFromResource(iconRes, title, point);
        }
    }

    private void requestRoute() {
        // Sends the raw "lat,lng" strings, not the parsed points, along with the country id.
        DirectionRequest request = new DirectionRequest(deptLocation, destLocation, String.valueOf(countryId));
        ApiRequest apiRequest = new ApiRequest(this, request, new ErrorHandlingCallback(this) {
            @Override
            public void onResponse(Object data) {
                // Any other result leaves the two markers without a line between them.
                if (data instanceof MapRoadBean) {
                    drawRoute((MapRoadBean) data);
                }
            }
        });
        // No progress dialog for this request; the markers are already on screen while the route
        // loads.
        apiRequest.setShowDialog(false);
        apiRequest.execute();
    }

    /**
     * The line runs from the start through each step's end coordinate to the destination.
     */
    private void drawRoute(MapRoadBean mapRoadBean) {
        // Example: two steps give start, first step's end, second step's end and destination, four
        // points in all.
        List<GeoPoint> roadPoints = new ArrayList<>();
        roadPoints.add(deptPoint);
        // A route with no steps still draws a straight line from start to destination.
        if (mapRoadBean.getSteps() != null) {
            for (MapRoadStepBean stepBean : mapRoadBean.getSteps()) {
                double lat = Double.parseDouble(stepBean.getEndCoordinate().getLat());
                double lng = Double.parseDouble(stepBean.getEndCoordinate().getLng());
                roadPoints.add(new GeoPoint(lat, lng));
            }
        }
        // destPoint is non-null here because the route is only requested when both points exist.
        roadPoints.add(destPoint);
        int color = Color.parseColor("#24B5FF");
        if (useGoogleMap) {
            googleMapView.addPolyline(roadPoints, color, 12);
        } else {
            gaodeMapView.addPolyline(roadPoints, 12, color, false);
        }
        // Refits to the whole line, which can reach beyond the two markers.
        fitMapToPoints(roadPoints);
    }

    private void fitMapToPoints(List<GeoPoint> points) {
        // Both branches take the full list, so the view covers every point passed in.
        if (useGoogleMap) {
            googleMapView.zoomToBounds(points, 120);
        } else {
            gaodeMapView.animateCameraToBounds(points, 1000);
        }
    }

    /**
     * "lat,lng" to a point; null when empty, without a comma or not numeric.
     */
    private GeoPoint parsePoint(String location) {
        // Example: "1.5, 2.25" splits into "1.5" and " 2.25", which parse to (1.5, 2.25) after
        // trimming; an empty string or one without a comma gives null.
        if (TextUtils.isEmpty(location) || !location.contains(",")) {
            return null;
        }
        // Only the first two parts are read; anything after a second comma is ignored.
        String[] parts = location.split(",");
        try {
            return new GeoPoint(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the AMap view receives forwarded lifecycle calls; the Google branch gets none here.
        if (!useGoogleMap) {
            gaodeMapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!useGoogleMap) {
            gaodeMapView.onPause();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (!useGoogleMap) {
            gaodeMapView.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!useGoogleMap) {
            gaodeMapView.onDestroy();
        }
    }
}
