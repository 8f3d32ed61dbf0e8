/*
 * Read-only group: getList returns the stored list itself, or null when no items were set.
 */
package com.evnevex.guide.data.entity;

import com.evnevex.guide.data.bean.TipsList;
import java.util.List;

/**
 * One group of an order's tips: a title, a note and its items.
 */
public class TipsInfoBean {

    private String title;
    private String note;
    private List<TipsList> list;

    public String getTitle() {
        return title;
    }

    public String getNote() {
        return note;
    }

    public List<TipsList> getList() {
        return list;
    }

}
