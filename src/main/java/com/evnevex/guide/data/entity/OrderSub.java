/*
 * Carries one order's travel details as mostly string fields: start and destination addresses,
 * flight number and times, service start and end times, day counts, journey data, cities passed
 * through, and two flag strings. Every field is set on its own through its setter and read back
 * unchanged, except through three getters: getDestAddress and getFlightArriveTime never return
 * null, and getOrderType turns the stored code string into an OrderType constant on every call. No
 * field depends on another, so setters can be called in any order.
 */
package com.evnevex.guide.data.entity;

import android.text.TextUtils;

import com.evnevex.guide.data.bean.PassCities;

import java.util.List;

public class OrderSub {
    private String startAddress;
    private String startAddressDetail;
    private String destAddress;
    private String destAddressDetail;
    private String flightArriveTimeStr;
    private String orderNo;
    private String orderType;
    private String totalDays;
    private String flightNo;
    private String flightArriveTime;
    private String serviceTimeStr;
    private String servcieEndTimeStr;
    /**
     * Structured cities passed through, kept apart from cityList, which holds plain strings;
     * neither list is derived from the other here.
     */
    private List<PassCities> passCities;
    private String isFlightSign;
    private String isCheckin;
    private List<Travel> journeyList;
    private String journeyFilePath;
    private String journeyH5Url;
    private String totalDaysFloat;
    private String flightAirportName;
    private String flightDestName;
    private List<String> cityList;

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public String getStartAddressDetail() {
        return startAddressDetail;
    }

    public void setStartAddressDetail(String startAddressDetail) {
        this.startAddressDetail = startAddressDetail;
    }

    /**
     * Returns "" for both null and empty values, so callers can concatenate or compare without a
     * null check; for example, null gives "" and "Pier 3" comes back as is.
     */
    public String getDestAddress() {
        if (TextUtils.isEmpty(destAddress)) {
            return "";
        }
        return destAddress;
    }

    /**
     * Unlike getDestAddress, this writes "" back into the field when it is null, so after the
     * first call the stored value itself is no longer null; an empty string is returned unchanged.
     */
    public String getFlightArriveTime() {
        if (flightArriveTime == null) {
            flightArriveTime = "";
        }
        return flightArriveTime;
    }

    public List<String> getCityList() {
        return cityList;
    }

    public void setCityList(List<String> cityList) {
        this.cityList = cityList;
    }

    public void setDestAddress(String destAddress) {
        this.destAddress = destAddress;
    }

    public String getDestAddressDetail() {
        return destAddressDetail;
    }

    public void setDestAddressDetail(String destAddressDetail) {
        this.destAddressDetail = destAddressDetail;
    }

    public String getFlightArriveTimeStr() {
        return flightArriveTimeStr;
    }

    public void setFlightArriveTimeStr(String flightArriveTimeStr) {
        this.flightArriveTimeStr = flightArriveTimeStr;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Converts the stored code on each call: "1" gives PICKUP, "2" SEND, "3" DAILY, "4" RENT, "5"
     * LINENT and "888" COMPOSE. Any other string, including "6", "7" and "", falls through to
     * DAILY, so the result is never null. The code must be set first, because switching on a null
     * String throws NullPointerException.
     */
    public OrderType getOrderType() {
        OrderType orderType = null;
        switch (this.orderType) {
            case "1":
                orderType = OrderType.PICKUP;
                break;
            case "2":
                orderType = OrderType.SEND;
                break;
            case "3":
                orderType = OrderType.DAILY;
                break;
            case "4":
                orderType = OrderType.RENT;
                break;
            case "5":
                orderType = OrderType.LINENT;
                break;
            case "888":
                orderType = OrderType.COMPOSE;
                break;
            // Codes 6 and 7 share the default branch, so "7" returns DAILY just as an unknown "42"
            // does.
            case "6":
            case "7":
            default:
                orderType = OrderType.DAILY;
                break;
        }
        return orderType;
    }

    /**
     * Stores the raw code without checking it; an unknown value only shows up later, when
     * getOrderType maps it to DAILY.
     */
    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getTotalDays() {
        return totalDays;
    }

    public void setTotalDays(String totalDays) {
        this.totalDays = totalDays;
    }

    public String getFlightNo() {
        return flightNo;
    }

    public void setFlightNo(String flightNo) {
        this.flightNo = flightNo;
    }

    public String getServiceTimeStr() {
        return serviceTimeStr;
    }

    public void setServiceTimeStr(String serviceTimeStr) {
        this.serviceTimeStr = serviceTimeStr;
    }

    public String getServcieEndTimeStr() {
        return servcieEndTimeStr;
    }

    public void setServcieEndTimeStr(String servcieEndTimeStr) {
        this.servcieEndTimeStr = servcieEndTimeStr;
    }

    public List<PassCities> getPassCities() {
        return passCities;
    }

    public void setPassCities(List<PassCities> passCities) {
        this.passCities = passCities;
    }

    public String getIsFlightSign() {
        return isFlightSign;
    }

    public void setIsFlightSign(String isFlightSign) {
        this.isFlightSign = isFlightSign;
    }

    public String getIsCheckin() {
        return isCheckin;
    }

    public void setIsCheckin(String isCheckin) {
        this.isCheckin = isCheckin;
    }

    public List<Travel> getJourneyList() {
        return journeyList;
    }

    public void setJourneyList(List<Travel> journeyList) {
        this.journeyList = journeyList;
    }

    public String getJourneyFilePath() {
        return journeyFilePath;
    }

    public void setJourneyFilePath(String journeyFilePath) {
        this.journeyFilePath = journeyFilePath;
    }

    public String getJourneyH5Url() {
        return journeyH5Url;
    }

    public void setJourneyH5Url(String journeyH5Url) {
        this.journeyH5Url = journeyH5Url;
    }

    public String getTotalDaysFloat() {
        return totalDaysFloat;
    }

    public void setTotalDaysFloat(String totalDaysFloat) {
        this.totalDaysFloat = totalDaysFloat;
    }

    public String getFlightAirportName() {
        return flightAirportName;
    }

    public void setFlightAirportName(String flightAirportName) {
        this.flightAirportName = flightAirportName;
    }

    public String getFlightDestName() {
        return flightDestName;
    }

    public void setFlightDestName(String flightDestName) {
        this.flightDestName = flightDestName;
    }
}
