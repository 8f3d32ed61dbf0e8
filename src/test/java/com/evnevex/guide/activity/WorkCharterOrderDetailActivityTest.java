/*
 * Opens served orders in WorkCharterOrderDetailActivity the way the work tab does, each against
 * its own StubServer. startServer copies stubs/backend/data into a temporary folder and edits the
 * detail JSON by plain text replacement to put the order into a given status. It then starts the
 * server on a free port, points the app's "dev_env_host" preference at it and creates HbcService,
 * so it must run before open. open builds the activity with the order number, type and source,
 * then waits until the server's request log shows the detail request. Step tests tap the service
 * button, confirm the dialog and poll the same log for the step's request and its JSON fields. The
 * other tests check layout: views on screen, captions left of or above their values, and panes
 * that show or hide.
 */
package com.evnevex.guide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.evnevex.guide.R;
import com.evnevex.guide.service.HbcService;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import backend.StubServer;

/**
 * The served order R2026121402 of the stand-in, opened the way the work tab opens it, in each
 * state of its service; every step's tap sends its request.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
public class WorkCharterOrderDetailActivityTest {

    /**
     * Path of the order detail stub relative to the data folder; every edit passed to startServer
     * is applied to this one file only.
     */
    private static final String DETAIL = "ygapp/trade/v1.5/g/order/detail.json";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Stays null when a test fails before starting the server, which is why stop checks it.
     */
    private StubServer server;
    /**
     * The file the server writes its requests into; requests() and waitFor read it.
     */
    private File log;

    @After
    public void stop() {
        // The server is stopped even after a failed test, so its port and thread do not outlive
        // the test.
        if (server != null) {
            server.stop();
        }
    }

    /** The served order's proof pictures, as the stand-in ships them. */
    private static final String PROOF = "\"serviceVoucherPics\": [{\"name\": \"Guests at the pickup point\", \"remark\": \"The guests with their luggage at the arrivals exit\", \"demoUrl\": \"\"}],";

    /** The stand-in's data with the served order's detail edited (from -> to, in pairs). */
    private void startServer(String... edits) throws Exception {
        // A relative path, so the tests must run with the project directory as the working
        // directory.
        Path source = new File("stubs/backend/data").toPath();
        Path data = folder.newFolder("data").toPath();
        // Files.walk lists the source folder first and each directory before its contents, so the
        // directories exist before files are copied into them.
        try (Stream<Path> files = Files.walk(source)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                // The relative path is taken as a string and re-rooted under the copy, keeping the
                // stub tree's layout.
                Path target = data.resolve(source.relativize(file).toString());
                if (Files.isDirectory(file)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(file, target);
                }
            }
        }
        Path detail = data.resolve(DETAIL);
        String json = new String(Files.readAllBytes(detail), StandardCharsets.UTF_8);
        // Edits come in pairs, from then to: for example ("\"orderStatus\": 3", "\"orderStatus\":
        // 6") moves the order to status 6. An odd count makes edits[i + 1] throw.
        for (int i = 0; i < edits.length; i += 2) {
            // Each "from" text must exist, so a changed stub fails here instead of quietly testing
            // the shipped state.
            assertTrue(json.contains(edits[i]));
            // String.replace changes every occurrence, not just the first.
            json = json.replace(edits[i], edits[i + 1]);
        }
        Files.write(detail, json.getBytes(StandardCharsets.UTF_8));
        log = folder.newFile("requests.log");
        // Port 0 lets the system pick a free port; getPort gives the port actually bound, which
        // goes into the host below.
        server = StubServer.start(0, data.toFile(), log);
        // commit writes synchronously, so the service created next already sees the new host.
        app.getSharedPreferences("env_config", 0).edit().putString("dev_env_host", "http://127.0.0.1:" + server.getPort()).commit();
        // Created only after the host is stored.
        Robolectric.buildService(HbcService.class).create();
        OrderScreens.forgetPopupPlans();
        OrderScreens.forgetFileProviderPaths();
    }

    private String requests() throws Exception {
        // the stand-in writes its log with the first request
        return log.exists() ? new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8) : "";
    }

    /** Runs the main looper until the log holds the path; returns the log from its last line on. */
    private String waitFor(String path) throws Exception {
        // At most 6000 passes of 10 ms each. Every pass runs the main looper's queued tasks, so
        // the app's callbacks can send the request being waited for.
        for (int i = 0; i < 6000 && !requests().contains(path); i++) { // a minute at least, for a loaded machine
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // About 200 ms more once the path shows, so the handling of the reply on the main thread
        // has run before the test asserts on the screen.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        String all = requests();
        // The whole log is the message, so a failure shows every request that was sent.
        assertTrue(all, all.contains(path));
        // lastIndexOf picks the latest request to that path, and the rest of the log, its body
        // included, is returned. For example "POST /g/order/guidearrive {...}" yields
        // "/g/order/guidearrive {...}".
        return all.substring(all.lastIndexOf(path));
    }

    /** No reply of the stand-in was missing (the app logs each failed request). */
    private static void assertAnswered() {
        // Scans every message Robolectric captured and fails on the first one that contains "no
        // stub".
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.msg, item.msg != null && item.msg.contains("no stub"));
        }
    }

    private WorkCharterOrderDetailActivity open() throws Exception {
        // The order most tests use, opened with type "3".
        return open("R2026121402", "3");
    }

    private WorkCharterOrderDetailActivity open(String orderNo, String orderType) throws Exception {
        Intent intent = new Intent(app, WorkCharterOrderDetailActivity.class);
        intent.putExtra("order_no", orderNo);
        intent.putExtra("order_type", orderType);
        // The source extra the work tab sends; the activity is opened exactly as that tab opens
        // it.
        intent.putExtra("key_source", "TravelFragment");
        WorkCharterOrderDetailActivity activity = Robolectric.buildActivity(WorkCharterOrderDetailActivity.class, intent).setup().get();
        // Returns only after the detail request was sent and its reply handled, so the tests see a
        // filled screen.
        waitFor("/g/order/detail");
        return activity;
    }

    /** Taps the service button and confirms its dialog; returns the step's logged request. */
    private String step(String path) throws Exception {
        // Opens a fresh activity, so step must follow startServer in the same test.
        WorkCharterOrderDetailActivity activity = open();
        // The tap opens a confirmation dialog; the request is sent only after its positive button
        // is pressed.
        OrderScreens.tap(activity.findViewById(R.id.bottom_order_status_btn));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return waitFor(path);
    }

    @Test
    public void arrivingSendsGuideArriveAndOpensTheProofUpload() throws Exception {
        // No edits: the order's status as shipped is the one whose service step is the arrival.
        startServer();
        WorkCharterOrderDetailActivity activity = open();
        OrderScreens.tap(activity.findViewById(R.id.bottom_order_status_btn));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The arrival request must carry this order's number in its JSON body.
        String line = waitFor("/g/order/guidearrive");
        assertTrue(line, line.contains("\"orderNo\":\"R2026121402\""));
        // the order asks for proof pictures: their upload opens once the arrival is taken
        Intent[] upload = new Intent[1];
        // A one-element array lets the lambda hand the started intent out of the polled condition.
        assertTrue(OrderScreens.waitFor(() -> (upload[0] = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity()) != null));
        assertEquals(UploadProvePictureActivity.class.getName(), upload[0].getComponent().getClassName());
    }

    @Test
    public void pickingUpSendsReceiveGuestForTheFirstGuest() throws Exception {
        // Status 3 becomes 4, so the same button becomes the guest pickup step.
        startServer("\"orderStatus\": 3", "\"orderStatus\": 4");
        String line = step("/g/order/receivegust");
        // The request names the order's first guest and that guest's sub-order number.
        assertTrue(line, line.contains("\"userName\":\"Emma Clark\"") && line.contains("\"subOrderNo\":\"R2026121402-1\""));
    }

    @Test
    public void confirmingThePriceAtTheStrokeEndSendsConfirmCost() throws Exception {
        // Status 6 makes the button the price confirmation at the end of the stroke.
        startServer("\"orderStatus\": 3", "\"orderStatus\": 6");
        String line = step("/g/order/confirmcost");
        assertTrue(line, line.contains("\"orderNo\":\"R2026121402\""));
        // The step's reply was found among the stubs as well.
        assertAnswered();
    }

    /** The work tab's pickup opens its own detail with its countdown, contact time and fee rows; contacting the guest is recorded. */
    @Test
    public void theWorkTabsPickupShowsItsFeesAndRecordsTheContact() throws Exception {
        // Replacing a text with itself leaves the data as shipped, but the assert in startServer
        // still proves the status text is there.
        startServer("\"orderStatus\": 3", "\"orderStatus\": 3");
        WorkCharterOrderDetailActivity activity = open("R181215080010", "1");
        OrderScreens.assertShown(activity, "Haneda Airport T3", "JPY 8,400", "JPY 1,000");
        // the countdown of its work-tab row, and the time to call the guest
        OrderScreens.assertShown(activity, OrderScreens.moved("12月14日 18:00-21:00"));
        // shownTexts serves as the message, so a failure prints everything the screen showed.
        assertTrue(OrderScreens.shownTexts(activity).toString(), OrderScreens.showsCountdown(OrderScreens.shownTexts(activity), "2026-12-15 08:30:00"));
        activity.findViewById(R.id.bottom_order_status_btn).performClick();
        // Running the looper lets the dialog the click posted show before it is fetched.
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        String line = waitFor("/g/order/contract");
        assertTrue(line, line.contains("\"orderNo\":\"R181215080010\""));
        assertAnswered();
    }

    @Test
    public void finishingSendsCompleteOrder() throws Exception {
        // Status 5 with the proof pictures removed (replaced by ""), so the finish step sends the
        // completion without first asking for pictures.
        startServer("\"orderStatus\": 3", "\"orderStatus\": 5", PROOF, "");
        String line = step("/g/order/complete");
        assertTrue(line, line.contains("\"orderNo\":\"R2026121402\""));
    }

    /** The detail fills the screen above the service bar; its top's "更多" opens the menu. */
    @Test
    public void theDetailIsReadAboveTheBarAndItsMenuOpens() throws Exception {
        startServer("\"orderStatus\": 3", "\"orderStatus\": 3");
        WorkCharterOrderDetailActivity activity = open();
        android.view.View scroll = activity.findViewById(R.id.order_detail_scrollview);
        android.view.View bar = activity.findViewById(R.id.order_work_do_view);
        assertTrue(OrderScreens.onScreen(activity.findViewById(R.id.bottom_order_status_btn)));
        // The detail must take more than twice the service bar's height.
        assertTrue(scroll.getHeight() > 2 * bar.getHeight());
        // The scroll view ends exactly where the bar begins, so the bar covers none of the detail.
        assertEquals(scroll.getBottom(), bar.getTop());
        // the confirm-service row, the contact hint and "发送行程" belong to other states
        for (int id : new int[]{R.id.bottom_order_status_time_confirm, R.id.order_best_contact_time_value, R.id.bottom_send_stroke_btn}) {
            // These views belong to other states of the order and must not show in status 3.
            assertTrue(!activity.findViewById(id).isShown());
        }
        android.view.View more = activity.findViewById(R.id.order_detail_menu_layout);
        assertTrue(OrderScreens.onScreen(more));
        OrderScreens.tap(more);
        // The tap on "更多" makes the menu view visible.
        assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.order_detail_menu_view).getVisibility());
        // 遇到问题 (after 订单动态) hands on the order's car, which a transfer names
        android.widget.GridView menu = activity.findViewById(R.id.order_detail_menu_gridview);
        // Position 1 is the second item of the grid.
        menu.performItemClick(menu.getChildAt(1), 1, 1);
        Intent problems = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(EncounterProblemsActivity.class.getName(), problems.getComponent().getClassName());
        // The car id and car model id come from the order's stub data.
        assertEquals("C2001", problems.getStringExtra("key_car_id"));
        assertEquals("100007", problems.getStringExtra("key_car_mode_id"));
    }

    /** A running order with proof pictures and a new track: the proof button opens the upload, the mark has a size. */
    @Test
    public void theTopShowsTheNewTrackMarkAndOpensTheProofUpload() throws Exception {
        // Status 4 is a running order, so the top shows the new track mark and the proof button.
        startServer("\"orderStatus\": 3", "\"orderStatus\": 4");
        WorkCharterOrderDetailActivity activity = open();
        assertTrue(OrderScreens.onScreen(activity.findViewById(R.id.order_detail_top_new_track)));
        android.widget.TextView proof = activity.findViewById(R.id.mine_toolbar_topthings);
        assertEquals("上传凭据", proof.getText().toString());
        assertTrue(OrderScreens.onScreen(proof));
        OrderScreens.tap(proof);
        Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(UploadProvePictureActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The order waiting to be settled, as shipped: its top offers the proof pictures' upload. */
    @Test
    public void theSettlingOrderOffersTheProofUpload() throws Exception {
        startServer();
        // Type "2" with this order number opens the order that is waiting to be settled.
        WorkCharterOrderDetailActivity activity = open("R2026121302", "2");
        android.widget.TextView proof = activity.findViewById(R.id.mine_toolbar_topthings);
        assertEquals("上传凭据", proof.getText().toString());
        assertTrue(OrderScreens.onScreen(proof));
    }

    /** The charter's days, opened from "包车行程", under the captioned remark (a planned day with its arrival time): the airport map goes with the airport row, hidden here. */
    @Test
    public void theCharterDaysShowNoAirportMapWithoutTheAirport() throws Exception {
        startServer("\"orderStatus\": 3", "\"orderStatus\": 3");
        WorkCharterOrderDetailActivity activity = open();
        OrderScreens.tap(activity.findViewById(R.id.order_detail_map_btn));
        // Polled, because the charter's days load only after the tap.
        assertTrue(OrderScreens.waitShown(activity, "Remarks: ", "Narita pick-up, Asakusa and Tokyo Skytree, then Park Hotel Tokyo",
                "Meiji Shrine and Shibuya, back to Park Hotel Tokyo", "18:00 抵达酒店"));
        // The airport map text must be absent, as this order has no airport row.
        assertTrue(!OrderScreens.shownTexts(activity).contains("机场地图"));
    }

    /** The charter's itinerary file, from "包车行程": downloaded from the server, then opened in a PDF viewer; the button stays finished. */
    @Test
    public void theItineraryDownloadsAndOpens() throws Exception {
        startServer();
        // No edits: the order as shipped offers the itinerary download.
        WorkCharterOrderDetailActivity activity = open();
        OrderScreens.tap(activity.findViewById(R.id.order_detail_map_btn));
        OrderScreens.assertShown(activity, "下载行程单");
        android.view.View button = activity.findViewById(R.id.journey_download_btn_layout);
        assertTrue(OrderScreens.onScreen(button));
        // the main thread is busy until the file is saved: its progress is still queued then
        button.performClick();
        File saved = new File(app.getExternalCacheDir(), "R2026121402.pdf");
        // Waits at most about a minute for the saved file to reach the size of the served file,
        // without running the looper.
        for (int i = 0; i < 6000 && saved.length() < new File("stubs/backend/data/journey/R2026121402.pdf").length(); i++) {
            Thread.sleep(10);
        }
        // A short extra pause after the size matches, before the viewer intent is polled.
        Thread.sleep(200);
        Intent[] viewer = new Intent[1];
        assertTrue(OrderScreens.waitFor(() -> (viewer[0] = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity()) != null));
        assertEquals(Intent.ACTION_VIEW, viewer[0].getAction());
        assertEquals("application/pdf", viewer[0].getType());
        assertTrue(requests().contains("GET /journey/R2026121402.pdf"));
        // The saved file must equal the served file byte for byte.
        assertTrue(java.util.Arrays.equals(Files.readAllBytes(new File("stubs/backend/data/journey/R2026121402.pdf").toPath()),
                Files.readAllBytes(saved.toPath())));
        android.widget.TextView text = activity.findViewById(R.id.journey_download_text);
        // Lets the button's text update that was posted run before it is read.
        OrderScreens.idle(100);
        assertEquals("PDF行程单", text.getText().toString());
        // A second tap opens the viewer again, and the text stays the finished one.
        OrderScreens.tap(button);
        assertEquals("application/pdf", org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity().getType());
        assertEquals("PDF行程单", text.getText().toString());
    }

    /** The contact's "电话", scrolled to in the detail, copies the guest's number. */
    @Test
    public void theContactsPhoneCopiesTheNumber() throws Exception {
        startServer("\"orderStatus\": 3", "\"orderStatus\": 3");
        WorkCharterOrderDetailActivity activity = open();
        android.view.View call = activity.findViewById(R.id.order_info_constact_call1);
        // Asks the scrolling parents to bring the whole view into sight; the idle lets the scroll
        // settle before onScreen is checked.
        call.requestRectangleOnScreen(new android.graphics.Rect(0, 0, call.getWidth(), call.getHeight()), true);
        OrderScreens.idle(50);
        assertTrue(OrderScreens.onScreen(call));
        OrderScreens.tap(call);
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) app.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("44 7700900123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void confirmingTheServiceSendsConfirmService() throws Exception {
        // With the flag set the bar shows the confirm-service row, and "发送行程" is hidden.
        startServer("\"guideConfirmService\": false", "\"guideConfirmService\": true");
        WorkCharterOrderDetailActivity activity = open();
        android.view.View confirm = activity.findViewById(R.id.bottom_order_status_time_confirm);
        assertTrue(OrderScreens.onScreen(confirm));
        assertTrue(!activity.findViewById(R.id.bottom_send_stroke_btn).isShown());
        OrderScreens.tap(confirm);
        String line = waitFor("/g/order/guideConfirmService");
        assertTrue(line, line.contains("\"orderNo\":\"R2026121402\""));
    }

    /** The served order's append orders are listed under the prices and open their detail. */
    @Test
    public void appendOrdersAreListedAndOpen() throws Exception {
        startServer("\"orderStatus\": 3", "\"orderStatus\": 3");
        WorkCharterOrderDetailActivity activity = open();
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(R.id.order_price_append_list);
        // Exactly one append order in this order's data.
        assertTrue(list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // the passenger row's expander has a place to tap
        assertTrue(activity.findViewById(R.id.order_info_constact_more_layout).getHeight() > 0);
        // Measure specs of 0 are UNSPECIFIED; measuring and laying out by hand makes the list
        // create its rows before getChildAt(0) is read.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(AdditionalOrderActivity.class.getName(), next.getComponent().getClassName());
        // The append number travels to the next screen under "appendNo".
        assertEquals("A2026121402", next.getStringExtra("appendNo"));
    }

    /** The pickup's one price card: each amount on screen with its caption to its left, the extra fees' total too. */
    @Test
    public void eachPriceHasItsCaption() throws Exception {
        startServer();
        WorkCharterOrderDetailActivity activity = open("R181215080010", "1");
        // The rows and the ids line up by index: each id's amount must show the text at index 1
        // and its caption the text at index 0.
        String[][] rows = {{"导服费", "JPY 8,400"}, {"导服费（人民币）", "¥ 410"}, {"乘车费", "JPY 7,400"}, {"附加服务费合计", "JPY 1,000"}};
        int[] ids = {R.id.order_price_currency_value, R.id.order_price_cny_value, R.id.order_price_attatchment_real_income, R.id.order_price_add_real_income};
        for (int i = 0; i < ids.length; i++) {
            android.widget.TextView amount = activity.findViewById(ids[i]);
            // The caption is read as the first child of the amount's parent, so each amount must
            // sit in its own row.
            android.view.ViewGroup row = (android.view.ViewGroup) amount.getParent();
            amount.requestRectangleOnScreen(new android.graphics.Rect(0, 0, amount.getWidth(), amount.getHeight()), true);
            OrderScreens.idle(50);
            android.widget.TextView caption = (android.widget.TextView) row.getChildAt(0);
            assertEquals(rows[i][1], amount.getText().toString());
            assertEquals(rows[i][0], caption.getText().toString());
            assertTrue(OrderScreens.onScreen(amount) && OrderScreens.onScreen(caption));
            // The caption ends at or before the point where the amount starts; both sit in the
            // same parent, so they share coordinates.
            assertTrue(caption.getRight() <= amount.getLeft());
        }
        // one price card, the notes' fee pane
        assertEquals(1, java.util.Collections.frequency(OrderScreens.shownTexts(activity), "导服费（人民币）"));
    }

    /** The pickup's flight, addresses and distance: each caption on its value's row, hidden with it. */
    @Test
    public void eachAddressRowHoldsItsCaption() throws Exception {
        startServer();
        WorkCharterOrderDetailActivity activity = open("R181215080010", "1");
        OrderScreens.assertShown(activity, "接机航班", "NH862", "接机地址", "Haneda Airport T3", "送达地址", "Hotel Gracery Shinjuku", "里程", "24km");
        int[][] rows = {{R.id.frag_order_work_item_flight_layout, R.id.frag_order_work_item_flight_label, R.id.frag_order_work_item_flight},
                {R.id.order_detail_start_address_layout, R.id.order_detail_start_address_label, R.id.order_detail_start_address},
                {R.id.order_detail_dest_address_layout, R.id.order_detail_dest_address_label, R.id.order_detail_dest_address}};
        for (int[] ids : rows) {
            android.view.View caption = activity.findViewById(ids[1]);
            android.view.View value = activity.findViewById(ids[2]);
            int[] at = new int[2];
            int[] valueAt = new int[2];
            // Window coordinates, so caption and value compare even if they sit in different
            // parents.
            caption.getLocationInWindow(at);
            value.getLocationInWindow(valueAt);
            // Same top y, and the caption's right edge is at or before the value's left edge.
            assertTrue(at[1] == valueAt[1] && at[0] + caption.getWidth() <= valueAt[0]);
            // Hiding the row's layout must hide both views, which shows they sit inside it.
            activity.findViewById(ids[0]).setVisibility(android.view.View.GONE);
            assertFalse(caption.isShown() || value.isShown());
        }
        android.view.ViewGroup distance = activity.findViewById(R.id.frag_order_work_item_way_layout);
        assertEquals("里程", ((android.widget.TextView) distance.getChildAt(0)).getText().toString());
    }

    /** The pickup's main panel and fee pane: each value on its caption's row, hidden with it; nothing empty shows. */
    @Test
    public void eachOrderInfoRowHoldsItsCaption() throws Exception {
        // Empties the remark and adds a passenger count, so the passenger row has a value while
        // the remark has nothing to show.
        startServer("\"userRemark\": \"Flight may be late, please check\"", "\"userRemark\": \"\", \"passengerInfo\": {\"adultNum\": 2, \"childNum\": 1}");
        WorkCharterOrderDetailActivity activity = open("R181215080010", "1");
        int[][] rows = {{R.id.order_info_passenger_layout, R.id.order_info_passenger}, {R.id.main_toolbar_order_carinfo_layout, R.id.order_info_carinfo},
                {R.id.main_toolbar_order_acceptcar_layout, R.id.order_info_accpetcar_mode}, {R.id.order_notes_fee_content_fee1_layout, R.id.order_notes_fee_content_fee1}};
        String[] captions = {"乘车人数", "用车车型", "服务车辆", "费用包含"};
        for (int i = 0; i < rows.length; i++) {
            android.view.ViewGroup row = activity.findViewById(rows[i][0]);
            android.widget.TextView value = activity.findViewById(rows[i][1]);
            // Each value must be visible and not empty before its row is hidden.
            assertTrue(captions[i], value.isShown() && value.getText().length() > 0);
            assertEquals(captions[i], ((android.widget.TextView) row.getChildAt(0)).getText().toString());
            row.setVisibility(android.view.View.GONE);
            assertFalse(captions[i], value.isShown());
        }
        for (String text : OrderScreens.shownTexts(activity)) {
            // No shown text may be empty or the placeholder "查看".
            assertFalse(text.isEmpty() || "查看".equals(text));
        }
    }

    /**
     * The notes' tab strip: each tab once, the fee tab marked over the fee pane that shows first,
     * and a tab shows its own pane, with the order's texts, under its underline.
     */
    @Test
    public void theNotesTabsSwitchTheirPanes() throws Exception {
        startServer();
        WorkCharterOrderDetailActivity activity = open("R181215080010", "1");
        OrderScreens.assertShown(activity, "导服费", "车费、司导服务费、油费、过路费、停车费");
        assertTrue(activity.findViewById(R.id.order_detail_notes_tab_price_descrption_line).isShown());
        assertEquals(1, java.util.Collections.frequency(OrderScreens.shownTexts(activity), "退改规则"));
        activity.findViewById(R.id.order_detail_notes_tab_price_back_tab).performClick();
        OrderScreens.idle(50);
        assertTrue(activity.findViewById(R.id.order_detail_notes_tab_price_back_line).isShown());
        // the titles read on the strip: the chosen one's #333333, and the others' #888888 as well as
        // it reads on any colour (3.5:1 on white)
        android.widget.TextView chosen = activity.findViewById(R.id.order_detail_notes_tab_price_back);
        android.view.View strip = chosen;
        // Walks up to the tab strip view; if none is found, the cast at the root throws and the
        // test fails.
        while (!(strip instanceof com.evnevex.guide.widget.order.OrderDetailNoteFloatTabView)) {
            strip = (android.view.View) strip.getParent();
        }
        // The chosen tab's title must reach a contrast of 4.5:1 against the strip, the other tabs'
        // titles 3.5:1.
        assertTrue(OrderScreens.contrast(chosen, strip) >= 4.5);
        assertTrue(OrderScreens.contrast(activity.findViewById(R.id.order_detail_notes_tab_notices), strip) >= 3.5);
        // Choosing another tab hides the fee pane.
        assertFalse(activity.findViewById(R.id.order_info_notes_fee_content_layout).isShown());
        OrderScreens.assertShown(activity, "服务开始前24小时以上取消，全额退款");
        activity.findViewById(R.id.order_detail_notes_tab_notices_tab).performClick();
        OrderScreens.idle(50);
        OrderScreens.assertShown(activity, "接机须知", "航班延误时按实际落地时间接机，免费等待90分钟");
        assertFalse(activity.findViewById(R.id.order_info_notes_rule).isShown());
    }

    /**
     * The ordinary contact card: the WeChat id beside its own copy button, the other contacts one
     * under the other, and 消息 opening the guest's chat.
     */
    @Test
    public void theContactCardCopiesTheWeChatIdAndOpensTheChat() throws Exception {
        // Puts a second passenger ahead of the first, so the expander has two contacts to list.
        startServer("\"passengers\": [{\"name\": \"Tom Clark\"", "\"passengers\": [{\"name\": \"Amy Clark\"}, {\"name\": \"Tom Clark\"");
        WorkCharterOrderDetailActivity activity = open();
        OrderScreens.assertShown(activity, "Black, 2021, 7 seats");
        android.view.View copy = activity.findViewById(R.id.order_info_constact_wx);
        copy.requestRectangleOnScreen(new android.graphics.Rect(0, 0, copy.getWidth(), copy.getHeight()), true);
        OrderScreens.idle(50);
        // Both the copy button and the WeChat id must be on screen together.
        assertTrue(OrderScreens.onScreen(copy) && OrderScreens.onScreen(activity.findViewById(R.id.order_info_constact_weixin)));
        OrderScreens.tap(copy);
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) app.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("emma_c"));

        OrderScreens.idle(50);
        activity.findViewById(R.id.order_info_constact_more_layout).performClick();
        android.view.ViewGroup others = activity.findViewById(R.id.order_info_constact_child_layout);
        OrderScreens.idle(50);
        assertEquals(2, others.getChildCount());
        // Two children, the second with a width and starting below the first one's bottom, so the
        // contacts are stacked.
        assertTrue(others.isShown() && others.getChildAt(1).getWidth() > 0 && others.getChildAt(1).getTop() >= others.getChildAt(0).getBottom());

        // Clears the intents started earlier, so the next one read is the chat's.
        org.robolectric.Shadows.shadowOf(app).clearNextStartedActivities();
        OrderScreens.idle(50);
        activity.findViewById(R.id.order_info_constact_im).performClick();
        OrderScreens.idle(50);
        Intent chat = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(NIMChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat opens on the guest's session id from the order data.
        assertEquals("nimU20031", chat.getStringExtra("sessionId"));
    }

    /** The finished pickup's detail shows the guest's review and the guide's reply, which a closed review hides whole. */
    @Test
    public void theFinishedOrderShowsTheGuestsReview() throws Exception {
        startServer();
        // Type "1" with this number opens the finished pickup that has a review.
        WorkCharterOrderDetailActivity activity = open("R2026121001", "1");
        OrderScreens.assertShown(activity, "客人已评价", "Wang Fang", "非常满意", "司导非常准时，车辆干净，推荐！", "车辆整洁", "回评：谢谢您的好评");
        // The feedback view stays hidden in this state.
        assertFalse(activity.findViewById(R.id.order_assessment_faceback).isShown());
        // as the code closes one of several reviews
        activity.findViewById(R.id.order_assessment_expand_content).setVisibility(android.view.View.GONE);
        assertFalse(activity.findViewById(R.id.order_assessment_content_text).isShown() || activity.findViewById(R.id.order_assessment_faceback_text).isShown());
    }

    /** At the stroke's end the bar shows the order price and the day sums of the extra costs. */
    @Test
    public void theStrokeEndShowsThePriceRow() throws Exception {
        startServer("\"orderStatus\": 3", "\"orderStatus\": 6");
        WorkCharterOrderDetailActivity activity = open();
        // A height above 0 means the price row is laid out and not GONE.
        assertTrue(activity.findViewById(R.id.wait_order_addprice_layout).getHeight() > 0);
    }
}
