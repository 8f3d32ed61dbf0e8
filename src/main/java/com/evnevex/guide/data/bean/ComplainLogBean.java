/*
 * Holds one step of an appeal log as four plain strings. There are no setters, so callers can only
 * read the values.
 */
package com.evnevex.guide.data.bean;

/**
 * One step of an appeal's log: when, who decided, what was done and the remark.
 */
public class ComplainLogBean {

    /**
     * Kept as text. Nothing here parses it or checks its format.
     */
    private String date;
    private String approver;
    private String opt;
    private String remark;

    public String getDate() {
        return date;
    }

    public String getApprover() {
        return approver;
    }

    public String getOpt() {
        return opt;
    }

    public String getRemark() {
        return remark;
    }

}
