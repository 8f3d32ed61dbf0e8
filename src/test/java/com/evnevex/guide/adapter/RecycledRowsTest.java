/*
 * Checks that a list row's holder, once reused for another row, shows only that second row. The
 * shared rebind helper does the reuse: it makes one holder with the first position's view type and
 * binds it to the first position and then the second, much as a scrolling RecyclerView does.
 * Journey, review and calendar rows are then checked on one view's visibility or child count.
 * Track rows are also measured and laid out, so the positions of the line, body and dot can be
 * compared in pixels.
 */
package com.evnevex.guide.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.evnevex.guide.R;
import com.evnevex.guide.data.bean.CalendarHeaderBean;
import com.evnevex.guide.data.entity.Evaluate;
import com.evnevex.guide.data.entity.OrderTrack;
import com.evnevex.guide.data.entity.Travel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A row's holder reused for another row shows that row alone, nothing of the one before. */
@RunWith(RobolectricTestRunner.class)
public class RecycledRowsTest {

    /**
     * The Robolectric application supplies the context for the adapters, and the FrameLayout
     * serves only as the parent that holders are inflated into.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final FrameLayout parent = new FrameLayout(app);

    /** Binds position `first`, then `then` to the same holder, as a scrolled list does. */
    private static <VH extends RecyclerView.ViewHolder> VH rebind(RecyclerView.Adapter<VH> adapter, android.view.ViewGroup parent, int first, int then) {
        // The view type comes from `first` alone, so both positions must share one layout; the
        // holder is never re-created for `then`.
        VH holder = adapter.createViewHolder(parent, adapter.getItemViewType(first));
        adapter.bindViewHolder(holder, first);
        adapter.bindViewHolder(holder, then);
        return holder;
    }

    @Test
    public void aDescribedJourneyDayShowsItsTimeLine() {
        // Day 0 has only an empty-day message and day 1 has a journey with a description and a
        // time label, so whatever state day 0 leaves on the description-time view must be
        // overwritten.
        List<Travel> days = new Gson().fromJson("[{\"dateStr\":\"2026-12-14\",\"emptyMsg\":\"Free day in Tokyo\"},"
                + "{\"dateStr\":\"2026-12-15\",\"journey\":{\"description\":\"Meiji Shrine\",\"labels\":[{\"name\":\"09:00-18:00\"}]}}]",
                new TypeToken<List<Travel>>() { }.getType());
        RecyclerView.ViewHolder day = rebind(new JourneyAdapter(app, days, 1), parent, 0, 1);
        assertEquals(View.VISIBLE, day.itemView.findViewById(R.id.order_journey_list_adapter_des_time).getVisibility());
    }

    @Test
    public void aMiddleTrackRowDrawsTheWholeLine() {
        TrackAdapter adapter = new TrackAdapter(app);
        List<OrderTrack> tracks = new ArrayList<>();
        // Three entries give position 1 a neighbour on each side; the minute in createTime runs 0,
        // 1, 2, so each entry is distinct.
        for (int i = 0; i < 3; i++) {
            tracks.add(new Gson().fromJson("{\"createTime\":\"2026-12-14 09:0" + i + ":00\",\"trackDesc\":\"step " + i + "\",\"isRead\":\"1\"}", OrderTrack.class));
        }
        adapter.setData(tracks);
        RelativeLayout parentRow = new RelativeLayout(app);
        // Reuse starts from the top row (0) and then the bottom row (2), each of which may end the
        // line early at one end; either way the middle row must restore the full line.
        for (int first : new int[]{0, 2}) {
            RecyclerView.ViewHolder middle = rebind(adapter, parentRow, first, 1);
            // The width is fixed at exactly 1080 px, and a height spec of 0 is UNSPECIFIED with
            // size 0, so the row takes its natural height.
            middle.itemView.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), 0);
            middle.itemView.layout(0, 0, 1080, middle.itemView.getMeasuredHeight());
            android.view.View line = middle.itemView.findViewById(R.id.journey_list_item_line);
            android.view.View body = middle.itemView.findViewById(R.id.journey_list_item_body);
            // A middle row's line must have real height and run from the body's top to the body's
            // bottom, neither shorter nor longer.
            assertTrue(line.getHeight() > 0);
            assertEquals(body.getTop(), line.getTop());
            assertEquals(body.getBottom(), line.getBottom());
        }
    }

    /** A lone entry is the first and the last: its line starts and ends at its dot. */
    @Test
    public void aLoneTrackRowsLineEndsAtItsDot() {
        TrackAdapter adapter = new TrackAdapter(app);
        adapter.setData(new ArrayList<>(Arrays.asList(new Gson().fromJson("{\"createTime\":\"2026-12-14 09:00:00\",\"trackDesc\":\"step\",\"isRead\":\"1\"}", OrderTrack.class))));
        // Binding position 0 twice shows that a second bind of the same entry leaves its geometry
        // unchanged.
        RecyclerView.ViewHolder lone = rebind(adapter, new RelativeLayout(app), 0, 0);
        lone.itemView.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), 0);
        lone.itemView.layout(0, 0, 1080, lone.itemView.getMeasuredHeight());
        android.view.View line = lone.itemView.findViewById(R.id.journey_list_item_line);
        android.view.View dot = lone.itemView.findViewById(R.id.journey_list_item_img);
        // Being both first and last, the line is trimmed at both ends, so it matches the dot's top
        // and bottom exactly.
        assertEquals(dot.getTop(), line.getTop());
        assertEquals(dot.getBottom(), line.getBottom());
    }

    @Test
    public void aReviewWithoutLabelsShowsNone() {
        EvaluateAdapter adapter = new EvaluateAdapter(app);
        // Only the first review carries one comment label, so after rebinding to the second the
        // tag container must hold zero children and none can be left from before.
        adapter.addEvaluates(new Gson().<List<Evaluate>>fromJson("[{\"value\":5.0,\"content\":\"Great\",\"commentLabels\":[\"准时\"]},"
                + "{\"value\":4.0,\"content\":\"Good\"}]", new TypeToken<List<Evaluate>>() { }.getType()));
        RecyclerView.ViewHolder review = rebind(adapter, parent, 0, 1);
        assertEquals(0, ((android.view.ViewGroup) review.itemView.findViewById(R.id.item_evaluate_tag_layout)).getChildCount());
    }

    @Test
    public void aPastEmptyDayAfterADayWithEventsSaysItHasNoTrip() {
        // The first header has events (hasOrder), and the second is past with none, which should
        // show the no-order view that the first binding had no reason to show.
        CalendarHeaderBean events = new CalendarHeaderBean();
        events.hasOrder = true;
        CalendarHeaderBean pastEmpty = new CalendarHeaderBean();
        pastEmpty.past = true;
        RecyclerView.ViewHolder header = rebind(new CalendarAdapter(new ArrayList<>(Arrays.asList(events, pastEmpty)), app), parent, 0, 1);
        assertEquals(View.VISIBLE, header.itemView.findViewById(R.id.calendar_header_content_no_order).getVisibility());
    }
}
