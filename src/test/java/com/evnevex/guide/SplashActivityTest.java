/*
 * Launches the app through its manifest launcher intent under Robolectric and checks where the
 * splash screen sends the user. With no stored session it goes to login, and with a stored session
 * and user id it goes to the main screen. When permissions are refused, it sends a request with
 * code 1 and then one with code 2 before moving on. The @Before step clears the session in the
 * process-wide UserPrefs before every launch, and a final test checks that the manifest declares
 * the permissions the code asks for.
 */
package com.evnevex.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.evnevex.guide.activity.LoginActivity;

import app.config.UserPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * The Application Robolectric built from the manifest, so the instanceof check below confirms
     * the manifest names YDJApplication.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void noStoredSession() {
        // UserPrefs keeps one instance for the process, so each test starts from no session.
        UserPrefs.getInstance(app).putString("session", "");
    }

    /**
     * Resolves the activity class from the launch intent instead of naming SplashActivity, so a
     * changed launcher in the manifest is caught by the instanceof assertions; setup() runs
     * create, start and resume, so any redirect made there is already recorded.
     */
    private Activity launch() throws Exception {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    @Test
    public void launcherFromManifestOpensLoginWithoutSession() throws Exception {
        assertTrue(app instanceof YDJApplication);
        // Granting all three permissions before launch lets the splash skip asking and go straight
        // to routing.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION);
        Activity splash = launch();
        assertTrue(splash instanceof SplashActivity);
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void storedSessionOpensTheMainScreen() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION);
        // Both the session and the user id are stored before launch, so the splash finds them
        // while setup() runs.
        UserPrefs.getInstance(app).putString("session", "ak-1");
        UserPrefs.getInstance(app).putString(UserPrefs.USER_ID, "G1");
        assertEquals(MainActivity.class.getName(), shadowOf(launch()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusedPermissionsAskForLocationThenGoOn() throws Exception {
        SplashActivity splash = (SplashActivity) launch();
        // With nothing granted, the first started intent is the system permission request, sent
        // with request code 1.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(splash).getNextStartedActivity().getAction());
        assertEquals(1, shadowOf(splash).getLastRequestedPermission().requestCode);
        // Denying the code 1 request leads to a second request with code 2, and denying that one
        // too still lets the splash continue.
        splash.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(2, shadowOf(splash).getLastRequestedPermission().requestCode);
        splash.onRequestPermissionsResult(2, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Started intents come back in order, so those without a component, such as the second
        // permission request, are dropped until the explicit intent for the next activity comes
        // up.
        while (next.getComponent() == null) {
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Location (coarse and fine), the persisted job, the camera and the battery whitelist. */
    @Test
    public void manifestDeclaresThePermissionsTheCodeAsksFor() throws Exception {
        java.util.List<String> declared = java.util.Arrays.asList(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        for (String permission : new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.RECEIVE_BOOT_COMPLETED, Manifest.permission.CAMERA, Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS}) {
            // The permission name is the failure message, so a failing run names the missing
            // declaration.
            assertTrue(permission, declared.contains(permission));
        }
    }
}
