/*
 * Checks the home screen widget's views through Robolectric's app widget shadow. setUp logs a
 * guide in by writing a token and a sign status to UserPrefs, then places one widget whose views
 * each test reads by id. The widget is updated either by the main screen's order fetch or by
 * direct calls to HbcWidget.updateWidget, and the layout it shows follows the token and sign
 * status held in the prefs at update time. The last test sends a click broadcast to the widget's
 * receiver and checks that the main screen starts on the messages tab.
 */
package com.evnevex.guide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.evnevex.guide.MainActivity;
import com.evnevex.guide.R;
import com.evnevex.guide.utils.ActionThrottle;
import com.evnevex.guide.widget.HbcWidget;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import app.config.UserPrefs;

/** The home screen widget, placed on the home screen and updated by the app. */
@RunWith(RobolectricTestRunner.class)
public class HbcWidgetTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private OrderScreens stand;
    private ShadowAppWidgetManager widgets;
    /**
     * Id of the single widget placed in setUp; shown reads its current views through it.
     */
    private int widgetId;

    @Before
    public void start() throws Exception {
        stand = new OrderScreens(app);
        UserPrefs.getInstance(app).putString("token", "tk-10001");
        // In these tests sign status 3 gives the service tabs and status 1 gives the audit notice.
        UserPrefs.getInstance(app).putString("signStatus", "3");
        widgets = shadowOf(AppWidgetManager.getInstance(app));
        widgetId = widgets.createWidget(HbcWidget.class, R.layout.hbc_widget);
    }

    @After
    public void stop() {
        UserPrefs.getInstance(app).putString("token", "");
        stand.stop();
    }

    private int shown(int id) {
        return widgets.getViewFor(widgetId).findViewById(id).getVisibility();
    }

    /** The order count the main screen fetches shows the new order tip on the widget. */
    @Test
    public void newOrdersOnOfferShowTheTip() throws Exception {
        // The throttle interval is set to 0 so the main screen's fetch is not held back.
        ActionThrottle.getInstance().setIntervalSeconds(0);
        Robolectric.buildActivity(MainActivity.class).setup();
        // The tip appears only after the fetched count arrives, so the test waits for it.
        assertTrue(OrderScreens.waitFor(() -> shown(R.id.widget_new_order_tip) == View.VISIBLE));
        assertEquals(View.VISIBLE, shown(R.id.widget_service_layout));
        assertEquals(View.GONE, shown(R.id.widget_login));
    }

    /** Logged out the widget asks to log in; a guide under review sees the audit notice. */
    @Test
    public void loginAndReviewStatesReplaceTheTabs() {
        // With no token, the widget replaces its tabs with the login prompt.
        UserPrefs.getInstance(app).putString("token", "");
        HbcWidget.updateWidget(app, 2);
        assertEquals(View.VISIBLE, shown(R.id.widget_login));
        assertEquals(View.GONE, shown(R.id.widget_service_layout));

        UserPrefs.getInstance(app).putString("token", "tk-10001");
        // A token with sign status 1 hides both the tabs and the login prompt and shows the audit
        // notice.
        UserPrefs.getInstance(app).putString("signStatus", "1");
        HbcWidget.updateWidget(app, 2);
        assertEquals(View.VISIBLE, shown(R.id.widget_aduit));
        assertEquals(View.GONE, shown(R.id.widget_service_layout));
        assertEquals(View.GONE, shown(R.id.widget_login));
    }

    /** A tap on the messages tab opens the main screen on that tab. */
    @Test
    public void messagesTabOpensTheMessagesOfTheMainScreen() {
        // The click is a broadcast whose data URI carries the tapped view's id, and the receiver
        // picks the main screen's tab from it.
        Intent click = new Intent(app, HbcWidget.class).setAction("com.brimeria.click")
                .setData(Uri.parse("id:" + R.id.widget_message_tab));
        app.sendBroadcast(click);
        // Idling the main looper delivers the broadcast before the started activity is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // The messages tab maps to MAIN_TYPE_LETTER under key_main_type.
        assertEquals(MainActivity.MainType.MAIN_TYPE_LETTER, started.getSerializableExtra("key_main_type"));
    }
}
