/*
 * Shows one order's route on a map: the start and destination addresses go into an info panel, and
 * the route is drawn only after the map reports it has loaded. For a waiting order, it fetches a
 * directions route from the server and draws a polyline from the start marker through each step's
 * end point to the end marker. For other orders, it draws start and end markers plus one marker
 * per guide POI, joined by a polyline. Every drawing step reads the static currentOrder, so start
 * must set it and it must stay set until the screen finishes.
 */
package com.evnevex.guide.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.Marker;
import com.evnevex.amap.view.CCMapView;
import com.evnevex.amap.view.MapUtils2;
import com.evnevex.guide.R;
import com.evnevex.guide.data.bean.GuidePoiBean;
import com.evnevex.guide.data.bean.MapRoadBean;
import com.evnevex.guide.data.bean.MapRoadStepBean;
import com.evnevex.guide.data.entity.Order;
import com.evnevex.guide.utils.net.ApiRequest;
import com.evnevex.guide.utils.net.ErrorHandlingCallback;
import com.evnevex.guide.widget.map.MapInfoBg;

import api.request.DirectionRequest;
import geo.GeoPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Map screen for one order. The order arrives through the static currentOrder field, not the
 * Intent, so it is shared by every instance and cleared when any instance is closed.
 */
public class OrderDetailMapActvity extends BaseMessageHandlerActivity {

    /**
     * Set by start and read by every drawing method; onDestroy nulls it only when the activity is
     * finishing.
     */
    static Order currentOrder;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.map_gaode_view_map)
    CCMapView mCCMapView;
    @BindView(R.id.map_gaode_view_bg)
    View map_view;

    @BindView(R.id.order_map_info_layout)
    RelativeLayout infoLayout;
    @BindView(R.id.order_map_address_start)
    TextView tvAddressStart;
    @BindView(R.id.order_map_address_end)
    TextView tvAddressEnd;


    /**
     * The intent carries no extras; the order reaches the new screen only through currentOrder,
     * which is assigned here after startActivity returns.
     */
    public static void start(Context context, Order order) {
        Intent intent = new Intent(context, OrderDetailMapActvity.class);
        context.startActivity(intent);
        OrderDetailMapActvity.currentOrder = order;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail_map_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The map view needs onCreate with the saved state before any listener or overlay is
        // added, so it runs before onRetry2.
        super.onCreate(savedInstanceState);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mCCMapView.onCreate(savedInstanceState);
        onRetry2();
    }

    /**
     * Registers the map callbacks and fills the address panel; it reads currentOrder without a
     * null check.
     */
    private void onRetry2() {
        setMapListeners();
        infoLayout.setVisibility(View.VISIBLE);
        tvAddressStart.setText(currentOrder.getStartAddress());
        tvAddressEnd.setText(currentOrder.getDestAddress());
    }

    private void setMapListeners() {
        try {
            // Drawing waits for onMapLoaded2, so overlays are added only once the map can take
            // them; the two camera callbacks do nothing.
            mCCMapView.setCCMapActionListener(new CCMapView.CameraListener() {
                @Override
                public void onMapLoaded2() {
                    drawOrderRoute();
                }

                @Override
                public void onCameraChanged(CameraPosition cameraPosition) {

                }

                @Override
                public void onCameraChangeFinished(CameraPosition cameraPosition) {

                }
            });
            // The info window content comes from the object attached to each marker: a
            // GuidePoiBean for POI markers, or startMarkerTag or endMarkerTag for the start and
            // end markers.
            mCCMapView.setMapInfoWindowGenerator(new CCMapView.MarkerViewProvider() {
                @Override
                public View provideWindow(Marker marker) {
                    MapInfoBg mapInfo = new MapInfoBg(OrderDetailMapActvity.this);
                    mapInfo.setInfo(marker.getObject());
                    return mapInfo;
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Does nothing unless there is an order, isGenerOrder is true and the map view is bound.
     */
    private void drawOrderRoute() {
        if (currentOrder == null || !currentOrder.isGenerOrder() || mCCMapView == null) {
            return;
        }
        // Hides the background view that covers the map until a route is drawn.
        map_view.setVisibility(View.GONE);
        GeoPoint startPoint = parsePoint(currentOrder.getStartAddressPoi());
        // The camera jumps to the raw start point before any conversion; if the start string
        // cannot be parsed, the point passed is null.
        mCCMapView.moveCamera(startPoint);
        if (currentOrder.isWaiting()) {
            drawWaitingRoute();
        } else {
            drawGuidePois();
        }
    }

    private void drawWaitingRoute() {
        requestRoute();
    }

    /**
     * Needs both POI strings, because the request is built from them and the country id; if either
     * is empty, no request is made and nothing is drawn for a waiting order.
     */
    private void requestRoute() {
        if (TextUtils.isEmpty(currentOrder.getStartAddressPoi()) || TextUtils.isEmpty(currentOrder.getDestAddressPoi())) {
            return;
        }
        DirectionRequest request = new DirectionRequest(currentOrder.getStartAddressPoi(), currentOrder.getDestAddressPoi()
                , String.valueOf(currentOrder.getServiceCountryId()));
        // Only a MapRoadBean response is drawn; other data types are ignored, and error handling
        // is left to ErrorHandlingCallback.
        ApiRequest apiRequest = new ApiRequest(this, request, new ErrorHandlingCallback(this) {
            @Override
            public void onResponse(Object data) {
                if (data instanceof MapRoadBean) {
                    drawRoadSteps((MapRoadBean) data);
                }
            }
        });
        apiRequest.setShowDialog(false);
        apiRequest.execute();
    }

    /**
     * The points run from start through each step to end, so the polyline follows the route in
     * order; the start and end markers are added to the map as a side effect of collecting their
     * points.
     */
    private void drawRoadSteps(MapRoadBean mapRoadBean) {
        List<GeoPoint> roadPoints = new ArrayList<>();
        roadPoints.add(drawStartMarker());
        if (mapRoadBean != null && mapRoadBean.getSteps() != null && mapRoadBean.getSteps().size() > 0) {
            for (MapRoadStepBean stepBean : mapRoadBean.getSteps()) {
                // Step coordinates arrive as strings; a value that is not a number throws
                // NumberFormatException inside the response callback.
                double lat = Double.parseDouble(stepBean.getEndCoordinate().getLat());
                double lng = Double.parseDouble(stepBean.getEndCoordinate().getLng());
                GeoPoint point = new GeoPoint(lat, lng);
                convertPointToGps(point);
                roadPoints.add(point);
            }
        }
        roadPoints.add(drawEndMarker());
        mCCMapView.addPolyline(roadPoints, 12, Color.parseColor("#24B5FF"), false);
        // The camera is fitted to the same point list as the polyline, so the whole route is in
        // view.
        fitMapToPoints(roadPoints);
    }

    /**
     * Clears earlier overlays first, so drawing again does not stack markers.
     */
    private void drawGuidePois() {
        if (mCCMapView != null) {
            mCCMapView.clearOverlays();
        }
        drawStartMarker();
        drawEndMarker();
        List<GeoPoint> pointList = new ArrayList<>();
        List<GuidePoiBean> guidePoisList = currentOrder.getGuidePoiList();
        if (guidePoisList != null && guidePoisList.size() > 0) {
            for (GuidePoiBean poi : guidePoisList) {
                // POI coordinates are not passed through convertPointToGps, unlike the start, end
                // and route step points.
                GeoPoint latLng = new GeoPoint(Double.valueOf(poi.getLatitude()), Double.valueOf(poi.getLongitude()));
                Marker currentMarker = mCCMapView.addMarkerFromResource(getPoiIcon(poi), poi.getName(), latLng);
                currentMarker.setObject(poi);
                pointList.add(latLng);
            }
        }
        // The polyline joins only the POIs, not the start and end markers, and the camera fits
        // only to them; with no POIs the camera stays at the start point.
        if (pointList.size() > 0) {
            mCCMapView.addPolyline(pointList, 12, Color.parseColor("#24B5FF"), false);
        }
        fitMapToPoints(pointList);
    }

    /**
     * A null or empty list is ignored, so the camera stays where it was.
     */
    public void fitMapToPoints(List<GeoPoint> geoPoints) {
        if (geoPoints == null || geoPoints.size() == 0) {
            return;
        }
        mCCMapView.animateCameraToBounds(geoPoints, 1000);
    }

    /**
     * Types 1 to 5 get the large pointer; any other type, including 0, gets the small one.
     */
    private int getPoiIcon(GuidePoiBean poi) {
        int resId = R.mipmap.map_line_pointer_small;
        switch (poi.getType()) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                resId = R.mipmap.map_line_pointer_big;
                break;
        }
        return resId;
    }

    /**
     * Attached to the start and end markers so the info window generator receives a marker object
     * for them too.
     */
    public final String startMarkerTag = "marker_bg1";
    public final String endMarkerTag = "marker_bg2";

    /**
     * Returns the parsed start point even when it is null, in which case no marker is added;
     * drawRoadSteps then puts that null into its point list.
     */
    private GeoPoint drawStartMarker() {
        GeoPoint startPoint = parsePoint(currentOrder.getStartAddressPoi());
        convertPointToGps(startPoint);
        if (startPoint != null) {
            Marker startMarker = mCCMapView.addMarkerFromResource(R.mipmap.map_start_pointer, "出发", startPoint);
            startMarker.setObject(startMarkerTag);
        }
        return startPoint;
    }


    private GeoPoint drawEndMarker() {
        GeoPoint endPoint = parsePoint(currentOrder.getDestAddressPoi());
        convertPointToGps(endPoint);
        if (endPoint != null) {
            Marker endMarker = mCCMapView.addMarkerFromResource(R.mipmap.map_end_pointer, "送达", endPoint);
            endMarker.setObject(endMarkerTag);
        }
        return endPoint;
    }

    /**
     * Splits on commas and uses the first two parts in the same order drawRoadSteps gives lat and
     * lng: "31.2,121.5" becomes GeoPoint(31.2, 121.5), and any further parts are ignored. Returns
     * null for null, empty or comma-free input; a non-numeric part throws NumberFormatException.
     */
    private GeoPoint parsePoint(String point) {
        if (!TextUtils.isEmpty(point) && point.contains(",")) {
            String[] points = point.split(",");
            return new GeoPoint(Double.valueOf(points[0]), Double.valueOf(points[1]));
        }
        return null;
    }

    /**
     * Converts the point in place, and only for orders whose service city id is one of the two
     * listed ids; for other cities the point is left as given.
     */
    private void convertPointToGps(GeoPoint point) {
        if (currentOrder != null && ("1269".equals(currentOrder.getServiceCityId()) || "1270".equals(currentOrder.getServiceCityId()))) {
            MapUtils2.convertToGps(point);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the screen, and the item is still passed to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each lifecycle callback is forwarded to the map view, which needs them to manage its own
        // rendering and state.
        mCCMapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mCCMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mCCMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // currentOrder is cleared only when the screen is closed, not when it is recreated, for
        // example on rotation, so the next onCreate still reads it.
        super.onDestroy();
        mCCMapView.onDestroy();
        if (isFinishing()) {
            clearOrder();
        }
    }

    private void clearOrder() {
        currentOrder = null;
    }

}
