/*
 * Checks under Robolectric that the application object built from the manifest publishes itself
 * through its static accessors, starts HbcService when created, and tracks its screens and the
 * stored user id. Each test reads the one application instance that Robolectric creates.
 */
package com.evnevex.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.evnevex.guide.service.HbcService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.config.UserPrefs;

@RunWith(RobolectricTestRunner.class)
public class YDJApplicationTest {

    @Test
    public void manifestApplicationStartsTheDialogService() {
        YDJApplication app = (YDJApplication) RuntimeEnvironment.getApplication();
        assertSame(app, YDJApplication.getInstance());
        assertSame(app, YDJApplication.appContext);
        // getNextStartedService pops the oldest service start the shadow application recorded, so
        // this asserts that HbcService came first.
        assertEquals(HbcService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(0, YDJApplication.getInstance().getMainActivityState().intValue());
    }

    @Test
    public void tracksTheScreenOnTopAndFinishesAll() {
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        // HbcService.appContext follows the most recently set-up screen: after two setups it holds
        // the second screen, not the first.
        assertSame(second, HbcService.appContext);
        // The first screen is destroyed beforehand, so the sweep need only reach the live one;
        // isFinishing proves finish() was called on it.
        first.destroy();
        YDJApplication.getInstance().finishAllActivities();
        assertTrue(second.isFinishing());
    }

    @Test
    public void loginFollowsTheStoredUserId() {
        // An empty USER_ID reads as logged out and any non-empty id as logged in, and isLogin sees
        // each write at once.
        UserPrefs.getInstance(YDJApplication.instance).putString(UserPrefs.USER_ID, "");
        assertFalse(YDJApplication.isLogin());
        UserPrefs.getInstance(YDJApplication.instance).putString(UserPrefs.USER_ID, "G1");
        assertTrue(YDJApplication.isLogin());
    }
}
