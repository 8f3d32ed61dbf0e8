/*
 * Holds one page of an order list as read by Gson: the total count, the list of
 * SimpleListOrderBean entries, and missed-order data made of a flag, a message and two missed
 * counts.
 */
package com.evnevex.guide.data.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * 订单列表数据实体类
 */
public class ListOrder {

    private boolean hasMissedOrder;
    private long totalSize;
    private List<SimpleListOrderBean> resultBean;
    private String missedOrderMsg;
    private int todayMissed;
    private int yestdayMissed;

    public int getTodayMissed() {
        return todayMissed;
    }

    /**
     * Returns a new Gson-built instance of the runtime class and leaves this object unchanged, so
     * the caller must use the returned value.
     */
    public ListOrder parse(String json) {
        return new Gson().fromJson(json, getClass());
    }

    public String getMissedOrderMsg() {
        return missedOrderMsg;
    }

    public boolean isHasMissedOrder() {
        return hasMissedOrder;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public List<SimpleListOrderBean> getResultBean() {
        return resultBean;
    }

    public void setResultBean(List<SimpleListOrderBean> resultBean) {
        this.resultBean = resultBean;
    }
}
