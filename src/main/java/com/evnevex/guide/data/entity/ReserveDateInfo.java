/*
 * Holds one booking date with separate morning and afternoon slots, each with a booking number and
 * a head count, through plain getters and setters.
 */
package com.evnevex.guide.data.entity;

public class ReserveDateInfo {
    private String bookingDateStr;              // 预订时间
    private String amBookingDateNo;             // AM预订时间编号
    /**
     * Integer rather than int, so an unset count reads null; unboxing it into an int, as in int n
     * = getAmNum(), then throws NullPointerException.
     */
    private Integer amNum;                      // AM预订人数
    private String pmBookingDateNo;             // PM预订时间编号
    /**
     * The same null rule as amNum applies.
     */
    private Integer pmNum;                      // PM预订人数

    public String getBookingDateStr() {
        return bookingDateStr;
    }

    public void setBookingDateStr(String bookingDateStr) {
        this.bookingDateStr = bookingDateStr;
    }

    public String getAmBookingDateNo() {
        return amBookingDateNo;
    }

    public void setAmBookingDateNo(String amBookingDateNo) {
        this.amBookingDateNo = amBookingDateNo;
    }

    public Integer getAmNum() {
        return amNum;
    }

    public void setAmNum(Integer amNum) {
        this.amNum = amNum;
    }

    public String getPmBookingDateNo() {
        return pmBookingDateNo;
    }

    public void setPmBookingDateNo(String pmBookingDateNo) {
        this.pmBookingDateNo = pmBookingDateNo;
    }

    public Integer getPmNum() {
        return pmNum;
    }

    public void setPmNum(Integer pmNum) {
        this.pmNum = pmNum;
    }
}
