/*
 * Drives the order list screens and the order track screen under Robolectric against a local
 * StubServer, opening each one through an intent or through ActionUtils, the way the app opens
 * them. start() creates a fresh OrderScreens for each test, which points the app at the server and
 * logs a guide in, and stop() undoes that. A test that needs other replies stops that server,
 * copies the data folder, rewrites reply files in the copy and then starts a new OrderScreens on
 * the copy. Every assertion on rows, visible texts or the request log goes through a wait, because
 * replies arrive on other threads and reach the screen through the main looper.
 */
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


import com.garravex.mobile.action.ActionUtils;

/** The order lists and the order track, opened the way the header, the menu and actions open them. */
@RunWith(RobolectricTestRunner.class)
public class OrderListScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Some tests replace this mid-way; stop() stops whichever instance is current, so a test that
     * builds a new one must assign it here.
     */
    private OrderScreens stand;

    @Before
    public void start() throws Exception {
        stand = new OrderScreens(app);
    }

    @After
    public void stop() {
        stand.stop();
    }

    /** Waits until the screen's lists hold these orders and no others. */
    private static void assertOrders(Activity activity, String... orderNos) throws Exception {
        // Using a TreeSet makes the comparison ignore order and duplicates, so an order listed by
        // two attached pages counts once.
        java.util.Set<String> expected = new java.util.TreeSet<>(java.util.Arrays.asList(orderNos));
        // The message supplier is only read on timeout, so the failure shows the numbers on screen
        // at that moment.
        assertTrue(OrderScreens.waitFor(() -> numbers(activity).equals(expected), () -> "orders " + expected + "; shown " + numbers(activity)));
    }

    private static java.util.Set<String> numbers(Activity activity) {
        java.util.Set<String> numbers = new java.util.TreeSet<>();
        // rows() walks every quick adapter under the decor view, so pages the ViewPager keeps
        // attached beside the current one add their rows too. The cast assumes every such adapter
        // holds SimpleListOrderBean.
        for (Object row : OrderScreens.rows(activity)) {
            numbers.add(((SimpleListOrderBean) row).getOrderNo());
        }
        return numbers;
    }

    /** Each tab lists its own orders: new cancellations open the cancelled tab (none), then to settle and finished. */
    @Test
    public void allTravelHeaderOpensServiceOrdersWithTheServersList() throws Exception {
        Intent intent = new Intent(app, ServiceOrderActivity.class);
        // One order to settle and two cancellations: with these counts the screen opens on index
        // 2, the cancelled tab, and that tab's badge reads 2.
        intent.putExtra("key_to_besettled_ordercount", 1);
        intent.putExtra("key_cancel_order_count", 2);
        ServiceOrderActivity activity = Robolectric.buildActivity(ServiceOrderActivity.class, intent).setup().get();
        androidx.viewpager.widget.ViewPager pager = activity.findViewById(R.id.order_server_viewpager);
        assertEquals(2, pager.getCurrentItem());
        assertEquals("2", ((TextView) activity.findViewById(R.id.order_work_type3_point)).getText().toString());
        OrderScreens.assertShown(activity, "No cancelled orders");
        // The first logged list request is the one the opening tab sent. Its body must carry the
        // guide id that OrderScreens stored and the opening tab's searchType of 3.
        String list = stand.requests("/g/order/list").get(0);
        assertTrue(list, list.contains("\"guideId\":\"G10001\"") && list.contains("\"searchType\":\"3\""));
        pager.setCurrentItem(0);
        // Changing the page makes the pager create and load the pages around it, so the expected
        // set is the union of every attached page's rows, not only the current tab's.
        assertOrders(activity, "R2026121302");
        OrderScreens.assertShown(activity, "Hotel Granvia Kyoto", "服务完成，待确认费用");
        pager.setCurrentItem(1);
        assertOrders(activity, "R2026121302", "R2026121001", "R2026120801");
    }

    /** The new order is the guide's unread one, and its row opens its own detail. */
    @Test
    public void newTravelHeaderOpensNewOrders() throws Exception {
        Intent intent = new Intent(app, NewOrderActivity.class);
        // Search type 0 selects the new-order list.
        intent.putExtra("search_type", 0);
        NewOrderActivity activity = Robolectric.buildActivity(NewOrderActivity.class, intent).setup().get();
        assertOrders(activity, "R181215080010");
        OrderScreens.assertShown(activity, "约24KM", "JPY 8,400");
        // tap() sends a real touch to the window, so the row's own click handling has to start the
        // detail.
        OrderScreens.tap(((RecyclerView) activity.findViewById(R.id.listview)).getChildAt(0));
        // Robolectric records started activities instead of running them, so the detail screen is
        // built by hand from the recorded intent.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals("R181215080010", detail.getStringExtra("order_no"));
        OrderScreens.assertShown(Robolectric.buildActivity(WaitOrderInfoActivity.class, detail).setup().get(), "Haneda Airport T3", "JPY 8,400", "NH862");
    }

    /** No new orders: the list's note says so; a refresh that brings an order takes the note away. */
    @Test
    public void noNewOrdersShowTheEmptyNote() throws Exception {
        // The default server is stopped before the reply is rewritten. The rewrite happens in a
        // copy, so the shared stubs folder stays as it was for other tests.
        stand.stop();
        java.io.File data = OrderScreens.copyOfData();
        java.io.File reply = new java.io.File(data, "ygapp/trade/v1.1/g/order/list.json");
        // The served bytes are kept so the same file can be restored before the refresh.
        byte[] served = java.nio.file.Files.readAllBytes(reply.toPath());
        // A status 200 reply with a totalSize of 0 and an empty resultBean list is what brings up
        // the empty note.
        java.nio.file.Files.write(reply.toPath(),
                "{\"status\":200,\"message\":\"\",\"data\":{\"totalSize\":0,\"resultBean\":[]}}".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        stand = new OrderScreens(app, data);
        Intent intent = new Intent(app, NewOrderActivity.class);
        intent.putExtra("search_type", 0);
        NewOrderActivity activity = Robolectric.buildActivity(NewOrderActivity.class, intent).setup().get();
        OrderScreens.assertShown(activity, "暂无相关订单");
        // The test relies on the server reading this file again for the next request, so restoring
        // it here makes the refresh get the served order.
        java.nio.file.Files.write(reply.toPath(), served);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) activity.getSupportFragmentManager().getFragments().get(0)).onRefresh();
        assertOrders(activity, "R181215080010");
        // Only visible texts with a size are checked, so the note passes this check once it is
        // hidden or removed.
        assertTrue(OrderScreens.shownTexts(activity).toString(), !OrderScreens.shownTexts(activity).contains("暂无相关订单"));
    }

    /** An order that carries tags shows each tag's word in 全部行程 and in the uncontacted list. */
    @Test
    public void anOrdersTagsShowTheirWords() throws Exception {
        stand.stop();
        java.io.File data = OrderScreens.copyOfData();
        for (String name : new String[] {"ygapp/trade/v1.1/g/order/list.json", "ygapp/trade/v1.0/g/order/uncontacted/list.json"}) {
            java.nio.file.Path reply = new java.io.File(data, name).toPath();
            String served = new String(java.nio.file.Files.readAllBytes(reply), java.nio.charset.StandardCharsets.UTF_8);
            // The regex puts all five tag flags before every orderNo key that opens an object, in
            // both replies. An order object whose first key is not orderNo keeps no tags.
            java.nio.file.Files.write(reply, served.replaceAll("\\{\\s*\"orderNo\"",
                    "{\"urgentFlag\":1,\"hasAttachment\":1,\"isCustmerAssign\":1,\"serialFlag\":1,\"favoriteFlag\":1,\"orderNo\"")
                    .getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        stand = new OrderScreens(app, data);
        // Opened without the count extras, so the tab is chosen explicitly on the next line.
        ServiceOrderActivity all = Robolectric.buildActivity(ServiceOrderActivity.class, new Intent(app, ServiceOrderActivity.class)).setup().get();
        ((androidx.viewpager.widget.ViewPager) all.findViewById(R.id.order_server_viewpager)).setCurrentItem(0);
        assertOrders(all, "R2026121302");
        OrderScreens.assertShown(all, "Urgent", "Attachment", "Assigned to you", "On the way", "Liked");
        UnconnectedOrderActivity uncontacted = Robolectric.buildActivity(UnconnectedOrderActivity.class).setup().get();
        assertOrders(uncontacted, "R181215080010");
        OrderScreens.assertShown(uncontacted, "Urgent", "Attachment", "Assigned to you", "On the way", "Liked");
    }

    @Test
    public void action56OpensTheUncontactedOrders() throws Exception {
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        // Action type 2 with value 56. The router may start another activity first, so the first
        // two started intents are checked and no more.
        ActionUtils.doActionOfJson(main, "{\"t\":\"2\",\"v\":\"56\"}");
        Intent next = shadowOf(main).getNextStartedActivity();
        if (!UnconnectedOrderActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(main).getNextStartedActivity();
        }
        assertEquals(UnconnectedOrderActivity.class.getName(), next.getComponent().getClassName());
        UnconnectedOrderActivity activity = Robolectric.buildActivity(UnconnectedOrderActivity.class, next).setup().get();
        assertOrders(activity, "R181215080010");
        OrderScreens.assertShown(activity, "未联系");
        // The served service time is shifted to the server's story days. The check accepts a
        // count-down computed from now or up to three minutes before now.
        assertTrue(OrderScreens.shownTexts(activity).toString(), OrderScreens.showsCountdown(OrderScreens.shownTexts(activity), "2026-12-15 08:30:00"));
        String list = stand.requests("/order/uncontacted/list").get(0);
        // The first uncontacted page is asked for at offset 0 for the logged-in guide.
        assertTrue(list, list.contains("\"guideId\":\"G10001\"") && list.contains("\"offset\":\"0\""));
    }

    @Test
    public void action54OpensTheOrdersTrack() throws Exception {
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        // The order number travels in the action's "d" object under "on" and must reach the track
        // screen as key_order_no.
        ActionUtils.doActionOfJson(main, "{\"t\":\"2\",\"v\":\"54\",\"d\":{\"on\":\"R2026121402\"}}");
        Intent next = shadowOf(main).getNextStartedActivity();
        if (!MovingActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(main).getNextStartedActivity();
        }
        assertEquals("R2026121402", next.getStringExtra("key_order_no"));
        MovingActivity activity = Robolectric.buildActivity(MovingActivity.class, next).setup().get();
        RecyclerView list = activity.findViewById(R.id.moving_track_list);
        // This waits until the adapter holds the two track entries the server serves for this
        // order.
        assertTrue(OrderScreens.waitFor(() -> list.getAdapter().getItemCount() == 2));
        // The list is measured and laid out at 1080 by 1920 so that its rows are bound and their
        // TextViews get a size; shownTexts skips views of zero width or height.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // the guest's flight change, as Emma's chat says
        OrderScreens.assertShown(activity, "Flight arrival 改为：09:35", "原内容：09:05");
    }
}
