/*
 * Builds one flat City list from a JSON object. Cities under "hotCities" come first, each with
 * setFirstPy set to "热". After them come the cities from every array found under the keys of
 * "initialCities". Invalid JSON ends parsing and returns whatever was collected so far.
 */
package com.evnevex.guide.data.entity;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务城市：可选择的服务城市
 */
public class ServiceHotCityEntity {

    public static List<City> getServiceCities(String json) {
        List<City> cityList = new ArrayList<City>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            // optJSONArray returns null when the key is missing or is not an array, so a missing
            // section is skipped rather than throwing.
            JSONArray hotCitiesArray = jsonObject.optJSONArray("hotCities");
            if (hotCitiesArray != null) {
                for (int i =0; i < hotCitiesArray.length(); i++) {
                    City city = new Gson().fromJson(hotCitiesArray.optJSONObject(i).toString(), City.class);
                    // Only hot cities get this value. Cities from initialCities keep whatever the
                    // JSON gave.
                    city.setFirstPy("热");
                    cityList.add(city);
                }
            }
            JSONObject initialCitiesObject = jsonObject.optJSONObject("initialCities");
            if (initialCitiesObject != null) {
                // The groups are appended in the order the key iterator yields them. Their order
                // in the list follows that iterator.
                Iterator iterator = initialCitiesObject.keys();
                while (iterator.hasNext()) {
                    // A key whose value is not an array gives null here and is skipped.
                    JSONArray cityArray = initialCitiesObject.optJSONArray((String)iterator.next());
                    if (cityArray != null) {
                        for (int i =0; i < cityArray.length(); i++) {
                            City city = new Gson().fromJson(cityArray.optJSONObject(i).toString(), City.class);
                            cityList.add(city);
                        }
                    }
                }
            }
        } catch (JSONException e) {
        }
        return cityList;
    }
}
