/*
 * Tests DailyOrderDetailActivity as the order detail opens it. A bare Activity calls the static
 * start with a parsed Order, the intent that call fires is taken from the launcher's shadow, and
 * the screen is built from that intent. With the order handed over, the screen shows one
 * expandable group per journey entry and the itinerary-file button, and sends no /order/detail
 * request. Given only an order number, it asks the server instead. One OrderScreens per test is
 * the shared state; its recorded requests are what the server-side checks read.
 */
package com.evnevex.guide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.evnevex.guide.R;
import com.evnevex.guide.data.entity.Order;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The day-by-day itinerary of a chartered order, opened from the detail's itinerary button. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
public class DailyOrderDetailActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Replaced before every test and stopped after it; requests(path) is how a test sees which
     * server paths the screen hit.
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

    /**
     * Two journey entries give two day groups. The journeyFilePath file name is the order number
     * plus .pdf, the same name the download test writes into the external cache.
     */
    private static final String ORDER = "{\"orderNo\":\"R2026121402\",\"orderType\":3,\"orderCategory\":1,\"journeyFilePath\":\"http://127.0.0.1/journey/R2026121402.pdf\",\"journeyList\":["
                + "{\"dateStr\":\"2026-12-14\",\"journey\":{\"cityName\":\"Tokyo\",\"startAddress\":\"Terminal 2, Narita Airport\",\"destAddress\":\"Park Hotel Tokyo\",\"description\":\"Asakusa and Tokyo Skytree\"}},"
                + "{\"dateStr\":\"2026-12-15\",\"journey\":{\"cityName\":\"Tokyo\",\"startAddress\":\"Park Hotel Tokyo\",\"destAddress\":\"Park Hotel Tokyo\",\"description\":\"Meiji Shrine and Shibuya\"}}]}";

    /** Opened as the detail's itinerary button opens it, with the order handed over. */
    private org.robolectric.android.controller.ActivityController<DailyOrderDetailActivity> openFromTheDetail() {
        // The launcher only has to be running. start issues its intent from it, and Robolectric
        // records the intent instead of launching anything.
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        DailyOrderDetailActivity.start(detail, new Order().parse(ORDER));
        // Building from the recorded intent keeps whatever extras start put in, so the test needs
        // no knowledge of their keys.
        Intent next = shadowOf(detail).getNextStartedActivity();
        return Robolectric.buildActivity(DailyOrderDetailActivity.class, next).setup();
    }

    @Test
    public void theDetailsOrderShowsOneGroupADay() throws Exception {
        org.robolectric.android.controller.ActivityController<DailyOrderDetailActivity> screen = openFromTheDetail();
        DailyOrderDetailActivity activity = screen.get();
        ExpandableListView days = activity.findViewById(R.id.order_info_daily_listview);
        assertEquals(View.VISIBLE, days.getVisibility());
        // Two groups from the two journey entries; the last one, index 1, is already expanded
        // without a tap.
        assertEquals(2, days.getExpandableListAdapter().getGroupCount());
        assertTrue(days.isGroupExpanded(1));
        // the itinerary file's button under the days
        OrderScreens.idle(100);
        // The height becomes non-zero only after a layout pass, which the idle above allows.
        assertTrue(activity.findViewById(R.id.journey_download_btn_layout).getHeight() > 0);
        assertEquals("下载行程单", ((android.widget.TextView) activity.findViewById(R.id.journey_download_text)).getText().toString());
        // An empty list shows the handed-over order was used as it is, not fetched again.
        assertTrue(stand.requests("/order/detail").isEmpty());
        // leaving the screen drops the order handed over
        screen.pause().stop().destroy();
    }

    /** A downloaded itinerary opens in a PDF viewer, shared through the app's file provider. */
    @Test
    public void theDownloadedItineraryOpens() throws Exception {
        // Writing the file first makes the itinerary count as already downloaded, so the tap takes
        // the open path; the PDF header bytes are enough content.
        java.io.File pdf = new java.io.File(app.getExternalCacheDir(), "R2026121402.pdf");
        java.nio.file.Files.write(pdf.toPath(), "%PDF-1.4".getBytes(java.nio.charset.StandardCharsets.US_ASCII));
        DailyOrderDetailActivity activity = openFromTheDetail().get();
        OrderScreens.idle(100);
        View button = activity.findViewById(R.id.journey_download_btn_layout);
        assertTrue(OrderScreens.onScreen(button));
        OrderScreens.tap(button);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // A content URI under the file provider's journey path, with the same file name, is what
        // lets another app read a file in this app's cache.
        assertEquals("content://com.evnevex.guide.fileprovider/journey/R2026121402.pdf", view.getData().toString());
        // Without the read grant the viewer could not open that content URI.
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    /** A day's journey with its schedule: the hours under its title, the location note on its date alone. */
    @Test
    public void aJourneysScheduleShowsUnderItsTitle() throws Exception {
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        // This order has no journeyFilePath, and its second day has only an emptyMsg instead of a
        // journey.
        DailyOrderDetailActivity.start(detail, new Order().parse("{\"orderNo\":\"R2026121402\",\"orderType\":3,\"orderCategory\":1,\"journeyList\":["
                + "{\"dateStr\":\"2026-12-14\",\"journey\":{\"description\":\"Asakusa and Tokyo Skytree\",\"hasDetailUrl\":true,"
                + "\"itemList\":[{\"hours\":\"10:00\",\"description\":\"Senso-ji\"}]}},{\"dateStr\":\"2026-12-15\",\"emptyMsg\":\"Meiji Shrine\"}]}"));
        DailyOrderDetailActivity activity = Robolectric.buildActivity(DailyOrderDetailActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        // The schedule item shows as its hours and description joined by two spaces.
        OrderScreens.assertShown(activity, "2026-12-14", "Asakusa and Tokyo Skytree", "10:00  Senso-ji", "Meiji Shrine");
        // Counted over every shown text, so a note repeated per day or per item would fail.
        assertEquals(1, java.util.Collections.frequency(OrderScreens.shownTexts(activity), "已定位"));
    }

    @Test
    public void withoutTheDetailsOrderItAsksTheServer() throws Exception {
        Intent intent = new Intent(app, DailyOrderDetailActivity.class);
        // Only the order number is passed, so the screen has no order until it requests one.
        intent.putExtra(DailyOrderDetailActivity.EXTRA_ORDER_NO, "R2026121402");
        Robolectric.buildActivity(DailyOrderDetailActivity.class, intent).setup().get();
        // The request is sent asynchronously; waitFor polls until the server has recorded it.
        assertTrue(OrderScreens.waitFor(() -> !stand.requests("/order/detail").isEmpty()));
        assertTrue(stand.requests("/order/detail").get(0).contains("\"orderNo\":\"R2026121402\""));
        // Gives the reply time to be handled before stop shuts the server down.
        OrderScreens.idle(300);
    }
}
