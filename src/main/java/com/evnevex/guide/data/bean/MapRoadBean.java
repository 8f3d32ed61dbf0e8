/*
 * Holds a route read by Gson: start and end coordinates, a distance and a duration each stored as
 * a string with its own unit string, and a list of steps that each have a start and an end
 * coordinate.
 */
package com.evnevex.guide.data.bean;

import com.google.gson.Gson;

import java.util.List;

public class MapRoadBean {

    private CoordinateBean startCoordinate;
    private CoordinateBean endCoordinate;
    private String distance;
    private String distanceUnit;
    private String duration;
    private String durationUnit;
    private List<MapRoadStepBean> steps;

    /**
     * Returns a new instance with the nested steps filled in, and leaves the receiver unchanged.
     */
    public MapRoadBean parse(String json) {
        return new Gson().fromJson(json, getClass());
    }

    public CoordinateBean getStartCoordinate() {
        return startCoordinate;
    }
    public CoordinateBean getEndCoordinate() {
        return endCoordinate;
    }
    public String getDistance() {
        return distance;
    }
    public String getDistanceUnit() {
        return distanceUnit;
    }
    public String getDuration() {
        return duration;
    }
    public String getDurationUnit() {
        return durationUnit;
    }
    public List<MapRoadStepBean> getSteps() {
        return steps;
    }
}
