/*
 * Checks the list of orders being competed for under Robolectric against the StubServer. One test
 * reads the served rows and the request log; the other starts with the server stopped so the empty
 * note appears, then starts a new OrderScreens and refreshes until rows replace that note.
 */
package com.evnevex.guide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.evnevex.guide.data.bean.SimpleListOrderBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The orders being competed for, as the server lists them. */
@RunWith(RobolectricTestRunner.class)
public class PKingOrderListActivityTest {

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

    @Test
    public void showsTheServedOrders() throws Exception {
        PKingOrderListActivity activity = Robolectric.buildActivity(PKingOrderListActivity.class).setup().get();
        // Waits for any row before reading the first; rows keep the order of the served reply.
        assertTrue(OrderScreens.waitFor(() -> !OrderScreens.rows(activity).isEmpty()));
        assertEquals("R181220093512", ((SimpleListOrderBean) OrderScreens.rows(activity).get(0)).getOrderNo());
        OrderScreens.assertShown(activity, "约68KM");
        // The log line starts with the method, so this checks that the list is fetched with GET.
        assertTrue(stand.requests("/order/list/pking").get(0).startsWith("GET "));
        // Once rows are shown, the refresh indicator must be off.
        assertTrue(!activity.swipeRefreshLayout.isRefreshing());
    }

    /** Rows that come back on a refresh after an empty state are not left under its note. */
    @Test
    public void rowsAfterAnEmptyStateReplaceItsNote() throws Exception {
        // Only the server is stopped, so the guide stays logged in, the screen still asks for its
        // list, and the failed request brings up the empty note.
        stand.server.stop();
        PKingOrderListActivity activity = Robolectric.buildActivity(PKingOrderListActivity.class).setup().get();
        assertTrue(OrderScreens.waitShown(activity, "您没有正在派单中的订单哦"));
        // The new instance starts a server on a new port and rewrites the host; the test relies on
        // the refresh reading that host again. The old instance's server is already stopped.
        stand = new OrderScreens(app);
        activity.onRefresh();
        assertTrue(OrderScreens.waitFor(() -> !OrderScreens.rows(activity).isEmpty()));
        OrderScreens.assertShown(activity, "约68KM");
        // The texts are joined without a separator, so a note split across views would still be
        // caught.
        assertFalse(OrderScreens.shownTexts(activity).toString(), String.join("", OrderScreens.shownTexts(activity)).contains("您没有正在派单中的订单哦"));
    }
}
