/*
 * The coordinates are kept as the strings read, so a reader must turn them into numbers before
 * use. An empty or non-numeric value is not checked here.
 */
package com.evnevex.guide.data.bean;

/**
 * A recommended place of an order's map; type picks its marker.
 */
public class GuidePoiBean {

    private int type;
    private String name;
    private String latitude;
    private String longitude;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

}
