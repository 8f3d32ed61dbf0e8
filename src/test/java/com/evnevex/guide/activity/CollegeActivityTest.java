/*
 * Robolectric tests of the college screen against an OrderScreens on copied data whose college
 * reply is rewritten to one group holding one category view. One test switches back to the
 * unchanged data to check the growth section. Content loads asynchronously, so every check polls
 * with OrderScreens.waitFor, using shows or shownRow to search the view tree depth first. shownRow
 * also climbs to the nearest clickable ancestor so a tap reaches the row's listener.
 */
package com.evnevex.guide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnevex.guide.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The college screen, opened from the order tab: its article groups come from the college reply. */
@RunWith(RobolectricTestRunner.class)
public class CollegeActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Replaced in anUnbookedExamShowsNoTipsLine, so stop() always stops the current one.
     */
    private OrderScreens stand;

    @Before
    public void start() throws Exception {
        File data = OrderScreens.copyOfData();
        File reply = new File(data, "ygapp/supplier/v1.0/g/guide/college.json");
        // mkdirs creates the reply's folders when the copy has none there.
        reply.getParentFile().mkdirs();
        // The single group is named "Service basics". Its one category view is titled "服务规范", the
        // row the category test taps later.
        Files.write(reply.toPath(), ("{\"status\":200,\"message\":\"ok\",\"data\":{\"progress\":\"2/5\",\"timeLines\":[],"
                + "\"collegeGroupListItems\":[{\"groupName\":\"Service basics\",\"groupViewType\":1,"
                + "\"subViews\":[{\"viewId\":2,\"viewType\":1,\"title\":\"服务规范\",\"icon\":\"\"}]}]}}").getBytes(StandardCharsets.UTF_8));
        stand = new OrderScreens(app, data);
    }

    @After
    public void stop() {
        stand.stop();
    }

    /**
     * Matches exact text anywhere below the view, without regard to visibility, so it only shows
     * that the reply was bound.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void theArticleGroupsShow() throws Exception {
        CollegeActivity activity = Robolectric.buildActivity(CollegeActivity.class, new Intent(app, CollegeActivity.class)).setup().get();
        View groups = activity.findViewById(R.id.college_article_group_list_layout);
        assertTrue(OrderScreens.waitFor(() -> shows(groups, "Service basics")));
    }

    /** The shipped growth: an exam not yet booked (status 0) shows its title and no empty tips line. */
    @Test
    public void anUnbookedExamShowsNoTipsLine() throws Exception {
        // The rewritten reply has no growth data, so the default data is served again here.
        stand.stop();
        stand = new OrderScreens(app);
        CollegeActivity activity = Robolectric.buildActivity(CollegeActivity.class, new Intent(app, CollegeActivity.class)).setup().get();
        assertTrue(OrderScreens.waitShown(activity, "预约考试"));
        assertTrue(!activity.findViewById(R.id.college_growth_tips).isShown());
    }

    /** The clickable view that shows a text, when it is on screen with a size. */
    private static View shownRow(View view, String text) {
        // The text must be shown and already laid out with a width before it counts. Climbing
        // stops at the first clickable ancestor, or at the topmost View when none is clickable.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown() && view.getWidth() > 0) {
            while (!view.isClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            return view;
        }
        // The instanceof check sits in the loop condition, so a plain view ends the search without
        // a cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shownRow(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A category row opens its article list; an article there replaces the list on the screen; back shows the list again. */
    @Test
    public void aCategoryOpensItsArticlesAndAnArticleReplacesTheList() throws Exception {
        CollegeActivity activity = Robolectric.buildActivity(CollegeActivity.class, new Intent(app, CollegeActivity.class)).setup().get();
        View groups = activity.findViewById(R.id.college_article_group_list_layout);
        assertTrue(OrderScreens.waitFor(() -> shownRow(groups, "服务规范") != null));
        // Tapping the category starts CollegeArticleActivity, which is built from that started
        // intent.
        shownRow(groups, "服务规范").performClick();
        CollegeArticleActivity articles = Robolectric.buildActivity(CollegeArticleActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        View container = articles.findViewById(R.id.college_article_container);
        assertTrue(OrderScreens.waitFor(() -> shownRow(container, "着装要求") != null));
        shownRow(container, "着装要求").performClick();
        OrderScreens.assertShown(articles, "有用", "没用");
        // One child left in the container means the article has replaced the list instead of being
        // stacked over it.
        assertEquals(1, ((ViewGroup) container).getChildCount());
        // Back restores the list inside the same screen, so a second article can be opened and
        // checked the same way.
        articles.onBackPressed();
        assertTrue(OrderScreens.waitFor(() -> shownRow(container, "准时到达") != null));
        shownRow(container, "准时到达").performClick();
        OrderScreens.assertShown(articles, "有用", "没用");
        assertEquals(1, ((ViewGroup) container).getChildCount());
    }
}
