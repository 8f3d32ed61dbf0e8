/*
 * Lets the user pick a home city. countries is loaded once from the static database, and tapping a
 * country calls showCities, which marks it and rebuilds cities from WorldCityDao. Both lists are
 * final and shared with their adapters, so they are changed in place and then refreshed. A long
 * press on a city returns its name and id and closes the screen. The first country's cities are
 * shown at start.
 */
package com.evnevex.guide.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evnevex.guide.R;
import com.evnevex.guide.adapter.LinkageCountryAdapter;
import com.evnevex.guide.adapter.LinkageRegisterCityAdapter;
import com.evnevex.guide.data.entity.City;
import com.evnevex.guide.data.entity.Country;
import com.evnevex.guide.data.entity.WorldCity;
import com.evnevex.guide.db.StaticDatabase;
import com.evnevex.guide.widget.linkageRecyclerView.LinkageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择籍贯: the countries of the static database beside the cities of the chosen one. The chosen
 * city goes back to the caller as "cityName" and "cityId".
 */
public class ChooseHometownActivity extends BaseMessageHandlerActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.hometown_country_list)
    RecyclerView countryList;
    @BindView(R.id.hometown_city_list)
    RecyclerView cityList;

    /**
     * Shared with the adapters; changed only in place.
     */
    private final List<Country> countries = new ArrayList<>();
    private final List<City> cities = new ArrayList<>();
    LinkageCountryAdapter countryAdapter;
    LinkageRegisterCityAdapter cityAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_hometown;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getTitle());

        countries.addAll(StaticDatabase.getInstance().getCountryDao().getAllCountries());
        countryAdapter = new LinkageCountryAdapter(countries, this);
        countryAdapter.setOnItemClickListener(new LinkageAdapter.ItemClickListener<Country>() {
            @Override
            public void onItemClick(Country country, int position) {
                showCities(country);
            }
        });
        countryList.setLayoutManager(new LinearLayoutManager(this));
        countryList.setAdapter(countryAdapter);

        cityAdapter = new LinkageRegisterCityAdapter(cities, this);
        // Section headers are turned on for the city list.
        cityAdapter.setShowSection(true);
        // Only a long press returns a city; this screen sets no handler for an ordinary tap on a
        // city.
        cityAdapter.setOnItemLongClickListener(new LinkageAdapter.ItemLongClickListener<City>() {
            @Override
            public void onItemLongClick(City city, int position) {
                Intent data = new Intent();
                data.putExtra("cityName", city.getCityName());
                // The id returned is the WorldCity's id, copied into City in showCities.
                data.putExtra("cityId", city.getCityId());
                setResult(RESULT_OK, data);
                finish();
            }
        });
        cityList.setLayoutManager(new LinearLayoutManager(this));
        cityList.setAdapter(cityAdapter);

        // An empty country table leaves both lists empty.
        if (!countries.isEmpty()) {
            showCities(countries.get(0));
        }
    }

    /**
     * Marks the country and lists its cities (those with a city code), by initial.
     */
    void showCities(Country country) {
        // Compared by reference, so exactly one country, the one passed in, ends up selected.
        for (Country each : countries) {
            each.selected = each == country;
        }
        countryAdapter.notifyDataSetChanged();
        cities.clear();
        // Each WorldCity the DAO returns for the country id is turned into a City, with its
        // initial stored as firstPy.
        for (WorldCity worldCity : StaticDatabase.getInstance().getWorldCityDao().findCityCodesByCountry(country.getId())) {
            City city = new City();
            city.setCityId(worldCity.getId());
            city.setCityName(worldCity.getCnName());
            city.setEnName(worldCity.getEnName());
            city.setFirstPy(worldCity.getInitial());
            city.setCountryId(country.getId());
            cities.add(city);
        }
        cityAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The Up arrow closes without a result.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
