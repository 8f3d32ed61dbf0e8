/*
 * Holds one package line of an order: order number, label id and name, package name, quantity, a
 * switch value, a package price and a sales price. Everything goes through plain getters and
 * setters, with no parsing, defaults beyond Java's, or checks.
 */
package com.evnevex.guide.data.bean;

/**
 * 套餐Bean
 */

public class OrderSetMealBean  {

    //订单号
    private String orderNo;
    /**
     * The label id and name are stored separately; setting one neither looks up nor changes the
     * other.
     */
    private int basedataLabelId;
    private String basedataLabelName;
    private String packageName;
    //购买数量
    private int buyNumber;
    //套餐开关
    private int guideSettSwitch;
    /**
     * packagePrice and salesPrice are independent doubles. Nothing here derives one from the other
     * or multiplies either by buyNumber.
     */
    private double packagePrice;
    //销售价
    private double salesPrice;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getBasedataLabelId() {
        return basedataLabelId;
    }

    public void setBasedataLabelId(int basedataLabelId) {
        this.basedataLabelId = basedataLabelId;
    }

    public String getBasedataLabelName() {
        return basedataLabelName;
    }

    public void setBasedataLabelName(String basedataLabelName) {
        this.basedataLabelName = basedataLabelName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getBuyNumber() {
        return buyNumber;
    }

    /**
     * Any int is accepted, including zero or a negative count.
     */
    public void setBuyNumber(int buyNumber) {
        this.buyNumber = buyNumber;
    }

    public int getGuideSettSwitch() {
        return guideSettSwitch;
    }

    public void setGuideSettSwitch(int guideSettSwitch) {
        this.guideSettSwitch = guideSettSwitch;
    }

    public double getPackagePrice() {
        return packagePrice;
    }

    public void setPackagePrice(double packagePrice) {
        this.packagePrice = packagePrice;
    }

    public double getSalesPrice() {
        return salesPrice;
    }

    public void setSalesPrice(double salesPrice) {
        this.salesPrice = salesPrice;
    }
}
