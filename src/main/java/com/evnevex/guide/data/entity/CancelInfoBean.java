/*
 * A heading note with its lines, changeable through setters so a caller can also build one
 * locally. setContentList stores the given list reference, so later changes to that list show
 * here.
 */
package com.evnevex.guide.data.entity;

import java.util.List;

/**
 * A note of an order shown under a heading, with its lines.
 */
public class CancelInfoBean {

    private String note;
    private List<String> contentList;

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public List<String> getContentList() {
        return contentList;
    }

    public void setContentList(List<String> contentList) {
        this.contentList = contentList;
    }

}
