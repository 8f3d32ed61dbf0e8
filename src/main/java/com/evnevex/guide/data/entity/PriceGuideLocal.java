/*
 * Keeps currency and amount apart; the amount is a double, formatted only on request.
 */
package com.evnevex.guide.data.entity;

import java.text.DecimalFormat;

/**
 * The guide's price of an order in the local currency.
 */
public class PriceGuideLocal {

    private String currency;
    private double price;

    /**
     * The price in the default locale's number format, e.g. 1234.5 as "1,234.5".
     */
    public String getPriceFormat() {
        // The default instance rounds to at most three decimals, so 2.3456 shows as "2.346".
        return DecimalFormat.getInstance().format(price);
    }

    public String getCurrency() {
        return currency;
    }

    public double getPrice() {
        return price;
    }

}
