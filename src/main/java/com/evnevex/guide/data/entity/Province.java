/*
 * Mutable province record built through setters. The country is held both as an int id and as a
 * name, set separately, so callers must keep the two in step.
 */
package com.evnevex.guide.data.entity;

/**
 * A province and the country it belongs to.
 */
public class Province {

    private int provinceId;
    private String provinceName;
    private int country;
    private String countryName;

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setCountry(int country) {
        this.country = country;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }
}
