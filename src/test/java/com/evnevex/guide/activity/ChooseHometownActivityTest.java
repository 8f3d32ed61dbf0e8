/*
 * Robolectric test of the hometown picker: it taps a country row and then a city row in two
 * RecyclerViews, and reads the city name and id handed back as the activity result. The row helper
 * lays a list out tall enough for its rows to be bound before searching them.
 */
package com.evnevex.guide.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnevex.guide.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The hometown picker on the cities the static database ships. */
@RunWith(RobolectricTestRunner.class)
public class ChooseHometownActivityTest {

    /**
     * The 480 by 4000 layout binds a holder for each position searched. A position left unbound
     * would give a null holder and fail here. The country list labels rows with title, the city
     * list with comm_city_name.
     */
    static RecyclerView.ViewHolder row(Activity activity, int listId, String text) {
        RecyclerView list = activity.findViewById(listId);
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            TextView name = holder.itemView.findViewById(listId == R.id.hometown_country_list ? R.id.title : R.id.comm_city_name);
            if (text.equals(name.getText().toString())) {
                return holder;
            }
        }
        throw new AssertionError(text + " not listed");
    }

    @Test
    public void aCountrysCityIsChosenAndHandedBack() {
        ChooseHometownActivity activity = Robolectric.buildActivity(ChooseHometownActivity.class, new Intent()).setup().get();
        // The country must be tapped first; the city list is then searched for a city of that
        // country.
        row(activity, R.id.hometown_country_list, "日本").itemView.performClick();
        row(activity, R.id.hometown_city_list, "东京").itemView.performClick();

        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("东京", result.getStringExtra("cityName"));
        assertEquals(2001, result.getIntExtra("cityId", 0));
    }
}
