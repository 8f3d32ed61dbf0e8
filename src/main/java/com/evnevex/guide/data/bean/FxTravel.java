/*
 * Plain journey record with ids, status, title, guide number, version, day count, cover, cities,
 * start and end dates and a URL, and no logic of its own.
 */
package com.evnevex.guide.data.bean;

public class FxTravel {

    public String journeyId;
    public String status;
    public String journeyTitle;
    public String guideNo;
    public int journeyVersion;
    public int journeyDays;
    public String journeyCover;
    public String journeyCityNames;
    public String journeyStartDate;
    public String journeyEndDate;
    public String journeyNo;
    public String journeyUrl;
    /**
     * A selection flag that stays false until it is set.
     */
    public boolean check;
}
