/*
 * Exercises the order offer screen against a StubServer whose request log, in a per-test temporary
 * folder, shows what the screen sent. open() builds the screen from the order_no and order_type
 * extras and waits until the detail request has been logged. waitFor() polls that log while
 * turning the main looper, so asynchronous responses reach the screen between polls. The helpers
 * build on one another: cars() opens and lays out the car picker, acceptWithCar() picks a row and
 * confirms, and acceptWithARaise() drives the separately built asking-price screen and feeds its
 * result back.
 */
package com.evnevex.guide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evnevex.guide.R;
import com.evnevex.guide.service.HbcService;
import com.evnevex.guide.service.LocationService;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import backend.StubServer;

/** The offered orders of the stand-in, opened the way the order tab and the new-order message open them. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
public class WaitOrderInfoActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;
    private File log;

    @Before
    public void start() throws Exception {
        start(new File("stubs/backend/data"));
    }

    /**
     * Can be called again to restart on another data folder: a running server is stopped first so
     * only one answers, and the host setting is rewritten with the new port.
     */
    private void start(File data) throws Exception {
        if (server != null) {
            server.stop();
        }
        // nanoTime gives each start its own log name, so a restarted server's log never holds an
        // earlier server's requests.
        log = new File(folder.getRoot(), "requests-" + System.nanoTime() + ".log");
        server = StubServer.start(0, data, log);
        app.getSharedPreferences("env_config", 0).edit().putString("dev_env_host", "http://127.0.0.1:" + server.getPort()).commit();
        Robolectric.buildService(HbcService.class).create();
    }

    @After
    public void stop() {
        server.stop();
    }

    private String requests() throws Exception {
        // the stand-in writes its log with the first request
        return log.exists() ? new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8) : "";
    }

    /** Runs the main looper until the log holds the path (the requests are asynchronous). */
    private String waitFor(String path) throws Exception {
        // The log is read again on every pass, and each pass gives the main looper a turn so the
        // callbacks of finished requests run in the meantime.
        for (int i = 0; i < 6000 && !requests().contains(path); i++) { // a minute at least, for a loaded machine
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // Twenty more turns after the path appears give the response to that request, and whatever
        // its callback posts, time to reach the screen before the caller asserts on it.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        String all = requests();
        assertTrue(all, all.contains(path));
        // Returns the log from the last occurrence of the path onward, so the caller checks the
        // newest such request and what follows it. With two agree requests logged, only the second
        // is seen.
        return all.substring(all.lastIndexOf(path));
    }

    /** A tap; ButterKnife takes one tap per main-looper turn. */
    private static void click(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private WaitOrderInfoActivity open(String orderNo) throws Exception {
        Intent intent = new Intent(app, WaitOrderInfoActivity.class);
        intent.putExtra("order_no", orderNo);
        // Every order here is opened with order_type "1"; only the order number varies between
        // tests.
        intent.putExtra("order_type", "1");
        WaitOrderInfoActivity activity = Robolectric.buildActivity(WaitOrderInfoActivity.class, intent).setup().get();
        // Each offer's screen first fetches its detail; returning only after that request is
        // logged keeps later assertions from racing the load.
        waitFor("/neworder/detail");
        return activity;
    }

    /** The guide's cars as the picker lists them, laid out. */
    private static RecyclerView cars(WaitOrderInfoActivity activity) {
        click(activity, R.id.wait_order_do_change_car);
        RecyclerView cars = activity.findViewById(R.id.wait_order_cars_list);
        // The list is measured at an exact 1080 px width and at most 1920 px high, then laid out
        // at its measured height. This gives its rows sizes and view holders; without a layout,
        // findViewHolderForAdapterPosition can return null.
        cars.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        cars.layout(0, 0, 1080, cars.getMeasuredHeight());
        return cars;
    }

    /** Accepts with the car at this place of the picker. */
    private static void acceptWithCar(WaitOrderInfoActivity activity, int position) {
        // position is the adapter position: 0 is the first car listed, 1 the second.
        cars(activity).findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
        // Taps the offer's accept button, then the confirm button of the sheet it opens.
        click(activity, R.id.wait_order_do_yes_txt);
        click(activity, R.id.accept_confirm_order);
    }

    /** The car still under review is refused with the server's reasons; the signed car takes the order. */
    @Test
    public void aCarUnderReviewIsRefusedAndTheSignedOneAccepts() throws Exception {
        WaitOrderInfoActivity activity = open("R2026121401");
        // the bar names the first car, brand and name apart
        assertEquals("Toyota Alphard", ((android.widget.TextView) activity.findViewById(R.id.wait_order_accept_carname)).getText().toString());
        // two cars: the chooser's mark shows its picture
        android.widget.ImageView mark = activity.findViewById(R.id.wait_order_car_icon);
        // isShown alone also passes for an empty view, so the width and drawable checks prove the
        // picture was laid out and set.
        assertTrue(mark.isShown() && mark.getWidth() > 0 && mark.getDrawable() != null);
        RecyclerView cars = cars(activity);
        OrderScreens.assertShown(activity, "Alphard Executive Lounge", "Serena Highway Star");
        // the chosen car's row stands apart from the other's
        View chosen = cars.findViewHolderForAdapterPosition(0).itemView;
        View other = cars.findViewHolderForAdapterPosition(1).itemView;
        assertTrue(chosen.getHeight() > 0 && other.getHeight() > 0);
        // Both rows' backgrounds are ColorDrawables, so their colours can be compared directly.
        assertTrue(((android.graphics.drawable.ColorDrawable) chosen.getBackground()).getColor() != ((android.graphics.drawable.ColorDrawable) other.getBackground()).getColor());
        // Closes the picker opened above, since acceptWithCar opens it again through cars().
        click(activity, R.id.wait_order_do_change_car);
        acceptWithCar(activity, 1);
        // Before accepting, the screen asks /acpOrderPerm about the chosen car; C2002 is the
        // second row picked just above.
        String perm = waitFor("/acpOrderPerm");
        assertTrue(perm, perm.contains("\"guideCarId\":\"C2002\""));
        androidx.appcompat.app.AlertDialog refusal = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The refusal dialog follows the asynchronous reply, so it is polled until it shows.
        assertTrue(OrderScreens.waitFor(refusal::isShowing));
        String reasons = ((android.widget.TextView) refusal.findViewById(android.R.id.message)).getText().toString();
        // The message carries the server's reasons, with the second one starting on a new line.
        assertTrue(reasons, reasons.contains("仍在审核中") && reasons.contains("\n审核通过后"));
        // A refused car must stop the flow before the agree request is sent.
        assertTrue(!requests().contains("/deliveryorder/agree"));
        refusal.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();

        // The first row, car C2001, now goes through; the agree body also carries the offer's
        // allocation id.
        acceptWithCar(activity, 0);
        String agree = waitFor("/deliveryorder/agree");
        assertTrue(agree, agree.contains("\"orderNo\":\"R2026121401\"") && agree.contains("\"allocateGid\":\"AG2026121401\"")
                && agree.contains("\"guideCarId\":\"C2001\""));
    }

    /**
     * The guide's position is reported (the GPS being off is reported as an error), then the
     * order tab's urgent offer asks a price within its span, shows the distance to it, and takes
     * the guide's PK card.
     */
    @Test
    public void theUrgentOfferTakesARaisedPriceAndThePkCard() throws Exception {
        // Only the network provider is on and has a last known location, so a position can be
        // reported while the disabled GPS provider is reported as an error.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLongitude(140.3929);
        fix.setLatitude(35.772);
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
        // The service's polling thread ends at once: the test takes the one poll it needs.
        LocationService.keepRunning = false;
        // keepRunning is static, so it is reset in finally; later tests then find the service's
        // polling loop running again.
        try {
            Robolectric.buildService(LocationService.class).create();
            LocationService.getLastLocation();
            // The trailing space keeps longer paths that merely begin with /g/position from ending
            // the wait.
            String position = waitFor("/g/position ");
            assertTrue(position, position.contains("\"longitude\":\"140.3929\"") && position.contains("\"latitude\":\"35.772\""));
            waitFor("/g/biz/error");
        } finally {
            LocationService.keepRunning = true;
        }
        // only the GPS report: the position was taken
        assertEquals(1, requests().split("/g/biz/error").length - 1);

        WaitOrderInfoActivity activity = open("R181220093512");
        OrderScreens.assertShown(activity, "Narita International Airport T1", "JPY 16,800", "¥ 820");
        acceptWithARaise(activity);
        // With the raised price back, the screen fetches the confirm information, and the distance
        // it shows comes from that reply.
        String distance = waitFor("/order/takingconfirminfo");
        assertTrue(distance, distance.contains("\"orderNo\":\"R181220093512\""));
        OrderScreens.assertShown(activity, "约12公里");
        android.widget.TextView accept = activity.findViewById(R.id.accept_confirm_order);
        // 4.5 is the usual minimum contrast ratio for body text.
        assertTrue(OrderScreens.contrast(accept, accept) >= 4.5);
        click(activity, R.id.accept_confirm_order);
        // The confirm tap asks whether to use the PK card; the positive button answers yes, which
        // is sent as usePkCardFlag 1.
        androidx.appcompat.app.AlertDialog card = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("是否使用PK速通卡", ((android.widget.TextView) card.findViewById(android.R.id.message)).getText().toString());
        card.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        String agree = waitFor("/deliveryorder/agree");
        // priceGuideRaise 822 is the 820 shown on the offer raised by the two drag steps in
        // acceptWithARaise.
        assertTrue(agree, agree.contains("\"guideCarId\":\"C2001\"") && agree.contains("\"floatId\":\"8\"")
                && agree.contains("\"priceGuideRaise\":\"822\"") && agree.contains("\"usePkCardFlag\":\"1\""));
    }

    /** The offer's 立即接单 and a taken order's waiting button read on colours of their own. */
    @Test
    public void theAcceptButtonAndATakenOrdersWaitingOneReadApart() throws Exception {
        android.widget.TextView accept = open("R2026121401").findViewById(R.id.wait_order_do_yes_txt);
        OrderScreens.waitFor(() -> "立即接单".contentEquals(accept.getText()) && accept.isEnabled());
        assertTrue(OrderScreens.contrast(accept, accept) >= 4.5);
        // This order is already taken, so the same button shows a waiting state and is disabled.
        android.widget.TextView waiting = open("R181215080010").findViewById(R.id.wait_order_do_yes_txt);
        OrderScreens.waitFor(() -> !waiting.isEnabled());
        assertTrue(OrderScreens.contrast(waiting, waiting) >= 4.5);
        // The accept button and the disabled waiting button must differ in colour, not only in
        // text.
        assertTrue(OrderScreens.backgroundColour(accept) != OrderScreens.backgroundColour(waiting));
    }

    /** A pick-up's journey, which has no days, is confirmed by its base alone; then it can be accepted. */
    @Test
    public void aPickupsJourneyIsConfirmedByItsBase() throws Exception {
        WaitOrderInfoActivity activity = open("R2026121401");
        // Waits until the offer's button text is on screen before the journey is opened.
        OrderScreens.waitShown(activity, "立即接单");
        click(activity, R.id.wait_order_journey_layout);
        click(activity, R.id.order_journey_layout_base_confirm_tv);
        // With no days to confirm, the base confirmation alone makes the journey's button
        // clickable.
        assertTrue(activity.findViewById(R.id.order_journey_layout_btn).isClickable());
    }

    /**
     * A daily offer's journey is confirmed, its base and then day by day, each button readable;
     * its Accept, off on a colour of its own until the last day, then opens the confirmation.
     */
    @Test
    public void aDailyOffersJourneyIsConfirmedDayByDayBeforeItsAccept() throws Exception {
        WaitOrderInfoActivity activity = open("R181221100047");
        OrderScreens.waitShown(activity, "查看行程并表态");
        // On a daily offer this button opens the journey rather than accepting.
        click(activity, R.id.wait_order_do_yes_txt);
        android.widget.TextView accept = activity.findViewById(R.id.order_journey_layout_btn);
        assertTrue(accept.isShown() && !accept.isClickable() && OrderScreens.contrast(accept, accept) >= 4.5);
        // The disabled colour is kept so the enabled one can be compared with it at the end.
        int off = OrderScreens.backgroundColour(accept);
        click(activity, R.id.order_journey_layout_base_confirm_tv);
        RecyclerView days = activity.findViewById(R.id.order_journey_layout_base_rv);
        // This offer has two days, confirmed in order at positions 0 and 1.
        for (int i = 0; i < 2; i++) {
            OrderScreens.idle(50);
            android.widget.TextView day = days.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.order_journey_list_adapter_confirm_tv);
            assertTrue("确认本日行程".contentEquals(day.getText()) && OrderScreens.contrast(day, day) >= 4.5);
            day.performClick();
            OrderScreens.idle(50);
            // Fetched again after the click, since the adapter may rebind the row and leave the
            // earlier view stale.
            android.widget.TextView done = days.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.order_journey_list_adapter_confirm_tv);
            assertTrue("已确认".contentEquals(done.getText()) && OrderScreens.contrast(done, done) >= 4.5);
        }
        assertTrue(accept.isClickable() && OrderScreens.contrast(accept, accept) >= 4.5 && OrderScreens.backgroundColour(accept) != off);
        click(activity, R.id.order_journey_layout_btn);
        // The journey's accept hides its own button and brings up the confirmation sheet.
        assertTrue(!accept.isShown() && activity.findViewById(R.id.accept_confirm_order).isShown());
    }

    @Test
    public void givingUpSendsRefuseDeliveryAndCloses() throws Exception {
        WaitOrderInfoActivity activity = open("R2026121401");
        // The accept tap opens the sheet whose give-up button sends the refusal.
        click(activity, R.id.wait_order_do_yes_txt);
        click(activity, R.id.accept_confirm_give_up);
        String refuse = waitFor("/deliveryorder/refuse");
        assertTrue(refuse, refuse.contains("\"orderNo\":\"R2026121401\"") && refuse.contains("\"allocateGid\":\"AG2026121401\""));
        // The screen closes itself once the refusal has been sent.
        assertTrue(activity.isFinishing());
    }

    /** Accepts the order with a price span: the asking-price screen, its price dragged up two steps, confirmed. */
    private WaitOrderInfoActivity acceptWithARaise(WaitOrderInfoActivity activity) throws Exception {
        click(activity, R.id.wait_order_do_yes_txt);
        // The price screen is started for a result. Robolectric only records that intent, so the
        // screen is built by hand from it below.
        Intent ask = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(OrderPriceIncreaseActivity.class.getName(), ask.getComponent().getClassName());

        OrderPriceIncreaseActivity priceActivity = Robolectric.buildActivity(OrderPriceIncreaseActivity.class, ask).setup().get();
        View priceView = priceActivity.findViewById(R.id.price_increase_view);
        // A press at y 100 followed by two upward moves of 5 px each, to 95 and then 90, drags the
        // price up two steps.
        priceView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 100, 0));
        priceView.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 0, 95, 0));
        priceView.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 0, 90, 0));
        ShadowLooper.idleMainLooper();
        // the note and both choices under the picker, on the screen
        for (int id : new int[]{R.id.tv_order_price_introduce, R.id.ll_order_price_agree, R.id.tv_order_price_confirm_order}) {
            // All three views must lie on the screen after the drag, at the fixed screen size set
            // on the class.
            assertTrue(OrderScreens.onScreen(priceActivity.findViewById(id)));
        }
        OrderScreens.tap(priceActivity.findViewById(R.id.tv_order_price_confirm_order));
        // Confirming sets a result and finishes the price screen.
        assertTrue(priceActivity.isFinishing());

        // The result is handed over by hand because the two activities were built separately; the
        // offer screen then carries on as if the price screen had returned.
        shadowOf(activity).receiveResult(ask, shadowOf(priceActivity).getResultCode(), shadowOf(priceActivity).getResultIntent());
        return activity;
    }

    /** Closing the confirm sheet shows the in-page price panel; its field takes whole yuan, as the panel reads it. */
    @Test
    public void thePricePanelTakesWholeYuan() throws Exception {
        WaitOrderInfoActivity activity = acceptWithARaise(open("R181220093512"));
        // Closing the confirm sheet brings up the in-page price panel rather than starting the
        // price screen again.
        click(activity, R.id.accept_order_confirm_view_close);
        View panel = activity.findViewById(R.id.wait_order_price_increase_view);
        assertTrue(OrderScreens.waitFor(() -> panel.isShown()));
        // the panel reads this offer's asking prices
        OrderScreens.assertShown(activity, "当前最低接单价格为820元", "¥1,000");
        android.widget.EditText field = activity.findViewById(R.id.order_price_increase_et);
        // typed as the keyboard hands it in
        field.getText().replace(0, field.length(), "905.5");
        assertEquals("9055", field.getText().toString());
        field.getText().replace(0, field.length(), "905");
        // Confirming the panel hides it and keeps 905 as the raised price.
        OrderScreens.tap(activity.findViewById(R.id.order_price_increase_confirm));
        assertTrue(!panel.isShown());
        click(activity, R.id.accept_confirm_order);
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        // The negative button declines the PK card, so the agree body carries usePkCardFlag 0
        // alongside the typed 905.
        String agree = waitFor("/deliveryorder/agree");
        assertTrue(agree, agree.contains("\"priceGuideRaise\":\"905\"") && agree.contains("\"usePkCardFlag\":\"0\""));
    }
}
