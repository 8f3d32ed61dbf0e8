/*
 * Describes one goods item a guide can associate with: number, name, days, cover, on-sale status,
 * prices in local currency and in RMB, an associate flag, visit scope and its text, detail URL and
 * recommendation reason. Gson builds instances when GuideAssociateAggVo parses its list, so field
 * names must match the JSON keys. The getters and setters only pass values through; the one
 * exception is the formatted local price.
 */
package com.evnevex.guide.data.bean;

import java.text.DecimalFormat;

public class GuideGoodsVo {

    private String goodsNo; //商品编号
    private String goodsName; //商品名称
    private int daysCount; //天数
    private String goodsPicture;//商品封面图片
    private int onsaleStatus;//上架状态
    private String currency;//导游价本地货币类型
    /**
     * Held as a double, so a price such as 0.1 is a binary approximation; getGuidePriceLocalFormat
     * rounds it for display.
     */
    private double guidePriceLocal;//导游价本地货币
    private double guidePrice;//导游价人民币
    /**
     * Stored as an int flag rather than a boolean, to match the JSON value.
     */
    private int isAssociateGuide; //是否永久引单
    private int visitScope; //游览范围
    private String visitScopeDesc; //游览范围的描述
    private String goodsDetailUrl; //行程详情的URL
    private String guideRecommendedReason; //引单原因

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getDaysCount() {
        return daysCount;
    }

    public void setDaysCount(int daysCount) {
        this.daysCount = daysCount;
    }

    public String getGoodsPicture() {
        return goodsPicture;
    }

    public void setGoodsPicture(String goodsPicture) {
        this.goodsPicture = goodsPicture;
    }

    public int getOnsaleStatus() {
        return onsaleStatus;
    }

    public void setOnsaleStatus(int onsaleStatus) {
        this.onsaleStatus = onsaleStatus;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public double getGuidePriceLocal() {
        return guidePriceLocal;
    }

    /**
     * Uses the default locale's number format, which groups thousands and keeps at most three
     * decimals. In an English locale 12345.678 gives "12,345.678" and 1.5 gives "1.5". No currency
     * symbol is added, even though currency is known.
     */
    public String getGuidePriceLocalFormat(){
        return DecimalFormat.getInstance().format(guidePriceLocal);
    }
    public void setGuidePriceLocal(double guidePriceLocal) {
        this.guidePriceLocal = guidePriceLocal;
    }

    public double getGuidePrice() {
        return guidePrice;
    }

    public void setGuidePrice(double guidePrice) {
        this.guidePrice = guidePrice;
    }

    public int getIsAssociateGuide() {
        return isAssociateGuide;
    }

    public void setIsAssociateGuide(int isAssociateGuide) {
        this.isAssociateGuide = isAssociateGuide;
    }

    public int getVisitScope() {
        return visitScope;
    }

    public void setVisitScope(int visitScope) {
        this.visitScope = visitScope;
    }

    public String getVisitScopeDesc() {
        return visitScopeDesc;
    }

    public void setVisitScopeDesc(String visitScopeDesc) {
        this.visitScopeDesc = visitScopeDesc;
    }

    public String getGoodsDetailUrl() {
        return goodsDetailUrl;
    }

    public void setGoodsDetailUrl(String goodsDetailUrl) {
        this.goodsDetailUrl = goodsDetailUrl;
    }

    public String getGuideRecommendedReason() {
        return guideRecommendedReason;
    }

    public void setGuideRecommendedReason(String guideRecommendedReason) {
        this.guideRecommendedReason = guideRecommendedReason;
    }
}
