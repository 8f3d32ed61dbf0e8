/*
 * Extends the AMap 2D MapView and configures its map on construction. It forwards map-loaded and
 * camera events to an optional CameraListener, serves info windows for markers, and lays a
 * URL-based tile overlay beneath the other overlays. The add methods turn GeoPoint lists and
 * bitmaps into polygons, polylines, text, markers and POI overlays, and record each result in
 * markers so clearOverlays can remove them by type. Camera helpers either centre on a point at
 * zoom level 8 or fit a set of points with a 10 px margin.
 */
package com.evnevex.amap.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.MapsInitializer;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.Polygon;
import com.amap.api.maps2d.model.PolygonOptions;
import com.amap.api.maps2d.model.Polyline;
import com.amap.api.maps2d.model.PolylineOptions;
import com.amap.api.maps2d.model.Text;
import com.amap.api.maps2d.model.TextOptions;
import com.amap.api.maps2d.model.TileOverlayOptions;
import com.amap.api.maps2d.model.UrlTileProvider;
import com.amap.api.maps2d.overlay.PoiOverlay;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.evnevex.amap.R;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

//实例化地图的容器组件
public class CCMapView extends MapView implements AMap.InfoWindowAdapter, AMap.OnCameraChangeListener {

    /**
     * onMapLoaded2 comes from the map-loaded listener; the other two come from camera moves,
     * during and after the move.
     */
    public interface CameraListener {
        void onMapLoaded2();
        void onCameraChanged(CameraPosition cameraPosition);
        void onCameraChangeFinished(CameraPosition cameraPosition);
    }

    /**
     * When set, its view replaces the default info window layout for every marker.
     */
    public interface MarkerViewProvider {
        View provideWindow(Marker marker);
    }

    CameraListener             listener;
    MarkerViewProvider markerViewProvider;

    /**
     * Holds every overlay returned by the add methods, of mixed types. clearOverlays removes them
     * from the map but leaves the entries in this list.
     */
    List<Object> markers = new ArrayList<>();

    public void setCCMapActionListener(CameraListener listener) {
        this.listener = listener;
    }

    public void setMapInfoWindowGenerator(MarkerViewProvider provider) {
        this.markerViewProvider = provider;
    }

    /**
     * Set once in setUpMap, which both constructors call.
     */
    private AMap aMap;

    public CCMapView(Context context) {
        super(context);
        setUpMap();
    }

    public CCMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUpMap();
    }

    public AMap getaMap() {
        return aMap;
    }

    private void setUpMap() {
        aMap = getMap();
        // The listener field is read when the event fires, so a listener set after construction
        // still receives it.
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                if (listener != null) {
                    listener.onMapLoaded2();
                }
            }
        });

        aMap.setInfoWindowAdapter(this);
        aMap.setOnCameraChangeListener(this);

        addTileLayer();
    }

    /**
     * Requests 256 by 256 tiles from a fixed URL template filled with the tile's x, y and zoom.
     * Tiles are cached in memory and in a fixed directory on external storage. If building or
     * adding the overlay throws, the world grid map is enabled as a fallback.
     */
    private void addTileLayer() {
        try {
            TileOverlayOptions tileOverlayOptions = new TileOverlayOptions().tileProvider(new UrlTileProvider(256,256) {
                @Override
                public URL getTileUrl(int x, int y, int z) {
                    try {
                        return new URL(String.format("https://mt3.google.cn/maps/vt?lyrs=m@194&hl=zh-CN&gl=cn&x=%d&y=%d&z=%d",x,y,z));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        // A malformed URL yields no address for that tile.
                        return null;
                    }
                }
            });
            String cacheDir = "/storage/emulated/0/amap/OMCcache";
            // A zIndex of -9999 keeps these tiles beneath markers, lines and any other overlays
            // with higher z values.
            tileOverlayOptions.diskCacheEnabled(true).diskCacheDir(cacheDir)
                    .diskCacheSize(100000)
                    .memoryCacheEnabled(true).memCacheSize(100000).zIndex(-9999.0f);
            aMap.addTileOverlay(tileOverlayOptions);
        } catch (Exception ex) {
            ex.printStackTrace();
            MapsInitializer.loadWorldGridMap(true);
        }
    }

    /**
     * Options come from MapUtils2.buildPolygon; the drawn polygon is recorded for clearOverlays
     * and returned.
     */
    public Polygon addPolygon(List<geo.GeoPoint> geoPoints, int fillColor, int strokeColor, int strokeWidth) {
        PolygonOptions polygonOptions = MapUtils2.buildPolygon(geoPoints, fillColor, strokeColor, strokeWidth);
        Polygon polygon = aMap.addPolygon(polygonOptions);
        markers.add(polygon);
        return polygon;
    }

    /**
     * Same as addPolygon, with dashedLine passed through to MapUtils2.buildPolyline.
     */
    public Polyline addPolyline(List<geo.GeoPoint> geoPoints, int color, int width, boolean dashedLine) {
        PolylineOptions polylineOptions = MapUtils2.buildPolyline(geoPoints, color, width, dashedLine);
        Polyline polyline = aMap.addPolyline(polylineOptions);
        markers.add(polyline);
        return polyline;
    }

    /**
     * MapUtils2.buildText derives the text's style and position from the point list.
     */
    public Text addText(String desc, int fontSize, int fontColor, List<geo.GeoPoint> geoPoints) {
        TextOptions textOptions = MapUtils2.buildText(desc, fontSize, fontColor, geoPoints);
        Text text = aMap.addText(textOptions);
        markers.add(text);
        return text;
    }

    public com.amap.api.maps2d.model.Marker addMarker(android.graphics.Bitmap bitmap, String title, geo.GeoPoint geoPoint) {
        MarkerOptions markerOption = new MarkerOptions();

        markerOption.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
        markerOption.position(new LatLng(geoPoint.latitude, geoPoint.longitude));
        com.amap.api.maps2d.model.Marker marker = aMap.addMarker(markerOption);
        // The title is set on the marker after it is added, not in the options.
        marker.setTitle(title);
        markers.add(marker);
        return marker;
    }

    public com.amap.api.maps2d.model.Marker addMarkerFromResource(int resId, String title, geo.GeoPoint geoPoint) {
        MarkerOptions markerOption = new MarkerOptions();

        try {
            // If decoding throws, the error is printed and the marker is still added, with no icon
            // set in its options.
            android.graphics.Bitmap bitmap = android.graphics.BitmapFactory.decodeResource(getResources(), resId);
            markerOption.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        markerOption.position(new LatLng(geoPoint.latitude, geoPoint.longitude));
        com.amap.api.maps2d.model.Marker marker = aMap.addMarker(markerOption);
        marker.setTitle(title);
        markers.add(marker);
        return marker;
    }

    public com.amap.api.maps2d.model.Marker addInfoMarker(android.graphics.Bitmap bitmap, geo.MarkerInfo markerInfo, geo.GeoPoint geoPoint) {
        MarkerOptions markerOption = new MarkerOptions();

        markerOption.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
        markerOption.position(new LatLng(geoPoint.latitude, geoPoint.longitude));
        com.amap.api.maps2d.model.Marker marker = aMap.addMarker(markerOption);
        // Attaches the MarkerInfo as the marker's object and opens its window at once, which calls
        // getInfoWindow below.
        marker.setObject(markerInfo);
        marker.setTitle(markerInfo.title);
        marker.showInfoWindow();
        markers.add(marker);
        return marker;
    }

    public com.amap.api.maps2d.model.Marker addInfoMarkerFromResource(int resId, geo.MarkerInfo markerInfo, geo.GeoPoint geoPoint) {
        MarkerOptions markerOption = new MarkerOptions();

        try {
            android.graphics.Bitmap bitmap = android.graphics.BitmapFactory.decodeResource(getResources(), resId);
            markerOption.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        markerOption.position(new LatLng(geoPoint.latitude, geoPoint.longitude));
        com.amap.api.maps2d.model.Marker marker = aMap.addMarker(markerOption);
        marker.setObject(markerInfo);
        marker.setTitle(markerInfo.title);
        marker.showInfoWindow();
        markers.add(marker);
        return marker;
    }

    public void moveCamera(geo.GeoPoint geoPoint) {
        // Jumps without animation to zoom level 8, centred on the point.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(geoPoint.latitude, geoPoint.longitude), 8));
    }

    public void animateCamera(geo.GeoPoint geoPoint, int duration) {
        // Same target as moveCamera, but animated over duration milliseconds with no completion
        // callback.
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(geoPoint.latitude, geoPoint.longitude), 8), duration, null);
    }

    public void moveCameraToBounds(List<geo.GeoPoint> geoPoints) {
        // Frames the bounds returned by MapUtils2.boundsOf with 10 px of padding.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(MapUtils2.boundsOf(geoPoints), 10));
    }

    public void animateCameraToBounds(List<geo.GeoPoint> geoPoints, int duration) {
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(MapUtils2.boundsOf(geoPoints), 10), duration, null);
    }


    public PoiOverlay addPoiOverlay(String title, geo.GeoPoint geoPoint, int markerRsd) {
        // Wraps the single point as one PoiItem with a fixed id and snippet; PoiMarkerOverlay then
        // shows it with the given marker resource.
        PoiItem poiItem = new PoiItem("id_mypoi", new LatLonPoint(geoPoint.latitude, geoPoint.longitude), title, "详情");
        List<PoiItem> poiItems = new ArrayList<>();
        poiItems.add(poiItem);
        PoiOverlay poiOverlay = new PoiMarkerOverlay(getContext(), aMap, poiItems, markerRsd);
        poiOverlay.removeFromMap();
        poiOverlay.addToMap();

        markers.add(poiOverlay);
        return poiOverlay;
    }

    public void clearOverlays() {
        // PoiOverlay is taken off the map with removeFromMap, while each of the other recorded
        // types has its own remove.
        for (Object marker : markers) {
            if (marker instanceof com.amap.api.maps2d.model.Marker) {
                ((com.amap.api.maps2d.model.Marker)marker).remove();
            } else if (marker instanceof Polygon) {
                ((Polygon)marker).remove();
            } else if (marker instanceof Polyline) {
                ((Polyline)marker).remove();
            } else if (marker instanceof Text) {
                ((Text)marker).remove();
            } else if (marker instanceof PoiOverlay) {
                ((PoiOverlay)marker).removeFromMap();
            }
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // Both camera callbacks do nothing when no listener is set.
        if (listener != null) {
            listener.onCameraChanged(cameraPosition);
        }
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        if (listener != null) {
            listener.onCameraChangeFinished(cameraPosition);
        }
    }

    @Override
    public View getInfoWindow(com.amap.api.maps2d.model.Marker marker) {
        // A provider, if set, builds the window alone.
        if (markerViewProvider != null) {
            return markerViewProvider.provideWindow(marker);
        }
        View infoWindow = LayoutInflater.from(getContext()).inflate(R.layout.marker_window, null);
        // Without a provider, the marker's attached object is cast to a Drawable and used as the
        // window background.
        infoWindow.setBackgroundDrawable((Drawable)marker.getObject());
        fillInfoWindow(marker, infoWindow);
        return infoWindow;
    }

    /**
     * 自定义infowinfow窗口
     */
    public void fillInfoWindow(com.amap.api.maps2d.model.Marker marker, View view) {
        // The title view is made visible only for a non-empty title; otherwise its visibility
        // stays as the layout set it.
        String title = marker.getTitle();
        TextView titleUi = ((TextView) view.findViewById(R.id.title));
        if (!TextUtils.isEmpty(title)) {
            titleUi.setVisibility(View.VISIBLE);
            titleUi.setText(title);
        }

    }

    @Override
    public View getInfoContents(com.amap.api.maps2d.model.Marker marker) {
        // Always null, since the window built in getInfoWindow carries all the content.
        return null;
    }

}
