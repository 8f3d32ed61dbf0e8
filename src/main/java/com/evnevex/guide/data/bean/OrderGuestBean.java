/*
 * Holds one guest group as read. Only sequence has a setter, so a caller can renumber groups after
 * reading while the other fields keep the values they were read with.
 */
package com.evnevex.guide.data.bean;

/**
 * One group of guests of an order, served one after another; sequence is its number in the list.
 */
public class OrderGuestBean {

    private String orderNo;
    private String subOrderNo;
    private String name;
    private int status;
    private int sequence;

    public String getOrderNo() {
        return orderNo;
    }

    public String getSubOrderNo() {
        return subOrderNo;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public int getSequence() {
        return sequence;
    }

    /**
     * Renumbers in place. Nothing here checks that numbers are unique or in order.
     */
    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

}
