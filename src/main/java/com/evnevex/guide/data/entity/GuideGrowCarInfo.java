/*
 * Read-only car progress data, six private fields with getters only, filled by reflection as the
 * carInfo part of GuideGrowEntity.
 */
package com.evnevex.guide.data.entity;

public class GuideGrowCarInfo {

    private String guideCarId;
    private String recodeTitle;
    private String recodeContent;
    /**
     * recodeStatus and carSignStatus are ints, so a missing key reads as 0.
     */
    private int recodeStatus;
    private int carSignStatus;
    private String carSignStatusName;

//    0：无车
//    1：未签约
//    2：暂停签约
//    3：已签约
//    4：未通过
//    5：租售同行加入
    public int getCarSignStatus() {
        return carSignStatus;
    }

    public String getCarSignStatusName() {
        return carSignStatusName;
    }

    public String getGuideCarId() {
        return guideCarId;
    }

    public String getRecodeContent() {
        return recodeContent;
    }

    public int getRecodeStatus() {
        return recodeStatus;
    }

    public String getRecodeTitle() {
        return recodeTitle;
    }

}
