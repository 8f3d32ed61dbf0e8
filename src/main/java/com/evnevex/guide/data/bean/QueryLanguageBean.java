/*
 * Holds two lists of LanguageBean, one for standard languages and one for dialects. parse builds a
 * new instance from JSON with Gson.
 */
package com.evnevex.guide.data.bean;

import com.google.gson.Gson;

import java.util.List;

public class QueryLanguageBean {
    /**
     * Package-private fields are still filled by Gson, which matches keys to field names whatever
     * their access level.
     */
    List<LanguageBean> listStandardData;
    List<LanguageBean> listDialectsData;

    /**
     * Returns a new object; either list is null when its key is absent.
     */
    public QueryLanguageBean parse(String result) {
        return new Gson().fromJson(result, this.getClass());
    }

    public List<LanguageBean> getListStandardData() {
        return listStandardData;
    }

    public void setListStandardData(List<LanguageBean> listStandardData) {
        this.listStandardData = listStandardData;
    }

    public List<LanguageBean> getListDialectsData() {
        return listDialectsData;
    }

    public void setListDialectsData(List<LanguageBean> listDialectsData) {
        this.listDialectsData = listDialectsData;
    }
}
