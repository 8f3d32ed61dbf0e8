/*
 * Checks MineMessageActivity as reached from the messages tab of MainActivity, with replies served
 * through OrderScreens. openFromTheTab finds the NIMSessionListFragment among MainActivity's
 * fragments and waits for its list to hold six rows with the third laid out. It clicks that row
 * and builds the screen from the intent the click started. row forces a measure and layout at a
 * fixed 1080 by 1920, so the requested rows have views before they are read or clicked.
 */
package com.evnevex.guide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evnevex.guide.MainActivity;
import com.evnevex.guide.R;
import com.evnevex.guide.data.entity.MineMessage;
import com.evnevex.guide.fragment.NIMSessionListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** My messages, opened from the notices row of the messages tab. */
@RunWith(RobolectricTestRunner.class)
public class MineMessageActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private OrderScreens stand;

    @Before
    public void start() throws Exception {
        stand = new OrderScreens(app);
    }

    @After
    public void stop() {
        stand.stop();
    }

    private MineMessageActivity openFromTheTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView letters = null;
        // Scans all attached fragments; the last NIMSessionListFragment found supplies the letter
        // list.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NIMSessionListFragment) {
                letters = fragment.getView().findViewById(R.id.letter_list);
            }
        }
        // Copied into a final local so the lambda below can capture it.
        RecyclerView list = letters;
        // Position 2 is the notices row. Waiting for both the count and its view keeps the click
        // from landing before layout.
        assertTrue(OrderScreens.waitFor(() -> list.getAdapter().getItemCount() == 6 && list.getLayoutManager().findViewByPosition(2) != null));
        // Cleared so the next started intent is certainly the one from this click.
        shadowOf(app).clearNextStartedActivities();
        list.getLayoutManager().findViewByPosition(2).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MineMessageActivity.class.getName(), started.getComponent().getClassName());
        MineMessageActivity activity = Robolectric.buildActivity(MineMessageActivity.class, started).setup().get();
        // Waits until the server's messages are in the list before any test reads it.
        assertTrue(OrderScreens.waitFor(() -> !OrderScreens.rows(activity).isEmpty()));
        return activity;
    }

    private static View row(RecyclerView list, int position) {
        // EXACTLY specs fix the list's size regardless of the test window, so the layout manager
        // binds views for the first positions.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The notices row opens my messages with the server's list. */
    @Test
    public void noticesRowOpensMyMessages() throws Exception {
        MineMessageActivity activity = openFromTheTab();
        List<Object> rows = OrderScreens.rows(activity);
        // Three messages arrive, and the empty view is hidden once there are rows.
        assertEquals(3, rows.size());
        assertEquals("Airport name boards", ((MineMessage) rows.get(0)).getTitle());
        assertEquals(View.GONE, activity.findViewById(R.id.mine_message_empty).getVisibility());
    }

    /** Each kind has its label; only an unread message has the dot. */
    @Test
    public void kindLabelsAndUnreadDot() throws Exception {
        MineMessageActivity activity = openFromTheTab();
        RecyclerView list = activity.findViewById(R.id.mine_message_list);
        String[] kinds = {"动态", "奖励", "处罚"};
        for (int i = 0; i < kinds.length; i++) {
            View row = row(list, i);
            assertEquals(kinds[i], ((TextView) row.findViewById(R.id.message_item_type_title)).getText().toString());
            // Only the first message is unread: its tip is VISIBLE, while the others are INVISIBLE
            // rather than GONE, keeping their space.
            assertEquals(i == 0 ? View.VISIBLE : View.INVISIBLE, row.findViewById(R.id.message_item_tip).getVisibility());
        }
    }

    /** A message with a page opens it in the web page screen; one without opens nothing. */
    @Test
    public void aRowOpensItsPage() throws Exception {
        MineMessageActivity activity = openFromTheTab();
        RecyclerView list = activity.findViewById(R.id.mine_message_list);
        row(list, 1).performClick();
        // Row 1 has no page, so its click starts nothing. Row 0 opens DrpDetailActivity with its
        // page address in the url extra.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        row(list, 0).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(DrpDetailActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://guide.example/notice/boards", page.getStringExtra("url"));
    }
}
