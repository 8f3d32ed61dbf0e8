/*
 * Runs LoginActivity against a StubServer on a free port and checks what a login stores and opens.
 * start points the app's dev host preference at that port and blanks the session and user id, so
 * each test starts logged out. It also creates HbcService so dialogs the app raises can appear.
 * logIn types the mobile and password and submits. It then pumps the main looper until the screen
 * finishes or an AlertDialog shows, so every test reads the outcome only after the reply has been
 * handled.
 */
package com.evnevex.guide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evnevex.guide.MainActivity;
import com.evnevex.guide.R;
import com.evnevex.guide.service.HbcService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import app.config.UserPrefs;
import backend.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;

    @Before
    public void start() throws Exception {
        // Port 0 is passed and the port actually in use is read back through getPort to build the
        // host below.
        server = StubServer.start(0, new File("stubs/backend/data"), null);
        // commit rather than apply writes the host synchronously, before any screen reads it.
        app.getSharedPreferences("env_config", 0).edit().putString("dev_env_host", "http://127.0.0.1:" + server.getPort()).commit();
        UserPrefs.getInstance(app).putString("session", "");
        UserPrefs.getInstance(app).putString(UserPrefs.USER_ID, "");
        // Android runs the dialog service that the application starts.
        Robolectric.buildService(HbcService.class).create();
    }

    @After
    public void stop() {
        server.stop();
    }

    private LoginActivity logIn(String mobile, String password) throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.login_mobile)).setText(mobile);
        ((EditText) activity.findViewById(R.id.login_password)).setText(password);
        activity.findViewById(R.id.login_submit).performClick();
        // At most 6000 passes of 10 ms, about a minute. Each pass sleeps so the reply can arrive,
        // then idles the main looper so its handler runs there.
        for (int i = 0; i < 6000 && !activity.isFinishing() && !(ShadowDialog.getLatestDialog() instanceof AlertDialog); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // Returned whether the loop ended by finishing, by a dialog or by timing out; the tests
        // tell these apart.
        return activity;
    }

    @Test
    public void rightPasswordStoresTheGuideAndOpensMain() throws Exception {
        LoginActivity activity = logIn("13800000000", "guide123");
        // Success starts MainActivity and stores the user id, session, phone and weakPassword, the
        // last as the string "false".
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        UserPrefs prefs = UserPrefs.getInstance(app);
        assertEquals("G10001", prefs.getString(UserPrefs.USER_ID, ""));
        assertEquals("ak-5c1e9d20", prefs.getString("session", ""));
        assertEquals("13800000000", prefs.getString("userphone", ""));
        assertEquals("false", prefs.getString("weakPassword", ""));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        LoginActivity activity = logIn("13800000000", "wrong");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's standard message view carries the server's error text.
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        assertTrue(message, message.contains("Wrong mobile or password"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // A failed login leaves the user id as blank as start set it.
        assertEquals("", UserPrefs.getInstance(app).getString(UserPrefs.USER_ID, ""));
    }

    @Test
    public void emptyMobileSendsNothing() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.login_submit).performClick();
        // One idle is enough here since no reply is awaited; the toast must equal the app's phone
        // error string.
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.login_error_phone), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
