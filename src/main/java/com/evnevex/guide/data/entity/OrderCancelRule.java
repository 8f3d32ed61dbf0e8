/*
 * Carries one cancel rule row as two strings, a refund fee and a start hour. Both are stored as
 * text, so no numeric parsing or validation happens here.
 */
package com.evnevex.guide.data.entity;

public class OrderCancelRule {
    private String refundFeeDisp;
    private String startHourDisp;

    public String getStartHourDisp() {
        return startHourDisp;
    }

    public void setStartHourDisp(String startHourDisp) {
        this.startHourDisp = startHourDisp;
    }

    public String getRefundFeeDisp() {
        return refundFeeDisp;
    }

    public void setRefundFeeDisp(String refundFeeDisp) {
        this.refundFeeDisp = refundFeeDisp;
    }
}
