/*
 * A read-only appended-cost item. With no setters or constructor, its fields can be filled only by
 * reflection-based reading. Compared with TradeAppendment, it holds the receipt pictures as a list
 * and adds a kind, a name and a description.
 */
package com.evnevex.guide.data.entity;

import java.util.List;

/**
 * One item of an appended-cost order: its kind, amount in a currency with the rate, and the receipt pictures.
 */
public class AppendmentDetail {

    private String tid;
    private String orderNo;
    private String appendOrderNo;
    private String appendTypeName;
    private String appendName;
    private String description;
    /**
     * A double in the units of currencyName. No conversion with currencyRate happens here.
     */
    private double appendTotalMount;
    private String currencyName;
    private float currencyRate;
    private String attachmentUrl;
    /**
     * Null when the reply has no pictures, so check for null before iterating. Unlike the six
     * slots of TradeAppendment, it has no fixed size.
     */
    private List<String> imgList;

    public String getTid() {
        return tid;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getAppendOrderNo() {
        return appendOrderNo;
    }

    public String getAppendTypeName() {
        return appendTypeName;
    }

    public String getAppendName() {
        return appendName;
    }

    public String getDescription() {
        return description;
    }

    public double getAppendTotalMount() {
        return appendTotalMount;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public float getCurrencyRate() {
        return currencyRate;
    }

    public String getAttachmentUrl() {
        return attachmentUrl;
    }

    public List<String> getImgList() {
        return imgList;
    }

}
