package com.evnevex.guide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.evnevex.guide.widget.calendar.CalendarUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
            screens.server.stop();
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
}
