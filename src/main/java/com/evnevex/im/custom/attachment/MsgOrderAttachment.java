/*
 * Carries an order card: car model, order number and type, departure and end dates, start and end
 * cities, price, day count and a description. It also holds a url and title set through inherited
 * accessors. parseData reads these from the message's "data" object and packData writes them back
 * under the same keys, so a parsed attachment packs to an object with the same keys. Every value
 * except days is kept as a string, so price and dates are never parsed or checked.
 */
package com.evnevex.im.custom.attachment;

import com.alibaba.fastjson.JSONObject;

/**
 * 订单类型消息
 */
public class MsgOrderAttachment extends MsgLinkedAttachment {

    private String carModel;
    private String orderNo;
    private String orderType;
    private String departureDate;
    private String endDate;
    private String startCity;
    private String endCity;
    private String orderPrice;
    /**
     * Read with getIntValue, so a missing "days" key gives 0.
     */
    private int days;

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    private String descrption;

    public String getDescrption() {
        return descrption;
    }

    public void setDescrption(String descrption) {
        this.descrption = descrption;
    }

    public MsgOrderAttachment(int type) {
        super(type);
    }

    @Override
    protected void parseData(JSONObject data) {
        // Fields are read in order inside one try. If a getter throws, for example when "days"
        // holds a non-numeric string, the fields after it keep their previous values and the
        // exception is dropped.
        try {
            setUrl(data.getString("url"));
            carModel = data.getString("carModel");
            setTitle(data.getString("title"));
            setDays(data.getIntValue("days"));
            departureDate = data.getString("departureDate");
            endDate = data.getString("endDate");
            startCity = data.getString("startCity");
            endCity = data.getString("endCity");
            setDescrption(data.getString("descrption"));
            orderNo = data.getString("orderNo");
            orderType = data.getString("orderType");
            orderPrice = data.getString("orderPrice");
        }catch (Exception e){

        }
    }

    @Override
    protected JSONObject packData() {
        // The keys must match those read in parseData, or a packed order will not parse back into
        // the same fields.
        JSONObject object = new JSONObject();
        object.put("url",getUrl());

        object.put("carModel",carModel);
        object.put("title",getTitle());
        object.put("days",days);
        object.put("departureDate",departureDate);
        object.put("endDate",endDate);
        object.put("startCity",startCity);
        object.put("endCity",endCity);
        object.put("orderPrice",orderPrice);
        object.put("orderNo",orderNo);
        object.put("orderType",orderType);
        object.put("descrption",descrption);
        return object;
    }

    public String getCarModel() {
        return carModel;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }


    public String getDepartureDate() {
        return departureDate;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getStartCity() {
        return startCity;
    }

    public void setStartCity(String startCity) {
        this.startCity = startCity;
    }

    public String getEndCity() {
        return endCity;
    }

    public void setEndCity(String endCity) {
        this.endCity = endCity;
    }
}
