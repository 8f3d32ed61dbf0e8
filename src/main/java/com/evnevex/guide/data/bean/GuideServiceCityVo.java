/*
 * Pairs a city id with its display name. cityId stays 0 when the value is absent.
 */
package com.evnevex.guide.data.bean;

/**
 * A city the guide serves, as a filter of the line list.
 */
public class GuideServiceCityVo {

    private int cityId;
    private String cityName;

    public int getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

}
