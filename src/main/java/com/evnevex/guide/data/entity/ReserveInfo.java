/*
 * Holds the bookable-time data that Gson reads from JSON: a city name, a home-review flag kept as
 * a string, lists of dates and review addresses, a message object, and start and end date limits
 * kept as strings. parse builds a new object from JSON and does not fill the one it is called on.
 */
package com.evnevex.guide.data.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.evnevex.guide.data.bean.ReserveMsg;

import java.util.List;

/**
 * 可接单时间
 */
public class ReserveInfo {

    private String cityName;
    private String isHomeReview;
    /**
     * Gson maps the JSON key "bookingDateList" onto this field, so renaming the field keeps the
     * key, but editing the annotation changes it.
     */
    @SerializedName("bookingDateList")
    private List<ReserveDateInfo> reserveDates;
    /**
     * Filled from the JSON key "reviewAddressList", not from the field name.
     */
    @SerializedName("reviewAddressList")
    private List<ReserveAddress> addresses;
    private ReserveMsg msg;
    /**
     * Neither date limit has a setter, so Gson fills them by reflection and other code only reads
     * them.
     */
    private String endDateLimit;
    private String startDateLimit;

    /**
     * Returns a fresh instance and leaves the receiver untouched, so callers must use the return
     * value. this.getClass() makes a subclass instance parse into that subclass. Gson returns null
     * for null or empty input.
     */
    public ReserveInfo parse(String json) {
        Gson gson = new Gson();
        ReserveInfo reserveInfo = gson.fromJson(json, this.getClass());
        return reserveInfo;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getIsHomeReview() {
        return isHomeReview;
    }

    public void setIsHomeReview(String isHomeReview) {
        this.isHomeReview = isHomeReview;
    }

    public List<ReserveDateInfo> getReserveDates() {
        return reserveDates;
    }

    public void setReserveDates(List<ReserveDateInfo> reserveDates) {
        this.reserveDates = reserveDates;
    }

    public List<ReserveAddress> getAddresses() {
        return addresses;
    }

    public void setAddresses(List<ReserveAddress> addresses) {
        this.addresses = addresses;
    }

    public ReserveMsg getMsg() {
        return msg;
    }

    public void setMsg(ReserveMsg msg) {
        this.msg = msg;
    }

    public String getEndDateLimit() {
        return endDateLimit;
    }

    public String getStartDateLimit() {
        return startDateLimit;
    }

}
