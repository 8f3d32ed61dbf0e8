/*
 * Static helpers that turn GeoPoint lists into AMap 2D map objects: bounds, polylines, polygons
 * and text labels. They also convert GPS coordinates in place through CoordinateConverter and
 * project between latitude/longitude and screen pixels. boundsOf feeds centerOf, which in turn
 * places buildText labels. Separate helpers check whether Google Play services are available and
 * build Google Maps bounds. screenCenterPoint caches the screen size in static fields on its first
 * call.
 */
package com.evnevex.amap.view;

import android.content.Context;
import android.graphics.Point;
import android.graphics.PointF;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMapException;
import com.amap.api.maps2d.CoordinateConverter;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Polygon;
import com.amap.api.maps2d.model.PolygonOptions;
import com.amap.api.maps2d.model.PolylineOptions;
import com.amap.api.maps2d.model.TextOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.util.List;

import geo.GeoPoint;

public class MapUtils2 {

    /**
     * Filled from display metrics on the first screenCenterPoint call and reused after that.
     */
    private static int screenWidth, screenHeight;

    public static boolean containsPoint(Polygon polygon, GeoPoint geopoint) {
        // A null polygon counts as not containing the point; the GeoPoint itself must be non-null.
        if (polygon == null)
            return false;
        LatLng pt = new LatLng(geopoint.latitude, geopoint.longitude);
        return polygon.contains(pt);
    }

    /**
     * 取LatLngBounds
     */
    public static LatLngBounds boundsOf(List<GeoPoint>... geo) {
        // Accepts any number of lists. A null or empty array returns null, and null or empty lists
        // inside it are skipped.
        if (null == geo || 0 == geo.length)
            return null;
        LatLngBounds bounds = null;
        // l1 and l2 hold the minimum latitude and longitude, r1 and r2 the maximum. The value
        // -10000 in l1 means no point has been seen yet, so the first point seeds all four.
        double l1 = -10000.0, l2 = 0.0, r1 = 0.0, r2 = 0.0;
        try {
            for (List<GeoPoint> g : geo) {
                if (null == g || 0 == g.size())
                    continue;
                for (GeoPoint p : g) {
                    if (l1 == -10000.0) {
                        l1 = p.latitude;
                        l2 = p.longitude;
                        r1 = p.latitude;
                        r2 = p.longitude;
                    }
                    if (l1 > p.latitude)
                        l1 = p.latitude;
                    if (l2 > p.longitude)
                        l2 = p.longitude;
                    if (r1 < p.latitude)
                        r1 = p.latitude;
                    if (r2 < p.longitude)
                        r2 = p.longitude;

                }
            }

            // Points (30, 120) and (31, 119) give a southwest corner of (30, 119) and a northeast
            // corner of (31, 120).
            LatLng left = new LatLng(l1, l2);
            LatLng right = new LatLng(r1, r2);
            bounds = new LatLngBounds(left, right);

        } catch (AMapException e) {
        }
        // Stays null if LatLngBounds threw an AMapException.
        return bounds;
    }

    /**
     * 构造Polyline
     */
    public static PolylineOptions buildPolyline(List<GeoPoint> g, int width,
                                                int color, boolean isDotted) {
        PolylineOptions polyline = new PolylineOptions();
        // A null list still yields options with width, colour and dash style set, but no points.
        if (null != g)
            for (GeoPoint p : g) {
                polyline.add(new LatLng(p.latitude, p.longitude));
            }
        polyline.width(width);
        polyline.color(color);
        polyline.setDottedLine(isDotted);
        return polyline;
    }

    /**
     * 构造Polygon
     */
    public static PolygonOptions buildPolygon(List<GeoPoint> g, int strokeColor, int width, int fillColor) {
        PolygonOptions polygon = new PolygonOptions();
        // g must be non-null; unlike buildPolyline, there is no null check here.
        for (GeoPoint p : g) {
            polygon.add(new LatLng(p.latitude, p.longitude));
        }
        polygon.strokeColor(strokeColor).strokeWidth(width).fillColor(fillColor);
        return polygon;
    }

    /**
     * 构造文字
     */
    public static TextOptions buildText(String text, int size, int color,
                                        List<GeoPoint> g) {
        TextOptions options = new TextOptions();
        options.fontSize(size);
        options.fontColor(color);
        // The label sits at the centre of the bounding box, not at the centroid of the points.
        options.position(centerOf(g));
        options.text(text);
        return options;
    }

    /**
     * 取边界中心点
     */
    public static LatLng centerOf(List<GeoPoint> g) {
        // Takes the midpoint of each axis: latitudes 30 to 31 and longitudes 119 to 120 give
        // (30.5, 119.5). If boundsOf returns null, this throws.
        LatLngBounds bounds = boundsOf(g);
        double x = (bounds.northeast.latitude - bounds.southwest.latitude) / 2.0
                + bounds.southwest.latitude;
        double y = (bounds.northeast.longitude - bounds.southwest.longitude)
                / 2.0 + bounds.southwest.longitude;
        return new LatLng(x, y);
    }

    /**
     * 将所有的点从GPS坐标转换为高德坐标
     */
    public static void convertAllToGps(List<GeoPoint> g) {
        // Overwrites every point in the caller's list; nothing is copied.
        for (GeoPoint p : g) {
            convertToGps(p);
        }
    }

    /**
     * 将一个点从GPS坐标转换为高德坐标
     */
    public static void convertToGps(GeoPoint p) {
        // Treats the stored coordinates as GPS input and writes the converted latitude and
        // longitude back into the same object.
        LatLng gps = convertCoordinate(new LatLng(p.latitude, p.longitude),
                CoordinateConverter.CoordType.GPS);
        p.latitude = gps.latitude;
        p.longitude = gps.longitude;
    }

    private static LatLng convertCoordinate(LatLng loc, CoordinateConverter.CoordType type) {

        // A fresh converter for each call: from() sets the source type, coord() sets the point,
        // and convert() returns the result.
        CoordinateConverter corrd = new CoordinateConverter();

        corrd.from(type);
        corrd.coord(loc);

        return corrd.convert();

    }

    public static boolean isGooglePlayAvailable(Context context) {
        GoogleApiAvailability google = GoogleApiAvailability.getInstance();
        int isAvailable = google.isGooglePlayServicesAvailable(context);

        // Only SUCCESS counts; any other status, such as missing, disabled or needing an update,
        // returns false.
        if (isAvailable == ConnectionResult.SUCCESS){
            return true;
        }
        return false;
    }

    /**
     * 构建谷歌图Bounds
     */
    public static com.google.android.gms.maps.model.LatLngBounds buildGoogleBounds(List<GeoPoint> g) {
        com.google.android.gms.maps.model.LatLngBounds.Builder builder = new com.google.android.gms.maps.model.LatLngBounds.Builder();
        for(GeoPoint p : g) {
            builder.include(new com.google.android.gms.maps.model.LatLng(p.latitude, p.longitude));
        }
        // The Google Maps Builder throws IllegalStateException when no points were included, so g
        // must hold at least one point.
        com.google.android.gms.maps.model.LatLngBounds bounds = builder.build();
        return bounds;
    }

    /**
     * 将经纬度坐标转为像素位置
     *
     * @param aMap
     *            地图对象
     * @param p
     *            经纬度对象
     * @return 像素位置对象
     */
    public static PointF toPointF(AMap aMap, GeoPoint p) {
        PointF pf = aMap.getProjection().toMapLocation(
                new LatLng(p.latitude, p.longitude));
        return pf;
    }

    public static Point toScreenPoint(AMap aMap, GeoPoint p) {
        // Gives pixel coordinates relative to the map view, using the map's current projection.
        Point point = aMap.getProjection().toScreenLocation(
                new LatLng(p.latitude, p.longitude));
        return point;
    }

    public static GeoPoint screenCenterPoint(Context context, AMap aMap, int offsetY) {
        if (screenWidth == 0) {
            screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        }
        if (screenHeight == 0) {
            screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        }
        int x = screenWidth/2;
        // Uses integer division: a 1080×1920 screen with offsetY 200 gives (540, 860). The display
        // size is used, not the map view's size.
        int y = (screenHeight-offsetY)/2;
        Point screenPoint = new Point(x, y);
        LatLng latlng = aMap.getProjection().fromScreenLocation(screenPoint);
        GeoPoint geo = new GeoPoint(latlng.latitude, latlng.longitude);
        return geo;
    }


}
