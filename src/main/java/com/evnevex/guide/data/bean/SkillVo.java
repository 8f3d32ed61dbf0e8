/*
 * Serializable holder for two lists of GuideSkillDetailBean, waitList and showList, together with
 * the add-button flag, a max-skills flag and the sign-status code and its text. Java serialization
 * writes the lists' elements too, so a non-null list can only be serialized if
 * GuideSkillDetailBean is itself Serializable.
 */
package com.evnevex.guide.data.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class SkillVo implements Serializable {
    public final static int SHOW_ADD_BUTTON = 1;
    public int showAddBtn;
    public ArrayList<GuideSkillDetailBean> waitList;
    public ArrayList<GuideSkillDetailBean> showList;
    private int showSkillIsMax;
    /**
     * A string and not an int, so the empty-string state listed here stays distinct from "0".
     */
    private String signStatus;  //申请按钮的状态  （0:未签约，""：签约中，1：已签约，2：签约失败)
    private String signStatusName; //申请按钮的文案 （免签协议）

    public ArrayList<GuideSkillDetailBean> getWaitList() {
        return waitList;
    }

    public int getShowAddBtn() {
        return showAddBtn;
    }

    public int getShowSkillIsMax() {
        return showSkillIsMax;
    }

    public ArrayList<GuideSkillDetailBean> getShowList() {
        return showList;
    }

    public void setShowList(ArrayList<GuideSkillDetailBean> showList) {
        this.showList = showList;
    }

    public String getSignStatus() {
        return signStatus;
    }

    public void setSignStatus(String signStatus) {
        this.signStatus = signStatus;
    }

    public String getSignStatusName() {
        return signStatusName;
    }

    public void setSignStatusName(String signStatusName) {
        this.signStatusName = signStatusName;
    }
}
