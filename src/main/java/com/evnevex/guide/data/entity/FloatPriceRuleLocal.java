/*
 * Keeps the currency and the price as the strings read, so no number parsing or rounding happens
 * here.
 */
package com.evnevex.guide.data.entity;

/**
 * A float rule's price raise in the local currency.
 */
public class FloatPriceRuleLocal {

    private String currency;

    private String price;

    public String getCurrency() {
        return currency;
    }

    public String getPrice() {
        return price;
    }
}
