/*
 * Push payload built through setters; only type, orderId, orderType and action can be read back.
 * The action is held as raw JSON text and decoded to a SchemaTools.SchemaAction on each call of
 * getActionEntity, never cached.
 */
package com.evnevex.guide.data.entity;

import android.text.TextUtils;
import com.evnevex.guide.utils.SchemaTools;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * A push message: its type (e.g. "G2"), the order it is about and the action it opens (a JSON text).
 */
public class PushMessage {

    private String type;
    private String orderId;
    private String guideCarId;
    private String orderType;
    private String url;
    private String pushId;
    private String action;
    /**
     * tid and recordId are ints and read 0 until set.
     */
    private int tid;
    private int recordId;

    /**
     * The action text read as a SchemaAction; null when there is none.
     */
    public SchemaTools.SchemaAction getActionEntity() {
        if (TextUtils.isEmpty(action)) {
            return null;
        }
        try {
            // A fresh Gson parses on every call, so repeated calls return distinct objects; text
            // that is the JSON literal null also yields null.
            return new Gson().fromJson(action, SchemaTools.SchemaAction.class);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setGuideCarId(String guideCarId) {
        this.guideCarId = guideCarId;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

}
