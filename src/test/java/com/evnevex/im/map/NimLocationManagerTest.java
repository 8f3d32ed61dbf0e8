/*
 * Checks under Robolectric that NimLocationManager.locationFromGoogleAddress joins the country,
 * admin area, locality, sub-locality and thoroughfare in that order, with no separators and each
 * part exactly once.
 */
package com.evnevex.im.map;

import static org.junit.Assert.assertEquals;

import android.location.Address;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

/** The address a location message in a chat carries. */
@RunWith(RobolectricTestRunner.class)
public class NimLocationManagerTest {

    @Test
    public void theDistrictFollowsTheCityOnce() {
        // Address is an Android framework class, so the test needs Robolectric's runner rather
        // than a plain JVM.
        Address address = new Address(Locale.JAPAN);
        address.setCountryName("日本");
        address.setAdminArea("东京都");
        address.setLocality("东京");
        address.setSubLocality("涩谷区");
        address.setThoroughfare("道玄坂");
        assertEquals("日本东京都东京涩谷区道玄坂", NimLocationManager.locationFromGoogleAddress(address));
    }
}
