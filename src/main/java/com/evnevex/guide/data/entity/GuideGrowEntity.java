/*
 * Top-level result of a Gson parse that nests a list of GuideGrowInfo steps, one GuideGrowCarInfo
 * and one GuideAlertTip. All fields are private and have getters only, so the object is read-only
 * after parse. The nested objects and the list are null when their keys are absent, so callers
 * must check them first.
 */
package com.evnevex.guide.data.entity;

import com.google.gson.Gson;

import java.util.List;

public class GuideGrowEntity {

    private String guideId;
    /**
     * An int, so it reads as 0 when the key is missing.
     */
    private int jumpRecodeFlag;
    //招募准备资料地址/招募资料填写
    private String traidPrepSrc;
    //面试准备资料地址/面试资料填写
    private String interviewPrepSrc;
    private List<GuideGrowInfo> guideInfo;
    private GuideGrowCarInfo carInfo;
    private GuideAlertTip alertTipInfo;
    private int signStatus;
    private String signStatusName;
    /**
     * Separate from the carSignStatus and name inside carInfo; nothing here keeps the two pairs in
     * step.
     */
    private int carSignStatus;
    private String carSignStatusName;


    public int getJumpRecodeFlag() {
        return jumpRecodeFlag;
    }

    public GuideAlertTip getAlertTipInfo() {
        return alertTipInfo;
    }

    public GuideGrowCarInfo getCarInfo() {
        return carInfo;
    }

    public int getCarSignStatus() {
        return carSignStatus;
    }

    public String getCarSignStatusName() {
        return carSignStatusName;
    }

    public String getGuideId() {
        return guideId;
    }

    public String getInterviewPrepSrc() {
        return interviewPrepSrc;
    }

    public int getSignStatus() {
        return signStatus;
    }

    public String getSignStatusName() {
        return signStatusName;
    }

    public String getTraidPrepSrc() {
        return traidPrepSrc;
    }

    /**
     * Throws JsonSyntaxException on malformed text and returns null for null text.
     */
    public static GuideGrowEntity parse(String data){
        return new Gson().fromJson(data,GuideGrowEntity.class);
    }

    public List<GuideGrowInfo> getGuideInfo() {
        return guideInfo;
    }
}
