/*
 * Holds the car id and guide id of a registered car; getInstance maps JSON onto the public fields
 * with Gson.
 */
package com.evnevex.guide.data.bean;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * 注册车辆列表信息
 */
public class RegisterCarInfo implements Serializable {
    public String guideCarId;//车辆id
    public String guideId;//导游id

    public static RegisterCarInfo getInstance(String json) {
        return new Gson().fromJson(json, RegisterCarInfo.class);
    }
}
