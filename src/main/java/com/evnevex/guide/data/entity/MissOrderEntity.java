/*
 * Deserializes a missed-order response with Gson: a total size, a MissedInfo block of missed
 * counts and amount, and the Order list in resultBean. JSON fields that are absent stay 0 or null.
 */
package com.evnevex.guide.data.entity;

import com.google.gson.Gson;

import java.util.List;

public class MissOrderEntity {

    public int totalSize;
    public MissedInfo missedInfo;

    public static class MissedInfo {
        public int missedTotal;
        public int unreadMissed;
        public int unDealMissed;
        public int missedMoney;
    }
    public List<Order> resultBean;

    public static MissOrderEntity getMissOrderEntity(String nativeResponse) {
        Gson gson = new Gson();
        return gson.fromJson(nativeResponse, MissOrderEntity.class);
    }
}
