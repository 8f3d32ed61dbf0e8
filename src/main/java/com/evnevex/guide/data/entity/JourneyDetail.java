/*
 * A bean with six private fields and get/set pairs for a journey's cover, days, title, URL, city
 * names and service time. It has no parse method, so setters or reflection-based mapping fill it.
 * Days and service time stay text, so no date or count arithmetic happens here.
 */
package com.evnevex.guide.data.entity;

import java.util.List;

/**
 * 我的行程列表 行程部分
 */
public class JourneyDetail {

    /**
     * 行程地址封面图
     */
    private String journeyCover;
    /**
     * 行程时长 ：3天
     */
    private String journeyDays;
    /**
     * 行程标题： 3日意大利托斯卡纳
     */
    private String journeyTitle;
    /**
     * H5链接地址
     */
    private String journeyUrl;
    /**
     * 行程途径城市名称： 托斯卡纳岛，西西里岛
     */
    private List<String> journeyCityNames;
    /**
     * 行程服务日期
     */
    private String journeyServiceTime;

    public String getJourneyCover() {
        return journeyCover;
    }

    public void setJourneyCover(String journeyCover) {
        this.journeyCover = journeyCover;
    }

    public String getJourneyDays() {
        return journeyDays;
    }

    public void setJourneyDays(String journeyDays) {
        this.journeyDays = journeyDays;
    }

    public String getJourneyTitle() {
        return journeyTitle;
    }

    public void setJourneyTitle(String journeyTitle) {
        this.journeyTitle = journeyTitle;
    }

    public String getJourneyUrl() {
        return journeyUrl;
    }

    public void setJourneyUrl(String journeyUrl) {
        this.journeyUrl = journeyUrl;
    }


    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public List<String> getJourneyCityNames() {
        return journeyCityNames;
    }

    /**
     * Keeps the passed list rather than a copy, and accepts null.
     */
    public void setJourneyCityNames(List<String> journeyCityNames) {
        this.journeyCityNames = journeyCityNames;
    }

    public String getJourneyServiceTime() {
        return journeyServiceTime;
    }

    public void setJourneyServiceTime(String journeyServiceTime) {
        this.journeyServiceTime = journeyServiceTime;
    }
}
