/*
 * Tests that a finished order shows its applied fee and opens the fee screen read-only. The served
 * order detail is copied and edited to the finished status with a fee of 260 before OrderScreens
 * serves it. The test then opens WorkOrderInfoActivity for that order and waits for the fee row.
 * Tapping the row must start OrderMoneyAddActivity with the order number, the read-only flag, the
 * screen's unit price and the start time.
 */
package com.evnevex.guide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evnevex.guide.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * A finished order opened in the served-order screen shows its applied fee (OrderApplyPriceView);
 * tapping the row opens the fee screen read-only with the order and its unit price.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderApplyPriceViewTest {

    private OrderScreens screens;

    @After
    public void stop() {
        if (screens != null) {
            screens.stop();
        }
    }

    @Test
    public void finishedOrderOpensTheFeeScreenReadOnly() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Editing a copy keeps the shared data unchanged for other tests.
        File data = OrderScreens.copyOfData();
        File detail = new File(data, "ygapp/trade/v1.5/g/order/detail.json");
        String json = new String(Files.readAllBytes(detail.toPath()), StandardCharsets.UTF_8);
        // Swaps status 3 for 8 and adds the fee. The match must be exact, spaces included; if the
        // text is not found, replace changes nothing and the wait below times out.
        Files.write(detail.toPath(), json.replace("\"orderStatus\": 3,", "\"orderStatus\": 8, \"applyFee\": 260,")
                .getBytes(StandardCharsets.UTF_8));
        // The fixture is made only after the file is rewritten, so it serves the edited detail.
        screens = new OrderScreens(app, data);

        Intent intent = new Intent(app, WorkOrderInfoActivity.class);
        intent.putExtra("order_no", "R2026121402");
        intent.putExtra("order_type", "3");
        WorkOrderInfoActivity activity = Robolectric.buildActivity(WorkOrderInfoActivity.class, intent).setup().get();
        // The fee view is inflated only once the detail loads, so the wait checks that it exists
        // before reading its text.
        assertTrue(OrderScreens.waitFor(() -> activity.findViewById(R.id.order_apply_price_price) != null
                && "260元".equals(((TextView) activity.findViewById(R.id.order_apply_price_price)).getText().toString())));
        View row = activity.findViewById(R.id.order_apply_price_root);
        // Visibility is checked on the row's parent, which holds the fee row in the order screen.
        assertEquals(View.VISIBLE, ((View) row.getParent()).getVisibility());

        row.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderMoneyAddActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("R2026121402", started.getStringExtra("order_no"));
        assertTrue(started.getBooleanExtra("key_show_only", false));
        // The unit price is compared with the screen's own value; -1 as the default makes a
        // missing extra fail.
        assertEquals(activity.getUnitPrice(), started.getDoubleExtra("key_unit_price", -1), 0.001);
        // The expected start time is the served value passed through OrderScreens.moved.
        assertEquals(OrderScreens.moved("2026-12-14 09:30:00"), started.getStringExtra("start_time"));
    }
}
