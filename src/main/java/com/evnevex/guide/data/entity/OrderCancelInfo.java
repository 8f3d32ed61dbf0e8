/*
 * Holds an order's cancel information from JSON: a flag and a message, both kept as strings, and a
 * list of CancelInfoBean entries. Each is exposed through a plain getter and setter with no
 * checks, so any of them may be null.
 */
package com.evnevex.guide.data.entity;

import java.util.List;

public class OrderCancelInfo {

    private String cancelFlag;
    private String msg;
    private List<CancelInfoBean> textList;

    public String getCancelFlag() {
        return cancelFlag;
    }

    public void setCancelFlag(String cancelFlag) {
        this.cancelFlag = cancelFlag;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<CancelInfoBean> getTextList() {
        return textList;
    }

    public void setTextList(List<CancelInfoBean> textList) {
        this.textList = textList;
    }

}
