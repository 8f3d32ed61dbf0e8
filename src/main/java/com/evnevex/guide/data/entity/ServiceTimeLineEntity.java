/*
 * Gson parses a timeline payload. Each day's journeys are then copied, in day order, into one flat
 * list, convertDataList, with the first and last journey of each day marked through isFirst and
 * isLast.
 */
package com.evnevex.guide.data.entity;

import com.google.gson.Gson;
import com.evnevex.guide.data.bean.TimeLineItem;
import com.evnevex.guide.data.bean.TimeLineListOrderBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务时间线实体
 */
public class ServiceTimeLineEntity {
    public String currentDate;
    public List<TimeLineItem> journeyDate;
    /**
     * newInstance only appends to this list. A journey of a day with one journey gets both isFirst
     * and isLast.
     */
    public List<TimeLineListOrderBean> convertDataList = new ArrayList<TimeLineListOrderBean>();
    public Integer hasData;

    public static ServiceTimeLineEntity newInstance(String data) {
        try {
            ServiceTimeLineEntity timeLineEntity = new Gson().fromJson(data, ServiceTimeLineEntity.class);
            if (timeLineEntity != null && timeLineEntity.journeyDate != null && timeLineEntity.journeyDate.size() > 0) {
                for (TimeLineItem item : timeLineEntity.journeyDate) {
                    if (item.journeys != null && item.journeys.size() > 0) {
                        // Example: a day with three journeys sets isFirst on index 0 and isLast on
                        // index 2. Days with null or empty journeys add nothing.
                        item.journeys.get(0).isFirst = true;
                        item.journeys.get(item.journeys.size() - 1).isLast = true;
                        timeLineEntity.convertDataList.addAll(item.journeys);
                    }
                }
            }
            return timeLineEntity;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
