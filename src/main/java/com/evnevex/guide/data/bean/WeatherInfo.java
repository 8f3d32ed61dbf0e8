/*
 * Public weather fields filled by Gson from JSON keys that match the field names. newInstance
 * builds a fresh object on each call, and keys missing from the JSON leave null or 0.
 */
package com.evnevex.guide.data.bean;

import com.google.gson.Gson;

/**
 * 天气数据
 */
public class WeatherInfo {

    public String temperature;
    public String serviceEndCityName;
    public String serviceEndCountryName;
    public String windCondition;
    public String weatherText;
    public int lampSwitch;

    public static WeatherInfo newInstance(String jsonString) {
        Gson gson = new Gson();
        WeatherInfo kefu = gson.fromJson(jsonString, WeatherInfo.class);
        return kefu;
    }
}
