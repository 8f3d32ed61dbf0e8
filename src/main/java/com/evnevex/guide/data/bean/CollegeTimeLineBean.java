/*
 * Holds one step's name, status, time and description, readable through getters only.
 */
package com.evnevex.guide.data.bean;

/**
 * One step of the guide's growth time line; status -1 done, 0 current, 1 to come.
 */
public class CollegeTimeLineBean {

    private String timelineName;
    /**
     * Kept as an int so the -1, 0 and 1 states compare directly.
     */
    private int status;
    private String time;
    private String desc;

    public String getTimelineName() {
        return timelineName;
    }

    public int getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public String getDesc() {
        return desc;
    }

}
