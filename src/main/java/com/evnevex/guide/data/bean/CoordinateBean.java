/*
 * Longitude and latitude strings; with no setters or constructor, only reflection can fill them.
 */
package com.evnevex.guide.data.bean;

public class CoordinateBean {

    private String lng;

    private String lat;

    public String getLng() {
        return lng;
    }


    public String getLat() {
        return lat;
    }

}
