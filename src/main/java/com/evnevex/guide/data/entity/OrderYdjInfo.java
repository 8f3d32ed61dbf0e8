/*
 * Read-only: one int with a getter, 0 when never filled.
 */
package com.evnevex.guide.data.entity;

/**
 * Extra info of an order; firstContact tells who contacts the guests first.
 */
public class OrderYdjInfo {

    private int firstContact;

    public int getFirstContact() {
        return firstContact;
    }

}
