/*
 * Tests the work calendar. CalendarContainerActivivity opens on a given year, month and day, asks
 * for the guide's stock over a three-month window, and fills taskDates and unavailableDates from
 * each day's stock status. One test feeds it a written stock reply. The others open it from
 * WorkBenchMoreActivity against the shipped data, whose story dates OrderScreens.moved shifts to
 * this run's dates. Taps are sent as raw touch events on the drawn month grid, spaced past the
 * double-tap timeout, and the results are checked through the shown texts and the requests the
 * server records.
 */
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
        // Days 10 and 11 of the current month, in the format the calendar uses for its sets;
        // Calendar.MONTH is zero-based, hence the +1.
        String task = CalendarUtils.formatDate(year, month + 1, 10);
        String rest = CalendarUtils.formatDate(year, month + 1, 11);
        // the reply names them as story days, which the stand-in moves to today's as it answers
        long back = -backend.StubServer.storyDays();
        File data = OrderScreens.copyOfData();
        File reply = new File(data, "ygapp/goods/v2.0/g/queryGuideStock.json");
        reply.getParentFile().mkdirs();
        // Each date is shifted back by storyDays, so once the server shifts it forward again the
        // calendar sees days 10 and 11 of this month. Status 201 lands in taskDates and status 302
        // in unavailableDates.
        Files.write(reply.toPath(), ("{\"status\": 200, \"message\": \"ok\", \"data\": {\"guideStockList\": ["
                + "{\"serviceDate\": \"" + backend.StubServer.moveDates(task, back) + "\", \"stockStatus\": 201},"
                + "{\"serviceDate\": \"" + backend.StubServer.moveDates(rest, back) + "\", \"stockStatus\": 302}]}}").getBytes(StandardCharsets.UTF_8));
        screens = new OrderScreens(app, data);

        Intent intent = new Intent(app, CalendarContainerActivivity.class);
        intent.putExtra("key_year", year);
        intent.putExtra("key_month", month);
        intent.putExtra("key_day", 10);
        CalendarContainerActivivity activity = Robolectric.buildActivity(CalendarContainerActivivity.class, intent).setup().get();
        // The sets fill only once the reply is handled, so the test polls on the task day.
        assertTrue(OrderScreens.waitFor(() -> activity.taskDates.contains(task)));

        List<String> requests = screens.requests("/queryGuideStock");
        String first = requests.get(0);
        // The window runs from day 1 of the previous month to the last day of the next one. Note
        // that getDaysOfMonth takes the zero-based month, while formatDate takes it one-based.
        Calendar from = (Calendar) today.clone();
        from.add(Calendar.MONTH, -1);
        Calendar to = (Calendar) today.clone();
        to.add(Calendar.MONTH, 1);
        assertTrue(first, first.contains(CalendarUtils.formatDate(from.get(Calendar.YEAR), from.get(Calendar.MONTH) + 1, 1)));
        assertTrue(first, first.contains(CalendarUtils.formatDate(to.get(Calendar.YEAR), to.get(Calendar.MONTH) + 1,
                CalendarUtils.getDaysOfMonth(to.get(Calendar.YEAR), to.get(Calendar.MONTH)))));
        assertTrue(activity.unavailableDates.contains(rest));
        // Three month groups, matching the three months of the window.
        assertEquals(3, activity.monthGroups.size());
    }

    /** Opens the calendar the way the work bench's date row does, on the stand-in as shipped. */
    private CalendarContainerActivivity fromWorkBench() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        screens = new OrderScreens(app);
        // The bench's date row launches the calendar, but Robolectric only records the intent; the
        // calendar is built from it with visible() so that its views are laid out and can be drawn
        // and tapped.
        WorkBenchMoreActivity bench = Robolectric.buildActivity(WorkBenchMoreActivity.class, new Intent(app, WorkBenchMoreActivity.class)).setup().get();
        bench.findViewById(R.id.float_date_layout).performClick();
        Intent intent = shadowOf(bench).getNextStartedActivity();
        CalendarContainerActivivity activity = Robolectric.buildActivity(CalendarContainerActivivity.class, intent).setup().visible().get();
        assertTrue(OrderScreens.waitFor(() -> activity.taskDates.contains(OrderScreens.moved("2026-12-14"))));
        // today's own orders: the charter's first day, not the 15th's pick-up
        assertShown(activity, "Emma Clark");
        assertTrue(!OrderScreens.shownTexts(activity).contains("Yuki Sato"));
        // the day is asked once or twice as the month opens (as the calendar selects it and as the
        // stock arrives, in either order): the last answer lands before a tap asks another day
        assertTrue(OrderScreens.waitFor(() -> screens.requests("/order/day/list").size() >= 1));
        // asked holds the request count before each one-second idle, and the loop ends after the
        // first idle in which no new day-list request was recorded.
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
        java.time.LocalDate today = java.time.LocalDate.parse(OrderScreens.moved("2026-12-14"));
        // getSelectMonth is zero-based, hence the −1.
        assertEquals(today.getMonthValue() - 1, month.getSelectMonth());
        assertEquals(today.getDayOfMonth(), month.getSelectDay());
        assertMarks(activity, today);
        assertShown(activity, today.getYear() + "年" + today.getMonthValue() + "月");

        // Paging forward by one shows the next month, and a second stock request then starts at
        // the first day of the month after that.
        pager.setCurrentItem(pager.getCurrentItem() + 1);
        java.time.LocalDate next = today.withDayOfMonth(1).plusMonths(1);
        assertShown(activity, next.getYear() + "年" + next.getMonthValue() + "月");
        assertEquals(next.getMonthValue() - 1, pager.getCurrentMonthView().getSelectMonth());
        assertMarks(activity, next);
        // Gives the page change's stock request time to be recorded before get(1) reads it.
        OrderScreens.idle(300);
        assertTrue(screens.requests("/queryGuideStock").get(1).contains("\"startServiceDate\":\"" + next.plusMonths(1) + "\""));
    }

    /** The shown month marks the story's days that lie in it: the days of the 15th's and 16th's orders, the 20th's rest. */
    private static void assertMarks(CalendarContainerActivivity activity, java.time.LocalDate month) throws Exception {
        for (String day : new String[] {"2026-12-15", "2026-12-16", "2026-12-20"}) {
            String moved = OrderScreens.moved(day);
            // A moved day is checked only if it falls in the shown month, since the shift can
            // carry a story day into another month.
            if (java.time.LocalDate.parse(moved).getMonth() == month.getMonth()) {
                java.util.Set<String> marks = day.endsWith("20") ? activity.unavailableDates : activity.taskDates;
                assertTrue(moved, OrderScreens.waitFor(() -> marks.contains(moved)));
            }
        }
    }

    /** Taps a story day, moved to today's story, in the month the calendar shows (one of the next month's in its last rows). */
    private static void tap(MonthCalendarView pager, String storyDay) {
        java.time.LocalDate day = java.time.LocalDate.parse(OrderScreens.moved(storyDay));
        MonthView month = pager.getCurrentMonthView();
        // The month is drawn into an offscreen bitmap before the touch, so the view has run a
        // drawing pass even though nothing is on screen.
        month.draw(new Canvas(Bitmap.createBitmap(month.getWidth(), month.getHeight(), Bitmap.Config.ARGB_8888)));
        java.time.LocalDate first = java.time.LocalDate.of(month.getSelectYear(), month.getSelectMonth() + 1, 1);
        // the weeks start on Sunday
        int cell = first.getDayOfWeek().getValue() % 7 + (int) java.time.temporal.ChronoUnit.DAYS.between(first, day);
        // cell is the day's index in the grid: the first's getValue (Monday 1 through Sunday 7)
        // taken mod 7 puts Sunday at 0, and the days since the first are added. For a month
        // starting on a Wednesday, day 17 is cell 3 + 16 = 19, which is column 5, row 2.
        tap(month, cell % 7, cell / 7);
    }

    private static void tap(MonthView month, int column, int row) {
        // The tap goes to the cell's centre. width/7 and height/6 are integer divisions, so a
        // 700×600 view puts cell (5, 2) at x 550, y 250.
        float x = month.getWidth() / 7 * (column + 0.5f);
        float y = month.getHeight() / 6 * (row + 0.5f);
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, read as a single tap.
        month.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        month.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void aTappedDayListsItselfAndBecomesARestDay() throws Exception {
        CalendarContainerActivivity activity = fromWorkBench();
        MonthCalendarView pager = activity.findViewById(R.id.mcvCalendar);
        // 16 December: its orders
        tap(pager, "2026-12-16");
        // The tapped day lists its two orders.
        assertShown(activity, "王先生", "赵女士");
        // an order's kind label reads on its row
        android.widget.TextView kind = activity.findViewById(R.id.calendar_content_type);
        // The kind label's contrast against its row's background must be at least 4.5 to 1.
        assertTrue(OrderScreens.contrast(kind, (android.view.View) kind.getParent()) >= 4.5);
        // a second tap sooner than this would be a double tap
        OrderScreens.idle(ViewConfiguration.getDoubleTapTimeout() + 10);
        // 18 December, a plain day: its own list, not the 16th's
        tap(pager, "2026-12-18");
        assertShown(activity, "当天暂无行程");
        assertTrue(!OrderScreens.shownTexts(activity).contains("王先生"));
        OrderScreens.idle(ViewConfiguration.getDoubleTapTimeout() + 10);
        tap(pager, "2026-12-17");
        // The selection follows the tap, and a day with no orders shows the empty notice.
        assertEquals(java.time.LocalDate.parse(OrderScreens.moved("2026-12-17")).getDayOfMonth(), pager.getCurrentMonthView().getSelectDay());
        assertShown(activity, "当天暂无行程");

        // The rest switch asks for confirmation; the positive button sends a calendar/modify
        // request for the selected day, which then joins unavailableDates.
        activity.findViewById(R.id.calendar_header_rest_switch).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(OrderScreens.waitFor(() -> activity.unavailableDates.contains(OrderScreens.moved("2026-12-17"))));
        String modify = screens.requests("/calendar/modify").get(0);
        // moved() is given the whole JSON fragment and shifts the date inside it, so the request
        // body is matched exactly as sent.
        assertTrue(modify, modify.contains(OrderScreens.moved("\"day\":\"2026-12-17\"")) && modify.contains("\"status\":\"1\""));
    }
}
