/*
 * Holds a guide's car record as three plain strings with getters and setters. It does no parsing
 * or formatting of its own.
 */
package com.evnevex.guide.data.entity;

/**
 * 车型和车牌信息
 */
public class TransferGuideCar {

    private String	 guideCarId;			//车辆司导ID
    private String	 carInfo1;				//车型、颜色、车牌
    private String	 carInfo2;				//如果carInfo1显示不下, 则把carInfo1 , carInfo2分行显示即可.

    public String getGuideCarId() {
        return guideCarId;
    }

    public void setGuideCarId(String guideCarId) {
        this.guideCarId = guideCarId;
    }

    public String getCarInfo1() {
        return carInfo1;
    }

    public void setCarInfo1(String carInfo1) {
        this.carInfo1 = carInfo1;
    }

    public String getCarInfo2() {
        return carInfo2;
    }

    public void setCarInfo2(String carInfo2) {
        this.carInfo2 = carInfo2;
    }
}
