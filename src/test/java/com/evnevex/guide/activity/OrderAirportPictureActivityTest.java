/*
 * Tests OrderAirportPictureActivity. Two airport infos that differ only in pickupDesc are passed
 * in the Intent, and the screen pages through them in a ViewPager whose counter reads
 * position/total. Moving to the second page must update the counter and show that page's
 * description.
 */
package com.evnevex.guide.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.evnevex.guide.R;
import com.evnevex.guide.data.bean.OrderAirPortInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class OrderAirportPictureActivityTest {

    @Test
    public void airportPlansPageWithTheirCounter() {
        ArrayList<OrderAirPortInfo> infos = new ArrayList<>();
        // Only the description is set; the test checks no other field of the page.
        for (String desc : new String[]{"Exit B, meeting point 3", "Bus stop 7"}) {
            OrderAirPortInfo info = new OrderAirPortInfo();
            info.pickupDesc = desc;
            infos.add(info);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderAirportPictureActivity.class);
        intent.putExtra(OrderAirportPictureActivity.EXTRA_AIRPORT_INFOS, infos);
        OrderAirportPictureActivity activity = Robolectric.buildActivity(OrderAirportPictureActivity.class, intent).setup().get();
        TextView counter = activity.findViewById(R.id.order_air_index_text);
        assertEquals("1/2", counter.getText().toString());
        ViewPager pager = activity.findViewById(R.id.picture_viewpager);
        // The page change is delivered through the main looper, so the looper is idled before the
        // counter is read.
        pager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        assertEquals("2/2", counter.getText().toString());
        // The pager holds both pages as children here, so child 1 is the second info's page.
        assertEquals("Bus stop 7", ((TextView) pager.getChildAt(1).findViewById(R.id.order_filght_desc)).getText().toString());
    }
}
