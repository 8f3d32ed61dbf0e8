/*
 * Robolectric tests for the calendar screen, its add panel, the order and event detail screens,
 * the order editors and the date picker, each run against a fresh OrderScreens that serves replies
 * and records request bodies. Every story day goes through OrderScreens.moved, both when it is
 * sent as an extra and when the expected text is built, so screens and assertions shift together.
 * The helpers chain together: calendar() opens the container, fromAddPanel and dailyEditor tap
 * through to an editor, next builds whatever activity was started last, and pick drives a picker
 * started for result and feeds its answer back into the editor. Saves are checked by reading the
 * bodies recorded for /order/own/add or /order/own/update.
 */
package com.evnevex.guide.activity;

import static com.evnevex.guide.activity.OrderScreens.assertShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import com.evnevex.guide.R;
import com.evnevex.guide.data.bean.AirPort;
import com.evnevex.guide.data.bean.ChooseDateBean;
import com.squareup.timessquare.CalendarCellView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** The calendar, its own orders and events, and their editors, against the stand-in's 15 December 2026 (moved to today's story). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class CalendarScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A test may replace this with an OrderScreens on altered data, so stop() always stops
     * whichever one is current.
     */
    private OrderScreens screens;

    @Before
    public void start() throws Exception {
        screens = new OrderScreens(app);
    }

    @After
    public void stop() {
        screens.stop();
    }

    /**
     * Takes the next started intent off the shadow's queue, so each call consumes one start. The
     * activity is built from that same intent so its extras reach it.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private CalendarContainerActivivity calendar() {
        // key_month is zero-based, so the month is passed minus one; a December day is sent as 11.
        java.time.LocalDate day = java.time.LocalDate.parse(OrderScreens.moved("2026-12-15"));
        Intent intent = new Intent(app, CalendarContainerActivivity.class).putExtra("key_year", day.getYear())
                .putExtra("key_month", day.getMonthValue() - 1).putExtra("key_day", day.getDayOfMonth());
        return Robolectric.buildActivity(CalendarContainerActivivity.class, intent).setup().get();
    }

    /** Opens an editor from the calendar's add panel. */
    private <T extends Activity> T fromAddPanel(int button, Class<T> type) throws Exception {
        CalendarContainerActivivity calendar = calendar();
        // The idles between taps let the work each tap posts run before the next one, which is
        // what makes the add panel and its buttons respond.
        OrderScreens.idle(200);
        calendar.findViewById(R.id.add_event_btn).performClick();
        OrderScreens.idle(50);
        calendar.findViewById(button).performClick();
        OrderScreens.idle(50);
        return next(calendar, type);
    }

    /** The date picker's cell of a story day, moved to today's story, with its month scrolled into the list. */
    private static CalendarCellView dayCell(DatePickerActivity picker, String storyDay) {
        // scrollToDate must return true, which means the day lies inside the picker's range. The
        // measure and a tall layout (1080 by 4000) then create the month rows that are searched
        // below.
        java.time.LocalDate day = java.time.LocalDate.parse(OrderScreens.moved(storyDay));
        com.squareup.timessquare.CalendarPickerView months = picker.findViewById(R.id.calendar_view);
        assertTrue(months.scrollToDate(java.util.Date.from(day.atStartOfDay(java.time.ZoneId.systemDefault()).toInstant())));
        // A zero spec is UNSPECIFIED, so the list takes whatever size its content asks for.
        months.measure(0, 0);
        months.layout(0, 0, 1080, 4000);
        for (int i = 0; i < months.getChildCount(); i++) {
            ViewGroup month = (ViewGroup) months.getChildAt(i);
            // Row 0 of each month group is its title, for example "2026年12月", built from the year
            // and month the same way. Weeks start at row 1.
            if (!((TextView) month.getChildAt(0)).getText().toString().equals(day.getYear() + "年" + day.getMonthValue() + "月")) {
                continue;
            }
            for (int row = 1; row < month.getChildCount(); row++) {
                ViewGroup week = (ViewGroup) month.getChildAt(row);
                for (int col = 0; col < week.getChildCount(); col++) {
                    CalendarCellView cell = (CalendarCellView) week.getChildAt(col);
                    // Only visible cells count, so a hidden cell with the same day number is not
                    // matched.
                    if (cell.getVisibility() == View.VISIBLE
                            && cell.getDayOfMonthTextView().getText().toString().equals(String.valueOf(day.getDayOfMonth()))) {
                        return cell;
                    }
                }
            }
        }
        // Reached when the moved day is in no laid-out month.
        throw new AssertionError("no day " + day);
    }

    /** Opens the picker the editor started, picks a story day and a time there and hands the result back. */
    private static DatePickerActivity pick(Activity editor, String storyDay, int hour, int minute) throws Exception {
        // A picker opens on its date step, so confirm is hidden until a day is tapped. If confirm
        // then shows, this is the time step: a negative hour leaves the time as the picker opened
        // it, and confirm finishes the pick. A range picker shows no confirm and finishes on its
        // own taps.
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        DatePickerActivity picker = Robolectric.buildActivity(DatePickerActivity.class, started.intent).setup().get();
        assertFalse(picker.findViewById(R.id.date_picker_guide_confirm_tv).isShown());
        dayCell(picker, storyDay).performClick();
        if (picker.findViewById(R.id.date_picker_guide_confirm_tv).isShown()) {
            if (hour >= 0) {
                picker.timepickerView.setSelectedItem(hour, minute);
            }
            picker.findViewById(R.id.date_picker_guide_confirm_tv).performClick();
        }
        OrderScreens.idle(200);
        // The picker's result code and intent are handed to the editor as if Android had returned
        // them, under the original request intent.
        shadowOf(editor).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return picker;
    }

    @Test
    public void calendarListsTheDaysOrdersAndEvents() throws Exception {
        // The calendar for the moved day must list its orders and events, including the [接机] tag.
        assertShown(calendar(), "Emma Clark", "Yuki Sato", "张女士", "[接机]");
    }

    @Test
    public void settingListsTheDaysStillFree() throws Exception {
        java.time.LocalDate today = java.time.LocalDate.parse(OrderScreens.moved("2026-12-14"));
        // The settings screen takes only the year and a zero-based month, and lists the days still
        // free.
        Intent intent = new Intent(app, CalendarSettingActivity.class).putExtra("key_year", today.getYear()).putExtra("key_month", today.getMonthValue() - 1);
        CalendarSettingActivity activity = Robolectric.buildActivity(CalendarSettingActivity.class, intent).setup().get();
        assertShown(activity, OrderScreens.moved("12月17日"), OrderScreens.moved("12月20日"), "保存");
    }

    /** The calendar's add panel opens the daily editor. */
    private SelfDailyOrderEditorActivity dailyEditor() throws Exception {
        CalendarContainerActivivity calendar = calendar();
        OrderScreens.idle(200);
        // The add panel starts hidden, and one tap on the add button must show it before its daily
        // button can be tapped.
        assertFalse(calendar.findViewById(R.id.pop_event_layout).isShown());
        calendar.findViewById(R.id.add_event_btn).performClick();
        OrderScreens.idle(50);
        assertTrue(calendar.findViewById(R.id.pop_event_layout).isShown());
        calendar.findViewById(R.id.pop_event_daily).performClick();
        OrderScreens.idle(50);
        SelfDailyOrderEditorActivity editor = next(calendar, SelfDailyOrderEditorActivity.class);
        // The new daily editor opens with "+86" as its area code.
        assertShown(editor, "+86");
        return editor;
    }

    @Test
    public void addPanelOpensTheDailyEditorWhereATimeIsPicked() throws Exception {
        SelfDailyOrderEditorActivity editor = dailyEditor();

        editor.findViewById(R.id.self_order_daily_time_layout).performClick();
        OrderScreens.idle(50);
        // This picker is built by hand instead of through pick because it opens directly on the
        // time step, with confirm already shown. Picking 9 and 5 returns serverTime zero-padded as
        // "09:05".
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        DatePickerActivity picker = Robolectric.buildActivity(DatePickerActivity.class, pick).setup().get();
        assertShown(picker, "确定");
        ((cn.qqtheme.framework.picker.TimePickerView) picker.findViewById(R.id.timepicker_view)).setSelectedItem(9, 5);
        picker.findViewById(R.id.date_picker_guide_confirm_tv).performClick();
        OrderScreens.idle(200);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        ChooseDateBean time = (ChooseDateBean) shadowOf(picker).getResultIntent().getSerializableExtra("chooseDateBean");
        assertEquals("09:05", time.serverTime);
    }

    /** The editor's day is preselected; the first tap starts a new range: 26 then 28 December. */
    @Test
    public void theRangePickerStartsANewRangeOnTheFirstTap() throws Exception {
        SelfDailyOrderEditorActivity editor = dailyEditor();
        editor.findViewById(R.id.self_order_daily_date_layout).performClick();
        OrderScreens.idle(50);
        DatePickerActivity picker = Robolectric.buildActivity(DatePickerActivity.class, shadowOf(editor).getNextStartedActivityForResult().intent).setup().get();
        // The editor's own day is preselected, so the first tap starts a new range and the second
        // tap ends it. The picker finishes without a confirm.
        dayCell(picker, "2026-12-26").performClick();
        dayCell(picker, "2026-12-28").performClick();
        OrderScreens.idle(200);
        ChooseDateBean range = (ChooseDateBean) shadowOf(picker).getResultIntent().getSerializableExtra("chooseDateBean");
        assertEquals(OrderScreens.moved("12月26日-12月28日"), range.showStartDateStr + "-" + range.showEndDateStr);
    }

    @Test
    public void ownOrderShowsItsDetailAndOpensItsEditor() throws Exception {
        // The detail screen looks the order up by self_order_num; is_expire_time false leaves the
        // order editable.
        Intent intent = new Intent(app, OwnOrderDetailActivity.class).putExtra("self_order_num", "S2026121501").putExtra("is_expire_time", false);
        OwnOrderDetailActivity detail = Robolectric.buildActivity(OwnOrderDetailActivity.class, intent).setup().get();
        assertShown(detail, "张女士", "大阪关西国际机场T1", "接机航班：MU729", "两件大行李", "S2026121501");
        // The common_menu item is the only way into this order's editor.
        shadowOf(detail).clickMenuItem(R.id.common_menu);
        SelfPickupOrderEditorActivity editor = next(detail, SelfPickupOrderEditorActivity.class);
        assertShown(editor, "MU729", "+86", "13900001111", "删除订单");
    }

    @Test
    public void eventShowsItsDetailAndOpensItsEditor() throws Exception {
        Intent intent = new Intent(app, EventDetailActivity.class).putExtra("key_event_no", "E2026121501").putExtra("key_is_expire_time", false);
        EventDetailActivity detail = Robolectric.buildActivity(EventDetailActivity.class, intent).setup().get();
        assertShown(detail, "车辆保养", "大阪市北区", "下午去4S店做保养");
        detail.findViewById(R.id.event_detail_edit).performClick();
        OrderScreens.idle(50);
        EventEditorActivity editor = next(detail, EventEditorActivity.class);
        assertShown(editor, "编辑事件", "车辆保养", "大阪市北区");
    }

    @Test
    public void datePickerShowsConfirmAndBackOnTheTimeStepOnly() throws Exception {
        // The transfer time picker opens on its date step with confirm and back both hidden. Both
        // appear after a day is tapped, and the heading then shows the chosen date. Confirming
        // without touching the time still returns that date as serviceDateStr.
        SelfTransferOrderEditorActivity editor = fromAddPanel(R.id.pop_event_send, SelfTransferOrderEditorActivity.class);
        editor.findViewById(R.id.self_order_transfer_time_layout).performClick();
        OrderScreens.idle(50);
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        DatePickerActivity picker = Robolectric.buildActivity(DatePickerActivity.class, pick).setup().get();
        assertFalse(picker.findViewById(R.id.date_picker_guide_confirm_tv).isShown());
        assertFalse(picker.findViewById(R.id.date_picker_title_back).isShown());

        dayCell(picker, "2026-12-18").performClick();
        assertTrue(picker.findViewById(R.id.date_picker_guide_confirm_tv).isShown());
        assertTrue(picker.findViewById(R.id.date_picker_title_back).isShown());
        assertShown(picker, OrderScreens.moved("2026年12月18日"));
        picker.findViewById(R.id.date_picker_guide_confirm_tv).performClick();
        OrderScreens.idle(200);
        ChooseDateBean time = (ChooseDateBean) shadowOf(picker).getResultIntent().getSerializableExtra("chooseDateBean");
        assertEquals(OrderScreens.moved("2026年12月18日"), time.serviceDateStr);
    }

    /** Taps the editor's airport row and hands back Kansai as the airport chooser does. */
    private static void chooseKansai(Activity editor, int airportRow) throws Exception {
        // Tapping the row starts the airport chooser for result. Only the reply is faked, with
        // RESULT_OK and an AirPort under "key_airport", so the chooser itself is never built.
        editor.findViewById(airportRow).performClick();
        OrderScreens.idle(50);
        AirPort airport = new AirPort();
        airport.cityName = "大阪";
        airport.airportName = "关西国际机场T1";
        airport.airportCode = "KIX";
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("key_airport", airport));
    }

    /** The add panel's transfer editor filled in: 15th 12:30 from 大阪希尔顿酒店 to Kansai, ending on the 16th at 18:45. */
    private SelfTransferOrderEditorActivity filledTransferEditor() throws Exception {
        SelfTransferOrderEditorActivity editor = fromAddPanel(R.id.pop_event_send, SelfTransferOrderEditorActivity.class);
        editor.findViewById(R.id.self_order_transfer_time_layout).performClick();
        OrderScreens.idle(50);
        // The start is picked at 12:30 and the end on the next day at 18:45. The assert only
        // checks that the end's date and time were written back into the editor.
        pick(editor, "2026-12-15", 12, 30);
        chooseKansai(editor, R.id.self_order_transfer_airport_layout);
        ((EditText) editor.findViewById(R.id.self_order_transfer_start_address)).setText("大阪希尔顿酒店");
        editor.findViewById(R.id.self_order_end_time).performClick();
        OrderScreens.idle(50);
        pick(editor, "2026-12-16", 18, 45);
        assertShown(editor, OrderScreens.moved("2026年12月16日"), "18:45");
        return editor;
    }

    @Test
    public void transferOrderSendsItsEndTime() throws Exception {
        SelfTransferOrderEditorActivity editor = filledTransferEditor();
        editor.findViewById(R.id.self_order_save).performClick();
        // The editor finishes only once the add succeeds, so waiting for isFinishing also waits
        // for the request.
        assertTrue(OrderScreens.waitFor(editor::isFinishing));
        String add = screens.requests("/order/own/add").get(0);
        // The times are sent as "yyyy-MM-dd HH:mm:ss" with zero seconds, so a 12:30 pick becomes
        // "12:30:00".
        assertTrue(add, add.contains(OrderScreens.moved("\"serviceTime\":\"2026-12-15 12:30:00\"")) && add.contains(OrderScreens.moved("\"serviceEndTime\":\"2026-12-16 18:45:00\"")));
    }

    /** A new pick-up's date, filled in by the editor, counts once it has its time of day. */
    @Test
    public void newPickupOrderSendsTheTimePickedWithItsDate() throws Exception {
        SelfPickupOrderEditorActivity editor = fromAddPanel(R.id.pop_event_pickup, SelfPickupOrderEditorActivity.class);
        ((EditText) editor.findViewById(R.id.self_order_pickup_flight_no)).setText("MU729");
        chooseKansai(editor, R.id.self_order_pickup_airport_layout);
        ((EditText) editor.findViewById(R.id.self_order_pickup_dest_address)).setText("大阪希尔顿酒店");
        // Save stays disabled until the pick-up date is set, even with the flight, airport and
        // address filled in.
        assertFalse(editor.findViewById(R.id.self_order_save).isEnabled());
        editor.findViewById(R.id.self_order_pickup_date_layout).performClick();
        OrderScreens.idle(50);
        // Picking 9:05 fills both serviceTime and flightFlyTime with the same "09:05:00" value.
        pick(editor, "2026-12-15", 9, 5);
        assertShown(editor, OrderScreens.moved("2026年12月15日 09:05"));
        editor.findViewById(R.id.self_order_save).performClick();
        assertTrue(OrderScreens.waitFor(editor::isFinishing));
        String add = screens.requests("/order/own/add").get(0);
        assertTrue(add, add.contains(OrderScreens.moved("\"serviceTime\":\"2026-12-15 09:05:00\"")) && add.contains(OrderScreens.moved("\"flightFlyTime\":\"2026-12-15 09:05:00\"")));
    }

    /** Each save sends the form as it is: a remark emptied after a refused save is not sent again. */
    @Test
    public void aSaveAfterARefusedOneSendsTheFormAsItIs() throws Exception {
        // The current OrderScreens is stopped before its replacement. The copied add reply is
        // rewritten with status 500, so every add is refused and the editor stays open for a
        // second save.
        screens.stop();
        File data = OrderScreens.copyOfData();
        Files.write(new File(data, "ygapp/trade/v1.0/g/order/own/add.json").toPath(), "{\"status\":500,\"message\":\"busy\",\"data\":null}".getBytes(StandardCharsets.UTF_8));
        screens = new OrderScreens(app, data);
        SelfTransferOrderEditorActivity editor = filledTransferEditor();
        EditText remark = editor.findViewById(R.id.self_order_remark);
        remark.setText("Bring snow chains");
        editor.findViewById(R.id.self_order_save).performClick();
        // A refused save does not finish the editor, so the test waits on the number of recorded
        // add bodies.
        assertTrue(OrderScreens.waitFor(() -> screens.requests("/order/own/add").size() == 1));
        remark.setText("");
        editor.findViewById(R.id.self_order_save).performClick();
        assertTrue(OrderScreens.waitFor(() -> screens.requests("/order/own/add").size() == 2));
        // The first body carries the remark and the second does not, which shows the body is built
        // from the form's state at each tap.
        assertTrue(screens.requests("/order/own/add").get(0).contains("userRemark"));
        assertFalse(screens.requests("/order/own/add").get(1), screens.requests("/order/own/add").get(1).contains("userRemark"));
    }

    @Test
    public void pickupOrderWithoutAnEndIsMovedAtItsTimesWithItsArrivalAirport() throws Exception {
        // An existing pick-up order is reopened. Its editor shows the airport as city and airport
        // name joined by "-", and its end time is empty.
        Intent intent = new Intent(app, OwnOrderDetailActivity.class).putExtra("self_order_num", "S2026121501").putExtra("is_expire_time", false);
        OwnOrderDetailActivity detail = Robolectric.buildActivity(OwnOrderDetailActivity.class, intent).setup().get();
        assertShown(detail, "大阪关西国际机场T1");
        shadowOf(detail).clickMenuItem(R.id.common_menu);
        SelfPickupOrderEditorActivity editor = next(detail, SelfPickupOrderEditorActivity.class);
        assertShown(editor, "大阪-关西国际机场T1");
        assertEquals("", ((TextView) editor.findViewById(R.id.self_order_end_time)).getText().toString());
        editor.findViewById(R.id.self_order_end_time).performClick();
        OrderScreens.idle(50);
        // The end-time picker is only opened, to show that its story day can be reached. It never
        // returns a result to the editor.
        DatePickerActivity endPicker = Robolectric.buildActivity(DatePickerActivity.class, shadowOf(editor).getNextStartedActivityForResult().intent).setup().get();
        // dayCell throws when the day is missing, so calling it is the real check.
        assertTrue(dayCell(endPicker, "2026-12-15") != null);

        // moved to the 16th, the time step left as it opens
        OrderScreens.idle(50);
        editor.findViewById(R.id.self_order_pickup_date_layout).performClick();
        OrderScreens.idle(50);
        // With hour -1 the time step is left as it opened, so only the day changes.
        pick(editor, "2026-12-16", -1, -1);
        editor.findViewById(R.id.self_order_save).performClick();
        // No isFinishing wait here; a fixed idle gives the update request time to be recorded.
        OrderScreens.idle(500);
        String update = screens.requests("/order/own/update").get(0);
        // The moved day keeps the order's own times, 14:00 for service and 10:30 for the flight,
        // and sends the arrival airport code. No end time or departure airport is sent.
        assertTrue(update, update.contains(OrderScreens.moved("\"serviceTime\":\"2026-12-16 14:00:00\"")) && update.contains(OrderScreens.moved("\"flightFlyTime\":\"2026-12-16 10:30:00\"")) && update.contains("\"flightDestCode\":\"KIX\"")
                && !update.contains("serviceEndTime") && !update.contains("flightAirport"));
    }
}
