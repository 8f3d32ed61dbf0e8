/*
 * Carries the filter options for querying goods: service cities, day counts and visit scopes, each
 * a list parsed from one JSON string.
 */
package com.evnevex.guide.data.bean;

import com.google.gson.Gson;

import java.util.List;

public class GuideQueryConditionVo {

    /**
     * Any list absent from the JSON stays null.
     */
    private List<GuideServiceCityVo> serviceCitys;
    private List<DaysCountVo> daysCounts;
    private List<VisitScopeVo> visitScopes;

    /**
     * Returns a new Gson-built instance of the runtime class; the receiver itself is not filled.
     */
    public GuideQueryConditionVo parse(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json, getClass());
    }

    public List<DaysCountVo> getDaysCounts() {
        return daysCounts;
    }

    public void setDaysCounts(List<DaysCountVo> daysCounts) {
        this.daysCounts = daysCounts;
    }

    public List<GuideServiceCityVo> getServiceCitys() {
        return serviceCitys;
    }

    public void setServiceCitys(List<GuideServiceCityVo> serviceCitys) {
        this.serviceCitys = serviceCitys;
    }

    public List<VisitScopeVo> getVisitScopes() {
        return visitScopes;
    }

    public void setVisitScopes(List<VisitScopeVo> visitScopes) {
        this.visitScopes = visitScopes;
    }
}
