package com.evnevex.guide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnevex.guide.R;
import com.evnevex.guide.data.bean.SimpleListOrderBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import com.garravex.mobile.action.ActionUtils;

/** The order lists and the order track, opened the way the header, the menu and actions open them. */
@RunWith(RobolectricTestRunner.class)
public class OrderListScreensTest {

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

    private static void assertServedOrder(Activity activity) throws Exception {
        assertTrue(OrderScreens.waitFor(() -> !OrderScreens.rows(activity).isEmpty()));
        List<Object> rows = OrderScreens.rows(activity);
        assertEquals(1, rows.size());
        assertEquals("R2026121402", ((SimpleListOrderBean) rows.get(0)).getOrderNo());
    }

    @Test
    public void allTravelHeaderOpensServiceOrdersWithTheServersList() throws Exception {
        Intent intent = new Intent(app, ServiceOrderActivity.class);
        intent.putExtra("key_to_besettled_ordercount", 1);
        intent.putExtra("key_cancel_order_count", 2);
        ServiceOrderActivity activity = Robolectric.buildActivity(ServiceOrderActivity.class, intent).setup().get();
        // new cancellations open the cancelled tab with its badge
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.order_server_viewpager)).getCurrentItem());
        assertEquals("2", ((TextView) activity.findViewById(R.id.order_work_type3_point)).getText().toString());
        assertServedOrder(activity);
        String list = stand.requests("/g/order/list").get(0);
        assertTrue(list, list.contains("\"guideId\":\"G10001\"") && list.contains("\"searchType\":\"3\""));
    }

    @Test
    public void newTravelHeaderOpensNewOrders() throws Exception {
        Intent intent = new Intent(app, NewOrderActivity.class);
        intent.putExtra("search_type", 0);
        NewOrderActivity activity = Robolectric.buildActivity(NewOrderActivity.class, intent).setup().get();
        assertServedOrder(activity);
        OrderScreens.assertShown(activity, "约68KM", "JPY 7,800");
        // the row opens its own detail
        Intent detail = new Intent(app, WaitOrderInfoActivity.class).putExtra("order_no", "R2026121402").putExtra("order_type", "1");
        OrderScreens.assertShown(Robolectric.buildActivity(WaitOrderInfoActivity.class, detail).setup().get(), "Old Town Guesthouse", "THB 9,000");
    }

    /** No new orders: the list's note says so; a refresh that brings an order takes the note away. */
    @Test
    public void noNewOrdersShowTheEmptyNote() throws Exception {
        stand.stop();
        java.io.File data = OrderScreens.copyOfData();
        java.io.File reply = new java.io.File(data, "ygapp/trade/v1.1/g/order/list.json");
        byte[] served = java.nio.file.Files.readAllBytes(reply.toPath());
        java.nio.file.Files.write(reply.toPath(),
                "{\"status\":200,\"message\":\"\",\"data\":{\"totalSize\":0,\"resultBean\":[]}}".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        stand = new OrderScreens(app, data);
        Intent intent = new Intent(app, NewOrderActivity.class);
        intent.putExtra("search_type", 0);
        NewOrderActivity activity = Robolectric.buildActivity(NewOrderActivity.class, intent).setup().get();
        OrderScreens.assertShown(activity, "暂无相关订单");
        java.nio.file.Files.write(reply.toPath(), served);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) activity.getSupportFragmentManager().getFragments().get(0)).onRefresh();
        assertServedOrder(activity);
        OrderScreens.assertShown(activity, "JPY 7,800");
        assertTrue(OrderScreens.shownTexts(activity).toString(), !OrderScreens.shownTexts(activity).contains("暂无相关订单"));
    }

    @Test
    public void action56OpensTheUncontactedOrders() throws Exception {
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        ActionUtils.doActionOfJson(main, "{\"t\":\"2\",\"v\":\"56\"}");
        Intent next = shadowOf(main).getNextStartedActivity();
        if (!UnconnectedOrderActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(main).getNextStartedActivity();
        }
        assertEquals(UnconnectedOrderActivity.class.getName(), next.getComponent().getClassName());
        UnconnectedOrderActivity activity = Robolectric.buildActivity(UnconnectedOrderActivity.class, next).setup().get();
        assertServedOrder(activity);
        String list = stand.requests("/order/uncontacted/list").get(0);
        assertTrue(list, list.contains("\"guideId\":\"G10001\"") && list.contains("\"offset\":\"0\""));
    }

    @Test
    public void action54OpensTheOrdersTrack() throws Exception {
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        ActionUtils.doActionOfJson(main, "{\"t\":\"2\",\"v\":\"54\",\"d\":{\"on\":\"R2026121402\"}}");
        Intent next = shadowOf(main).getNextStartedActivity();
        if (!MovingActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(main).getNextStartedActivity();
        }
        assertEquals("R2026121402", next.getStringExtra("key_order_no"));
        MovingActivity activity = Robolectric.buildActivity(MovingActivity.class, next).setup().get();
        RecyclerView list = activity.findViewById(R.id.moving_track_list);
        assertTrue(OrderScreens.waitFor(() -> list.getAdapter().getItemCount() == 2));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertTrue(((TextView) activity.findViewById(R.id.journey_list_item_content)).getText().toString().contains("picked up"));
    }
}
