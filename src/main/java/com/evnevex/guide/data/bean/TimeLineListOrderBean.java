package com.evnevex.guide.data.bean;

public class TimeLineListOrderBean extends SimpleListOrderBean {
    /**
     * journeyType values differ from orderType codes; compare with 0, 1, 2 only.
     */
    public int eventAllDay;    //eventAllDay  1:全天日程;0:非全天日程
    public String eventTitle;
    public int journeyType;   // 0 接送订单 2 主要订单 1 次要订单

    /**
     * Marks where a sub-order sits in a combined order so the list can draw its start and end.
     */
    public boolean isFirst; // 是否为第一个子订单
    public boolean isLast; // 是否为最后一个子订单
    public String currentOrderDate; // 当天日期
    public long currentOrderMS; // 当天时间戳
    public String currentOrderWeek; // 星期几
}
