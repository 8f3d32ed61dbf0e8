/*
 * Holds the detail of one additional payment record parsed from JSON. newInstance hands the whole
 * string to Gson, which sets each private field from the JSON key of the same name, including the
 * nested list of AppendmentDetail entries. Amounts, limits and status codes stay raw ints, the
 * rate stays a string, and pricePercent is a double. No field is derived from another, and the
 * getters and setters only read and write the fields; Gson does not call them.
 */
package com.evnevex.guide.data.entity;

import com.google.gson.Gson;

import java.util.List;

public class AppendMentDetailEntity {
    /**
     * Amount fields such as this one, allAmount, shouldPayAmount and convertAmount are ints, so
     * the JSON must give whole numbers for them or Gson fails.
     */
    private int actualPay;
    private int allAmount;
    private String appendNo;
    /**
     * Raw status code, kept as the int from the JSON and not mapped to any enum here.
     */
    private int appendStatus;
    private int shouldPayAmount;
    /**
     * Null when the JSON lacks the key. getAppendmentDetailList hands back this same list, not a
     * copy.
     */
    private List<AppendmentDetail> appendmentDetailList;
    private int convertAmount;
    private String createTime;
    private String currencyName;
    /**
     * Kept as text; nothing here converts it to a number or applies it to the amounts.
     */
    private String currencyRate;
    private int id;
    private String orderNo;
    private int payType;
    private int priceGuide;
    private String refuseDesc;
    private int refuseId;
    private String refuseName;
    /**
     * settleStatus and settleStatusName, like refuseId and refuseName, come as separate JSON
     * values, and this class does not keep each pair consistent.
     */
    private int settleStatus;
    private String settleStatusName;
    private int source;
    private String subOrderDesc;
    private String updateTime;
    private String orderTips;
    /**
     * upLimit and downLimit are stored as given; nothing here checks that downLimit is not above
     * upLimit.
     */
    private int upLimit;
    private int downLimit;
    /**
     * The only double among the numeric fields, so fractional values are kept.
     */
    private double pricePercent;
    private String payTips;

    public String getPayTips() {
        return payTips;
    }

    public void setPayTips(String payTips) {
        this.payTips = payTips;
    }

    public double getPricePercent() {
        return pricePercent;
    }

    public void setPricePercent(double pricePercent) {
        this.pricePercent = pricePercent;
    }

    public int getUpLimit() {
        return upLimit;
    }

    public void setUpLimit(int upLimit) {
        this.upLimit = upLimit;
    }

    public int getDownLimit() {
        return downLimit;
    }

    public void setDownLimit(int downLimit) {
        this.downLimit = downLimit;
    }

    /**
     * Returns a new object for each call. JSON keys with no matching field are ignored, and
     * missing keys leave 0 or null. Malformed text makes Gson throw JsonSyntaxException, which
     * reaches the caller.
     */
    public static AppendMentDetailEntity newInstance(String string) {
        Gson gson = new Gson();
        AppendMentDetailEntity appendMentDetailEntity = gson.fromJson(string, AppendMentDetailEntity.class);
        return appendMentDetailEntity;
    }

    public int getActualPay() {
        return actualPay;
    }

    public void setActualPay(int actualPay) {
        this.actualPay = actualPay;
    }

    public int getAllAmount() {
        return allAmount;
    }

    public void setAllAmount(int allAmount) {
        this.allAmount = allAmount;
    }

    public String getAppendNo() {
        return appendNo;
    }

    public void setAppendNo(String appendNo) {
        this.appendNo = appendNo;
    }

    public int getAppendStatus() {
        return appendStatus;
    }

    public void setAppendStatus(int appendStatus) {
        this.appendStatus = appendStatus;
    }

    public List<AppendmentDetail> getAppendmentDetailList() {
        return appendmentDetailList;
    }

    public void setAppendmentDetailList(List<AppendmentDetail> appendmentDetailList) {
        this.appendmentDetailList = appendmentDetailList;
    }

    public int getConvertAmount() {
        return convertAmount;
    }

    public void setConvertAmount(int convertAmount) {
        this.convertAmount = convertAmount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public String getCurrencyRate() {
        return currencyRate;
    }

    public void setCurrencyRate(String currencyRate) {
        this.currencyRate = currencyRate;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getPriceGuide() {
        return priceGuide;
    }

    public void setPriceGuide(int priceGuide) {
        this.priceGuide = priceGuide;
    }

    public String getRefuseDesc() {
        return refuseDesc;
    }

    public void setRefuseDesc(String refuseDesc) {
        this.refuseDesc = refuseDesc;
    }

    public int getRefuseId() {
        return refuseId;
    }

    public void setRefuseId(int refuseId) {
        this.refuseId = refuseId;
    }

    public String getRefuseName() {
        return refuseName;
    }

    public void setRefuseName(String refuseName) {
        this.refuseName = refuseName;
    }

    public int getSettleStatus() {
        return settleStatus;
    }

    public void setSettleStatus(int settleStatus) {
        this.settleStatus = settleStatus;
    }

    public String getSettleStatusName() {
        return settleStatusName;
    }

    public void setSettleStatusName(String settleStatusName) {
        this.settleStatusName = settleStatusName;
    }

    public int getShouldPayAmount() {
        return shouldPayAmount;
    }

    public void setShouldPayAmount(int shouldPayAmount) {
        this.shouldPayAmount = shouldPayAmount;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getSubOrderDesc() {
        return subOrderDesc;
    }

    public void setSubOrderDesc(String subOrderDesc) {
        this.subOrderDesc = subOrderDesc;
    }

    public String getOrderTips() {
        return orderTips;
    }

    public void setOrderTips(String orderTips) {
        this.orderTips = orderTips;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
