/*
 * Public-field holder for calendar header data: guide details plus one date's string and three
 * flags.
 */
package com.evnevex.guide.data.bean;

public class CalendarHeaderBean {
    public String guideName;
    public String registerDay;
    public String birthday;

    public String dateStr;
    public boolean past;
    public boolean hasOrder;
    public boolean rest;
}
