/*
 * Resale summary decoded from JSON by Gson. It holds a ResaleInfo with order and amount totals and
 * two list links, plus a list of service entries, each with an open flag, icon, title, url and
 * message.
 */
package com.evnevex.guide.data.entity;

import com.google.gson.Gson;

import java.util.List;

public class DrpEntity {

    public ResaleInfo resaleInfo;

    public List<ServiceInfo> resaleInfoList;

    public DrpEntity() {
        super();
    }

    /**
     * Gson returns null for null or empty input and throws JsonSyntaxException on malformed JSON.
     */
    public static DrpEntity getDistrbutionEntity(String json){
        Gson gSon = new Gson();
        return gSon.fromJson(json,DrpEntity.class);
    }


    public static class ResaleInfo{

        public int resaleTotalOrders;

        public String orderList;

        public String settleList;

        public int resaleMonthAmount;

        public int resaleTotalAmount;

    }

    public static class ServiceInfo{

        public int resaleOpenFlag;

        public String serviceIcon;

        public String serviceTitle;

        public String url;

        public String resaleOpenMsg;
    }
}
