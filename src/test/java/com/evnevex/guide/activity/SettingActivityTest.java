/*
 * Checks the settings screen's three entries, with OrderScreens holding the backend for each test
 * and recording the requests it receives. The entry test reads the next started intents in order.
 * The log-out test confirms the dialog and waits for the push unbinding request. It then builds a
 * fresh SplashActivity to act as a restart and checks where that screen routes.
 */
package com.evnevex.guide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evnevex.guide.R;
import com.evnevex.guide.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.config.UserPrefs;

/** The Me tab's settings: change password, change mobile, log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private OrderScreens stand;

    @Before
    public void start() throws Exception {
        stand = new OrderScreens(app);
        // The phone is read from here both for the screen's label and for the extra handed to the
        // change-phone screen.
        UserPrefs.getInstance(app).putString("userphone", "13800000000");
    }

    @After
    public void stop() {
        stand.stop();
    }

    private SettingActivity open() {
        return Robolectric.buildActivity(SettingActivity.class, new Intent(app, SettingActivity.class)).setup().get();
    }

    @Test
    public void entriesOpenPasswordAndMobileScreens() {
        SettingActivity activity = open();
        assertEquals("13800000000", ((TextView) activity.findViewById(R.id.setting_phone_text)).getText().toString());
        activity.findViewById(R.id.setting_password_layout).performClick();
        // getNextStartedActivity removes the intent it returns, so the next call below sees the
        // phone screen's intent.
        assertEquals(SetPasswordActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.setting_phone_layout).performClick();
        Intent phone = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChangePhoneActivity.class.getName(), phone.getComponent().getClassName());
        assertEquals("13800000000", phone.getStringExtra(ChangePhoneActivity.PHONE_EXTRA_KEY));
    }

    /** After logging out, a restart of the app opens the login screen, not the main screen. */
    @Test
    public void logOutThenRestartOpensLogin() throws Exception {
        SettingActivity activity = open();
        activity.findViewById(R.id.setting_logout_btn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The login screen is started through the application, so its intent is read from the
        // application's shadow rather than the activity's.
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // the guide's push binding is dropped
        assertTrue(OrderScreens.waitFor(() -> !stand.requests("/push/device/logout").isEmpty()));
        String unbind = stand.requests("/push/device/logout").get(0);
        assertTrue(unbind, unbind.contains("\"userId\":\"G10001\""));
        // Granted before the splash screen is built, so it starts with these permissions already
        // held.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.ACCESS_FINE_LOCATION);
        // A newly built SplashActivity plays the restart; with the guide logged out, its first
        // started screen must be login.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
