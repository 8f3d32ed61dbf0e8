/*
 * Carries a guide's current level and what the next level requires, filled from JSON by parse and
 * read through plain getters and setters. Almost every value, counts and flags included, is a
 * String, so flags such as canPromote must be compared as text like "1", and counts must be parsed
 * before any arithmetic; only guideLevel is an int. mapLevelList holds LevelInfo entries and can
 * be absent from a response, leaving it null.
 */
package com.evnevex.guide.data.entity;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class MyLevelInfo implements Serializable {

    private String avatar;                                  //司导头像
    /**
     * Compare as "1".equals(canPromote): the field is null when the response omits it, so calling
     * equals on the field itself could throw.
     */
    private String canPromote;                              //可以升级的标志，1、可以升级，0、不能升级
    /**
     * Numeric text: with targetCompleteNum "20" and this "12", Integer.parseInt on both gives 20 -
     * 12 = 8 orders still needed, while a null or non-numeric value makes parseInt throw
     * NumberFormatException.
     */
    private String completeNum;                             //目前完成服务单数
    private String guideId;                                 //司导Id
    private String guideName;                               //司导名字
    private String hasBookExamDate;                         //报名时间，1、已报名，0、未报名
    private String htmlUrlLevelUp;                          //司导升级H5地址
    private String levelTimeNum;                            //星级，可以用于升级的时间
    private String punishment;                              //当星级为min星级时，直接踢下去的标志，1、踢下去，0、暂无伤害
    /**
     * Codes 1 to 6 are held as text, so compare strings such as "4" rather than ints.
     */
    private String signStatus;                              //签约状态，1、未提交，2、已提交，3、待人工审核，4、已通过，5、审核退回，6、已终止；
    private String sysAssessment;                           //自动升级的标志，1、自动升级
    private String targetCompleteNum;                       //升级需要完成的服务单数
    private String targetLevelTimeNum;                       //升级需要完成的天数
    private String targetPunishment;                        //升级后当星级是min星级时，直接踢下去的标志，1、踢下去，0、暂无伤害
    private String targetSysAssessment;                     //升级后如果自动升级的标志，1、自动升级
    private List<LevelInfo> mapLevelList;                    //全部星级列表,此字段不是每次请求都有！！（根据实际返回判断）
    /**
     * The only numeric field; if the JSON lacks it, Gson leaves 0.
     */
    private int guideLevel;

    /**
     * Returns a new instance rather than filling this one, so callers must use the result;
     * getClass() makes Gson build the receiver's runtime class, and malformed JSON makes Gson
     * throw JsonSyntaxException.
     */
    public MyLevelInfo parse(String result) {
        Gson gson = new Gson();
        return gson.fromJson(result, getClass());
    }

    public String getGuideId() {
        return guideId;
    }

    public void setGuideId(String guideId) {
        this.guideId = guideId;
    }

    public String getGuideName() {
        return guideName;
    }

    public void setGuideName(String guideName) {
        this.guideName = guideName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCanPromote() {
        return canPromote;
    }

    public void setCanPromote(String canPromote) {
        this.canPromote = canPromote;
    }

    public String getCompleteNum() {
        return completeNum;
    }

    public void setCompleteNum(String completeNum) {
        this.completeNum = completeNum;
    }

    public int getGuideLevel() {
        return guideLevel;
    }

    public void setGuideLevel(int guideLevel) {
        this.guideLevel = guideLevel;
    }

    public String getHasBookExamDate() {
        return hasBookExamDate;
    }

    public void setHasBookExamDate(String hasBookExamDate) {
        this.hasBookExamDate = hasBookExamDate;
    }

    public String getHtmlUrlLevelUp() {
        return htmlUrlLevelUp;
    }

    public void setHtmlUrlLevelUp(String htmlUrlLevelUp) {
        this.htmlUrlLevelUp = htmlUrlLevelUp;
    }

    public String getLevelTimeNum() {
        return levelTimeNum;
    }

    public void setLevelTimeNum(String levelTimeNum) {
        this.levelTimeNum = levelTimeNum;
    }

    public String getPunishment() {
        return punishment;
    }

    public void setPunishment(String punishment) {
        this.punishment = punishment;
    }

    public String getSignStatus() {
        return signStatus;
    }

    public void setSignStatus(String signStatus) {
        this.signStatus = signStatus;
    }

    public String getSysAssessment() {
        return sysAssessment;
    }

    public void setSysAssessment(String sysAssessment) {
        this.sysAssessment = sysAssessment;
    }

    public String getTargetCompleteNum() {
        return targetCompleteNum;
    }

    public void setTargetCompleteNum(String targetCompleteNum) {
        this.targetCompleteNum = targetCompleteNum;
    }

    public String getTargetLevelTimeNum() {
        return targetLevelTimeNum;
    }

    public void setTargetLevelTimeNum(String targetLevelTimeNum) {
        this.targetLevelTimeNum = targetLevelTimeNum;
    }

    public String getTargetPunishment() {
        return targetPunishment;
    }

    public void setTargetPunishment(String targetPunishment) {
        this.targetPunishment = targetPunishment;
    }

    public String getTargetSysAssessment() {
        return targetSysAssessment;
    }

    public void setTargetSysAssessment(String targetSysAssessment) {
        this.targetSysAssessment = targetSysAssessment;
    }

    /**
     * Returns the stored list itself, so edits through it change this object, and it is null when
     * the response omitted the list.
     */
    public List<LevelInfo> getMapLevelList() {
        return mapLevelList;
    }

    public void setMapLevelList(List<LevelInfo> mapLevelList) {
        this.mapLevelList = mapLevelList;
    }
}
