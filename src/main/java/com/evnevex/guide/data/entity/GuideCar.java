/*
 * Mirrors one vehicle record as private String fields, filled from JSON by parse and read or
 * changed through plain getter and setter pairs. Gson matches each JSON key to the field of the
 * same name, except carType, which is read from the key carTypeName. Every value stays a String,
 * dates and statuses included, so no parsing, range check or cross-field check happens here.
 * Status codes and their name fields are separate, and no method keeps them in step.
 */
package com.evnevex.guide.data.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class GuideCar {
    /**
     * Like every field here, this is null when the JSON omits its key, because Gson leaves absent
     * fields at their default.
     */
    private String guideCarId;
    private String guideId;
    /**
     * 车牌号
     */
    private String carLicenceNo;
    /**
     * 车辆名称
     */
    private String carName;
    /**
     * Filled from the JSON key carName2 on its own, so nothing here derives it from carName or the
     * other way round.
     */
    private String carName2;
    /**
     * 车品牌ID
     */
    private String carBrandId;
    /**
     * 车品牌名称
     */
    private String carBrandName;
    /**
     * 车级
     */
    private String carClass;
    /**
     * 车型
     */
    private String carModel;
    /**
     * 车型id
     */
    private String carModelId;
    /**
     * 车座数
     */
    @SerializedName("carTypeName")
    private String carType;

    /**
     * Kept as raw text with no date format enforced, so callers must parse it themselves before
     * comparing dates.
     */
    private String carProduceDate;
    /**
     * 启用店铺
     */
    private String bookingTime;
    /**
     * 签约状态
     */
    private String signStatus;
    /**
     * 签约状态名称
     */
    private String signStatusName;
    /**
     * 行驶证状态
     */
    private String drivingLicenceStatus;
    /**
     * 行驶证状态名字
     */
    private String drivingLicenceStatusName;
    /**
     * 行驶证到期时间
     */
    private String drivingLicenceDate;
    /**
     * 行驶证照片
     */
    private String drivingLicenceSrc;
    /**
     * A status held as text from the key carYearLicenceStatus; this class has no field named
     * carYearLicenceStatusName beside it.
     */
    private String carYearLicenceStatus;
    /**
     * 年审到期时间
     */
    private String carYearLicenceDate;
    /**
     * 年检证照片
     */
    private String carYearLicenceSrc;
    /**
     * 保险状态
     */
    private String insuranceStatus;
    /**
     * 保险状态名字
     */
    private String yearInsurOpersStatusName;
    /**
     * 保险到期时间
     */
    private String insuranceDate;
    /**
     * 保险照片
     */
    private String insuranceSrc;
    /**
     * 其他证件照片
     */
    private String operatePermitSrc;
    /**
     * 车辆照片1-5
     */
    private String carPhoto1;
    /**
     * Each carPhotoNs field is filled from the JSON key of the same name, apart from carPhotoN,
     * and has its own getter and setter, so changing one leaves its partner as it was.
     */
    private String carPhoto1s;
    private String carPhoto2;
    private String carPhoto2s;
    private String carPhoto3;
    private String carPhoto3s;
    private String carPhoto4;
    private String carPhoto4s;
    private String carPhoto5;
    private String carPhoto5s;
    /**
     * 审核意见
     */
    private String auditComment;

    /**
     * 其他证件状态
     */
    private String operatePermitStatus;

    /**
     * 其他证件到期时间
     */
    private String operatePermitDate;

    /**
     * Ignores this object's fields and builds a fresh object from the text. Because it uses
     * getClass(), a subclass instance yields a subclass object, though it is still typed as
     * GuideCar. Malformed JSON makes Gson throw JsonSyntaxException, and null text gives null.
     */
    public GuideCar parse(String data) {
        return new Gson().fromJson(data, getClass());
    }

    public String getGuideCarId() {
        return guideCarId;
    }

    /**
     * Changes the id only on this object in memory; no other field or store is touched.
     */
    public void setGuideCarId(String guideCarId) {
        this.guideCarId = guideCarId;
    }

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    /**
     * Returns what Gson read from the key carTypeName; a JSON key spelled carType is ignored on
     * parse.
     */
    public String getCarType() {
        return carType;
    }

    /**
     * When this object is serialized with Gson, the value is written back under carTypeName, not
     * carType.
     */
    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getCarProduceDate() {
        return carProduceDate;
    }

    public void setCarProduceDate(String carProduceDate) {
        this.carProduceDate = carProduceDate;
    }

    /**
     * The code is a String, not a number, so compare it with equals and not with == or numeric
     * checks.
     */
    public String getSignStatus() {
        return signStatus;
    }

    /**
     * Leaves signStatusName as it was, so a caller who changes the code must update the name
     * separately.
     */
    public void setSignStatus(String signStatus) {
        this.signStatus = signStatus;
    }

    public String getDrivingLicenceStatus() {
        return drivingLicenceStatus;
    }

    /**
     * Does not update drivingLicenceStatusName; the two values are independent fields.
     */
    public void setDrivingLicenceStatus(String drivingLicenceStatus) {
        this.drivingLicenceStatus = drivingLicenceStatus;
    }

    public String getDrivingLicenceDate() {
        return drivingLicenceDate;
    }

    public void setDrivingLicenceDate(String drivingLicenceDate) {
        this.drivingLicenceDate = drivingLicenceDate;
    }

    public String getDrivingLicenceSrc() {
        return drivingLicenceSrc;
    }

    public void setDrivingLicenceSrc(String drivingLicenceSrc) {
        this.drivingLicenceSrc = drivingLicenceSrc;
    }

    public String getCarYearLicenceStatus() {
        return carYearLicenceStatus;
    }

    public void setCarYearLicenceStatus(String carYearLicenceStatus) {
        this.carYearLicenceStatus = carYearLicenceStatus;
    }

    public String getCarYearLicenceDate() {
        return carYearLicenceDate;
    }

    public void setCarYearLicenceDate(String carYearLicenceDate) {
        this.carYearLicenceDate = carYearLicenceDate;
    }

    public String getCarYearLicenceSrc() {
        return carYearLicenceSrc;
    }

    public void setCarYearLicenceSrc(String carYearLicenceSrc) {
        this.carYearLicenceSrc = carYearLicenceSrc;
    }

    public String getInsuranceStatus() {
        return insuranceStatus;
    }

    /**
     * Stores the text as given, and no other status or name field changes with it.
     */
    public void setInsuranceStatus(String insuranceStatus) {
        this.insuranceStatus = insuranceStatus;
    }

    public String getInsuranceDate() {
        return insuranceDate;
    }

    public void setInsuranceDate(String insuranceDate) {
        this.insuranceDate = insuranceDate;
    }

    public String getInsuranceSrc() {
        return insuranceSrc;
    }

    public void setInsuranceSrc(String insuranceSrc) {
        this.insuranceSrc = insuranceSrc;
    }

    public String getOperatePermitSrc() {
        return operatePermitSrc;
    }

    public void setOperatePermitSrc(String operatePermitSrc) {
        this.operatePermitSrc = operatePermitSrc;
    }

    /**
     * The five photos are five separate fields, not a list, so there is no index-based accessor;
     * each slot has its own getter.
     */
    public String getCarPhoto1() {
        return carPhoto1;
    }

    public void setCarPhoto1(String carPhoto1) {
        this.carPhoto1 = carPhoto1;
    }

    public String getCarPhoto2() {
        return carPhoto2;
    }

    public void setCarPhoto2(String carPhoto2) {
        this.carPhoto2 = carPhoto2;
    }

    public String getCarPhoto3() {
        return carPhoto3;
    }

    public void setCarPhoto3(String carPhoto3) {
        this.carPhoto3 = carPhoto3;
    }

    public String getCarPhoto4() {
        return carPhoto4;
    }

    public void setCarPhoto4(String carPhoto4) {
        this.carPhoto4 = carPhoto4;
    }

    public String getCarPhoto5() {
        return carPhoto5;
    }

    public void setCarPhoto5(String carPhoto5) {
        this.carPhoto5 = carPhoto5;
    }

    public String getAuditComment() {
        return auditComment;
    }

    public void setAuditComment(String auditComment) {
        this.auditComment = auditComment;
    }

    public String getOperatePermitStatus() {
        return operatePermitStatus;
    }

    public void setOperatePermitStatus(String operatePermitStatus) {
        this.operatePermitStatus = operatePermitStatus;
    }

    public String getOperatePermitDate() {
        return operatePermitDate;
    }

    /**
     * Stores the value as given, with no check that it is a well-formed or future date.
     */
    public void setOperatePermitDate(String operatePermitDate) {
        this.operatePermitDate = operatePermitDate;
    }

    /**
     * Returns the stored name without looking at signStatus, so the two can disagree after a
     * setter call.
     */
    public String getSignStatusName() {
        return signStatusName;
    }

    public void setSignStatusName(String signStatusName) {
        this.signStatusName = signStatusName;
    }

    public String getDrivingLicenceStatusName() {
        return drivingLicenceStatusName;
    }

    public void setDrivingLicenceStatusName(String drivingLicenceStatusName) {
        this.drivingLicenceStatusName = drivingLicenceStatusName;
    }

    public String getYearInsurOpersStatusName() {
        return yearInsurOpersStatusName;
    }

    public void setYearInsurOpersStatusName(String yearInsurOpersStatusName) {
        this.yearInsurOpersStatusName = yearInsurOpersStatusName;
    }

    public String getCarBrandId() {
        return carBrandId;
    }

    public void setCarBrandId(String carBrandId) {
        this.carBrandId = carBrandId;
    }

    public String getCarBrandName() {
        return carBrandName;
    }

    public void setCarBrandName(String carBrandName) {
        this.carBrandName = carBrandName;
    }

    public String getCarClass() {
        return carClass;
    }

    public void setCarClass(String carClass) {
        this.carClass = carClass;
    }

    public String getCarModel() {
        return carModel;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public String getCarModelId() {
        return carModelId;
    }

    public void setCarModelId(String carModelId) {
        this.carModelId = carModelId;
    }

    public String getGuideId() {
        return guideId;
    }

    public void setGuideId(String guideId) {
        this.guideId = guideId;
    }

    /**
     * Plain text with no format check, returned exactly as the JSON or the setter supplied it.
     */
    public String getCarLicenceNo() {
        return carLicenceNo;
    }

    public void setCarLicenceNo(String carLicenceNo) {
        this.carLicenceNo = carLicenceNo;
    }

    public String getCarName2() {
        return carName2;
    }

    public void setCarName2(String carName2) {
        this.carName2 = carName2;
    }

    /**
     * Raw text from the key bookingTime; no conversion to a time type happens here.
     */
    public String getBookingTime() {
        return bookingTime;
    }

    public void setBookingTime(String bookingTime) {
        this.bookingTime = bookingTime;
    }

    public String getCarPhoto1s() {
        return carPhoto1s;
    }

    public void setCarPhoto1s(String carPhoto1s) {
        this.carPhoto1s = carPhoto1s;
    }

    public String getCarPhoto2s() {
        return carPhoto2s;
    }

    public void setCarPhoto2s(String carPhoto2s) {
        this.carPhoto2s = carPhoto2s;
    }

    public String getCarPhoto3s() {
        return carPhoto3s;
    }

    public void setCarPhoto3s(String carPhoto3s) {
        this.carPhoto3s = carPhoto3s;
    }

    public String getCarPhoto4s() {
        return carPhoto4s;
    }

    public void setCarPhoto4s(String carPhoto4s) {
        this.carPhoto4s = carPhoto4s;
    }

    public String getCarPhoto5s() {
        return carPhoto5s;
    }

    public void setCarPhoto5s(String carPhoto5s) {
        this.carPhoto5s = carPhoto5s;
    }
}
