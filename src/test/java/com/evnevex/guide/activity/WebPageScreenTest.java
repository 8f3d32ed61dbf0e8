package com.evnevex.guide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.evnevex.guide.R;
import com.evnevex.guide.widget.ZWebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The app's web page screen, opened as the order lists open their training page. */
@RunWith(RobolectricTestRunner.class)
public class WebPageScreenTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private OrderScreens screens;

    @Before
    public void start() throws Exception {
        screens = new OrderScreens(app);
    }

    @After
    public void stop() {
        screens.stop();
    }

    /** The page at the stand-in's host loads, and the page's close call reaches the screen. */
    @Test
    public void loadsThePageAndTheBridgeClosesIt() throws Exception {
        String url = app.getSharedPreferences("env_config", 0).getString("dev_env_host", "") + "/guide/train_des.html";
        Intent intent = new Intent(app, DrpDetailActivity.class);
        intent.putExtra("key_title", "Training");
        intent.putExtra("url", url);
        DrpDetailActivity activity = Robolectric.buildActivity(DrpDetailActivity.class, intent).setup().get();

        ZWebView webView = activity.findViewById(R.id.drp_webview);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        assertEquals("Training", activity.getSupportActionBar().getTitle());

        Object bridge = shadowOf(webView).getJavascriptInterface("javaObj");
        call(bridge, "{\"t\":\"3\",\"f\":\"7\"}");
        assertTrue(OrderScreens.waitFor(activity::isFinishing));
    }

    /** The page's own functions (no class in the table) reach its screen, not a later one: its title, the clipboard. */
    @Test
    public void pageFunctionsReachTheScreen() throws Exception {
        Intent intent = new Intent(app, DrpDetailActivity.class);
        intent.putExtra("url", "http://127.0.0.1/guide/train_des.html");
        DrpDetailActivity activity = Robolectric.buildActivity(DrpDetailActivity.class, intent).setup().get();
        Object bridge = shadowOf((ZWebView) activity.findViewById(R.id.drp_webview)).getJavascriptInterface("javaObj");
        // a second web screen opened on top does not take the first page's calls
        DrpDetailActivity second = Robolectric.buildActivity(DrpDetailActivity.class, new Intent(intent)).setup().get();

        call(bridge, "{\"t\":\"3\",\"f\":\"58\",\"d\":{\"title\":\"培训说明\"}}");
        call(bridge, "{\"t\":\"3\",\"f\":\"10\",\"d\":{\"value\":\"R2026121401\"}}");
        assertTrue(OrderScreens.waitFor(() -> "培训说明".equals(String.valueOf(activity.getSupportActionBar().getTitle()))));
        assertEquals("", String.valueOf(second.getSupportActionBar().getTitle()));
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) app.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("R2026121401", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    /** A page or function id that neither table holds: the page asks for an upgrade and stays. */
    @Test
    public void unknownIdsTakeTheNonsupportPath() throws Exception {
        Intent intent = new Intent(app, DrpDetailActivity.class);
        intent.putExtra("url", "http://127.0.0.1/guide/train_des.html");
        DrpDetailActivity activity = Robolectric.buildActivity(DrpDetailActivity.class, intent).setup().get();
        Object bridge = shadowOf((ZWebView) activity.findViewById(R.id.drp_webview)).getJavascriptInterface("javaObj");

        for (String action : new String[]{"{\"t\":\"2\",\"v\":\"999\"}", "{\"t\":\"3\",\"f\":\"999\"}"}) {
            ShadowToast.reset();
            call(bridge, action);
            assertTrue(OrderScreens.waitFor(() -> ShadowToast.shownToastCount() == 1));
            assertEquals("协议出错，请升级最新版本", ShadowToast.getTextOfLatestToast());
        }
        assertTrue(shadowOf(activity).getNextStartedActivity() == null && !activity.isFinishing());
    }

    /** After a login the page's user call (f=50) hands the page the mobile the guide logged in with. */
    @Test
    public void theUserCallCarriesTheLoggedInMobile() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((android.widget.EditText) login.findViewById(R.id.login_mobile)).setText("13800000000");
        ((android.widget.EditText) login.findViewById(R.id.login_password)).setText("guide123");
        login.findViewById(R.id.login_submit).performClick();
        assertTrue(OrderScreens.waitFor(login::isFinishing));
        Intent intent = new Intent(app, DrpDetailActivity.class);
        intent.putExtra("url", "http://127.0.0.1/guide/train_des.html");
        DrpDetailActivity activity = Robolectric.buildActivity(DrpDetailActivity.class, intent).setup().get();
        ZWebView webView = activity.findViewById(R.id.drp_webview);
        call(shadowOf(webView).getJavascriptInterface("javaObj"), "{\"t\":\"3\",\"f\":\"50\",\"d\":{\"callBack\":\"onUser\"}}");
        assertTrue(OrderScreens.waitFor(() -> shadowOf(webView).getLastLoadedUrl().startsWith("javascript:onUser")));
        String loaded = shadowOf(webView).getLastLoadedUrl();
        assertTrue(loaded, loaded.contains("\"phone\":\"13800000000\""));
    }

    /** What the page's script does: javaObj.doAction(json). */
    private static void call(Object bridge, String json) throws Exception {
        java.lang.reflect.Method doAction = bridge.getClass().getMethod("doAction", String.class);
        doAction.setAccessible(true); // the bridge class is the web view's own
        doAction.invoke(bridge, json);
    }
}
