/*
 * Opens the packaged database through its no-argument singleton and runs the country and
 * world-city queries against the shipped data. Besides the lists being non-empty, the first
 * country matching "86" must have the expected name, and no city may carry place id 68.
 */
package com.evnevex.guide.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.evnevex.guide.data.entity.Country;
import com.evnevex.guide.data.entity.WorldCity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StaticDatabaseTest {

    @Test
    public void packagedDatabaseAnswersTheCountryAndCityQueries() {
        StaticDatabase db = StaticDatabase.getInstance();
        List<Country> countries = db.getCountryDao().getAllCountries();
        assertFalse(countries.isEmpty());
        // Only index 0 is checked, so the order of search results matters here.
        assertEquals("中国", db.getCountryDao().searchCountries("86").get(0).getName());
        List<WorldCity> cities = db.getWorldCityDao().findAll();
        assertFalse(cities.isEmpty());
        for (WorldCity city : cities) {
            // place 68 is left out of the world city list
            assertFalse("68".equals(city.getPlaceId()));
        }
    }
}
