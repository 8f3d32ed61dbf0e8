/*
 * Carries a group-travel card: cover image url, start and end cities, departure date and day
 * count, plus a url and title through inherited accessors. parseData and packData use the same
 * seven keys of the message's "data" object. CustomTravelMsgViewHolder reads title, days,
 * startCity and frontCover to draw the card.
 */
package com.evnevex.im.custom.attachment;

import com.alibaba.fastjson.JSONObject;

/**
 * 结伴同游类型
 */
public class MsgTravelAttachment extends MsgLinkedAttachment {
    private String frontCover;
    /**
     * May hold several cities joined by "、". The view holder shows only the first one.
     */
    private String startCity;
    private String endCity;
    private String departureDate;
    /**
     * Read with getIntValue, so a missing "days" key gives 0.
     */
    private int days;

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public String getFrontCover() {
        return frontCover;
    }

    public void setFrontCover(String frontCover) {
        this.frontCover = frontCover;
    }


    public String getDepartureDate() {
        return departureDate;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public String getStartCity() {
        return startCity;
    }

    public void setStartCity(String startCity) {
        this.startCity = startCity;
    }

    public String getEndCity() {
        return endCity;
    }

    public void setEndCity(String endCity) {
        this.endCity = endCity;
    }

    public MsgTravelAttachment(int type) {
        super(type);
    }

    @Override
    protected void parseData(JSONObject data) {
        // Reads run in order inside one try. A getter that throws leaves the later fields
        // unchanged, and the exception is dropped.
        try {
            setUrl(data.getString("url"));
            frontCover = data.getString("frontCover");
            setTitle(data.getString("title"));
            setDays(data.getIntValue("days"));
            departureDate = data.getString("departureDate");
            startCity = data.getString("startCity");
            endCity = data.getString("endCity");
        }catch (Exception e){

        }
    }

    @Override
    protected JSONObject packData() {
        JSONObject object = new JSONObject();
        object.put("url",getUrl());
        object.put("frontCover",frontCover);
        object.put("title",getTitle());
        object.put("days",days);
        object.put("departureDate",departureDate);
        object.put("startCity",startCity);
        object.put("endCity",endCity);
        return object;
    }
}
