/*
 * Holds a city's name, a computeMark string, and three start/end pairs of boxed Integers.
 * PrivilegeBean keeps one of these as its tradeGuideRegion. A missing key leaves the matching
 * value null.
 */
package com.evnevex.guide.data.bean;

public class PrivilegeStoreBean {
    private String cityName;
    private String computeMark;
    /**
     * The start and end of each pair are stored exactly as given; any comparison or ordering
     * between the pairs is left to callers.
     */
    private Integer v1Start;
    private Integer v1End;
    private Integer v2Start;
    private Integer v2End;
    private Integer v3Start;
    private Integer v3End;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getComputeMark() {
        return computeMark;
    }

    public void setComputeMark(String computeMark) {
        this.computeMark = computeMark;
    }

    /**
     * Returns a boxed value that can be null, so check it before comparing it numerically with a
     * score.
     */
    public Integer getV1Start() {
        return v1Start;
    }

    public void setV1Start(Integer v1Start) {
        this.v1Start = v1Start;
    }

    public Integer getV1End() {
        return v1End;
    }

    public void setV1End(Integer v1End) {
        this.v1End = v1End;
    }

    public Integer getV2Start() {
        return v2Start;
    }

    public void setV2Start(Integer v2Start) {
        this.v2Start = v2Start;
    }

    public Integer getV2End() {
        return v2End;
    }

    public void setV2End(Integer v2End) {
        this.v2End = v2End;
    }

    public Integer getV3Start() {
        return v3Start;
    }

    public void setV3Start(Integer v3Start) {
        this.v3Start = v3Start;
    }

    public Integer getV3End() {
        return v3End;
    }

    public void setV3End(Integer v3End) {
        this.v3End = v3End;
    }
}
