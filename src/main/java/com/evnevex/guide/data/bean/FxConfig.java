/*
 * Holds FX order figures, a certification-label flag, a resource key and two URLs, all read from
 * JSON.
 */
package com.evnevex.guide.data.bean;

import com.google.gson.Gson;

import java.io.Serializable;

public class FxConfig implements Serializable{

    public int fxOrderNum;  //fx订单数量
    public int fxOrderAmount;    //fx订单金额
    public boolean showFxFlag; //是否显示FX专业认证标签
    public String resKey;
    public String fxOrderNumUrl;
    public String fxOrderAmountUrl;

    /**
     * Gson maps JSON keys to fields by name; null or empty input yields null.
     */
    public static FxConfig getFxInfo(String data) {
        Gson gson = new Gson();
        return gson.fromJson(data, FxConfig.class);
    }
}
