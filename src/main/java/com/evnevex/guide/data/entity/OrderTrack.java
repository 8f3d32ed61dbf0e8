/*
 * Represents one entry in an order's track history, with its creation time, description, read
 * marker, change entries and voucher pictures, and can turn a JSON array string into a list of
 * such entries.
 */
package com.evnevex.guide.data.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evnevex.guide.data.bean.OrderVoucherPicsBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class OrderTrack {
    private String createTime;
    private String trackDesc;
    private String isRead;
    private List<OrderTrackChange> entryList;
    private ArrayList<OrderVoucherPicsBean> picList;

    /**
     * Uses no instance state, so any OrderTrack can call it. Gson returns null for a null string
     * and throws on malformed JSON.
     */
    public List<OrderTrack> parseTracks(String orderTracksStr) {
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the List<OrderTrack> element type that erasure
        // would drop, so each array element becomes an OrderTrack.
        Type type = new TypeToken<List<OrderTrack>>() {
        }.getType();
        List<OrderTrack> tracks = gson.fromJson(orderTracksStr, type);
        return tracks;
    }

    public ArrayList<OrderVoucherPicsBean> getPicList() {
        return picList;
    }

    public void setPicList(ArrayList<OrderVoucherPicsBean> picList) {
        this.picList = picList;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTrackDesc() {
        return trackDesc;
    }

    public void setTrackDesc(String trackDesc) {
        this.trackDesc = trackDesc;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public List<OrderTrackChange> getEntryList() {
        return entryList;
    }

    public void setEntryList(List<OrderTrackChange> entryList) {
        this.entryList = entryList;
    }
}
