/*
 * Holds three counts as read. A missing key leaves a count at 0, and no check ties childSeatNum to
 * childNum.
 */
package com.evnevex.guide.data.bean;

/**
 * How many adults, children and child seats a carpool sub-order has.
 */
public class PassengerInfo {

    private int adultNum;
    private int childNum;
    private int childSeatNum;

    public int getAdultNum() {
        return adultNum;
    }

    public int getChildNum() {
        return childNum;
    }

    public int getChildSeatNum() {
        return childSeatNum;
    }

}
