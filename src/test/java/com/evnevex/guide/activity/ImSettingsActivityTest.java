/*
 * Drives the IM settings screen through the push dispatcher's action URL and checks that its
 * switches write straight into the NIMClient notification state. openByAction logs a guide in for
 * a single dispatch and lets PushDispatcherActivity turn the URL into started intents. It then
 * builds the first of those intents that targets ImSettingsActivity. Each test first turns
 * notifications off through NIMClient, so the screen always opens from the same state. The second
 * test puts ring and vibrate back to true at the end because that config outlives the test.
 */
package com.evnevex.guide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.CompoundButton;

import com.evnevex.guide.R;
import app.config.UserPrefs;
import com.netease.nimlib.sdk.NIMClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The IM settings, opened by their action (native page 63). */
@RunWith(RobolectricTestRunner.class)
public class ImSettingsActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens the action URL as the app does for one from outside, with a guide logged in. */
    private ImSettingsActivity openByAction() {
        // Clears intents started earlier, so the loop below sees only what this dispatch started.
        shadowOf(app).clearNextStartedActivities();
        UserPrefs.getInstance(app).putString(UserPrefs.USER_ID, "G10001");
        Intent url = new Intent(app, PushDispatcherActivity.class).setData(Uri.parse("hbcg://?{\"t\":2,\"v\":63}"));
        Robolectric.buildActivity(PushDispatcherActivity.class, url).create();
        // The guide counts as logged in only while the dispatcher is created. Blanking the id
        // again keeps the stored prefs from carrying a login into other tests.
        UserPrefs.getInstance(app).putString(UserPrefs.USER_ID, "");
        // Drains every started intent in order, since the dispatcher may start other screens
        // first. The first intent aimed at the settings screen is the one built.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (ImSettingsActivity.class.getName().equals(next.getComponent().getClassName())) {
                return Robolectric.buildActivity(ImSettingsActivity.class, next).setup().get();
            }
        }
        // Reached when the queue empties without a match.
        throw new AssertionError("the action opened no IM settings");
    }

    /** The notice switch turns the IM SDK's message notifications on and off. */
    @Test
    public void noticeSwitchTogglesTheImNotifications() {
        NIMClient.toggleNotification(false);
        ImSettingsActivity activity = openByAction();
        CompoundButton notice = activity.findViewById(R.id.im_settings_notice);
        // The switch starts unchecked because notifications were switched off before opening. Each
        // click then maps to exactly one SDK toggle: on, then off again.
        assertFalse(notice.isChecked());
        notice.performClick();
        assertTrue(NIMClient.isNotificationEnabled());
        notice.performClick();
        assertFalse(NIMClient.isNotificationEnabled());
    }

    /** Sound and vibration are kept in the SDK's notification settings, and only apply with notices on. */
    @Test
    public void soundAndVibrationFollowTheNoticeSwitch() {
        NIMClient.toggleNotification(false);
        ImSettingsActivity activity = openByAction();
        CompoundButton ring = activity.findViewById(R.id.im_settings_ring);
        // With notices off the ring switch is disabled, and turning notices on enables it.
        assertFalse(ring.isEnabled());
        ((CompoundButton) activity.findViewById(R.id.im_settings_notice)).performClick();
        assertTrue(ring.isEnabled());
        // Compared against the prior value rather than a constant, because the shared config keeps
        // whatever earlier code left in it.
        boolean before = NIMClient.getStatusBarNotificationConfig().ring;
        ring.performClick();
        assertEquals(!before, NIMClient.getStatusBarNotificationConfig().ring);
        ((CompoundButton) activity.findViewById(R.id.im_settings_vibrate)).performClick();
        // One click is expected to leave vibrate false, so this holds only when vibrate started
        // true; the two lines below restore that for later runs.
        assertFalse(NIMClient.getStatusBarNotificationConfig().vibrate);
        NIMClient.getStatusBarNotificationConfig().vibrate = true;
        NIMClient.getStatusBarNotificationConfig().ring = true;
    }
}
