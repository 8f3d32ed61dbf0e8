/*
 * Holds a driving licence's start, number, image source and validity strings, each with a plain
 * getter and setter, and parses instances from JSON with Gson.
 */
package com.evnevex.guide.data.bean;

import com.google.gson.Gson;

/**
 * 驾驶证bean
 */

public class DrivercardInfoBean {

    private String driveStart;
    private String drivingLicenseNo;
    private String drivingLicenseSrc;
    private String drivingLicenseValid;
    private String drivingLicenseValidDate;

    /**
     * parse is an instance method that leaves this object untouched and returns a new one, so a
     * caller writes new DrivercardInfoBean().parse(json). Because it uses getClass(), a subclass
     * instance parses into that subclass. Null or empty data gives null.
     */
    public DrivercardInfoBean parse(String data) {
        return new Gson().fromJson(data, getClass());
    }

    public String getDriveStart() {
        return driveStart;
    }

    public void setDriveStart(String driveStart) {
        this.driveStart = driveStart;
    }

    public String getDrivingLicenseNo() {
        return drivingLicenseNo;
    }

    public void setDrivingLicenseNo(String drivingLicenseNo) {
        this.drivingLicenseNo = drivingLicenseNo;
    }

    public String getDrivingLicenseSrc() {
        return drivingLicenseSrc;
    }

    public void setDrivingLicenseSrc(String drivingLicenseSrc) {
        this.drivingLicenseSrc = drivingLicenseSrc;
    }

    public String getDrivingLicenseValid() {
        return drivingLicenseValid;
    }

    public void setDrivingLicenseValid(String drivingLicenseValid) {
        this.drivingLicenseValid = drivingLicenseValid;
    }

    public String getDrivingLicenseValidDate() {
        return drivingLicenseValidDate;
    }

    public void setDrivingLicenseValidDate(String drivingLicenseValidDate) {
        this.drivingLicenseValidDate = drivingLicenseValidDate;
    }
}
