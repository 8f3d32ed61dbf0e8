/*
 * Public counts, flags and a rules URL read from JSON by Gson. newInstance returns a new object,
 * with absent keys left at 0 or null.
 */
package com.evnevex.guide.data.entity;

import com.google.gson.Gson;

public class ActiveInfo {
    public int totalValue;//用户累计获取的集福卡数值
    public int obtainValue;// 用户在本次集市获取的集福卡数值

    public int activity;// 是否参与集福
    public int showBox;// 是否弹窗
    public String regulationUrl;// 规则的跳转地址

    public static ActiveInfo newInstance(String jsonString) {
        Gson gson = new Gson();
        return gson.fromJson(jsonString, ActiveInfo.class);
    }

}
