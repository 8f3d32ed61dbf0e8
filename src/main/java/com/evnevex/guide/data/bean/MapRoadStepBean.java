/*
 * Holds one route segment's start and end coordinates, filled by Gson as an element of
 * MapRoadBean's steps list.
 */
package com.evnevex.guide.data.bean;

public class MapRoadStepBean {

    private CoordinateBean startCoordinate;
    private CoordinateBean endCoordinate;

    public CoordinateBean getStartCoordinate() {
        return startCoordinate;
    }
    public CoordinateBean getEndCoordinate() {
        return endCoordinate;
    }

}
