/*
 * Serializable public-field carrier for a chosen service date, with its range as Dates, display
 * strings, flags and counts. Nothing here keeps those fields consistent.
 */
package com.evnevex.guide.data.bean;

import java.io.Serializable;
import java.util.Date;

public class ChooseDateBean implements Serializable {
    public Date serviceDate;

    public boolean isToday;
    public int type;
    public int orderType;

    /**
     * 起始时间
     */
    public Date startDate;
    /**
     * 结束时间
     */
    public Date endDate;

    public String serviceDateStr;

    public int dayNums;

    public String serverTime;

    public String showStartDateStr;

    public String showEndDateStr;
}
