/*
 * Tests the extra-cost screens and the sums DayPriceUtil keeps. OrderMoneyAddActivity lists an
 * order's days and opens OrderMoneyAdd2Activity for one day, which shows the stored fees, deletes
 * other costs and offers the fee sheets. A show-only mode displays day prices passed in the intent
 * instead. Day prices are stored per guide, so each test sets a fresh guide id as the user, and
 * DayPriceUtil calls write the rows the screens then read. AdditionalOrderActivity is checked for
 * the server's totals and for adding a fee to a quoted append.
 */
package com.evnevex.guide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnevex.guide.R;
import com.evnevex.guide.data.bean.OrderMoneyUnitBean;
import com.evnevex.guide.data.entity.DayPriceInfo;
import com.evnevex.guide.data.entity.DayPriceOther;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.UserPrefs;
import app.data.DayPriceUtil;

/** The extra-cost screens, opened with the extras the order menu passes, and the day sums they keep. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
public class ExtraCostScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private OrderScreens stand;
    // The day prices live in the user database: each test keeps its own guide.
    private final String guide = "G" + System.nanoTime();

    @Before
    public void start() throws Exception {
        stand = new OrderScreens(app);
        // The user id set here is the same guide that the DayPriceUtil calls below write under.
        UserPrefs.getInstance(app).putString(UserPrefs.USER_ID, guide);
    }

    @After
    public void stop() {
        stand.stop();
    }

    /**
     * The rates behind the worked sums below: 6 per km, 50 per hour, 2.5 per minute and 80 per
     * night.
     */
    private static OrderMoneyUnitBean units() {
        return new OrderMoneyUnitBean().parse("{\"chargePerKm\":6.0,\"chargePerHour\":50.0,\"chargePerMinute\":2.5,\"chargeNight\":80.0}");
    }

    @Test
    public void menuOpensTheDaysOfTheOrderWithTheirSum() throws Exception {
        // A night fee of 80 plus parking of 30 on the order's second day gives the 110 the day
        // screen totals.
        DayPriceUtil.applyNight(guide, "R2026121402", "2026-12-15", units());
        DayPriceUtil.addOtherCost(guide, "R2026121402", "2026-12-15", "Parking", 30);
        Intent intent = new Intent(app, OrderMoneyAddActivity.class);
        intent.putExtra("order_no", "R2026121402");
        intent.putExtra("order_type", "3");
        intent.putExtra("start_time", "2026-12-14 09:30:00");
        // The start and end times fall on two calendar days, which sets the row count checked
        // below.
        intent.putExtra("end_time", "2026-12-15 18:00:00");
        OrderMoneyAddActivity activity = Robolectric.buildActivity(OrderMoneyAddActivity.class, intent).setup().get();
        RecyclerView days = activity.findViewById(R.id.recyclerView);
        // a header and one row a day
        assertEquals(3, days.getAdapter().getItemCount());
        // The rates arrive from the /additionCharge request after setup, so the field is polled.
        assertTrue(OrderScreens.waitFor(() -> activity.unitBean != null));
        assertEquals(2.5, activity.unitBean.getChargePerMinute(), 0);
        assertTrue(stand.requests("/additionCharge").get(0).contains("\"orderNo\":\"R2026121402\""));

        // The intent this call starts is captured and built into the day screen.
        activity.openOrderDetail("2026-12-15");
        Intent next = shadowOf(activity).getNextStartedActivity();
        OrderMoneyAdd2Activity day = Robolectric.buildActivity(OrderMoneyAdd2Activity.class, next).setup().get();
        // 80 + 30 = 110, shown with two decimals.
        assertEquals("¥ 110.00", ((TextView) day.findViewById(R.id.order_money_add2_sumprice)).getText().toString());
        // the day's night fee under its caption and the other cost by its name, each with the button that takes it off
        OrderScreens.assertShown(day, "夜间服务费", "¥ 80.00", "Parking", "¥ 30.00");
        assertTrue(OrderScreens.onScreen(day.findViewById(R.id.om2_night_detail_delete)));
        assertTrue(OrderScreens.onScreen(day.findViewById(R.id.om2_other_detail_delete2)));
    }

    /** Deleting an other cost takes its row off the day, and the day's total and stored costs hold only the rest. */
    @Test
    public void aDeletedOtherCostGoes() throws Exception {
        DayPriceUtil.addOtherCost(guide, "R2026121402", "2026-12-15", "Parking", 30);
        // 30 + 45 = 75, the day total before anything is deleted.
        DayPriceUtil.addOtherCost(guide, "R2026121402", "2026-12-15", "Highway toll", 45);
        Intent intent = new Intent(app, OrderMoneyAdd2Activity.class);
        intent.putExtra("order_no", "R2026121402");
        intent.putExtra("order_type", "3");
        intent.putExtra("order_date_str", "2026-12-15");
        OrderMoneyAdd2Activity day = Robolectric.buildActivity(OrderMoneyAdd2Activity.class, intent).setup().get();
        OrderScreens.assertShown(day, "Parking", "Highway toll", "¥ 75.00");
        // the rows in the order they were added: Highway toll is the second
        android.view.View row = day.findViewById(R.id.om2_other_detail_delete2);
        // Walks up from the first delete button found to its enclosing OM2OtherItem row, whose
        // parent holds all the rows.
        while (!(row instanceof com.evnevex.guide.widget.ordermoney.OM2OtherItem)) {
            row = (android.view.View) row.getParent();
        }
        ((android.view.ViewGroup) row.getParent()).getChildAt(1).findViewById(R.id.om2_other_detail_delete2).performClick();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the posted work so the views and the store are updated before the checks.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(OrderScreens.shownTexts(day).toString(), !OrderScreens.shownTexts(day).contains("Highway toll") && OrderScreens.shownTexts(day).contains("Parking"));
        // 75 − 45 = 30 remains, and the stored row below agrees.
        assertEquals("¥ 30.00", text(day, R.id.order_money_add2_sumprice));
        DayPriceInfo info = DayPriceUtil.findInfo(guide, "R2026121402", "2026-12-15");
        assertEquals(1, info.getOtherCostList().size());
        assertEquals(30.0, info.getApplyfee(), 0);
    }

    @Test
    public void aClosedOrderShowsTheServersDayPricesOnly() throws Exception {
        Intent intent = new Intent(app, OrderMoneyAdd2Activity.class);
        intent.putExtra("order_no", "R2026121402");
        intent.putExtra("order_type", "3");
        intent.putExtra("key_show_only", true);
        // Show-only mode is given the server's day prices as JSON, one day with applyfee and
        // overTimePrice of 150.5 each.
        intent.putExtra("key_show_dayprice", "[{\"dailyDate\":\"2026-12-15 00:00:00\",\"applyfee\":150.5,\"overTime\":3,\"overTimePrice\":150.5}]");
        OrderMoneyAdd2Activity day = Robolectric.buildActivity(OrderMoneyAdd2Activity.class, intent).setup().get();
        // The total is the single applyfee of 150.5, not applyfee plus overTimePrice, which would
        // give 301.
        assertEquals("¥ 150.50", ((TextView) day.findViewById(R.id.order_money_add2_sumprice)).getText().toString());
        // Show-only mode makes no /additionCharge request.
        assertTrue(stand.requests("/additionCharge").isEmpty());
    }

    @Test
    public void dayFeesAddUpAndResetPerDay() {
        OrderMoneyUnitBean units = units();
        // 40 at the per-minute rate of 2.5 gives the 100 of overtime.
        DayPriceUtil.applyOverTime(guide, "R2026121402", 40, "2026-12-15", units);
        DayPriceUtil.applyNight(guide, "R2026121402", "2026-12-15", units);
        DayPriceUtil.addOtherCost(guide, "R2026121402", "2026-12-15", "Parking", 30);
        DayPriceInfo day = DayPriceUtil.findInfo(guide, "R2026121402", "2026-12-15");
        assertEquals(100.0, day.getOverTimePrice(), 0);
        // 100 overtime + 80 night + 30 parking = 210 for that day.
        assertEquals(210.0, day.getApplyfee(), 0);
        // the larger of time (3 h x 50) and distance (20 km x 6) counts
        DayPriceUtil.applyTimeOrDistance(guide, "R2026121402", "2026-12-16", 3, 20, units);
        // The other day takes max(3 × 50 = 150, 20 × 6 = 120) = 150, so the order sums 210 + 150 =
        // 360.
        assertEquals(360.0, DayPriceUtil.sumPrice(guide, "R2026121402"), 0);

        // Resetting the night fee takes its 80 off the day.
        DayPriceUtil.resetNightFee(guide, "R2026121402", "2026-12-15");
        DayPriceOther parking = DayPriceUtil.findInfo(guide, "R2026121402", "2026-12-15").getOtherCostList().get(0);
        parking.setValue(0);
        // Saving the parking at 0 takes its 30 off, leaving only the 100 of overtime.
        DayPriceUtil.saveOtherCost(parking);
        assertEquals(100.0, DayPriceUtil.findInfo(guide, "R2026121402", "2026-12-15").getApplyfee(), 0);
        // 100 + 150 = 250 for the order.
        assertEquals(250.0, DayPriceUtil.sumPrice(guide, "R2026121402"), 0);
        // a day edited again counts its new side alone: 30 km x 6, no longer the 3 h
        DayPriceUtil.applyTimeOrDistance(guide, "R2026121402", "2026-12-16", 0, 30, units);
        // The new 180 replaces the old 150: 100 + 180 = 280.
        assertEquals(280.0, DayPriceUtil.sumPrice(guide, "R2026121402"), 0);
        // Rows are keyed by guide, so another guide finds nothing for the same order and day.
        assertNull(DayPriceUtil.findInfo("G-other", "R2026121402", "2026-12-15"));
    }

    /** The other-cost sheet adds an item only with both a name and an amount. */
    @Test
    public void otherCostNeedsNameAndAmount() throws Exception {
        Intent intent = new Intent(app, OrderMoneyAdd2Activity.class);
        intent.putExtra("order_no", "R2026121402");
        intent.putExtra("order_type", "3");
        intent.putExtra("order_date_str", "2026-12-15");
        OrderMoneyAdd2Activity day = Robolectric.buildActivity(OrderMoneyAdd2Activity.class, intent).setup().get();
        // The sheets need the rates from the server, so they are awaited first.
        assertTrue(OrderScreens.waitFor(() -> day.unitBean != null));
        // each sheet covers the day once the code shows it (type 3 edits time and distance)
        day.onEditClicked();
        assertTrue(shownWithSize(day.om2OverDisDialog.findViewById(R.id.om2_over_dialog_root)));
        // The overtime sheet is shown directly with the loaded rates.
        day.om2OverDialog.show(day.unitBean, null);
        assertTrue(shownWithSize(day.om2OverDialog.findViewById(R.id.om2_over_dialog_root)));
        day.showNightDialog();
        assertTrue(shownWithSize(day.om2NightDialog.findViewById(R.id.om2_night_dialog_root)));
        // Name only, amount only, then both; only the last pair may add an item.
        String[][] inputs = {{"Parking", ""}, {"", "30"}, {"Parking", "30"}};
        for (String[] input : inputs) {
            day.showOtherDialog();
            assertTrue(shownWithSize(day.om2OtherDialog.findViewById(R.id.om2_other_dialog_root)));
            ((TextView) day.om2OtherDialog.findViewById(R.id.om2_other_dialog_name_input)).setText(input[0]);
            ((TextView) day.om2OtherDialog.findViewById(R.id.om2_other_dialog_price_input)).setText(input[1]);
            day.om2OtherDialog.findViewById(R.id.om2_other_dialog_ok).performClick();
            // ButterKnife takes the next click once the main looper has run
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
        }
        // A single item of 30 shows that the first two inputs were refused.
        DayPriceInfo info = DayPriceUtil.findInfo(guide, "R2026121402", "2026-12-15");
        assertEquals(1, info.getOtherCostList().size());
        assertEquals(30.0, info.getApplyfee(), 0);
    }

    /**
     * Idles first so a dialog that was just shown gets laid out; isShown alone would pass with a
     * zero size.
     */
    private static boolean shownWithSize(android.view.View view) {
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0;
    }

    /**
     * Reads a TextView's text by id; it throws if the view is missing or is not a TextView.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theAppendOrderShowsTheServersTotals() throws Exception {
        Intent intent = new Intent(app, AdditionalOrderActivity.class);
        intent.putExtra("appendNo", "A2026121402");
        AdditionalOrderActivity activity = Robolectric.buildActivity(AdditionalOrderActivity.class, intent).setup().get();
        // The order number appears only once the detail reply is bound, so it is polled.
        assertTrue(OrderScreens.waitFor(() -> "A2026121402".equals(text(activity, R.id.activity_additional_detail_orderno))));
        // Both totals come from the server reply, in the original currency and in CNY.
        assertEquals("JPY 3000", text(activity, R.id.activity_additional_detail_total_amount));
        assertEquals("CNY 160", text(activity, R.id.activity_additional_detail_actual_total_amount));
    }

    @Test
    public void aQuotedAppendAddsTheClampedFeeAndIsSent() throws Exception {
        // as the voucher upload screen leaves them for the item before it opens the append order
        com.evnevex.guide.utils.PreferenceStore store = com.evnevex.guide.utils.PreferenceStore.getInstance(app);
        // The keys begin with the tid passed below, T301, so the screen finds this item's stored
        // values under them.
        store.putList("T301yfr", java.util.Collections.singletonList("http://127.0.0.1/oss/guide-pictures/ydj/voucher/toll.jpg"));
        store.putString("T301yname", "JPY");
        store.putString("T301yrate", "0.05");
        store.putString("T301ymoney", "3000");
        Intent intent = new Intent(app, AdditionalOrderActivity.class);
        intent.putExtra("appendNo", "A2026121402");
        intent.putExtra("tid", "T301");
        intent.putExtra("currencyName", "JPY");
        intent.putExtra("currencyRate", "0.05");
        intent.putExtra("money", "3000");
        AdditionalOrderActivity activity = Robolectric.buildActivity(AdditionalOrderActivity.class, intent).setup().get();
        // 3000 x 0.05 = 150 CNY; the fee is 5 % of it rounded up (8), kept between 5 and 200
        assertTrue(OrderScreens.waitFor(() -> "CNY 158".equals(text(activity, R.id.activity_additional_detail_actual_total_amount))));
        activity.findViewById(R.id.activity_additional_detail_submit).performClick();
        // Submitting sends the quote and closes the screen.
        assertTrue(OrderScreens.waitFor(activity::isFinishing));
        // The sent body carries 158.0 to pay, 3000.0 in the original currency, the voucher image
        // and the tid.
        String quote = stand.requests("/appendment/quote").get(0);
        assertTrue(quote, quote.contains("\"shouldPayAmount\":\"158.0\"") && quote.contains("\"allAmount\":\"3000.0\"")
                && quote.contains("toll.jpg") && quote.contains("T301"));
    }
}
