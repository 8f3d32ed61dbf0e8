/*
 * Checks the screens for lines a guide can take on: the filtered list in LinesAddActivity and the
 * detail in LinesInfoActivity, where a line is added with a reason. Each test gets a fresh
 * OrderScreens in start and stops it in stop. Assertions read back what the screens sent through
 * its requests(path) list, so they check request bodies as well as views. openLine goes through
 * the list, so the detail screen gets the intent the list itself started. add drives the confirm
 * panel that the add button reveals.
 */
package com.evnevex.guide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnevex.guide.R;
import com.evnevex.guide.data.bean.GuideGoodsVo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Lines: the lines the guide may take on, filtered, and one added with the guide's reason. */
@Config(qualifiers = "w360dp-h780dp")
@RunWith(RobolectricTestRunner.class)
public class LinesScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The OrderScreens for the current test, created before it and stopped after it.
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

    private LinesAddActivity openList() throws Exception {
        LinesAddActivity activity = Robolectric.buildActivity(LinesAddActivity.class, new Intent(app, LinesAddActivity.class)).setup().get();
        // The unfiltered list must hold exactly two lines. Waiting for that here lets indexes 0
        // and 1 later refer to known rows.
        assertTrue(OrderScreens.waitFor(() -> OrderScreens.rows(activity).size() == 2));
        return activity;
    }

    private LinesInfoActivity openLine(int index) throws Exception {
        LinesAddActivity list = openList();
        RecyclerView rows = list.findViewById(R.id.listview);
        // The click goes to the laid-out child at that position, so index must be one of the rows
        // already on screen.
        rows.getChildAt(index).performClick();
        // Takes the intent the list started rather than building one, so the detail gets the same
        // extras a tap gives it.
        Intent next = HomePageScreensTest.started(list, LinesInfoActivity.class);
        return Robolectric.buildActivity(LinesInfoActivity.class, next).setup().get();
    }

    private void add(LinesInfoActivity info, String reason) {
        info.findViewById(R.id.lines_info_add).performClick();
        // The add button only opens the confirm panel; the request goes out only when its OK is
        // clicked below.
        assertEquals(View.VISIBLE, info.findViewById(R.id.lines_info_confirm).getVisibility());
        ((EditText) info.findViewById(R.id.line_confirm_reply_txt)).setText(reason);
        info.findViewById(R.id.line_confirm_view_ok).performClick();
    }

    @Test
    public void aLineIsAddedWithTheGuidesReason() throws Exception {
        LinesInfoActivity info = openLine(0);
        assertEquals("东京市内一日游", ((TextView) info.findViewById(R.id.lines_info_name)).getText().toString());
        add(info, "I know every corner of Tokyo");
        // The reason becomes visible only once the reply is handled, so waiting on its visibility
        // also waits on the request.
        assertTrue(OrderScreens.waitFor(() -> info.findViewById(R.id.lines_info_reason).getVisibility() == View.VISIBLE));
        assertEquals("I know every corner of Tokyo", ((TextView) info.findViewById(R.id.lines_info_reason)).getText().toString());
        // A successful add leaves RESULT_OK set on the detail screen.
        assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());
        // The first recorded add request must name the tapped line's goods number and carry the
        // typed reason unchanged.
        String sent = stand.requests("/addGoodsAssociateGuide").get(0);
        assertTrue(sent, sent.contains("\"goodsNo\":\"L1001\"") && sent.contains("\"guideRecommendedReason\":\"I know every corner of Tokyo\""));
    }

    @Test
    public void aRefusedLineCanBeAddedAgain() throws Exception {
        // The second line's add is refused by the server. The screen stays as it was: no reason
        // shown, add still enabled, result still canceled.
        LinesInfoActivity info = openLine(1);
        add(info, "Half a day is enough");
        assertTrue(OrderScreens.waitFor(() -> !stand.requests("/addGoodsAssociateGuide").isEmpty()));
        // Gives the reply time to be handled before checking that nothing changed; otherwise the
        // checks could pass before it arrives.
        OrderScreens.idle(200);
        assertEquals(View.GONE, info.findViewById(R.id.lines_info_reason).getVisibility());
        assertTrue(info.findViewById(R.id.lines_info_add).isEnabled());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(info).getResultCode());
    }

    @Test
    public void theFirstOfEachFilterIsAskedAndAChoiceReloads() throws Exception {
        LinesAddActivity activity = openList();
        // The very first load already asks with the first day option, minimum 1, and the filter
        // label shows that option.
        assertTrue(stand.requests("/associablegoods").get(0).contains("\"daysCountMin\":\"1\""));
        assertEquals("1天", ((TextView) activity.findViewById(R.id.line_filter_view_day_name)).getText().toString());

        activity.findViewById(R.id.line_filter_view_day_layout).performClick();
        RecyclerView days = activity.findViewById(R.id.line_filter_con_list1);
        // Lets the opened option list lay out so its children exist to click.
        OrderScreens.idle(50);
        assertEquals(View.VISIBLE, days.getVisibility());
        // Picks the second day option, which triggers a second request and leaves the list empty.
        days.getChildAt(1).performClick();
        // 2-3 days in the city (the first range): no such line
        assertTrue(OrderScreens.waitFor(() -> stand.requests("/associablegoods").size() == 2 && OrderScreens.rows(activity).isEmpty()));
        assertEquals("2-3天", ((TextView) activity.findViewById(R.id.line_filter_view_day_name)).getText().toString());
        // Choosing an option also closes the filter panel.
        assertEquals(View.GONE, activity.findViewById(R.id.lines_add_filter_content).getVisibility());
        String second = stand.requests("/associablegoods").get(1);
        // Only the day minimum moves, to 2; the departure city and visit scope 1 stay at their
        // first values in the second request.
        assertTrue(second, second.contains("\"daysCountMin\":\"2\"") && second.contains("\"depCityId\":\"217\"") && second.contains("\"visitScope\":\"1\""));
        // the surroundings list their own line
        activity.findViewById(R.id.line_filter_view_range_layout).performClick();
        OrderScreens.idle(50);
        ((RecyclerView) activity.findViewById(R.id.line_filter_con_list3)).getChildAt(1).performClick();
        assertTrue(OrderScreens.waitFor(() -> OrderScreens.rows(activity).size() == 1));
        assertEquals("富士山河口湖两日游", ((GuideGoodsVo) OrderScreens.rows(activity).get(0)).getGoodsName());
        assertTrue(stand.requests("/associablegoods").get(2).contains("\"visitScope\":\"2\""));
    }
}
