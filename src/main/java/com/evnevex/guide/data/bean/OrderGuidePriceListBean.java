/*
 * Holds price data for an order, filled by Gson through parse. It has a count, an id, a list of
 * described prices, a double minimum price, three int guide price levels and an int sum. The
 * fields are public, so the getters are not the only way in, and nothing checks that the three
 * levels are in order.
 */
package com.evnevex.guide.data.bean;

import com.google.gson.Gson;

import java.util.List;

public class OrderGuidePriceListBean {
    public int count;
    public int floatId;
    public List<PriceInfo> priceInfo;
    public double minPrice;

    public int guideMinPrice;
    public int guideMiddlePrice;
    public int guideMaxPrice;
    public int atachMentIntSum;

    public int getCount() {
        return count;
    }

    public int getFloatId() {
        return floatId;
    }

    public double getMinPrice() {
        return minPrice;
    }

    public List<PriceInfo> getPriceInfo() {
        return priceInfo;
    }

    public OrderGuidePriceListBean parse(String json) {
        return new Gson().fromJson(json, getClass());
    }

    public int getAtachMentIntSum() {
        return atachMentIntSum;
    }
    public int getGuideMaxPrice() {
        return guideMaxPrice;
    }
    public int getGuideMiddlePrice() {
        return guideMiddlePrice;
    }
    public int getGuideMinPrice() {
        return guideMinPrice;
    }

    /**
     * Each priceInfo element pairs a text description with a double price.
     */
    public class PriceInfo {
        public String describe;
        public double price;
    }


}
