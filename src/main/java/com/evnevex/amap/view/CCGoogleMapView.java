/*
 * Hosts a Google Maps fragment inside an inflated container and wraps the map it yields. A load
 * method adds a framework or support map fragment and requests the map asynchronously; onMapReady
 * stores it, installs an info window adapter and calls the caller's ready callback. Until then map
 * is null, and the marker, polyline and polygon methods skip their work. Info window views come
 * from an optional generator, which the adapter reads each time a marker's window is built.
 */
package com.evnevex.amap.view;

import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.evnevex.amap.R;

import java.util.ArrayList;
import java.util.List;

public class CCGoogleMapView extends FrameLayout implements OnMapReadyCallback{

    /**
     * Null until onMapReady runs.
     */
    GoogleMap map;
    MapReadyCallback readyCallback;
    /**
     * Read by InfoWindowAdapterImpl on every lookup, so replacing it changes later windows without
     * reinstalling the adapter.
     */
    InfoWindowGenerator infoWindowGenerator;

    public void setGoogleMapInfoWindowGenerator(InfoWindowGenerator googleMapInfoWindowGenerator) {
        this.infoWindowGenerator = googleMapInfoWindowGenerator;
    }

    public CCGoogleMapView(@NonNull Context context) {
        this(context, null);
    }

    public CCGoogleMapView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflates the layout into this view, supplying the google_map_container that the load
        // methods add their fragment to.
        inflate(context, R.layout.googlemap_container, this);
    }

    public void loadMapFragment(AppCompatActivity activity, MapReadyCallback callback) {
        loadMapFragment(activity, callback, null);
    }

    /**
     * Adds a framework MapFragment through the activity's framework fragment manager and registers
     * this view to receive the map. The passed generator replaces any set before, so null clears
     * it. Any exception is logged and leaves map null.
     */
    public void loadMapFragment(AppCompatActivity activity, MapReadyCallback callback, @Nullable InfoWindowGenerator generator) {
        try {
            com.google.android.gms.maps.MapFragment mapFragment = (com.google.android.gms.maps.MapFragment) com.google.android.gms.maps.MapFragment.newInstance();
            FragmentTransaction fragmentTransaction = activity.getFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.google_map_container, mapFragment);
            fragmentTransaction.commit();
            mapFragment.getMapAsync(this);
            readyCallback = callback;
            infoWindowGenerator = generator;
        } catch (Exception ex) {
            Log.e("googlemap", "", ex);
        }
    }

    public void loadSupportMapFragment(AppCompatActivity activity, MapReadyCallback callback) {
        loadSupportMapFragment(activity, callback, null);
    }

    /**
     * Same as the framework variant, but uses SupportMapFragment and the support fragment manager.
     */
    public void loadSupportMapFragment(AppCompatActivity activity, MapReadyCallback callback, @Nullable InfoWindowGenerator generator) {
        try {
            com.google.android.gms.maps.SupportMapFragment mapFragment = SupportMapFragment.newInstance();
            androidx.fragment.app.FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.google_map_container, mapFragment);
            fragmentTransaction.commit();
            mapFragment.getMapAsync(this);
            readyCallback = callback;
            infoWindowGenerator = generator;
        } catch (Exception ex) {
            Log.e("googlemap", "", ex);
        }
    }

    /**
     * Builds the marker from the spec's title, icon resource and anchor. It attaches the caller's
     * object as the marker tag, so an InfoWindowGenerator can read it back from the Marker. Does
     * nothing before the map is ready.
     */
    public void addMarker(geo.GeoPoint geoPoint, geo.MarkerSpec spec, Object marker) {
        try {
            if (map != null) {
                map.addMarker(new MarkerOptions()
                    .position(new LatLng(geoPoint.latitude, geoPoint.longitude))
                    .title(spec.title())
                    .icon(BitmapDescriptorFactory.fromResource(spec.iconRes()))
                    .anchor(spec.anchorU(), spec.anchorV())).setTag(marker);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Takes the title, icon and anchor directly instead of from a spec.
     */
    public void addMarker(geo.GeoPoint geoPoint, String title, BitmapDescriptor icon, float anchorU, float anchorV, Object marker) {
        try {
            if (map != null) {
                map.addMarker(new MarkerOptions()
                    .position(new LatLng(geoPoint.latitude, geoPoint.longitude))
                    .title(title)
                    .icon(icon)
                    .anchor(anchorU, anchorV)).setTag(marker);
            }
        } catch (Exception ex) {
            Log.e("googlemap", "", ex);
        }
    }

    /**
     * Returns null for a null or empty list, and also when the map is not ready. Otherwise it
     * returns the options that were passed to the map, not the drawn polyline.
     */
    public PolylineOptions addPolyline(List<geo.GeoPoint> geoPoints, int color, int width) {
        if (geoPoints == null || geoPoints.size() == 0) {
            return null;
        }
        List<LatLng> latLngs = new ArrayList<>();
        for (geo.GeoPoint geoPoint : geoPoints) {
            latLngs.add(new LatLng(geoPoint.latitude, geoPoint.longitude));
        }
        PolylineOptions polylineOptions = null;
        try {
            if (map != null) {
                polylineOptions = new PolylineOptions();
                polylineOptions.addAll(latLngs);
                polylineOptions.width(width)
                        .color(color);
                map.addPolyline(polylineOptions);
            }
        } catch (Exception ex) {
            Log.e("googlemap", "", ex);
        }
        return polylineOptions;
    }

    /**
     * Follows the same flow as addPolyline: null for no points or no map, otherwise the options
     * used for the polygon.
     */
    public PolygonOptions addPolygon(List<geo.GeoPoint> geoPoints, int fillColor, int strokeColor, int strokeWidth) {
        if (geoPoints == null || geoPoints.size() == 0) {
            return null;
        }
        List<LatLng> latLngs = new ArrayList<>();
        for (geo.GeoPoint geoPoint : geoPoints) {
            latLngs.add(new LatLng(geoPoint.latitude, geoPoint.longitude));
        }
        PolygonOptions polygonOptions = null;
        try {
            if (map != null) {
                polygonOptions = new PolygonOptions();
                polygonOptions.addAll(latLngs);
                polygonOptions.fillColor(fillColor)
                        .strokeColor(strokeColor)
                        .strokeWidth(strokeWidth);
                map.addPolygon(polygonOptions);
            }
        } catch (Exception ex) {
            Log.e("googlemap", "", ex);
        }
        return polygonOptions;
    }

    public void clearMap() {
        // Needs a ready callback as well as a map, so a map loaded with a null callback is never
        // cleared here.
        if (map == null || readyCallback == null) {
            return;
        }
        map.clear();
    }

    /**
     * Fits the camera to the bounding box of the points, with padding in pixels. The animation
     * runs 200 ms later on a Handler bound to the calling thread's looper.
     */
    public void zoomToBounds(List<geo.GeoPoint> geoPoints, int padding) {
        if (geoPoints == null || geoPoints.size() == 0) {
            return;
        }
        final LatLngBounds bounds = MapUtils2.buildGoogleBounds(geoPoints);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (bounds != null) {
                    try {
                        // Exceptions thrown here, for example while map is still null, are caught
                        // and printed.
                        map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }, 200);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        try {
            map = googleMap;
            // The adapter is installed before the callback runs, so markers added in onReady
            // already use the generator.
            map.setInfoWindowAdapter(new InfoWindowAdapterImpl());
            if (readyCallback != null) {
                readyCallback.onReady();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * If getInfoWindow returns null, the Maps library tries getInfoContents; if both return null,
     * it shows its default window.
     */
    class InfoWindowAdapterImpl implements GoogleMap.InfoWindowAdapter {

        @Override
        public View getInfoWindow(Marker marker) {
            if (infoWindowGenerator != null) {
                return infoWindowGenerator.buildWindow(marker);
            }
            return null;
        }

        @Override
        public View getInfoContents(Marker marker) {
            if (infoWindowGenerator != null) {
                return infoWindowGenerator.buildContents(marker);
            }
            return null;
        }
    }

    /**
     * Called once the map has been received and the adapter installed.
     */
    public interface MapReadyCallback {
        void onReady();
    }

    /**
     * buildWindow supplies the whole window; buildContents supplies only the inner content, used
     * when buildWindow returns null.
     */
    public interface InfoWindowGenerator {
        View buildWindow(Marker marker);
        View buildContents(Marker marker);
    }

}
