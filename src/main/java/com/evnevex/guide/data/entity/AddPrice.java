/*
 * Builds the JSON body for an order's additional costs: the order number, the per-day cost list
 * and its total, serialized with Gson, logged and returned.
 */
package com.evnevex.guide.data.entity;

import com.google.gson.Gson;
import com.evnevex.tools.Logger2;

import java.util.List;

public class AddPrice {

    /**
     * 订单号
     */
    private String orderNo;
    /**
     * 后付费用总额
     */
    private double applyPrice;
    /**
     * 后付费用
     */
    private List<DayPriceInfo> additionalCostList;


    /**
     * With a non-empty list, applyPrice is DayPriceInfo.getSumPrice over that same list. With a
     * null or empty list, applyPrice is 0 and the list is set to null, so Gson's default output
     * leaves out the additionalCostList key. For example, order number A1 with no items gives JSON
     * holding only orderNo A1 and applyPrice 0.0.
     */
    public static String addPriceInfo(String orderNo,List<DayPriceInfo> dayPriceInfos){

        AddPrice addPrice = new AddPrice();
        addPrice.setOrderNo(orderNo);
        if (dayPriceInfos != null && dayPriceInfos.size() > 0) {
            addPrice.setAdditionalCostList(dayPriceInfos);
            addPrice.setApplyPrice(DayPriceInfo.getSumPrice(dayPriceInfos));
        }else{
            addPrice.setApplyPrice(0);
            addPrice.setAdditionalCostList(null);
        }

        String json = new Gson().toJson(addPrice);
        Logger2.logInfo("后付费用提交JSON："+json);

        return json;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public double getApplyPrice() {
        return applyPrice;
    }

    public void setApplyPrice(double applyPrice) {
        this.applyPrice = applyPrice;
    }

    public List<DayPriceInfo> getAdditionalCostList() {
        return additionalCostList;
    }

    public void setAdditionalCostList(List<DayPriceInfo> additionalCostList) {
        this.additionalCostList = additionalCostList;
    }
}
