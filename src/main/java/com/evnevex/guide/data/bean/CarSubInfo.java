/*
 * Holds three document strings for a car and builds an instance from JSON.
 */
package com.evnevex.guide.data.bean;

import com.google.gson.Gson;

import java.io.Serializable;

public class CarSubInfo implements Serializable {
    public String carLicenceSrc;
    public String carInsuranceSrc;
    public String carYearLicenceSrc;

    /**
     * Gson returns null for null or empty data.
     */
    public static CarSubInfo getInstance(String data) {
        return new Gson().fromJson(data, CarSubInfo.class);
    }
}
