/*
 * Models an order's price breakdown. Each fee is a nullable PriceMoney of currency and amount, and
 * three lists hold itemised extras. The presence checks treat a null or empty list as absent, and
 * parse builds an instance from JSON with Gson.
 */
package com.evnevex.guide.data.entity;

import com.google.gson.Gson;

import java.util.List;

import org.json.JSONArray;

/**
 * 订单费用明细
 */
public class OrderPrice {

    public static class PriceMoney {
        public String currency;
        public double price;
    }

    public static class AttatchmentPriceMoney {
        public double money;
        public String tips;
        public String typeName;
        public JSONArray jsonArray;
        public PriceMoney localMoney;
        public String type;
        public String title;
        public String proxyTypeName;
    }

    public PriceMoney priceCar; // 车费
    public PriceMoney priceChildSeat; // 儿童座椅
    public PriceMoney priceGuide; // 导服费
    public PriceMoney priceGuideCheckin; // 接送机-入住费用


    public PriceMoney priceGuideFlightBrand;  // 航班标识费

    public PriceMoney priceHotelCheckIn; // 日租-入住费用
    public PriceMoney sameGuidePrice; // 特定司导单
    public PriceMoney carFee; // 超额费用

    public PriceMoney refundMoney; // 费用信息应退款项
    public PriceMoney advancePrice; // 服务费、车费提前支付费用

    public PriceMoney priceGuideRmb; // 导服费（人民币）

    public List<AttatchmentPriceMoney> items;
    public List<AttatchmentPriceMoney> dItems; // 佣金

    public List<AttatchmentPriceMoney> zItems; // 增值服务

    /**
     * True when any of five optional service fees is present. priceCar, priceGuide, carFee,
     * refundMoney, advancePrice and priceGuideRmb are not counted.
     */
    public boolean hasContainsServiceMoney() {
        return priceChildSeat != null || priceGuideFlightBrand != null||priceGuideCheckin!=null||priceHotelCheckIn!=null||sameGuidePrice!=null;
    }

    public boolean hasAttatchmentsMoney() {
        if (items != null && items.size() > 0) return true;
        return false;
    }

    public boolean hasCommissionTaskoney() {
        if (dItems != null && dItems.size() > 0) return true;
        return false;
    }

    public boolean hasAdditionalMoney() {
        if (zItems != null && zItems.size() > 0) return true;
        return false;
    }

    /**
     * Returns 0 when priceGuideRmb is null; otherwise returns its price.
     */
    public double getRMBGuidePrice() {
        return priceGuideRmb == null ? 0 : priceGuideRmb.price;
    }

    /**
     * Gson fills only the fields whose names match JSON keys. Any fee missing from the JSON stays
     * null and any list stays null, which is why the checks above test for null first.
     */
    public static OrderPrice parse(String data) {
        OrderPrice price = new Gson().fromJson(data, OrderPrice.class);
        return price;
    }
}
