package com.evnevex.guide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
 * One account entry, opened with the extras its list hands over: the detail request carries the
 * entry's number and the screen shows what the server answers.
 */
@RunWith(RobolectricTestRunner.class)
public class ActiveMoneyDetailActivityTest {

    private OrderScreens screens;

    @After
    public void stop() {
        if (screens != null) {
            screens.server.stop();
        }
    }

    @Test
    public void showsTheEntryTheServerSends() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File data = OrderScreens.copyOfData();
        File reply = new File(data, "ygapp/fund/v1.1/g/account/withdraw/detail.json");
        reply.getParentFile().mkdirs();
        Files.write(reply.toPath(), ("{\"status\": 200, \"message\": \"ok\", \"data\": {\"logNo\": \"L77\", \"changAmount\": 1250,"
                + " \"bizType\": 1, \"bizTypeName\": \"Service income\", \"orderNo\": \"R2026121402\","
                + " \"bizTime\": \"2026-12-10 18:00\", \"bizMessage\": \"\", \"tips\": \"Settled\"}}").getBytes(StandardCharsets.UTF_8));
        screens = new OrderScreens(app, data);

        Intent intent = new Intent(app, ActiveMoneyDetailActivity.class);
        intent.putExtra(ActiveMoneyDetailActivity.EXTRA_TRADE_NUMBER, "L77");
        intent.putExtra(ActiveMoneyDetailActivity.EXTRA_FX_ORDER, 0);
        ActiveMoneyDetailActivity activity = Robolectric.buildActivity(ActiveMoneyDetailActivity.class, intent).setup().get();
        TextView price = activity.findViewById(R.id.my_bill_info_price);
        assertTrue(OrderScreens.waitFor(() -> price.getText().length() > 0));

        assertTrue(screens.requests("/account/withdraw/detail").get(0).contains("\"logNo\":\"L77\""));
        assertEquals("+1,250", price.getText().toString());
        assertEquals("Service income", ((TextView) activity.findViewById(R.id.my_bill_info_content)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.my_bill_detail_order_layout).getVisibility());
        assertEquals("R2026121402", ((TextView) activity.findViewById(R.id.my_bill_detail_infov_ordersn)).getText().toString());
        assertEquals("无", ((TextView) activity.findViewById(R.id.my_bill_info_remark)).getText().toString());
    }
}
