/*
 * Starts as an empty list, not null. The getter returns the live list, so callers can change it.
 */
package com.evnevex.guide.data.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * The cities of a country, in the order the server lists them.
 */
public class Cities {

    private List<City> cities = new ArrayList<>();

    public List<City> getCities() {
        return cities;
    }

}
