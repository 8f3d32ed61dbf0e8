/*
 * Holds location settings read by Gson: a time interval, a switch value, a distance filter and a
 * desired accuracy. All four are kept as strings exactly as received, with no numeric conversion
 * or range checks.
 */
package com.evnevex.guide.data.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class LocationSwitchBean {

    private String timeInterval;
    /**
     * The JSON key is switch, which is a Java keyword, so the field is named switchh and mapped by
     * this annotation. Renaming the field keeps parsing working, but changing the annotation value
     * does not.
     */
    @SerializedName("switch")
    private String switchh;
    private String distanceFilter;
    private String desiredAccuracy;

    public LocationSwitchBean parse(String json) {
        return new Gson().fromJson(json, getClass());
    }

    public String getTimeInterval() {
        return timeInterval;
    }

    public void setTimeInterval(String timeInterval) {
        this.timeInterval = timeInterval;
    }

    public String getSwitchh() {
        return switchh;
    }

    public void setSwitchh(String switchh) {
        this.switchh = switchh;
    }

    public String getDistanceFilter() {
        return distanceFilter;
    }

    public void setDistanceFilter(String distanceFilter) {
        this.distanceFilter = distanceFilter;
    }

    public String getDesiredAccuracy() {
        return desiredAccuracy;
    }

    public void setDesiredAccuracy(String desiredAccuracy) {
        this.desiredAccuracy = desiredAccuracy;
    }
}
