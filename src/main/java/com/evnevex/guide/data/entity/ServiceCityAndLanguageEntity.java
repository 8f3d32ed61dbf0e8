/*
 * Gson turns a JSON payload into public fields: a main city, a list of further cities, and the
 * service languages and their ids, each kept as one string.
 */
package com.evnevex.guide.data.entity;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * 服务城市、语言实体类
 */
public class ServiceCityAndLanguageEntity {

    public City mainCityInfo;
    public ArrayList<City> otherCityInfoList;
    public String serviceLanguages;
    public String serviceLanguageIds;

    public static ServiceCityAndLanguageEntity getEntity(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json, ServiceCityAndLanguageEntity.class);
    }
}
