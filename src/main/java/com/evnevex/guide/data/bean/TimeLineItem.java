/*
 * One timeline day: date, weekday, millisecond stamp and its journeys.
 */
package com.evnevex.guide.data.bean;

import java.util.List;

public class TimeLineItem {
    public String currentDate;
    public String currentWeek;
    public List<TimeLineListOrderBean> journeys;
    public long currentMS;

}
