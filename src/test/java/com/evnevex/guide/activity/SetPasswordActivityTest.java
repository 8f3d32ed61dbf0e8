/*
 * Drives the weak-password screen against a StubServer that logs every request it receives to a
 * file in a per-test temporary folder. start() points the app's dev host at that server, stores a
 * guide id and the weak-password flag, and creates HbcService before any screen is built. fill()
 * then builds the screen, types the three fields and taps OK. The tests read the request log to
 * see what was sent, and the preferences and started intents to see what the screen did
 * afterwards.
 */
package com.evnevex.guide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.evnevex.guide.R;
import com.evnevex.guide.service.HbcService;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.config.UserPrefs;
import backend.StubServer;

/** The weak-password screen sends the weak account's new password, then sends the guide to log in again. */
@RunWith(RobolectricTestRunner.class)
public class SetPasswordActivityTest {

    /**
     * A fresh folder per test, so each test's request log starts out absent.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;
    private File log;

    @Before
    public void start() throws Exception {
        log = new File(folder.getRoot(), "requests.log");
        // The port is read back through getPort below rather than fixed here, so the host setting
        // always matches the running server.
        server = StubServer.start(0, new File("stubs/backend/data"), log);
        // commit() writes synchronously, so the host is stored before HbcService or the activity
        // reads it.
        app.getSharedPreferences("env_config", 0).edit().putString("dev_env_host", "http://127.0.0.1:" + server.getPort()).commit();
        // This id must reappear as guideId in the request body checked below.
        UserPrefs.getInstance(app).putString(UserPrefs.USER_ID, "G10002");
        // Set to "true" so that the success path can be seen turning it to "false".
        UserPrefs.getInstance(app).putString("weakPassword", "true");
        Robolectric.buildService(HbcService.class).create();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * setup() takes the activity through create, start and resume, so its views exist before the
     * fields are typed into.
     */
    private SetPasswordActivity fill(String old, String password, String again) {
        SetPasswordActivity activity = Robolectric.buildActivity(SetPasswordActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.set_password_old)).setText(old);
        ((EditText) activity.findViewById(R.id.set_password_new)).setText(password);
        ((EditText) activity.findViewById(R.id.set_password_confirm)).setText(again);
        activity.findViewById(R.id.mime_setpas_ok).performClick();
        return activity;
    }

    @Test
    public void newPasswordIsSentThenTheGuideLogsInAgain() throws Exception {
        SetPasswordActivity activity = fill("123456", "Tokyo-2026", "Tokyo-2026");
        // Up to 6000 passes of 10 ms, a minute at least. Each pass idles the main looper so the
        // response callback posted there can run and show the AlertDialog that ends the wait.
        for (int i = 0; i < 6000 && !(ShadowDialog.getLatestDialog() instanceof AlertDialog); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        String sent = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        assertTrue(sent, sent.contains("/updatePassword"));
        assertTrue(sent, sent.contains("\"oldPassword\":\"123456\"") && sent.contains("\"password\":\"Tokyo-2026\"")
                && sent.contains("\"guideId\":\"G10002\""));
        assertEquals("false", UserPrefs.getInstance(app).getString("weakPassword", ""));

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.set_password_success),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Confirming the success dialog must both start LoginActivity and clear the stored guide
        // id.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", UserPrefs.getInstance(app).getString(UserPrefs.USER_ID, ""));
    }

    @Test
    public void passwordsThatDifferSendNothing() throws Exception {
        fill("guide123", "Tokyo-2026", "Tokyo-2027");
        // One turn of the main looper runs what the click posted, including the mismatch toast.
        ShadowLooper.idleMainLooper();
        // a background request of the service may toast its own error after it
        assertTrue(ShadowToast.showedToast(app.getString(R.string.set_password_error_confirm)));
        // The log is written only once a request arrives, so an absent log also proves that
        // nothing was sent.
        assertTrue(!log.exists() || !new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8).contains("/updatePassword"));
    }
}
