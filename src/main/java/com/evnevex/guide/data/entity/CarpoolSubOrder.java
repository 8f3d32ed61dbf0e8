/*
 * Data holder for one sub-order of a carpool order. It holds the service time in full and short
 * text forms, the pickup address with its detail and POI, the service area code and phone, user
 * and customer-service remarks, an Order.ImInfo value, and passenger and contract beans. The
 * @SerializedName on letter shows the class is read through Gson, where every other field maps to
 * a JSON key of the same name.
 */
package com.evnevex.guide.data.entity;

import com.google.gson.annotations.SerializedName;
import com.evnevex.guide.data.bean.CarpoolSubContractInfo;
import com.evnevex.guide.data.bean.PassengerInfo;

public class CarpoolSubOrder {

    /**
     * Both service time forms are kept exactly as received, and nothing here parses or converts
     * them.
     */
    private String serviceTimeStr;
    private String serviceTimeShort;
    private String startAddress;
    private String startAddressDetail;
    private String startAddressPoi;
    private String serviceAreaCode;
    private String serviceAddressTel;
    private String userRemark;
    private String csRemark;
    /**
     * Gson maps the JSON key imInfo onto the field letter. Renaming the field keeps working with
     * Gson, but changing the key string breaks the mapping, and getLetter and setLetter are the
     * accessors for that data.
     */
    @SerializedName("imInfo")
    private Order.ImInfo letter;

    /**
     * Nested beans stay null when their keys are absent from the JSON, so callers must null-check
     * them before reading.
     */
    private PassengerInfo passengerInfo;
    private CarpoolSubContractInfo contractInfo;

    public String getServiceTimeStr() {
        return serviceTimeStr;
    }

    public void setServiceTimeStr(String serviceTimeStr) {
        this.serviceTimeStr = serviceTimeStr;
    }

    public String getServiceTimeShort() {
        return serviceTimeShort;
    }

    public void setServiceTimeShort(String serviceTimeShort) {
        this.serviceTimeShort = serviceTimeShort;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public String getStartAddressDetail() {
        return startAddressDetail;
    }

    public void setStartAddressDetail(String startAddressDetail) {
        this.startAddressDetail = startAddressDetail;
    }

    public String getUserRemark() {
        return userRemark;
    }

    public void setUserRemark(String userRemark) {
        this.userRemark = userRemark;
    }

    public String getCsRemark() {
        return csRemark;
    }

    public void setCsRemark(String csRemark) {
        this.csRemark = csRemark;
    }

    public Order.ImInfo getLetter() {
        return letter;
    }

    public void setLetter(Order.ImInfo letter) {
        this.letter = letter;
    }

    public PassengerInfo getPassengerInfo() {
        return passengerInfo;
    }

    public void setPassengerInfo(PassengerInfo passengerInfo) {
        this.passengerInfo = passengerInfo;
    }

    public CarpoolSubContractInfo getContractInfo() {
        return contractInfo;
    }

    public void setContractInfo(CarpoolSubContractInfo contractInfo) {
        this.contractInfo = contractInfo;
    }

    public String getStartAddressPoi() {
        return startAddressPoi;
    }

    public void setStartAddressPoi(String startAddressPoi) {
        this.startAddressPoi = startAddressPoi;
    }

    public String getServiceAreaCode() {
        return serviceAreaCode;
    }

    public void setServiceAreaCode(String serviceAreaCode) {
        this.serviceAreaCode = serviceAreaCode;
    }

    public String getServiceAddressTel() {
        return serviceAddressTel;
    }

    public void setServiceAddressTel(String serviceAddressTel) {
        this.serviceAddressTel = serviceAddressTel;
    }
}
