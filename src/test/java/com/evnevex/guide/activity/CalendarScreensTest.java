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
import java.util.List;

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

/** The calendar, its own orders and events, and their editors, against the stand-in's 15 December 2026. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class CalendarScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private OrderScreens screens;

    @Before
    public void start() throws Exception {
        screens = new OrderScreens(app);
    }

    @After
    public void stop() {
        screens.stop();
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private CalendarContainerActivivity calendar() {
        Intent intent = new Intent(app, CalendarContainerActivivity.class).putExtra("key_year", 2026).putExtra("key_month", 11).putExtra("key_day", 15);
        return Robolectric.buildActivity(CalendarContainerActivivity.class, intent).setup().get();
    }

    /** Opens an editor from the calendar's add panel. */
    private <T extends Activity> T fromAddPanel(int button, Class<T> type) throws Exception {
        CalendarContainerActivivity calendar = calendar();
        OrderScreens.idle(200);
        calendar.findViewById(R.id.add_event_btn).performClick();
        OrderScreens.idle(50);
        calendar.findViewById(button).performClick();
        OrderScreens.idle(50);
        return next(calendar, type);
    }

    /** The first day cell of the picker's months showing that day of the month. */
    private static CalendarCellView dayCell(View view, int day) {
        if (view instanceof CalendarCellView && view.getVisibility() == View.VISIBLE
                && ((CalendarCellView) view).getDayOfMonthTextView().getText().toString().equals(String.valueOf(day))) {
            return (CalendarCellView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CalendarCellView cell = dayCell(((ViewGroup) view).getChildAt(i), day);
                if (cell != null) {
                    return cell;
                }
            }
        }
        return null;
    }

    /** Opens the picker the editor started, picks a December day and a time there and hands the result back. */
    private static DatePickerActivity pick(Activity editor, int day, int hour, int minute) throws Exception {
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        DatePickerActivity picker = Robolectric.buildActivity(DatePickerActivity.class, started.intent).setup().get();
        assertFalse(picker.findViewById(R.id.date_picker_guide_confirm_tv).isShown());
        dayCell(picker.findViewById(R.id.calendar_view), day).performClick();
        if (picker.findViewById(R.id.date_picker_guide_confirm_tv).isShown()) {
            if (hour >= 0) {
                picker.timepickerView.setSelectedItem(hour, minute);
            }
            picker.findViewById(R.id.date_picker_guide_confirm_tv).performClick();
        }
        OrderScreens.idle(200);
        shadowOf(editor).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return picker;
    }

    @Test
    public void calendarListsTheDaysOrdersAndEvents() throws Exception {
        assertShown(calendar(), "Emma Clark", "Yuki Sato", "张女士", "[接机]");
    }

    @Test
    public void settingListsTheDaysStillFree() throws Exception {
        Intent intent = new Intent(app, CalendarSettingActivity.class).putExtra("key_year", 2026).putExtra("key_month", 11);
        CalendarSettingActivity activity = Robolectric.buildActivity(CalendarSettingActivity.class, intent).setup().get();
        assertShown(activity, "12月17日", "12月20日", "保存");
    }

    /** The calendar's add panel opens the daily editor. */
    private SelfDailyOrderEditorActivity dailyEditor() throws Exception {
        CalendarContainerActivivity calendar = calendar();
        OrderScreens.idle(200);
        assertFalse(calendar.findViewById(R.id.pop_event_layout).isShown());
        calendar.findViewById(R.id.add_event_btn).performClick();
        OrderScreens.idle(50);
        assertTrue(calendar.findViewById(R.id.pop_event_layout).isShown());
        calendar.findViewById(R.id.pop_event_daily).performClick();
        OrderScreens.idle(50);
        SelfDailyOrderEditorActivity editor = next(calendar, SelfDailyOrderEditorActivity.class);
        assertShown(editor, "+86");
        return editor;
    }

    /** A tap on the December 2026 day of a date picker. */
    private static void tapDay(DatePickerActivity picker, String day) {
        android.widget.ListView months = picker.findViewById(R.id.calendar_view);
        months.measure(0, 0);
        months.layout(0, 0, 1080, 4000);
        List<com.squareup.timessquare.CalendarCellView> cells = new java.util.ArrayList<>();
        collectCells(months.getChildAt(0), cells);
        for (com.squareup.timessquare.CalendarCellView cell : cells) {
            if (cell.isShown() && day.equals(cell.getDayOfMonthTextView().getText().toString())) {
                cell.performClick();
                return;
            }
        }
        throw new AssertionError("no day " + day);
    }

    private static void collectCells(android.view.View view, List<com.squareup.timessquare.CalendarCellView> cells) {
        if (view instanceof com.squareup.timessquare.CalendarCellView) {
            cells.add((com.squareup.timessquare.CalendarCellView) view);
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collectCells(((android.view.ViewGroup) view).getChildAt(i), cells);
            }
        }
    }

    @Test
    public void addPanelOpensTheDailyEditorWhereATimeIsPicked() throws Exception {
        SelfDailyOrderEditorActivity editor = dailyEditor();

        editor.findViewById(R.id.self_order_daily_time_layout).performClick();
        OrderScreens.idle(50);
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
        tapDay(picker, "26");
        tapDay(picker, "28");
        OrderScreens.idle(200);
        ChooseDateBean range = (ChooseDateBean) shadowOf(picker).getResultIntent().getSerializableExtra("chooseDateBean");
        assertEquals("12月26日-12月28日", range.showStartDateStr + "-" + range.showEndDateStr);
    }

    @Test
    public void ownOrderShowsItsDetailAndOpensItsEditor() throws Exception {
        Intent intent = new Intent(app, OwnOrderDetailActivity.class).putExtra("self_order_num", "S2026121501").putExtra("is_expire_time", false);
        OwnOrderDetailActivity detail = Robolectric.buildActivity(OwnOrderDetailActivity.class, intent).setup().get();
        assertShown(detail, "张女士", "大阪关西国际机场T1", "接机航班：MU729", "两件大行李", "S2026121501");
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
        SelfTransferOrderEditorActivity editor = fromAddPanel(R.id.pop_event_send, SelfTransferOrderEditorActivity.class);
        editor.findViewById(R.id.self_order_transfer_time_layout).performClick();
        OrderScreens.idle(50);
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        DatePickerActivity picker = Robolectric.buildActivity(DatePickerActivity.class, pick).setup().get();
        assertFalse(picker.findViewById(R.id.date_picker_guide_confirm_tv).isShown());
        assertFalse(picker.findViewById(R.id.date_picker_title_back).isShown());

        dayCell(picker.findViewById(R.id.calendar_view), 18).performClick();
        assertTrue(picker.findViewById(R.id.date_picker_guide_confirm_tv).isShown());
        assertTrue(picker.findViewById(R.id.date_picker_title_back).isShown());
        assertShown(picker, "2026年12月18日");
        picker.findViewById(R.id.date_picker_guide_confirm_tv).performClick();
        OrderScreens.idle(200);
        ChooseDateBean time = (ChooseDateBean) shadowOf(picker).getResultIntent().getSerializableExtra("chooseDateBean");
        assertEquals("2026年12月18日", time.serviceDateStr);
    }

    /** Taps the editor's airport row and hands back Kansai as the airport chooser does. */
    private static void chooseKansai(Activity editor, int airportRow) throws Exception {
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
        pick(editor, 15, 12, 30);
        chooseKansai(editor, R.id.self_order_transfer_airport_layout);
        ((EditText) editor.findViewById(R.id.self_order_transfer_start_address)).setText("大阪希尔顿酒店");
        editor.findViewById(R.id.self_order_end_time).performClick();
        OrderScreens.idle(50);
        pick(editor, 16, 18, 45);
        assertShown(editor, "2026年12月16日", "18:45");
        return editor;
    }

    @Test
    public void transferOrderSendsItsEndTime() throws Exception {
        SelfTransferOrderEditorActivity editor = filledTransferEditor();
        editor.findViewById(R.id.self_order_save).performClick();
        assertTrue(OrderScreens.waitFor(editor::isFinishing));
        String add = screens.requests("/order/own/add").get(0);
        assertTrue(add, add.contains("\"serviceTime\":\"2026-12-15 12:30:00\"") && add.contains("\"serviceEndTime\":\"2026-12-16 18:45:00\""));
    }

    /** A new pick-up's date, filled in by the editor, counts once it has its time of day. */
    @Test
    public void newPickupOrderSendsTheTimePickedWithItsDate() throws Exception {
        SelfPickupOrderEditorActivity editor = fromAddPanel(R.id.pop_event_pickup, SelfPickupOrderEditorActivity.class);
        ((EditText) editor.findViewById(R.id.self_order_pickup_flight_no)).setText("MU729");
        chooseKansai(editor, R.id.self_order_pickup_airport_layout);
        ((EditText) editor.findViewById(R.id.self_order_pickup_dest_address)).setText("大阪希尔顿酒店");
        assertFalse(editor.findViewById(R.id.self_order_save).isEnabled());
        editor.findViewById(R.id.self_order_pickup_date_layout).performClick();
        OrderScreens.idle(50);
        pick(editor, 15, 9, 5);
        assertShown(editor, "2026年12月15日 09:05");
        editor.findViewById(R.id.self_order_save).performClick();
        assertTrue(OrderScreens.waitFor(editor::isFinishing));
        String add = screens.requests("/order/own/add").get(0);
        assertTrue(add, add.contains("\"serviceTime\":\"2026-12-15 09:05:00\"") && add.contains("\"flightFlyTime\":\"2026-12-15 09:05:00\""));
    }

    /** Each save sends the form as it is: a remark emptied after a refused save is not sent again. */
    @Test
    public void aSaveAfterARefusedOneSendsTheFormAsItIs() throws Exception {
        screens.stop();
        File data = OrderScreens.copyOfData();
        Files.write(new File(data, "ygapp/trade/v1.0/g/order/own/add.json").toPath(), "{\"status\":500,\"message\":\"busy\",\"data\":null}".getBytes(StandardCharsets.UTF_8));
        screens = new OrderScreens(app, data);
        SelfTransferOrderEditorActivity editor = filledTransferEditor();
        EditText remark = editor.findViewById(R.id.self_order_remark);
        remark.setText("Bring snow chains");
        editor.findViewById(R.id.self_order_save).performClick();
        assertTrue(OrderScreens.waitFor(() -> screens.requests("/order/own/add").size() == 1));
        remark.setText("");
        editor.findViewById(R.id.self_order_save).performClick();
        assertTrue(OrderScreens.waitFor(() -> screens.requests("/order/own/add").size() == 2));
        assertTrue(screens.requests("/order/own/add").get(0).contains("userRemark"));
        assertFalse(screens.requests("/order/own/add").get(1), screens.requests("/order/own/add").get(1).contains("userRemark"));
    }

    @Test
    public void pickupOrderWithoutAnEndIsMovedAtItsTimesWithItsArrivalAirport() throws Exception {
        Intent intent = new Intent(app, OwnOrderDetailActivity.class).putExtra("self_order_num", "S2026121501").putExtra("is_expire_time", false);
        OwnOrderDetailActivity detail = Robolectric.buildActivity(OwnOrderDetailActivity.class, intent).setup().get();
        assertShown(detail, "大阪关西国际机场T1");
        shadowOf(detail).clickMenuItem(R.id.common_menu);
        SelfPickupOrderEditorActivity editor = next(detail, SelfPickupOrderEditorActivity.class);
        assertShown(editor, "大阪-关西国际机场T1");
        assertEquals("", ((TextView) editor.findViewById(R.id.self_order_end_time)).getText().toString());
        editor.findViewById(R.id.self_order_end_time).performClick();
        OrderScreens.idle(50);
        DatePickerActivity endPicker = Robolectric.buildActivity(DatePickerActivity.class, shadowOf(editor).getNextStartedActivityForResult().intent).setup().get();
        assertTrue(dayCell(endPicker.findViewById(R.id.calendar_view), 15) != null);

        // moved to the 16th, the time step left as it opens
        OrderScreens.idle(50);
        editor.findViewById(R.id.self_order_pickup_date_layout).performClick();
        OrderScreens.idle(50);
        pick(editor, 16, -1, -1);
        editor.findViewById(R.id.self_order_save).performClick();
        OrderScreens.idle(500);
        String update = screens.requests("/order/own/update").get(0);
        assertTrue(update, update.contains("\"serviceTime\":\"2026-12-16 14:00:00\"") && update.contains("\"flightFlyTime\":\"2026-12-16 10:30:00\"") && update.contains("\"flightDestCode\":\"KIX\"")
                && !update.contains("serviceEndTime") && !update.contains("flightAirport"));
    }
}
