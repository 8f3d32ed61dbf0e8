package com.evnevex.guide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evnevex.amap.view.CCMapView;
import com.evnevex.guide.R;
import com.evnevex.guide.data.entity.Order;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

/** The trip map, opened from the order detail's map button, on the AMap 2D view. */
@RunWith(RobolectricTestRunner.class)
public class OrderMapScreenTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private OrderScreens stand;

    @Before
    public void start() throws Exception {
        stand = new OrderScreens(app);
    }

    @After
    public void stop() {
        stand.stop();
    }

    private OrderDetailMapActvity open(int orderStatus) {
        Order order = new Order().parse("{\"orderNo\":\"R2026121402\",\"orderType\":1,\"orderStatus\":" + orderStatus + ",\"serviceCountryId\":81,"
                + "\"startAddress\":\"Terminal 2, Narita Airport\",\"startAddressPoi\":\"35.7720,140.3929\","
                + "\"destAddress\":\"Park Hotel Tokyo\",\"destAddressPoi\":\"35.6652,139.7596\","
                + "\"guidePoiList\":[{\"name\":\"Guide now\",\"latitude\":\"35.7001\",\"longitude\":\"139.9002\",\"type\":1}]}");
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        OrderDetailMapActvity.start(detail, order);
        Intent next = shadowOf(detail).getNextStartedActivity();
        return Robolectric.buildActivity(OrderDetailMapActvity.class, next).setup().get();
    }

    /** What the AMap view reports once its tiles are in. */
    private static void mapLoaded(OrderDetailMapActvity activity) throws Exception {
        Field listener = CCMapView.class.getDeclaredField("listener");
        listener.setAccessible(true);
        ((CCMapView.CameraListener) listener.get(activity.findViewById(R.id.map_gaode_view_map))).onMapLoaded2();
    }

    @Test
    public void aWaitingOrderShowsItsAddressesAndAsksForTheRoute() throws Exception {
        OrderDetailMapActvity activity = open(2);
        assertEquals("Terminal 2, Narita Airport", ((TextView) activity.findViewById(R.id.order_map_address_start)).getText().toString());
        assertEquals("Park Hotel Tokyo", ((TextView) activity.findViewById(R.id.order_map_address_end)).getText().toString());
        // under the map, each beside its caption
        OrderScreens.assertShown(activity, "出发地", "Terminal 2, Narita Airport", "目的地", "Park Hotel Tokyo");
        assertTrue(OrderScreens.onScreen(activity.findViewById(R.id.order_map_address_end)));
        mapLoaded(activity);
        assertEquals(View.GONE, activity.findViewById(R.id.map_gaode_view_bg).getVisibility());
        assertTrue(OrderScreens.waitFor(() -> !stand.requests("/direction").isEmpty()));
        String route = stand.requests("/direction").get(0);
        assertTrue(route, route.contains("\"origin\":\"35.7720,140.3929\"") && route.contains("\"destination\":\"35.6652,139.7596\"")
                && route.contains("\"countryId\":\"81\""));
        OrderScreens.idle(500);
    }

    /** Recreated, as on a rotation, the map screen still has its order and shows both addresses. */
    @Test
    public void aRecreatedMapScreenStillShowsItsAddresses() throws Exception {
        // a screen on the map's intent whose controller the test keeps, to recreate it
        ActivityController<OrderDetailMapActvity> screen = Robolectric.buildActivity(OrderDetailMapActvity.class, open(2).getIntent()).setup();
        OrderDetailMapActvity activity = screen.recreate().get();
        assertEquals("Terminal 2, Narita Airport", ((TextView) activity.findViewById(R.id.order_map_address_start)).getText().toString());
        assertEquals("Park Hotel Tokyo", ((TextView) activity.findViewById(R.id.order_map_address_end)).getText().toString());
        OrderScreens.assertShown(activity, "出发地", "Terminal 2, Narita Airport", "目的地", "Park Hotel Tokyo");
    }

    /** The work tab's pick-up, from its detail's map button: the route between its own points is drawn. */
    @Test
    public void thePickupsMapDrawsItsOwnRoute() throws Exception {
        Intent intent = new Intent(app, WorkCharterOrderDetailActivity.class).putExtra("order_no", "R181215080010")
                .putExtra("order_type", "1").putExtra("key_source", "TravelFragment");
        WorkCharterOrderDetailActivity detail = Robolectric.buildActivity(WorkCharterOrderDetailActivity.class, intent).setup().get();
        OrderScreens.assertShown(detail, "行程地图", "Haneda Airport T3");
        OrderScreens.tap(detail.findViewById(R.id.order_detail_map_btn));
        OrderDetailMapActvity activity = Robolectric.buildActivity(OrderDetailMapActvity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        mapLoaded(activity);
        Field markers = CCMapView.class.getDeclaredField("markers");
        markers.setAccessible(true);
        java.util.List<?> drawn = (java.util.List<?>) markers.get(activity.findViewById(R.id.map_gaode_view_map));
        assertTrue(OrderScreens.waitFor(() -> drawn.stream().anyMatch(overlay -> overlay instanceof com.amap.api.maps2d.model.Polyline)));
        String route = stand.requests("/direction").get(0);
        assertTrue(route, route.contains("\"origin\":\"35.5437,139.7690\"") && route.contains("\"destination\":\"35.6948,139.7020\""));
    }

    @Test
    public void anOrderUnderWayDrawsTheGuidesPointsWithoutARoute() throws Exception {
        OrderDetailMapActvity activity = open(5);
        mapLoaded(activity);
        OrderScreens.idle(500);
        assertTrue(stand.requests("/direction").isEmpty());
        assertEquals(View.GONE, activity.findViewById(R.id.map_gaode_view_bg).getVisibility());
    }

    @Test
    public void theGoogleMapViewFallsBackWithoutPlayServices() throws Exception {
        androidx.appcompat.app.AppCompatActivity host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        com.evnevex.guide.widget.order.OrderMapView map = new com.evnevex.guide.widget.order.OrderMapView(host);
        host.setContentView(map);
        map.bindOrder(host, new Order().parse("{\"orderNo\":\"R2026121402\",\"orderType\":1,\"orderStatus\":2,"
                + "\"startAddressPoi\":\"35.7720,140.3929\",\"destAddressPoi\":\"35.6652,139.7596\"}"));
        OrderScreens.idle(300);
        assertEquals(View.GONE, map.findViewById(R.id.order_map_info_layout).getVisibility());
        assertFalse(map.findViewById(R.id.order_map_address_start).isShown());
        assertTrue(stand.requests("/direction").isEmpty());
    }
}
