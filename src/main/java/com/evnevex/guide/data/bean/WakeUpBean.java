/*
 * Holds one public avatar string; getInstance builds a new instance from JSON with Gson.
 */
package com.evnevex.guide.data.bean;

import com.google.gson.Gson;

import java.io.Serializable;

public class WakeUpBean implements Serializable {
    public String avatar;//司导头像
    public static WakeUpBean getInstance(String string){
        Gson gson=new Gson();
        return gson.fromJson(string,WakeUpBean.class);
    }
}
