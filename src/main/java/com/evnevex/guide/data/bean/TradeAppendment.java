/*
 * A mutable quote item filled field by field through setters, unlike the read-only beans. The six
 * fixed image slots hold one picture each instead of a list, so no more than six fit. Nothing here
 * converts the amount with the rate or validates any value.
 */
package com.evnevex.guide.data.bean;

/**
 * One item of an appended-cost quote, with its amount in a currency, the rate and up to six receipt pictures.
 */
public class TradeAppendment {

    private String appendOrderNo;
    private String tid;
    /**
     * The amount in the units of currencyName. As a double, decimal fractions may not be exact, so
     * round before showing or comparing.
     */
    private double appendTotalMount;
    private String currencyName;
    /**
     * A float keeps only about seven significant digits, so a rate with more digits loses
     * precision.
     */
    private float currencyRate;
    /**
     * A separate link, apart from the six picture slots.
     */
    private String attachmentUrl;
    /**
     * Each slot is independent and may stay null, so a gap can sit between filled slots.
     */
    private String image1Url;
    private String image2Url;
    private String image3Url;
    private String image4Url;
    private String image5Url;
    private String image6Url;

    public String getAppendOrderNo() {
        return appendOrderNo;
    }

    /**
     * The setters accept any value, including null, without a check.
     */
    public void setAppendOrderNo(String appendOrderNo) {
        this.appendOrderNo = appendOrderNo;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public double getAppendTotalMount() {
        return appendTotalMount;
    }

    /**
     * Zero and negative amounts are accepted as given.
     */
    public void setAppendTotalMount(double appendTotalMount) {
        this.appendTotalMount = appendTotalMount;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public float getCurrencyRate() {
        return currencyRate;
    }

    public void setCurrencyRate(float currencyRate) {
        this.currencyRate = currencyRate;
    }

    public String getAttachmentUrl() {
        return attachmentUrl;
    }

    public void setAttachmentUrl(String attachmentUrl) {
        this.attachmentUrl = attachmentUrl;
    }

    public String getImage1Url() {
        return image1Url;
    }

    public void setImage1Url(String image1Url) {
        this.image1Url = image1Url;
    }

    public String getImage2Url() {
        return image2Url;
    }

    public void setImage2Url(String image2Url) {
        this.image2Url = image2Url;
    }

    public String getImage3Url() {
        return image3Url;
    }

    public void setImage3Url(String image3Url) {
        this.image3Url = image3Url;
    }

    public String getImage4Url() {
        return image4Url;
    }

    public void setImage4Url(String image4Url) {
        this.image4Url = image4Url;
    }

    public String getImage5Url() {
        return image5Url;
    }

    public void setImage5Url(String image5Url) {
        this.image5Url = image5Url;
    }

    public String getImage6Url() {
        return image6Url;
    }

    public void setImage6Url(String image6Url) {
        this.image6Url = image6Url;
    }

}
