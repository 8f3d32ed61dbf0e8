/*
 * Shows an order's route on a Google map inside an order view. bindOrder loads the map fragment,
 * fills the start and end address labels and tries to draw; onReady tries again once the map is
 * usable. Both go through updateMapState. For a waiting order the route comes from a direction
 * request, and its steps are drawn in the response callback. Otherwise the start marker, end
 * marker and the order's POI markers are drawn directly. Both paths rebuild the shared routePoints
 * list and then fit the camera to it. The address panel is shown only when Google Play services
 * reports success.
 */
package com.evnevex.guide.widget.order;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.evnevex.amap.view.CCGoogleMapView;
import com.evnevex.guide.R;
import com.evnevex.guide.data.bean.GuidePoiBean;
import com.evnevex.guide.data.bean.MapRoadBean;
import com.evnevex.guide.data.bean.MapRoadStepBean;
import com.evnevex.guide.data.entity.Order;
import com.evnevex.guide.utils.DeviceUtils;
import com.evnevex.guide.utils.net.ApiRequest;
import com.evnevex.guide.utils.net.ErrorHandlingCallback;
import com.evnevex.guide.widget.map.MapInfoBg;

import geo.GeoPoint;
import api.request.DirectionRequest;

import java.util.ArrayList;
import java.util.List;

public class OrderMapView extends BaseOrderView implements CCGoogleMapView.MapReadyCallback {

    /**
     * Tags stored on the start and end markers; the info window generator passes a marker's tag to
     * MapInfoBg.setInfo.
     */
    final public static String MARKER_BG_START = "marker_bg1";
    final public static String MARKER_BG_END = "marker_bg2";
    @BindView(R.id.map_view_map_layout)
    CCGoogleMapView hbcGoogleMapView;
    @BindView(R.id.order_map_info_layout)
    RelativeLayout infoLayout;
    @BindView(R.id.order_map_address_start)
    TextView tvAddressStart;
    @BindView(R.id.order_map_address_end)
    TextView tvAddressEnd;

    /**
     * While true, updateMapState does nothing.
     */
    private boolean pending = false;

    public OrderMapView(Context context) {
        this(context, null);
    }

    public OrderMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates the layout into this view and binds the @BindView fields against it, so the
        // fields are set before any other method runs.
        ButterKnife.bind(OrderMapView.this, OrderMapView.this.inflate(context, R.layout.order_map_view, this));
        // Setting even a null listener marks the view clickable, so taps that no child handles are
        // consumed here instead of reaching views behind it.
        setOnClickListener(null);
    }

    @Override
    public void bindOrder(Activity activity, Order order) {
        super.bindOrder(activity, order);
        // The map fragment is loaded on every bind, before the order data is drawn; drawing that
        // needs the map may happen later, in onReady.
        initMap();
        try {
            if (isPlayServicesAvailable()) {
                infoLayout.setVisibility(VISIBLE);
                tvAddressStart.setText(order.getStartAddress());
                tvAddressEnd.setText(order.getDestAddress());
                updateMapState();
            } else {
                infoLayout.setVisibility(GONE);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 地图初始化
     */
    private void initMap() {
        try {
            // The cast requires the view's context to be an AppCompatActivity; any exception in
            // this block is caught and ignored.
            hbcGoogleMapView.loadSupportMapFragment((AppCompatActivity) getContext(), this);
            hbcGoogleMapView.setGoogleMapInfoWindowGenerator(new CCGoogleMapView.InfoWindowGenerator() {

                @Override
                public View buildWindow(Marker marker) {
                    // The window shows the tag set in addMarker: a GuidePoiBean for a POI, or one
                    // of the MARKER_BG constants for the start and end markers.
                    MapInfoBg mapInfoBg = new MapInfoBg(activity);
                    mapInfoBg.setInfo(marker.getTag());
                    return mapInfoBg;
                }

                @Override
                public View buildContents(Marker marker) {
                    return null;
                }
            });
        } catch (Exception e) {

        }

    }

    /**
     * 检查 GoogleApiAvailability 是否可用
     */
    private boolean isPlayServicesAvailable() {
        // True only when the availability check returns SUCCESS; any other result counts as
        // unavailable.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getContext()) == ConnectionResult.SUCCESS;
    }

    /**
     * Points of the route last drawn, read by fitCameraToRoute; each drawing path replaces the
     * list rather than appending to it.
     */
    private List<GeoPoint> routePoints = new ArrayList<>();

    /**
     * 添加起终点及途经点Marker，并连线
     */
    private void addPoiMarkers() {
        // Clearing first keeps repeated calls, from bindOrder and then onReady, from stacking
        // markers and lines.
        if (hbcGoogleMapView != null) {
            hbcGoogleMapView.clearMap();
        }
        addStartMarker();
        addEndMarker();
        // Start and end only get markers here; the line and the camera bounds use the POI
        // coordinates alone.
        routePoints = new ArrayList<>();
        List<GuidePoiBean> pioList = order.getGuidePoiList();
        if (pioList != null && pioList.size() > 0) {
            for (GuidePoiBean item : pioList) {
                // Coordinates arrive as strings, and a value that is not a number makes
                // Double.valueOf throw NumberFormatException.
                GeoPoint geoPoint = new GeoPoint(Double.valueOf(item.getLatitude()), Double.valueOf(item.getLongitude()));
                // Anchored at the icon's centre, with the bean as the tag that the info window
                // shows.
                hbcGoogleMapView.addMarker(geoPoint, item.getName(), BitmapDescriptorFactory.fromResource(getPoiIconRes(item)), 0.5f, 0.5f, item);
                routePoints.add(geoPoint);
            }
        }
        hbcGoogleMapView.addPolyline(routePoints, Color.parseColor("#24B5FF"), 12);
        fitCameraToRoute();
    }

    private int getPoiIconRes(GuidePoiBean item) {
        int poiIcon;
        // Types 1 to 5 get the large pointer icon and every other type gets the small one; for
        // example, type 7 maps to map_line_pointer_small.
        switch (item.getType()) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                poiIcon = R.mipmap.map_line_pointer_big;
                break;
            default:
                poiIcon = R.mipmap.map_line_pointer_small;
        }
        return poiIcon;
    }

    private void showWaitingRoute() {
        requestRoadRoute();
    }

    @Override
    public void onReady() {
        updateMapState();
    }

    private void updateMapState() {
        // Called from bindOrder and again from onReady; the guards below make each call do nothing
        // until an order that passes isGenerOrder is bound.
        if (pending) {
            return;
        }
        if (order == null || !order.isGenerOrder()) {
            return;
        }
        if (hbcGoogleMapView != null) {
            // 等待接单，选择出发点到目的地的规划路线
            // 其他状态取pois
            if (order.isWaiting()) {
                // Waiting orders draw a route fetched from the server; any other state draws the
                // order's stored POIs.
                showWaitingRoute();
            } else {
                addPoiMarkers();
            }
        }
    }

    private void requestRoadRoute() {
        // The direction request needs both endpoints; if either is missing, nothing is requested
        // or drawn.
        if (TextUtils.isEmpty(order.getStartAddressPoi()) || TextUtils.isEmpty(order.getDestAddressPoi())) {
            return;
        }
        DirectionRequest directionRequest = new DirectionRequest(
                order.getStartAddressPoi(),
                order.getDestAddressPoi(),
                String.valueOf(order.getServiceCountryId()));
        ApiRequest apiRequest = new ApiRequest(activity, directionRequest, new ErrorHandlingCallback(activity) {
            @Override
            public void onResponse(Object o) {
                // Responses of any other type are ignored.
                if (o instanceof MapRoadBean) {
                    drawRoadRoute((MapRoadBean) o);
                }
            }
        });
        // The request runs without showing a dialog.
        apiRequest.setShowDialog(false);
        apiRequest.execute();
    }

    /**
     * 添加起点Marker
     */
    private GeoPoint addStartMarker() {
        GeoPoint startMarker = parseLatLng(order.getStartAddressPoi());
        if (startMarker != null) {
            // Anchor 0.5, 0.9 puts the location near the bottom middle of the icon, so the pin's
            // tip sits on the point.
            hbcGoogleMapView.addMarker(startMarker, "出发", BitmapDescriptorFactory.fromResource(R.mipmap.map_start_pointer), 0.5f, 0.9f, MARKER_BG_START);
        }
        // Returns the parsed point, or null when the address POI has no usable "lat,lng" text.
        return startMarker;
    }

    /**
     * 添加终点Marker
     */
    private GeoPoint addEndMarker() {
        GeoPoint endMarker = parseLatLng(order.getDestAddressPoi());
        if (endMarker != null) {
            hbcGoogleMapView.addMarker(endMarker, "送达", BitmapDescriptorFactory.fromResource(R.mipmap.map_end_pointer), 0.5f, 0.9f, MARKER_BG_END);
        }
        return endMarker;
    }

    /**
     * 画goole网络地图上的规划路径
     */
    private void drawRoadRoute(MapRoadBean mapRoadBean) {
        // The response arrives asynchronously, so Play services availability is checked again
        // before drawing.
        if (!isPlayServicesAvailable()) {
            return;
        }
        // Route order is start, then each step's end coordinate in response order, then end;
        // adding the start and end markers happens as a side effect.
        routePoints = new ArrayList<>();
        routePoints.add(addStartMarker());
        if (mapRoadBean != null && mapRoadBean.getSteps() != null && mapRoadBean.getSteps().size() > 0) {
            double lat, lng;
            GeoPoint geoPoint;
            for (MapRoadStepBean mapRoadStepBean : mapRoadBean.getSteps()) {
                lat = Double.parseDouble(mapRoadStepBean.getEndCoordinate().getLat());
                lng = Double.parseDouble(mapRoadStepBean.getEndCoordinate().getLng());
                geoPoint = new GeoPoint(lat, lng);
                routePoints.add(geoPoint);
            }
        }
        routePoints.add(addEndMarker());
        hbcGoogleMapView.addPolyline(routePoints, Color.parseColor("#24B5FF"), 12);
        fitCameraToRoute();
    }

    public void fitCameraToRoute() {
        if (routePoints == null || routePoints.size() == 0) {
            return;
        }
        // Screens narrower than 900 pixels get 120 pixels of padding and wider ones get 450; for
        // example, a width of 1080 fits the bounds with 450.
        int padding = 120;
        if (DeviceUtils.getScreenWidth() < 900) { // 屏幕像素判断
            padding = 120; // 小屏幕
        } else {
            padding = 450; // 大屏幕
        }
        hbcGoogleMapView.zoomToBounds(routePoints, padding);
    }

    private GeoPoint parseLatLng(String latLngStr) {
        // Expects "lat,lng": for "1.5,2.5" this returns latitude 1.5 and longitude 2.5. Text after
        // a second comma is ignored, and a non-numeric part throws NumberFormatException.
        if (TextUtils.isEmpty(latLngStr) || !latLngStr.contains(",")) {
            return null;
        }
        String[] locations = latLngStr.split(",");
        GeoPoint latLng = new GeoPoint(Double.valueOf(locations[0]), Double.valueOf(locations[1]));
        return latLng;
    }
}
