/*
 * One page of place search results, plus the pageToken string returned with it. parse builds a new
 * instance from JSON with Gson.
 */
package com.evnevex.guide.data.bean;

import com.google.gson.Gson;

import java.util.List;

public class SearchAddrSBean {

    private List<SearchAddrBean> places;
    private String pageToken;

    /**
     * Returns a new object; places is null when the key is absent, and this instance stays
     * unchanged.
     */
    public SearchAddrSBean parse(String result) {
        return new Gson().fromJson(result, this.getClass());
    }

    public List<SearchAddrBean> getPlaces() {
        return places;
    }

    public void setPlaces(List<SearchAddrBean> places) {
        this.places = places;
    }

    public String getPageToken() {
        return pageToken;
    }

    public void setPageToken(String pageToken) {
        this.pageToken = pageToken;
    }
}
