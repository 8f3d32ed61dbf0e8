/*
 * Room entity for table day_price_info with one row per id. Each row is a guide's daily price
 * record for an order: over-distance and overtime amounts with their unit and total prices, a
 * night service flag and fee, applyfee and otherFee1. A list of DayPriceOther items is carried in
 * memory but not stored. The static getSumPrice adds up applyfee across a list of records.
 */
package com.evnevex.guide.data.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.List;

@Entity(tableName = "day_price_info")
public class DayPriceInfo {

    @PrimaryKey()
    @ColumnInfo(name = "id")
    private int id;

    @ColumnInfo(name = "guideId")
    private String guideId;

    @ColumnInfo(name = "orderNo")
    private String orderNo;

    @ColumnInfo(name = "overDistance")
    private int overDistance;

    /**
     * overTime and overDistance are ints while the prices are doubles, and nothing here converts
     * between them.
     */
    @ColumnInfo(name = "overTime")
    private int overTime;

    @ColumnInfo(name = "dailyDate")
    private String dailyDate;


    @ColumnInfo(name = "unitDistancePrice")
    private double unitDistancePrice;

    @ColumnInfo(name = "unitTimePrice")
    private double unitTimePrice;

    @ColumnInfo(name = "overDistancePrice")
    private double overDistancePrice;

    @ColumnInfo(name = "overTimePrice")
    private double overTimePrice;

    @ColumnInfo(name = "isNightServer")
    private boolean isNightServer;


    @ColumnInfo(name = "nightFee")
    private double nightFee;

    /**
     * getSumPrice adds only applyfee; nightFee, overDistancePrice, overTimePrice and otherFee1 are
     * left out of that sum.
     */
    @ColumnInfo(name = "applyfee")
    private double applyfee;

    @ColumnInfo(name = "otherFee1")
    private double otherFee1;


    @Ignore
    private List<DayPriceOther> otherCostList;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGuideId() {
        return guideId;
    }

    public void setGuideId(String guideId) {
        this.guideId = guideId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getOverDistance() {
        return overDistance;
    }

    public void setOverDistance(int overDistance) {
        this.overDistance = overDistance;
    }

    public int getOverTime() {
        return overTime;
    }

    public void setOverTime(int overTime) {
        this.overTime = overTime;
    }

    public String getDailyDate() {
        return dailyDate;
    }

    public void setDailyDate(String dailyDate) {
        this.dailyDate = dailyDate;
    }

    public double getUnitDistancePrice() {
        return unitDistancePrice;
    }

    public void setUnitDistancePrice(double unitDistancePrice) {
        this.unitDistancePrice = unitDistancePrice;
    }

    public double getUnitTimePrice() {
        return unitTimePrice;
    }

    public void setUnitTimePrice(double unitTimePrice) {
        this.unitTimePrice = unitTimePrice;
    }

    public double getOverDistancePrice() {
        return overDistancePrice;
    }

    public void setOverDistancePrice(double overDistancePrice) {
        this.overDistancePrice = overDistancePrice;
    }

    public double getOverTimePrice() {
        return overTimePrice;
    }

    public void setOverTimePrice(double overTimePrice) {
        this.overTimePrice = overTimePrice;
    }

    public boolean isNightServer() {
        return isNightServer;
    }

    public void setNightServer(boolean nightServer) {
        isNightServer = nightServer;
    }

    public double getNightFee() {
        return nightFee;
    }

    public void setNightFee(double nightFee) {
        this.nightFee = nightFee;
    }

    public double getApplyfee() {
        return applyfee;
    }

    public void setApplyfee(double applyfee) {
        this.applyfee = applyfee;
    }

    public double getOtherFee1() {
        return otherFee1;
    }

    public void setOtherFee1(double otherFee1) {
        this.otherFee1 = otherFee1;
    }

    public List<DayPriceOther> getOtherCostList() {
        return otherCostList;
    }

    public void setOtherCostList(List<DayPriceOther> otherCostList) {
        this.otherCostList = otherCostList;
    }

    /**
     * Returns 0 for a null or empty list, and applyfee values 120.5 and 80 give 200.5. A null
     * element in the list throws NullPointerException.
     */
    public static double getSumPrice(List<DayPriceInfo> dayPriceInfos) {
        // The running total is a boxed Double that is re-boxed on each addition and unboxed to
        // double on return.
        Double price = 0d;
        if (dayPriceInfos != null && dayPriceInfos.size() > 0) {
            for (DayPriceInfo dayPriceInfo : dayPriceInfos) {
                price = price + dayPriceInfo.getApplyfee();
            }
        }
        return price;
    }
}
