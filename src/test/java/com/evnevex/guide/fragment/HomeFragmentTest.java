/*
 * Shows that HomeFragment, attached to a bare activity, puts the order fragment into content_view,
 * hides its tab bar, and switches between the order and distribution fragments by hiding one and
 * showing the other. A StubServer on a free port serves the files under stubs/backend/data, and
 * the app's host setting is pointed at it before any fragment starts.
 */
package com.evnevex.guide.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.evnevex.guide.R;

import java.io.File;

import backend.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The older home fragment: orders only, the store (DrpFragment) behind its hidden second tab. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Test
    public void showsTheOrdersAndItsSecondTabTheStore() throws Exception {
        // the stand-in answers the two fragments' requests
        StubServer server = StubServer.start(0, new File("stubs/backend/data"), null);
        // commit() writes the preference synchronously, so the host is in place before the
        // fragments make their first requests; port 0 lets the system choose a port, which is read
        // back with getPort.
        RuntimeEnvironment.getApplication().getSharedPreferences("env_config", 0).edit()
                .putString("dev_env_host", "http://127.0.0.1:" + server.getPort()).commit();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeFragment home = HomeFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // Idling the main looper runs the work the fragments posted while attaching, so the
        // assertions see the settled view state.
        ShadowLooper.idleMainLooper();
        // The tab bar is GONE, yet onTabSelected can still be called directly to reach the second
        // tab.
        assertEquals(View.GONE, activity.findViewById(R.id.tabLayout).getVisibility());
        assertTrue(home.orderFragment.isAdded());
        assertEquals(R.id.content_view, home.orderFragment.getId());

        // After the switch, both fragments stay added, and only their hidden flags swap.
        home.onTabSelected(1);
        ShadowLooper.idleMainLooper();
        assertTrue(home.distributionFragment.isAdded());
        assertFalse(home.distributionFragment.isHidden());
        assertTrue(home.orderFragment.isHidden());

        home.onTabSelected(0);
        ShadowLooper.idleMainLooper();
        assertFalse(home.orderFragment.isHidden());
        assertTrue(home.distributionFragment.isHidden());
        server.stop();
    }
}
