/*
 * Read-only tip data with eight private fields and getters only, no setters or parser, so
 * reflection such as Gson fills it when it is parsed as alertTipInfo inside GuideGrowEntity.
 */
package com.evnevex.guide.data.entity;

public class GuideAlertTip {
    private String tipTitle;
    private String tipContent1;
    private String tipContent2;
    private String tipContent3;
    private String tipContent4;
    private String tipType;
    private String tipBtnName;
    /**
     * An int field, so a missing JSON key leaves it at 0 rather than null.
     */
    private int tipJump;


    public String getTipBtnName() {
        return tipBtnName;
    }
    public String getTipContent4() {
        return tipContent4;
    }

    public String getTipContent1() {
        return tipContent1;
    }
    public String getTipContent2() {
        return tipContent2;
    }

    public String getTipContent3() {
        return tipContent3;
    }
    public int getTipJump() {
        return tipJump;
    }

    public String getTipTitle() {
        return tipTitle;
    }

    public String getTipType() {
        return tipType;
    }

}
