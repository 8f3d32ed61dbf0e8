/*
 * Drives the flight search screens under Robolectric against the local server that OrderScreens
 * runs. It checks both ways to find a flight: a number typed into the search screen, which opens
 * the flight list and posts to the number path, and a departure and arrival city picked through
 * the city screen, which posts to the route path. Each test builds the next activity from the
 * intent the previous one started for a result. It then hands the picked item's result intent back
 * with receiveResult, so the screens run in the order a user would take them. A fresh server is
 * created before each test and stopped after it.
 */
package com.evnevex.guide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evnevex.guide.R;
import com.evnevex.guide.data.bean.FlightBean;
import com.evnevex.guide.data.entity.WorldCity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The flight search: by number through the served flight list, and a city picked from the city search. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
public class FlightScreensTest {

    /**
     * The Robolectric application that every intent and the server helper are built from.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Created in start and stopped in stop for every test, so request bodies recorded by one test
     * never appear in another test's requests lists.
     */
    private OrderScreens stand;

    @Before
    public void start() throws Exception {
        stand = new OrderScreens(app);
    }

    @After
    public void stop() {
        stand.stop();
    }

    /**
     * Opens the search screen with a flight date extra; the same date must come back in the number
     * request's date field, which the first test checks.
     */
    private ActivitySearchFlightType openSearch() {
        Intent intent = new Intent(app, ActivitySearchFlightType.class);
        intent.putExtra(ActivitySearchFlightType.EXTRA_FLIGHT_DATE, "2026-12-15");
        // setup runs create, start and resume, so the views are inflated and their listeners set
        // before a test reads or clicks them.
        return Robolectric.buildActivity(ActivitySearchFlightType.class, intent).setup().get();
    }

    @Test
    public void aFlightFoundByNumberIsHandedBack() throws Exception {
        ActivitySearchFlightType search = openSearch();
        // the search button reads, off and on
        TextView button = search.findViewById(R.id.search_flight_btn);
        // With the number field empty the button is disabled, and its disabled look must still
        // reach a contrast ratio of at least 4.5, the usual minimum for body text.
        assertFalse(button.isEnabled());
        assertTrue(OrderScreens.contrast(button, button) >= 4.5);
        ((EditText) search.findViewById(R.id.search_flight_num_input)).setText("NH921");
        // Setting the text alone enables the button, with no click or focus change, so enabling
        // has to follow text changes.
        assertTrue(button.isEnabled() && OrderScreens.contrast(button, button) >= 4.5);
        search.findViewById(R.id.search_flight_btn).performClick();
        // The click starts the flight list for a result instead of searching in place; the list
        // then requests the typed number, the date and order type 1.
        Intent pick = shadowOf(search).getNextStartedActivityForResult().intent;
        PickFlightListActivity list = Robolectric.buildActivity(PickFlightListActivity.class, pick).setup().get();
        ListView flights = list.findViewById(R.id.flight_list);
        // the flight and the "all shown" footer
        assertTrue(OrderScreens.waitFor(() -> flights.getAdapter() != null && flights.getAdapter().getCount() == 2));
        // A non-zero height shows the list is laid out on the screen size set by the Config
        // qualifiers, not only filled with rows.
        assertTrue(flights.getHeight() > 0);
        // The first body the server recorded on the number path must carry the typed number, the
        // date from openSearch and an order type of 1.
        String request = stand.requests("/g/flights").get(0);
        assertTrue(request, request.contains("\"flightNo\":\"NH921\"") && request.contains("\"date\":\"2026-12-15\"") && request.contains("\"orderType\":\"1\""));

        // Row 0 is the flight itself, so tapping it finishes the list with that flight as its
        // result.
        flights.performItemClick(null, 0, 0);
        assertTrue(list.isFinishing());
        Intent chosen = shadowOf(list).getResultIntent();
        // The result is handed back under the same pick intent; the search screen then finishes
        // too and forwards the flight to its own caller.
        shadowOf(search).receiveResult(pick, Activity.RESULT_OK, chosen);
        assertTrue(search.isFinishing());
        // The flight reaches the caller under key_result_flight_bean, and its arrival time comes
        // from the server's answer, not from anything typed.
        FlightBean flight = (FlightBean) shadowOf(search).getResultIntent().getSerializableExtra("key_result_flight_bean");
        assertEquals("NH921", flight.flightNo);
        assertEquals("12:55", flight.arrTime);
    }

    /** A number the server holds no flight for (typed in lower case) leaves the list empty: its note shows instead. */
    @Test
    public void noFlightFoundShowsTheEmptyNote() throws Exception {
        ActivitySearchFlightType search = openSearch();
        ((EditText) search.findViewById(R.id.search_flight_num_input)).setText("nh921");
        search.findViewById(R.id.search_flight_btn).performClick();
        Intent pick = shadowOf(search).getNextStartedActivityForResult().intent;
        PickFlightListActivity list = Robolectric.buildActivity(PickFlightListActivity.class, pick).setup().get();
        // The list's answer arrives asynchronously, so the test waits for the note instead of
        // checking for it at once.
        assertTrue(OrderScreens.waitShown(list, "No flights found"));
    }

    /** A city pair the server holds no flight between leaves the list empty: its note shows too. */
    @Test
    public void noFlightBetweenTheCitiesShowsTheEmptyNote() throws Exception {
        // Building the route bean directly skips the search screen and tests only how the list
        // screen turns the two city ids into its request.
        com.evnevex.guide.data.bean.SearchFlightBean route = new com.evnevex.guide.data.bean.SearchFlightBean();
        route.flightType = PickFlightListActivity.FLIGHT_TYPE_BY_ROUTE;
        route.flightFromCityId = 1001;
        route.flightToCityId = 2002;
        route.flightDate = "2026-12-15";
        PickFlightListActivity list = Robolectric.buildActivity(PickFlightListActivity.class,
                new Intent(app, PickFlightListActivity.class).putExtra(PickFlightListActivity.KEY_SEARCH_FLIGHT_BEAN, route)).setup().get();
        assertTrue(OrderScreens.waitShown(list, "No flights found"));
        String request = stand.requests("/city/flights").get(0);
        // The route search goes to the route path, not the number path, with both city ids sent as
        // strings under depCityId and arrCityId.
        assertTrue(request, request.contains("\"depCityId\":\"1001\"") && request.contains("\"arrCityId\":\"2002\""));
    }

    /** The tabs switch the mode: by number with its labelled search button, or by the two cities. */
    @Test
    public void theTabsChooseTheSearchMode() throws Exception {
        ActivitySearchFlightType search = openSearch();
        TextView button = search.findViewById(R.id.search_flight_btn);
        assertEquals("搜索航班", button.getText().toString());
        // The labelled button must be visible on the 360 by 780 dp screen the Config sets, not
        // just present in the layout.
        assertTrue(OrderScreens.onScreen(button));
        com.google.android.material.tabs.TabLayout tabs = search.findViewById(R.id.self_order_select_tab_layout);
        assertEquals(2, tabs.getTabCount());
        // Tab index 1 is the route mode; tapping the tab's view, rather than selecting it in code,
        // runs the tab listener.
        OrderScreens.tap(tabs.getTabAt(1).view);
        // The number mode's button is hidden once the route mode is on.
        assertFalse(button.isShown());
        assertTrue(OrderScreens.onScreen(search.findViewById(R.id.self_order_fight_start_city)));
        // The arrival field opens the city screen for a result, just as the departure field does.
        OrderScreens.tap(search.findViewById(R.id.self_order_fight_end_city));
        assertEquals(CityManageActivity.class.getName(), shadowOf(search).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void theArrivalCityComesFromTheCitySearch() throws Exception {
        ActivitySearchFlightType search = openSearch();
        search.findViewById(R.id.self_order_fight_end_city).performClick();
        Intent pick = shadowOf(search).getNextStartedActivityForResult().intent;
        // The arrival field passes key_from 1 to the city screen.
        assertEquals(1, pick.getIntExtra("key_from", -1));
        CityManageActivity cities = Robolectric.buildActivity(CityManageActivity.class, pick).setup().get();
        ((EditText) cities.findViewById(R.id.city_search)).setText("Tokyo");
        // The test lets 100 ms pass before reading the search list, so that filtering on the typed
        // name has run.
        OrderScreens.idle(100);
        ListView found = cities.findViewById(R.id.listview_search);
        // Exactly one city matches, so row 0 is that city.
        assertEquals(1, found.getAdapter().getCount());
        found.performItemClick(null, 0, 0);
        Intent city = shadowOf(cities).getResultIntent();
        // The city comes back as a WorldCity parcelable under the city extra; the field then shows
        // its Chinese name rather than the English name that was typed.
        assertEquals("Tokyo", ((WorldCity) city.getParcelableExtra("city")).getEnName());
        shadowOf(search).receiveResult(pick, Activity.RESULT_OK, city);
        assertEquals("东京", ((TextView) search.findViewById(R.id.self_order_fight_end_city)).getText().toString());

        // a departure city from the home list completes the pair: the flights between them are listed
        search.findViewById(R.id.self_order_fight_start_city).performClick();
        pick = shadowOf(search).getNextStartedActivityForResult().intent;
        CityManageActivity homeCities = Robolectric.buildActivity(CityManageActivity.class, pick).setup().get();
        ListView home = homeCities.findViewById(R.id.fragment_home).findViewById(R.id.city_lvcity);
        // The home list fills asynchronously, so this wait must come before the scan below, which
        // would otherwise read an empty adapter.
        assertTrue(OrderScreens.waitFor(() -> home.getAdapter().getCount() > 0));
        // The home list is scanned by Chinese name because the test does not fix where that city
        // sits in the list.
        int shanghai = 0;
        while (!"上海".equals(((WorldCity) home.getAdapter().getItem(shanghai)).getCnName())) {
            shanghai++;
        }
        home.performItemClick(null, shanghai, 0);
        shadowOf(search).receiveResult(pick, Activity.RESULT_OK, shadowOf(homeCities).getResultIntent());
        // Once both cities are set, the search screen starts the flight list by itself, with no
        // search button pressed.
        PickFlightListActivity list = Robolectric.buildActivity(PickFlightListActivity.class,
                shadowOf(search).getNextStartedActivityForResult().intent).setup().get();
        // The route answer lists the same NH921 flight that the number search finds.
        OrderScreens.assertShown(list, "NH921");
    }

    @Test
    public void theDepartureCityComesFromTheHomeCityList() throws Exception {
        ActivitySearchFlightType search = openSearch();
        search.findViewById(R.id.self_order_fight_start_city).performClick();
        Intent pick = shadowOf(search).getNextStartedActivityForResult().intent;
        CityManageActivity cities = Robolectric.buildActivity(CityManageActivity.class, pick).setup().get();
        ListView home = cities.findViewById(R.id.fragment_home).findViewById(R.id.city_lvcity);
        // the home cities are read off the main thread
        assertTrue(OrderScreens.waitFor(() -> home.getAdapter().getCount() > 0));
        // The first row's city is kept before the click so the field's text can be compared with
        // it afterwards.
        WorldCity first = (WorldCity) home.getAdapter().getItem(0);
        home.performItemClick(null, 0, 0);
        // A single tap both picks the city and closes the city screen.
        assertTrue(cities.isFinishing());
        shadowOf(search).receiveResult(pick, Activity.RESULT_OK, shadowOf(cities).getResultIntent());
        assertEquals(first.getCnName(), ((TextView) search.findViewById(R.id.self_order_fight_start_city)).getText().toString());
    }
}
