/*
 * Tests MyLevelActivity under Robolectric. Each test first runs the level action through
 * ActionUtils from a bare host activity. It then builds the screen from the Intent that action
 * started and waits until levelInfo is loaded before reading any view. A new OrderScreens is made
 * before each test and stopped after it, so the served level data starts fresh every time. The
 * tests check the header and the four condition rows, that tapping "more" grows the accepted list,
 * that the info link opens DrpDetailActivity, and that a level without targets swaps the
 * conditions for the empty layout.
 */
package com.evnevex.guide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnevex.guide.R;
import com.garravex.mobile.action.ActionUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The guide's level (action 60): the conditions of the next level and what each level accepts. */
@RunWith(RobolectricTestRunner.class)
public class MyLevelActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Fixture serving the screen's data: start() replaces it for every test and stop() shuts it
     * down, so no test sees state from another.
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
     * The action does not build the screen itself; it only asks the host to start one, and
     * HomePageScreensTest.started picks that Intent so the screen gets exactly the extras the
     * action set.
     */
    private MyLevelActivity open() throws Exception {
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        ActionUtils.doActionOfJson(main, "{\"t\":\"2\",\"v\":\"60\"}");
        MyLevelActivity activity = Robolectric.buildActivity(MyLevelActivity.class, HomePageScreensTest.started(main, MyLevelActivity.class)).setup().get();
        // Views are empty until levelInfo arrives; assertTrue fails the test here if waitFor
        // reports false, instead of letting later assertions read blank text.
        assertTrue(OrderScreens.waitFor(() -> activity.levelInfo != null));
        return activity;
    }

    /**
     * Assumes the id names a TextView in the current layout; a missing view ends in a
     * NullPointerException rather than a clear assertion.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void action60ShowsTheLevelAndItsConditions() throws Exception {
        MyLevelActivity activity = open();
        assertEquals("Li Wei", text(activity, R.id.my_level_guide));
        assertEquals("当前等级：3星", text(activity, R.id.my_level_step));
        // The first condition shows current/target as text, and its bar's progress equals the
        // current value, 42.
        assertEquals("42/60", text(activity, R.id.my_level_filter_item1_value));
        assertEquals(42, ((ProgressBar) activity.findViewById(R.id.my_level_filter_item1_progress)).getProgress());
        assertEquals("75/90", text(activity, R.id.my_level_filter_item2_value));
        // the penalty flag differs from the next level's: not yet met
        assertEquals(0, ((ProgressBar) activity.findViewById(R.id.my_level_filter_item3_progress)).getProgress());
        assertEquals("自动升级", text(activity, R.id.my_level_filter_item4_value));
    }

    @Test
    public void moreShowsEveryLevelAndTheInfoOpensItsPage() throws Exception {
        MyLevelActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.my_level_accept_listview);
        // Before "more" is tapped only three levels are listed; the tap shows all five and hides
        // the button, so it cannot be used twice.
        assertEquals(3, list.getAdapter().getItemCount());
        activity.findViewById(R.id.my_level_accept_more).performClick();
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.my_level_accept_more).getVisibility());

        // Runs posted work before and after the click so the Intent that the info link starts has
        // been recorded when it is read.
        OrderScreens.idle(50);
        activity.findViewById(R.id.my_level_filter_title_info).performClick();
        OrderScreens.idle(50);
        Intent page = HomePageScreensTest.started(activity, DrpDetailActivity.class);
        assertEquals("https://h5.guide-app.example/level/up", page.getStringExtra("url"));
    }

    @Test
    public void aLevelWithoutTargetsHidesTheConditions() throws Exception {
        MyLevelActivity activity = open();
        // showLevel is called directly with info that has a name and level but no condition
        // fields, so the screen must choose the empty layout.
        activity.showLevel(new com.evnevex.guide.data.entity.MyLevelInfo().parse("{\"guideName\":\"Li Wei\",\"guideLevel\":5,\"canPromote\":\"0\"}"));
        assertEquals(View.GONE, activity.findViewById(R.id.my_level_filter_layout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.my_level_empty_layout).getVisibility());
    }
}
