/*
 * Builds a list of Country objects, each with its City list, from a JSON array string by hand with
 * org.json, using fallbacks instead of failing on missing keys.
 */
package com.evnevex.guide.data.entity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PassCityEntity {
    /**
     * Missing keys read as 0 or "" through optInt and optString. Any exception, such as input that
     * is not a JSON array, is swallowed and the list built so far is returned, so the result is
     * never null but may be empty.
     */
    public static ArrayList<Country> getPassCitys(String passCityString) {
        ArrayList<Country> passCitysList = new ArrayList();

        try {
            JSONArray passCitys = new JSONArray(passCityString);
            for (int i=0; i<passCitys.length(); i++) {
                JSONObject passCityObject = passCitys.optJSONObject(i);
                // Skips outer entries that are not objects, so [1, {...}] yields one Country.
                if (passCityObject == null) {
                    continue;
                }
                Country country = new Country();
                country.setId(passCityObject.optInt("countryId"));
                country.setName(passCityObject.optString("countryName"));

                JSONArray tmpPassCitys = passCityObject.optJSONArray("passCities");
                if (tmpPassCitys != null) {
                    ArrayList<City> cityArrayList = new ArrayList();
                    for (int j = 0; j < tmpPassCitys.length(); j++) {
                        City city = new City();
                        JSONObject tmpCity = tmpPassCitys.optJSONObject(j);
                        // A non-object city entry is not skipped: a City with no fields set is
                        // still added to the list.
                        if (tmpCity != null) {
                            try {
                                city.setCountryId(country.getId());
                            } catch (Exception e) {
                            }
                            city.setCityId(tmpCity.optInt("cityId"));
                            city.setCityName(tmpCity.optString("cityName"));
                            city.setEnName(tmpCity.optString("cityNameEn"));
                            city.setFirstPy(tmpCity.optString("initial"));
                        }
                        cityArrayList.add(city);
                    }
                    country.setPassCities(cityArrayList);
                }
                passCitysList.add(country);
            }
        } catch (Exception e) {

        }
        return passCitysList;
    }
}
