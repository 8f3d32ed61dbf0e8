/*
 * Gson holder for a list of AppendmentMainList entries with a separate count. newInstance returns
 * a new object from the JSON string.
 */
package com.evnevex.guide.data.entity;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class AppendMentMainListEntity {
    /**
     * Read from the JSON on its own and not tied to the list length.
     */
    private int appendmentMainSize;
    private List<AppendmentMainList> appendmentMainList;

    public static AppendMentMainListEntity newInstance(String string) {
        Gson gson = new Gson();
        AppendMentMainListEntity appendMentMainListEntity = gson.fromJson(string, AppendMentMainListEntity.class);
        return appendMentMainListEntity;
    }

    public int getAppendmentMainSize() {
        return appendmentMainSize;
    }

    public void setAppendmentMainSize(int appendmentMainSize) {
        this.appendmentMainSize = appendmentMainSize;
    }

    public List<AppendmentMainList> getAppendmentMainList() {
        return appendmentMainList;
    }

    /**
     * Accepts only an ArrayList, although the field and the getter use List.
     */
    public void setAppendmentMainList(ArrayList<AppendmentMainList> appendmentMainList) {
        this.appendmentMainList = appendmentMainList;
    }
}
