/*
 * Carries a city through lists and pickers. It holds server values such as ids, names and the sort
 * initial, plus two public flags, selected and enable, that a picker sets locally. It is
 * Serializable, so an instance can be written whole with its flags.
 */
package com.evnevex.guide.data.entity;

import java.io.Serializable;

/**
 * A city as the server replies list it (service cities, hot cities, passed cities): id, names,
 * the initial letter it is sorted and indexed by, and whether it is a hot city.
 */
public class City implements Serializable {

    private int cityId;
    private String cityName;
    /**
     * A name field separate from cityName, each with its own getter and setter. Neither is derived
     * from the other, so setting one leaves the other unchanged.
     */
    private String name;
    private String enName;
    private String firstPy;
    private String spell;
    private int countryId;
    /**
     * 1 for a hot city.
     */
    private int isHotCity;
    /**
     * The city chosen in a picker list.
     */
    public boolean selected;
    /**
     * Whether a picker lets this city be chosen.
     */
    public boolean enable = true;

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public String getFirstPy() {
        return firstPy;
    }

    public void setFirstPy(String firstPy) {
        this.firstPy = firstPy;
    }

    public void setSpell(String spell) {
        this.spell = spell;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public int getIsHotCity() {
        return isHotCity;
    }
}
