/*
 * Base class for the custom message attachments. It holds the type code and a cached JSON
 * envelope, and declares the parseData and packData pair that each subclass fills in.
 */
package com.evnevex.im.custom;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import java.io.Serializable;

/**
 * 自定义消息附件
 */
public abstract class CustomAttachment implements MsgAttachment, Serializable {
    /**
     * 落地页类型
     */
    public static final int VALUE_SKU_TYPE = 1;
    /**
     * 结伴同游类型
     */
    public static final int VALUE_TRAVEL_TYPE = 2;
    /**
     * 订单类型
     */
    public static final int VALUE_ORDER_TYPE = 3;

    private String sourceData;
    public String getSourceData() {
        return sourceData;
    }

    public void setSourceData(String sourceData) {
        this.sourceData = sourceData;
    }

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public CustomAttachment(int type) {
        this.type = type;
    }

    /**
     * CustomAttachParser.parse calls this with the envelope's "data" object. A null object skips
     * parseData and leaves every field at its default.
     */
    public void fromJson(JSONObject data) {
        if (data != null) {
            parseData(data);
        }
    }

    @Override
    public String toJson(boolean send) {
        String sendData = "";
        // Returns the cached envelope when one is present. Otherwise it builds {"type","data"}
        // from packData and caches it, so fields changed after parsing or after the first call do
        // not show in later output.
        if (!TextUtils.isEmpty(sourceData)) {
            sendData = sourceData;
        } else {
            sourceData = CustomAttachParser.packData(type,packData());
            sendData = sourceData;
        }
        return sendData;
    }

    protected abstract void parseData(JSONObject data);

    protected abstract JSONObject packData();
}
