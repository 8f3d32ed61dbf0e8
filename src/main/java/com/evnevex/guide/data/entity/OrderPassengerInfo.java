/*
 * Read-only counts with getters only. All are ints, so an absent count reads as 0. Luggage is
 * counted here too, alongside people and seats.
 */
package com.evnevex.guide.data.entity;

/**
 * How many adults, children and child seats an outbound-travel order has.
 */
public class OrderPassengerInfo {

    private int adultNum;
    private int childNum;
    private int childSeatNum;
    private int luggageNumber;

    public int getAdultNum() {
        return adultNum;
    }

    public int getChildNum() {
        return childNum;
    }

    public int getChildSeatNum() {
        return childSeatNum;
    }

    public int getLuggageNumber() {
        return luggageNumber;
    }

}
