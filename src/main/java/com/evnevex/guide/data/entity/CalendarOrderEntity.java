/*
 * Turns a JSON object of named groups into a map of CalendarOrderEntity values. getMonthOfOrder
 * walks the top-level keys, and parse fills each entry's flags and its Order list.
 */
package com.evnevex.guide.data.entity;

import com.evnevex.tools.Logger2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CalendarOrderEntity {
    public boolean hasOrder;
    public List<Order> orderList;
    public boolean past;
    public boolean serviceAble;

    public void parse(JSONObject jsonObject) {
        hasOrder = jsonObject.optBoolean("hasOrder");
        past = jsonObject.optBoolean("past");
        serviceAble = jsonObject.optBoolean("serviceAble");
        JSONArray jsonArray = jsonObject.optJSONArray("orderList");
        // orderList stays null, not empty, when the array is missing or empty.
        if (jsonArray != null && jsonArray.length() > 0) {
            orderList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.optJSONObject(i);
                // Each element is turned back into text and handed to Order's own parse, and the
                // Order it returns is stored.
                Order order = new Order().parse(object.toString());
                orderList.add(order);
            }
        }
    }

    //首先整理成以月份分组的数据
    public static HashMap<String, CalendarOrderEntity> getMonthOfOrder(String data) {
        // A HashMap does not keep the JSON key order, so callers that need ordered groups must
        // sort the keys.
        HashMap<String, CalendarOrderEntity> calendarOrderList = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(data);
            Iterator<String> iterators = jsonObject.keys();
            while (iterators.hasNext()) {
                String key = iterators.next();
                CalendarOrderEntity calendarOrderListData = new CalendarOrderEntity();
                calendarOrderListData.parse(jsonObject.optJSONObject(key));
                calendarOrderList.put(key, calendarOrderListData);
            }
        } catch (Exception e) {
            Logger2.logWarn("订单日历解析异常");
        }
        return calendarOrderList;
    }
}
