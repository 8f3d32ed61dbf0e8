/*
 * Tests OrderInfoActivity.bindOrderView by handing it a BaseOrderView that only records which
 * status hooks it calls. Each test parses a small order JSON, binds it to a fresh, unstarted
 * detail activity and compares the recorded calls. Statuses 1 to 10 must each call exactly one
 * hook, in a fixed order. A missed tag must call only showMissed, whatever the status.
 */
package com.evnevex.guide.activity;

import static org.junit.Assert.assertEquals;

import com.evnevex.guide.data.entity.Order;
import com.evnevex.guide.widget.order.BaseOrderView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** bindOrderView: the one status hook each order state calls, and the missed tag before all. */
@RunWith(RobolectricTestRunner.class)
public class OrderInfoActivityTest {

    /** Writes down the hooks the screen calls. */
    static class HookRecorder extends BaseOrderView {
        /**
         * Hooks are recorded in call order, so the comparisons also catch extra or repeated calls.
         */
        final List<String> calls = new ArrayList<>();

        HookRecorder(OrderInfoActivity activity) {
            super(activity);
        }

        @Override public void showMissed() { calls.add("missed"); }
        @Override public void showInitState() { calls.add("init"); }
        @Override public void showAgree() { calls.add("agree"); }
        @Override public void showGet() { calls.add("get"); }
        @Override public void showArrived() { calls.add("arrived"); }
        @Override public void showPickedUp() { calls.add("pickedUp"); }
        @Override public void showStrokeEnd() { calls.add("strokeEnd"); }
        @Override public void showNotEvaluated() { calls.add("notEvaluated"); }
        @Override public void showComplete() { calls.add("complete"); }
        @Override public void showCancelled() { calls.add("cancelled"); }
        @Override public void showComplaint() { calls.add("complaint"); }
    }

    private List<String> hooksFor(String orderJson) {
        // The activity is only created, not set up, so no lifecycle step loads or binds an order
        // before bindOrderView does.
        OrderInfoActivity activity = Robolectric.buildActivity(WorkCharterOrderDetailActivity.class).get();
        HookRecorder recorder = new HookRecorder(activity);
        activity.bindOrderView(recorder, new Order().parse(orderJson));
        return recorder.calls;
    }

    @Test
    public void eachStateCallsItsOwnHook() {
        List<String> expected = Arrays.asList("init", "agree", "get", "arrived", "pickedUp", "strokeEnd",
                "notEvaluated", "complete", "cancelled", "complaint");
        // Status n expects entry n-1; for example, status 4 must call only "arrived" and status 10
        // only "complaint".
        for (int status = 1; status <= 10; status++) {
            assertEquals("status " + status, Arrays.asList(expected.get(status - 1)),
                    hooksFor("{\"orderNo\":\"R1\",\"orderStatus\":" + status + "}"));
        }
    }

    @Test
    public void aMissedOrderCallsOnlyShowMissed() {
        // Status 3 alone would call "get"; with isMissed set, showMissed is the only hook called.
        assertEquals(Arrays.asList("missed"),
                hooksFor("{\"orderNo\":\"R1\",\"orderStatus\":3,\"tags\":{\"isMissed\":true}}"));
    }
}
