/*
 * Holds two lists of plan records and one plan record, all PopupPlanGetRecord. parse builds a new
 * instance from JSON with Gson.
 */
package com.evnevex.guide.data.bean;

import com.google.gson.Gson;

import java.util.ArrayList;

public class PopupPlanInfo {

    private ArrayList<PopupPlanGetRecord> autoPlans;
    private ArrayList<PopupPlanGetRecord> extendPlans;
    private PopupPlanGetRecord planBean;

    public ArrayList<PopupPlanGetRecord> getAutoPlans() {
        return autoPlans;
    }

    public void setAutoPlans(ArrayList<PopupPlanGetRecord> autoPlans) {
        this.autoPlans = autoPlans;
    }

    public ArrayList<PopupPlanGetRecord> getExtendPlans() {
        return extendPlans;
    }

    public void setExtendPlans(ArrayList<PopupPlanGetRecord> extendPlans) {
        this.extendPlans = extendPlans;
    }

    /**
     * Returns a new object and leaves this one unchanged, so callers must use the return value.
     * getClass makes Gson build the runtime subclass if one is used.
     */
    public PopupPlanInfo parse(String result) {
        return new Gson().fromJson(result, this.getClass());
    }
}
