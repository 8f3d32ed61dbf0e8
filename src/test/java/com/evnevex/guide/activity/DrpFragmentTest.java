package com.evnevex.guide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.evnevex.guide.R;
import com.evnevex.guide.fragment.DrpFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The distribution tab: the page the server names, or the native list when it names none. */
@RunWith(RobolectricTestRunner.class)
public class DrpFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private OrderScreens screens;

    @After
    public void stop() {
        screens.stop();
    }

    private FragmentActivity show() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new DrpFragment()).commitNow();
        return host;
    }

    @Test
    public void loadsTheDistributionPageTheServerNames() throws Exception {
        File data = OrderScreens.copyOfData();
        screens = new OrderScreens(app, data);
        String url = "http://127.0.0.1:" + screens.server.getPort() + "/guide/drp.html";
        Files.write(new File(data, "ygapp/trade/v1.0/g/order/getFxUrl.json").toPath(),
                ("{\"status\":200,\"message\":\"\",\"data\":\"" + url + "\"}").getBytes(StandardCharsets.UTF_8));
        FragmentActivity host = show();

        View webView = host.findViewById(R.id.drp_webview);
        assertTrue(OrderScreens.waitFor(() -> url.equals(shadowOf((android.webkit.WebView) webView).getLastLoadedUrl())));
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.drp_native_view).getVisibility());
    }

    /** Without a page the native list shows the totals; its two lists open as web pages. */
    @Test
    public void showsTheNativeListWithoutAPage() throws Exception {
        screens = new OrderScreens(app);
        FragmentActivity host = show();

        assertTrue(OrderScreens.waitFor(() -> host.findViewById(R.id.drp_value) != null));
        assertEquals(View.GONE, host.findViewById(R.id.drp_webview).getVisibility());
        assertEquals("2480", ((TextView) host.findViewById(R.id.drp_value)).getText().toString());
        assertEquals("12单", ((TextView) host.findViewById(R.id.drp_order_count)).getText().toString());

        host.findViewById(R.id.drp_tip_btn_view).performClick();
        assertEquals(View.VISIBLE, host.findViewById(R.id.drp_tip_layout).getVisibility());

        host.findViewById(R.id.drp_order_list).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(DrpDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://info.guideapp.example/guide/resale_orders.html", next.getStringExtra("url"));
        host.findViewById(R.id.drp_order_settle_list).performClick();
        assertEquals("https://info.guideapp.example/guide/resale_settle.html", shadowOf(host).getNextStartedActivity().getStringExtra("url"));
    }
}
