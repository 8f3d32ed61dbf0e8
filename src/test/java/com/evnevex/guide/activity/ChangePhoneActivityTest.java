/*
 * Robolectric tests of changing the account phone against a StubServer that serves files under
 * stubs/backend/data and logs each request to a temporary file. Setup points the app's
 * dev_env_host at the stub and stores a user id before any screen opens. The tests pick an area
 * code through the country chooser, type a number and check the request log, the dialog, the saved
 * preferences and the login screen that follows.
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

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.config.UserPrefs;
import backend.StubServer;

/** Changing the account's phone: area code from the country list, then the change, then log in again. */
@RunWith(RobolectricTestRunner.class)
public class ChangePhoneActivityTest {

    /**
     * A fresh temporary folder per test keeps the request log empty at the start.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;
    private File log;

    @Before
    public void start() throws Exception {
        log = new File(folder.getRoot(), "requests.log");
        // Port 0 lets the stub take any free port, which is read back through getPort.
        server = StubServer.start(0, new File("stubs/backend/data"), log);
        // commit writes synchronously, so the host is in place before the service or any activity
        // reads it.
        app.getSharedPreferences("env_config", 0).edit().putString("dev_env_host", "http://127.0.0.1:" + server.getPort()).commit();
        UserPrefs.getInstance(app).putString(UserPrefs.USER_ID, "G10001");
        Robolectric.buildService(HbcService.class).create();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The screen with Japan's area code picked from the country list and a new number typed. */
    private ChangePhoneActivity openWithJapaneseNumber() {
        // The current phone is passed in; the new one is typed later.
        Intent open = new Intent(app, ChangePhoneActivity.class).putExtra(ChangePhoneActivity.PHONE_EXTRA_KEY, "13800000000");
        ChangePhoneActivity activity = Robolectric.buildActivity(ChangePhoneActivity.class, open).setup().get();
        activity.findViewById(R.id.change_phone_areacode).performClick();
        // ButterKnife takes one tap at a time: the next is allowed once the main looper has run.
        ShadowLooper.idleMainLooper();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(CountryChooseActivity.class.getName(), chooser.getComponent().getClassName());
        // Result code 10010 is handed back with "+81". The field shows the plus sign, while the
        // requests below send areaCode "81" without it.
        shadowOf(activity).receiveResult(chooser, 10010, new Intent().putExtra("countryCode", "+81").putExtra("countryName", "Japan"));
        assertEquals("+81", ((TextView) activity.findViewById(R.id.change_phone_areacode)).getText().toString());

        ((EditText) activity.findViewById(R.id.change_phone_mobile)).setText("9012345678");
        return activity;
    }

    /** A search narrows the countries and hides the index bar; clearing it lists them all again, with the bar. */
    @Test
    public void clearingTheCountrySearchListsEveryCountry() throws Exception {
        // This test starts with no current phone extra; only the chooser matters.
        ChangePhoneActivity activity = Robolectric.buildActivity(ChangePhoneActivity.class, new Intent(app, ChangePhoneActivity.class)).setup().get();
        activity.findViewById(R.id.change_phone_areacode).performClick();
        CountryChooseActivity chooser = Robolectric.buildActivity(CountryChooseActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        android.widget.ListView countries = chooser.findViewById(R.id.country_lvcountry);
        // The full count is read before searching, so the narrowed and restored counts can be
        // compared with it.
        int all = countries.getAdapter().getCount();
        EditText search = chooser.findViewById(R.id.country_search);
        search.setText("日本");
        assertTrue(countries.getAdapter().getCount() > 0 && countries.getAdapter().getCount() < all);
        assertEquals(android.view.View.GONE, chooser.findViewById(R.id.sidrbar).getVisibility());
        search.setText("");
        assertEquals(all, countries.getAdapter().getCount());
        assertEquals(android.view.View.VISIBLE, chooser.findViewById(R.id.sidrbar).getVisibility());
    }

    /**
     * Polls up to 6000 times at 10 ms, about 60 seconds, idling the main looper each pass so the
     * network callback can post its dialog. On timeout it returns quietly, and the following
     * assertions fail instead.
     */
    private static void waitForDialog() throws Exception {
        for (int i = 0; i < 6000 && !(ShadowDialog.getLatestDialog() instanceof AlertDialog); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void aCodeIsSentToTheNewNumber() throws Exception {
        ChangePhoneActivity activity = openWithJapaneseNumber();
        activity.findViewById(R.id.change_phone_getcode).performClick();
        waitForDialog();
        // The whole log is read as one string and searched for the path and the JSON fields.
        String sent = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        assertTrue(sent, sent.contains("/sendUpdateMobileCaptcha") && sent.contains("\"areaCode\":\"81\"") && sent.contains("\"mobile\":\"9012345678\""));
        assertEquals(activity.getString(R.string.change_phone_success_code),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void newNumberIsSavedAndTheGuideLogsInAgain() throws Exception {
        ChangePhoneActivity activity = openWithJapaneseNumber();
        ((EditText) activity.findViewById(R.id.change_phone_code)).setText("4821");
        ((EditText) activity.findViewById(R.id.change_phone_password)).setText("guide123");
        // The OK button is enabled once the code and password are typed.
        assertTrue(activity.findViewById(R.id.mime_setpas_ok).isEnabled());
        activity.findViewById(R.id.mime_setpas_ok).performClick();
        waitForDialog();
        String sent = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        assertTrue(sent, sent.contains("/gUpdateContact") && sent.contains("\"areaCode\":\"81\"")
                && sent.contains("\"mobile\":\"9012345678\"") && sent.contains("\"validCode\":\"4821\""));

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        UserPrefs prefs = UserPrefs.getInstance(app);
        assertEquals("81", prefs.getString("areaCode", ""));
        assertEquals("9012345678", prefs.getString("userphone", ""));
        assertEquals("", prefs.getString(UserPrefs.USER_ID, ""));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
