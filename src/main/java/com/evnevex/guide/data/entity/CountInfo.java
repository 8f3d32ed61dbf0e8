/*
 * Holds the guide's order counters: orders to confirm, to settle, in dispatch, finished, cancelled
 * and in service, plus serviceSum, servicingSum and readInterval. parse fills a new instance from
 * JSON with Gson.
 */
package com.evnevex.guide.data.entity;

import com.google.gson.Gson;

public class CountInfo {
    //待确认订单
    private int toBeConfirmedOrderCount;
    //待结算订单
    private int toBeSettledOrderCount;
    //订单派发中数量
    private int deliverCount;

    /**
     * serviceSum, servicingSum and servicingOrderCount are separate JSON values, and nothing here
     * derives one from another.
     */
    private int serviceSum;

    private int servicingSum;
    //完成订单数量
    private int finishedOrderCount;

    private int cancelledOrderCount;

    private int readInterval;

    private int servicingOrderCount;

    /**
     * Returns a new object of the runtime class built from str and leaves the receiver as it was.
     * Keys that are absent or null leave their int fields at 0.
     */
    public CountInfo parse(String str) {
        return new Gson().fromJson(str, getClass());
    }

    /**
     * toBeConfirmedOrderCount has a getter but no setter, so apart from reflection only parse can
     * set it.
     */
    public int getToBeConfirmedOrderCount() {
        return toBeConfirmedOrderCount;
    }

    public int getToBeSettledOrderCount() {
        return toBeSettledOrderCount;
    }

    public void setToBeSettledOrderCount(int toBeSettledOrderCount) {
        this.toBeSettledOrderCount = toBeSettledOrderCount;
    }

    public int getDeliverCount() {
        return deliverCount;
    }

    public void setDeliverCount(int deliverCount) {
        this.deliverCount = deliverCount;
    }

    public int getServiceSum() {
        return serviceSum;
    }

    public void setServiceSum(int serviceSum) {
        this.serviceSum = serviceSum;
    }

    public int getServicingSum() {
        return servicingSum;
    }

    public void setServicingSum(int servicingSum) {
        this.servicingSum = servicingSum;
    }

    public int getFinishedOrderCount() {
        return finishedOrderCount;
    }

    public void setFinishedOrderCount(int finishedOrderCount) {
        this.finishedOrderCount = finishedOrderCount;
    }

    public int getCancelledOrderCount() {
        return cancelledOrderCount;
    }

    public void setCancelledOrderCount(int cancelledOrderCount) {
        this.cancelledOrderCount = cancelledOrderCount;
    }

    public int getReadInterval() {
        return readInterval;
    }

    public void setReadInterval(int readInterval) {
        this.readInterval = readInterval;
    }

    public int getServicingOrderCount() {
        return servicingOrderCount;
    }

    public void setServicingOrderCount(int servicingOrderCount) {
        this.servicingOrderCount = servicingOrderCount;
    }
}
