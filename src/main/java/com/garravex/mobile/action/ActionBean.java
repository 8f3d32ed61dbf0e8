/*
 * Serializable action descriptor filled by Gson from the short JSON names below. source and
 * extraData have no short names; the controller overwrites them from caller arguments when those
 * are supplied.
 */
package com.garravex.mobile.action;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 跳转操作的实体
 * @param <T>
 */
public class ActionBean<T> implements Serializable {

    @SerializedName("t")
    public String type;
    @SerializedName("u")
    public String url;
    @SerializedName("v")
    public String vcid;
    @SerializedName("f")
    public String function;
    @SerializedName("d")
    public T data;
    @SerializedName("i")
    public String pushId;

    //数据来源
    public String source;
    //额外的数据
    public Object extraData;
}
