/*
 * Gathers the data of the college page. parse reads a JSON string with Gson into a new object of
 * this instance's runtime class, and the getters expose the result.
 */
package com.evnevex.guide.data.bean;

import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;

/**
 * The guide's college page: growth progress and time line, the pending appointment and the article groups.
 */
public class CollegeBean {

    private String progress;
    private List<CollegeTimeLineBean> timeLines;
    private CollegeAppointment appointment;
    private ArrayList<CollegeGroupListItem> collegeGroupListItems;

    /**
     * Returns a new instance read from the JSON; this one is only used for its class.
     */
    public CollegeBean parse(String json) {
        // getClass() keeps a subclass's type, so a subclass instance parses into that subclass;
        // Gson fills fields by name, so a "progress" key sets progress.
        return new Gson().fromJson(json, getClass());
    }

    public String getProgress() {
        return progress;
    }

    public List<CollegeTimeLineBean> getTimeLines() {
        return timeLines;
    }

    public CollegeAppointment getAppointment() {
        return appointment;
    }

    public ArrayList<CollegeGroupListItem> getCollegeGroupListItems() {
        return collegeGroupListItems;
    }

}
