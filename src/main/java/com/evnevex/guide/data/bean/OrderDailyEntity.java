/*
 * Reads one day of an order's itinerary from a JSON string into the current instance, instead of
 * returning a new one. It covers the type, date text, title, route places and scope, label names,
 * and for both the start and the end city a location point and a list of fence points. Every
 * coordinate passes through getHbcLanLngByStr, which turns a latitude,longitude string into a
 * GeoPoint. Scalar fields are always overwritten, with missing keys giving 0 or an empty string.
 * Labels, locations and fences are assigned only when present, so a reused instance can keep them
 * from an earlier parse.
 */
package com.evnevex.guide.data.bean;

import android.text.TextUtils;

import com.evnevex.tools.Logger2;

import geo.GeoPoint;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderDailyEntity {
    /**
     * Malformed JSON makes the JSONObject constructor throw, and the empty catch then leaves every
     * field untouched. After that point only opt methods are used; they return defaults instead of
     * throwing.
     */
    public void parse(String jsonStr) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            this.type = jsonObject.optInt("type");
            this.dateStr = jsonObject.optString("dateStr");
            this.title = jsonObject.optString("title");
            this.routePlaces = jsonObject.optString("routePlaces");
            this.routeScope = jsonObject.optString("routeScope");
            // Labels are collected only from a non-empty array. Each object element adds its name,
            // or an empty string when it has none, and non-object elements are skipped. When there
            // is no array, labels is not reset.
            JSONArray labelsArray = jsonObject.optJSONArray("labels");
            if(labelsArray != null && labelsArray.length() > 0) {
                this.labels = new ArrayList<String>();
                for(int i = 0 ; i < labelsArray.length() ; i++) {
                    JSONObject objectLable = labelsArray.optJSONObject(i);
                    if(objectLable != null) {
                        this.labels.add(objectLable.optString("name"));
                    }
                }
            }
            JSONObject startCityJson = jsonObject.optJSONObject("startCityInfo");
            if(startCityJson != null) {
                String startCityLocationStr =  startCityJson.optString("cityLocation");
                // An empty cityLocation leaves startCityLocation at its earlier value rather than
                // setting it to null.
                if (!TextUtils.isEmpty(startCityLocationStr)) {
                    this.startCityLocation = getHbcLanLngByStr(startCityLocationStr);
                }
                // Each fence point comes from the element's startPoint string. A string that is
                // empty or does not split into exactly two parts adds null, so the list can
                // contain null entries.
                JSONArray startCityFencePointsArray = startCityJson.optJSONArray("fencePoints");
                if(startCityFencePointsArray != null && startCityFencePointsArray.length() > 0) {
                    this.startCityFence = new ArrayList<GeoPoint>();
                    for (int i = 0; i < startCityFencePointsArray.length(); i++) {
                        JSONObject fencePointJson= startCityFencePointsArray.optJSONObject(i);
                        String str = fencePointJson.optString("startPoint");
                        GeoPoint geo = getHbcLanLngByStr(str);
                        this.startCityFence.add(geo);
                    }
                }
            }
            JSONObject endCityJson = jsonObject.optJSONObject("endCityInfo");
            if(endCityJson != null) {
                String endCityLocationStr = endCityJson.optString("cityLocation");
                // An empty cityLocation leaves endCityLocation at its earlier value, the same as
                // for the start city.
                if (!TextUtils.isEmpty(endCityLocationStr)) {
                    this.endCityLocation = getHbcLanLngByStr(endCityLocationStr);
                }
                JSONArray endCityFencePointsArray = endCityJson.optJSONArray("fencePoints");
                if(endCityFencePointsArray != null && endCityFencePointsArray.length() > 0) {
                    this.endCityFence = new ArrayList<GeoPoint>();
                    for (int j = 0; j < endCityFencePointsArray.length(); j++) {
                        JSONObject fencePointJson= endCityFencePointsArray.optJSONObject(j);
                        // End-city fence points are read from the same startPoint key as the start
                        // city's fence points.
                        String str = fencePointJson.optString("startPoint");
                        GeoPoint geo = getHbcLanLngByStr(str);
                        this.endCityFence.add(geo);
                    }
                }
            }
        }catch (JSONException e) {
        }
    }


    /**
     * Splits a latitude,longitude string on commas and requires exactly two parts. For example,
     * "31.2,121.5" gives latitude 31.2 and longitude 121.5. "31.2" or "1,2,3" gives null, and so
     * does an empty or null string.
     */
    private static GeoPoint getHbcLanLngByStr(String pointStr) {
        if(TextUtils.isEmpty(pointStr)) return null;
        GeoPoint geo = null;
        String[] latStrArray = pointStr.split(",");
        if(latStrArray != null && latStrArray.length == 2) {
            // When a part is not a number, the GeoPoint already created is still returned. For
            // "31.2,x" the latitude is 31.2 and the longitude keeps its initial value; the
            // exception is only logged.
            try {
                geo = new GeoPoint();
                geo.latitude = Double.parseDouble(latStrArray[0]);
                geo.longitude = Double.parseDouble(latStrArray[1]);
            } catch (NumberFormatException e) {
                Logger2.logException("",e);
            }

        }
        return geo;
    }

    /**
     * Fields are declared after the parser and stay null or 0 until parse or a setter fills them.
     */
    private GeoPoint endCityLocation;
    private GeoPoint startCityLocation;
    private String title;
    private List<String> labels;
    private String routeScope;
    private int type;
    private String routePlaces;
    private String dateStr;
    private List<GeoPoint> startCityFence;
    private List<GeoPoint> endCityFence;

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public List<GeoPoint> getEndCityFence() {
        return endCityFence;
    }

    public void setEndCityFence(List<GeoPoint> endCityFence) {
        this.endCityFence = endCityFence;
    }

    public GeoPoint getEndCityLocation() {
        return endCityLocation;
    }

    public void setEndCityLocation(GeoPoint endCityLocation) {
        this.endCityLocation = endCityLocation;
    }

    public List<String> getLabels() {
        return labels;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    public String getRoutePlaces() {
        return routePlaces;
    }

    public void setRoutePlaces(String routePlaces) {
        this.routePlaces = routePlaces;
    }

    public String getRouteScope() {
        return routeScope;
    }

    public void setRouteScope(String routeScope) {
        this.routeScope = routeScope;
    }

    public List<GeoPoint> getStartCityFence() {
        return startCityFence;
    }

    public void setStartCityFence(List<GeoPoint> startCityFence) {
        this.startCityFence = startCityFence;
    }

    public GeoPoint getStartCityLocation() {
        return startCityLocation;
    }

    public void setStartCityLocation(GeoPoint startCityLocation) {
        this.startCityLocation = startCityLocation;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
