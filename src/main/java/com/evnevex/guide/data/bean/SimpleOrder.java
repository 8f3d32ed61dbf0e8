/*
 * Flat order summary whose public fields Gson fills from JSON by key name. Keys missing from the
 * JSON leave their field null or 0.
 */
package com.evnevex.guide.data.bean;

import com.google.gson.Gson;

public class SimpleOrder {

    public int hbcOrder;
    public String orderNo;
    public String userName;
    public String serviceCityName;
    public int orderType; // 1:接机 2:送机 3:日租
    public String startAddress;
    public String serviceTime;
    public String serviceTimeStr;
    public String serviceEndCityname;
    public String serviceEndTime;
    /**
     * Kept as a string here, unlike SelfOrder's int totalDays.
     */
    public String totalDays;
    public int halfDaily; // 半日租订单
    public String dailySec;


    public static SimpleOrder newInstance(String json) {
        return new Gson().fromJson(json, SimpleOrder.class);
    }
}
