/*
 * Mutable carrier for one appointment's display data: descriptions, status and type codes, button
 * text and flag, preparation link and text, and time, time zone, date and half-day strings. Each
 * field has a plain getter and setter with no checks, so strings read null and ints read 0 until
 * set.
 */
package com.evnevex.guide.data.bean;

public class CollegeAppointment {
    /**
     * 预约描述
     */
    private String appointmentDesc;
    /**
     * 预约描述副标题
     */
    private String appointmentSubDesc;
    /**
     * 预约状态
     */
    private int appointmentStatus;
    /**
     * 预约类型
     */
    private int appointmentType;
    /**
     * 按钮文案
     */
    private String buttonName;
    /**
     * 准备工作链接
     */
    private String prepareUrl;
    /**
     * 准备工作描述
     */
    private String prepareDesc;
    /**
     * 预约时间
     */
    private String timeDesc;
    /**
     * 时区描述
     */
    private String timeZoneDesc;
    /**
     * 是否显示按钮
     */
    private int showButton;
    /**
     * 预约日期
     */
    private String date;
    /**
     * 上下午
     */
    private String noon;

    public String getAppointmentDesc() {
        return appointmentDesc;
    }

    public void setAppointmentDesc(String appointmentDesc) {
        this.appointmentDesc = appointmentDesc;
    }

    public String getAppointmentSubDesc() {
        return appointmentSubDesc;
    }

    public void setAppointmentSubDesc(String appointmentSubDesc) {
        this.appointmentSubDesc = appointmentSubDesc;
    }

    /**
     * Status and type are raw ints with no constants here, and any int is stored as given.
     */
    public int getAppointmentStatus() {
        return appointmentStatus;
    }

    public void setAppointmentStatus(int appointmentStatus) {
        this.appointmentStatus = appointmentStatus;
    }

    public int getAppointmentType() {
        return appointmentType;
    }

    public void setAppointmentType(int appointmentType) {
        this.appointmentType = appointmentType;
    }

    public String getButtonName() {
        return buttonName;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public String getPrepareDesc() {
        return prepareDesc;
    }

    public void setPrepareDesc(String prepareDesc) {
        this.prepareDesc = prepareDesc;
    }

    /**
     * The link is kept as a plain string and is not checked to be a URL.
     */
    public String getPrepareUrl() {
        return prepareUrl;
    }

    public void setPrepareUrl(String prepareUrl) {
        this.prepareUrl = prepareUrl;
    }

    /**
     * showButton is an int, not a boolean, and this class holds no mapping of its values.
     */
    public int getShowButton() {
        return showButton;
    }

    public void setShowButton(int showButton) {
        this.showButton = showButton;
    }

    /**
     * timeDesc and timeZoneDesc hold ready text, not parsed values.
     */
    public String getTimeDesc() {
        return timeDesc;
    }

    public void setTimeDesc(String timeDesc) {
        this.timeDesc = timeDesc;
    }

    public String getTimeZoneDesc() {
        return timeZoneDesc;
    }

    public void setTimeZoneDesc(String timeZoneDesc) {
        this.timeZoneDesc = timeZoneDesc;
    }

    /**
     * Date and noon are separate free-form strings with no parsing or format check, so neither
     * constrains the other.
     */
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getNoon() {
        return noon;
    }

    public void setNoon(String noon) {
        this.noon = noon;
    }
}
