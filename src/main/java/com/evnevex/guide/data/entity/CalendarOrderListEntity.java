/*
 * Turns a schedule calendar JSON string into an entity whose sortedOrders list holds SimpleOrder,
 * SelfOrder and EventBean objects, kept in the order they appear in the array.
 * getCalendarOrderListEntity reads hbcOrder on each item to pick its type, then passes that item's
 * JSON text to the type's newInstance factory. This parser does not fill guideId or serviceDate.
 */
package com.evnevex.guide.data.entity;

import com.evnevex.guide.data.bean.EventBean;
import com.evnevex.guide.data.bean.SelfOrder;
import com.evnevex.guide.data.bean.SimpleOrder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 排班日历 com.evnevex.guide.data.entity
 */
public class CalendarOrderListEntity {

    /**
     * Typed as Object because it mixes three unrelated bean types, so callers must test each
     * element with instanceof before use.
     */
    public List<Object> sortedOrders;
    public String guideId;
    public String serviceDate;

    public CalendarOrderListEntity() {
        super();
    }

    public static CalendarOrderListEntity getCalendarOrderListEntity(String json) {
        CalendarOrderListEntity calendarOrderListEntity = new CalendarOrderListEntity();
        // Created before parsing so the returned entity always has a non-null list, even for
        // malformed JSON or a missing array.
        calendarOrderListEntity.sortedOrders = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONArray sortedOrders = jsonObject.optJSONArray("sortedOrders");
            if (sortedOrders != null && sortedOrders.length() > 0) {

                for (int i = 0; i < sortedOrders.length(); i++) {
                    // For a non-object element optJSONObject gives null, so the next optInt throws
                    // and the catch ends the loop, keeping the items added so far.
                    JSONObject jsonObject1 = sortedOrders.optJSONObject(i);
                    int hbcOrder = jsonObject1.optInt("hbcOrder");
                    int isClaIndustry = jsonObject1.optInt("isClaIndustry");

                    // hbcOrder 决定条目类型：1=SimpleOrder（需 isClaIndustry 为 1），2=SelfOrder，3=EventBean
                    if (hbcOrder == 1) {
                        // Items with hbcOrder 1 are dropped unless isClaIndustry is 1, and a
                        // missing key reads as 0.
                        if (isClaIndustry == 1) {
                            SimpleOrder simpleOrder = SimpleOrder.newInstance(jsonObject1.toString());
                            calendarOrderListEntity.sortedOrders.add(simpleOrder);
                        }
                    } else if (hbcOrder == 2) {
                        SelfOrder selfOrder = SelfOrder.newInstance(jsonObject1.toString());
                        calendarOrderListEntity.sortedOrders.add(selfOrder);
                    } else if (hbcOrder == 3) {
                        EventBean eventBean = EventBean.newInstance(jsonObject1.toString());
                        calendarOrderListEntity.sortedOrders.add(eventBean);
                    }
                }

            }

        } catch (Exception ex) {
            // A parse error is only printed, and the caller still gets the entity with whatever
            // orders were added before it.
            ex.printStackTrace();
        }
        return calendarOrderListEntity;
    }
}
