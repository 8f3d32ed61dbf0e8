/*
 * Public switches and a URL read from JSON by Gson. newInstance returns a new object and leaves
 * absent switches at 0.
 */
package com.evnevex.guide.data.entity;

import com.google.gson.Gson;

public class ActiveConfigEntity {
    public int skinSwitch; //换肤开关 ==1打开换肤功能
    public int luckSwitch; //集福开关
    public String collectLuckUrl;//集福跳转地址

    public static ActiveConfigEntity newInstance(String jsonString) {
        Gson gson = new Gson();
        return gson.fromJson(jsonString, ActiveConfigEntity.class);
    }
}
