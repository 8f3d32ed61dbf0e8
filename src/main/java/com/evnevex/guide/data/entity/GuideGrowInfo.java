/*
 * One progress step read by Gson into private fields with getters only, plus four public int
 * constants from 1 to 4 that nothing in this class compares against.
 */
package com.evnevex.guide.data.entity;

public class GuideGrowInfo {
    private int recodeStatus;
    private String recodeTitle;
    private String recodeDate;
    private String recodeContent;
    private String recodeBtnName;
    private String recodeWebTitle;
    /**
     * recodeStatus and recodeBtnJump default to 0 when the key is missing, a value outside the
     * four constants.
     */
    private int recodeBtnJump;

    public static final int GUIDE_GROW_DONE = 1;
    public static final int GUIDE_GROW_DOING = 2;
    public static final int GUIDE_GROW_DO = 3;
    public static final int GUIDE_GROW_NOT_PASS = 4;

    public String getRecodeWebTitle() {
        return recodeWebTitle;
    }
    public int getRecodeBtnJump() {
        return recodeBtnJump;
    }

    public String getRecodeBtnName() {
        return recodeBtnName;
    }

    public String getRecodeContent() {
        return recodeContent;
    }

    public String getRecodeDate() {
        return recodeDate;
    }

    public int getRecodeStatus() {
        return recodeStatus;
    }

    public String getRecodeTitle() {
        return recodeTitle;
    }

}
