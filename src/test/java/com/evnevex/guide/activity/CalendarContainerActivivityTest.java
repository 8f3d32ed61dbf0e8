package com.evnevex.guide.activity;

import static com.evnevex.guide.activity.OrderScreens.assertShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.appcompat.app.AlertDialog;

import com.evnevex.guide.R;
import com.evnevex.guide.widget.calendar.CalendarUtils;
import com.evnevex.guide.widget.calendar.month.MonthCalendarView;
import com.evnevex.guide.widget.calendar.month.MonthView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.List;

/**
 * The work calendar on its base BaseTravelAssistantActivity: it asks the guide's stock for the
 * three months around the shown one and marks task and no-service days on the schedule.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarContainerActivivityTest {

    private OrderScreens screens;

    @After
    public void stop() {
        if (screens != null) {
            screens.stop();
        }
    }

    @Test
    public void loadsThreeMonthsOfStockAndMarksTheDays() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Calendar today = Calendar.getInstance();
        int year = today.get(Calendar.YEAR);
        int month = today.get(Calendar.MONTH);
        String task = CalendarUtils.formatDate(year, month + 1, 10);
        String rest = CalendarUtils.formatDate(year, month + 1, 11);
        File data = OrderScreens.copyOfData();
        File reply = new File(data, "ygapp/goods/v2.0/g/queryGuideStock.json");
        reply.getParentFile().mkdirs();
        Files.write(reply.toPath(), ("{\"status\": 200, \"message\": \"ok\", \"data\": {\"guideStockList\": ["
                + "{\"serviceDate\": \"" + task + "\", \"stockStatus\": 201},"
                + "{\"serviceDate\": \"" + rest + "\", \"stockStatus\": 302}]}}").getBytes(StandardCharsets.UTF_8));
        screens = new OrderScreens(app, data);

        Intent intent = new Intent(app, CalendarContainerActivivity.class);
        intent.putExtra("key_year", year);
        intent.putExtra("key_month", month);
        intent.putExtra("key_day", 10);
        CalendarContainerActivivity activity = Robolectric.buildActivity(CalendarContainerActivivity.class, intent).setup().get();
        assertTrue(OrderScreens.waitFor(() -> activity.taskDates.contains(task)));

        List<String> requests = screens.requests("/queryGuideStock");
        String first = requests.get(0);
        Calendar from = (Calendar) today.clone();
        from.add(Calendar.MONTH, -1);
        Calendar to = (Calendar) today.clone();
        to.add(Calendar.MONTH, 1);
        assertTrue(first, first.contains(CalendarUtils.formatDate(from.get(Calendar.YEAR), from.get(Calendar.MONTH) + 1, 1)));
        assertTrue(first, first.contains(CalendarUtils.formatDate(to.get(Calendar.YEAR), to.get(Calendar.MONTH) + 1,
                CalendarUtils.getDaysOfMonth(to.get(Calendar.YEAR), to.get(Calendar.MONTH)))));
        assertTrue(activity.unavailableDates.contains(rest));
        assertEquals(3, activity.monthGroups.size());
    }

    /** Opens the calendar the way the work bench's date row does, on the stand-in as shipped. */
    private CalendarContainerActivivity fromWorkBench() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        screens = new OrderScreens(app);
        WorkBenchMoreActivity bench = Robolectric.buildActivity(WorkBenchMoreActivity.class, new Intent(app, WorkBenchMoreActivity.class)).setup().get();
        bench.findViewById(R.id.float_date_layout).performClick();
        Intent intent = shadowOf(bench).getNextStartedActivity();
        CalendarContainerActivivity activity = Robolectric.buildActivity(CalendarContainerActivivity.class, intent).setup().visible().get();
        assertTrue(OrderScreens.waitFor(() -> activity.taskDates.contains("2026-12-14")));
        // today's own orders: the charter's first day, not the 15th's pick-up
        assertShown(activity, "Emma Clark");
        assertTrue(!OrderScreens.shownTexts(activity).contains("Yuki Sato"));
        // the day is asked once or twice as the month opens (as the calendar selects it and as the
        // stock arrives, in either order): the last answer lands before a tap asks another day
        assertTrue(OrderScreens.waitFor(() -> screens.requests("/order/day/list").size() >= 1));
        int asked;
        do {
            asked = screens.requests("/order/day/list").size();
            OrderScreens.idle(1000);
        } while (screens.requests("/order/day/list").size() != asked);
        return activity;
    }

    @Test
    public void workBenchOpensTheMonthWithItsOrdersAndRestDaysAndSwipesToTheNext() throws Exception {
        CalendarContainerActivivity activity = fromWorkBench();
        MonthCalendarView pager = activity.findViewById(R.id.mcvCalendar);
        assertEquals(960, pager.getAdapter().getCount());
        MonthView month = pager.getCurrentMonthView();
        assertEquals(11, month.getSelectMonth());
        assertEquals(14, month.getSelectDay());
        assertTrue(activity.taskDates.containsAll(java.util.Arrays.asList("2026-12-15", "2026-12-16")));
        assertTrue(activity.unavailableDates.contains("2026-12-20"));
        assertShown(activity, "2026年12月");

        pager.setCurrentItem(pager.getCurrentItem() + 1);
        assertShown(activity, "2027年1月");
        assertEquals(0, pager.getCurrentMonthView().getSelectMonth());
        OrderScreens.idle(300);
        assertTrue(screens.requests("/queryGuideStock").get(1).contains("\"startServiceDate\":\"2027-02-01\""));
    }

    private static void tap(MonthView month, int column, int row) {
        float x = month.getWidth() / 7 * (column + 0.5f);
        float y = month.getHeight() / 6 * (row + 0.5f);
        long now = SystemClock.uptimeMillis();
        month.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        month.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void aTappedDayListsItselfAndBecomesARestDay() throws Exception {
        CalendarContainerActivivity activity = fromWorkBench();
        MonthView month = ((MonthCalendarView) activity.findViewById(R.id.mcvCalendar)).getCurrentMonthView();
        month.draw(new Canvas(Bitmap.createBitmap(month.getWidth(), month.getHeight(), Bitmap.Config.ARGB_8888)));
        // 16 and 17 December 2026, a Wednesday and a Thursday: third row, fourth and fifth column
        tap(month, 3, 2);
        assertShown(activity, "王先生", "赵女士");
        // a second tap sooner than this would be a double tap
        OrderScreens.idle(ViewConfiguration.getDoubleTapTimeout() + 10);
        // 18 December, a plain day: its own list, not the 16th's
        tap(month, 5, 2);
        assertShown(activity, "当天暂无行程");
        assertTrue(!OrderScreens.shownTexts(activity).contains("王先生"));
        OrderScreens.idle(ViewConfiguration.getDoubleTapTimeout() + 10);
        tap(month, 4, 2);
        assertEquals(17, month.getSelectDay());
        assertShown(activity, "当天暂无行程");

        activity.findViewById(R.id.calendar_header_rest_switch).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(OrderScreens.waitFor(() -> activity.unavailableDates.contains("2026-12-17")));
        String modify = screens.requests("/calendar/modify").get(0);
        assertTrue(modify, modify.contains("\"day\":\"2026-12-17\"") && modify.contains("\"status\":\"1\""));
    }
}
