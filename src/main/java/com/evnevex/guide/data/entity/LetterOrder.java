/*
 * An order summary built through setters only. Every field is a string, including status codes and
 * times, so nothing is parsed or validated on the way in. status and orderStatus, and orderType
 * and orderTypeStr, are separate fields set independently, so keeping each pair consistent is up
 * to the caller.
 */
package com.evnevex.guide.data.entity;

/**
 * An order shown in a conversation.
 */
public class LetterOrder {

    private String orderNo;
    private String status;
    private String orderTypeStr;
    private String startAddress;
    private String destAddress;
    /**
     * serviceTime and serviceEndTime are plain text. Nothing checks that the end comes after the
     * start.
     */
    private String serviceTime;
    private String serviceEndTime;
    private String flightNo;
    private String orderType;
    private String orderStatus;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setOrderTypeStr(String orderTypeStr) {
        this.orderTypeStr = orderTypeStr;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public void setDestAddress(String destAddress) {
        this.destAddress = destAddress;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    public void setServiceEndTime(String serviceEndTime) {
        this.serviceEndTime = serviceEndTime;
    }

    public void setFlightNo(String flightNo) {
        this.flightNo = flightNo;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

}
