/*
 * Mutable carrier for one alert tip: an id, a button name, a type, a jump value, a title and three
 * content strings, each with a plain getter and setter. Nothing is validated or defaulted, so
 * every field reads null until set.
 */
package com.evnevex.guide.data.bean;

public class AlertTipInfo {

    private String tipId;

    private String tipBtnName;

    private String tipType;

    private String tipJump;

    private String tipTitle;

    private String tipContent1;

    private String tipContent2;

    private String tipContent3;

    public String getTipId() {
        return tipId;
    }

    public void setTipId(String tipId) {
        this.tipId = tipId;
    }

    public String getTipBtnName() {
        return tipBtnName;
    }

    public void setTipBtnName(String tipBtnName) {
        this.tipBtnName = tipBtnName;
    }

    /**
     * Type and jump are plain strings. This class gives them no fixed values and does no parsing.
     */
    public String getTipType() {
        return tipType;
    }

    public void setTipType(String tipType) {
        this.tipType = tipType;
    }

    public String getTipJump() {
        return tipJump;
    }

    public void setTipJump(String tipJump) {
        this.tipJump = tipJump;
    }

    public String getTipTitle() {
        return tipTitle;
    }

    public void setTipTitle(String tipTitle) {
        this.tipTitle = tipTitle;
    }

    /**
     * Content is kept in three fixed slots, not a list, so a tip carries at most three content
     * strings, and each can be set on its own.
     */
    public String getTipContent1() {
        return tipContent1;
    }

    public void setTipContent1(String tipContent1) {
        this.tipContent1 = tipContent1;
    }

    public String getTipContent2() {
        return tipContent2;
    }

    public void setTipContent2(String tipContent2) {
        this.tipContent2 = tipContent2;
    }

    public String getTipContent3() {
        return tipContent3;
    }

    public void setTipContent3(String tipContent3) {
        this.tipContent3 = tipContent3;
    }
}
