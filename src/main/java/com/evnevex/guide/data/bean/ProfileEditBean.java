/*
 * Texts and review statuses for a guide's avatar, photos, résumé and skills on the profile edit
 * screen. Every field is a String, so statuses must be compared as text. parse builds a new
 * instance from JSON with Gson.
 */
package com.evnevex.guide.data.bean;

import com.google.gson.Gson;

public class ProfileEditBean {
    //头像描述
    private String photoDesc;
    //头像审核状态
    private String photoSignStatus;
    //照片审核状态
    private String photoStatus;
    //简历描述
    private String homeDesc;
    //简历审核状态描述
    private String homeDescSignStatus;
    //个人技能描述
    private String skillLabelDesc;
    //个人技能审核状态描述
    private String skillLabelSignStatus;
    //技能描述
    private String skillStatus;

    public String getHomeDesc() {
        return homeDesc;
    }

    public void setHomeDesc(String homeDesc) {
        this.homeDesc = homeDesc;
    }

    public String getHomeDescSignStatus() {
        return homeDescSignStatus;
    }

    public void setHomeDescSignStatus(String homeDescSignStatus) {
        this.homeDescSignStatus = homeDescSignStatus;
    }

    public String getPhotoDesc() {
        return photoDesc;
    }

    public void setPhotoDesc(String photoDesc) {
        this.photoDesc = photoDesc;
    }

    public String getPhotoSignStatus() {
        return photoSignStatus;
    }

    public void setPhotoSignStatus(String photoSignStatus) {
        this.photoSignStatus = photoSignStatus;
    }

    public String getSkillLabelDesc() {
        return skillLabelDesc;
    }

    public void setSkillLabelDesc(String skillLabelDesc) {
        this.skillLabelDesc = skillLabelDesc;
    }

    public String getSkillLabelSignStatus() {
        return skillLabelSignStatus;
    }

    public void setSkillLabelSignStatus(String skillLabelSignStatus) {
        this.skillLabelSignStatus = skillLabelSignStatus;
    }

    /**
     * Returns a new instance and leaves this one unchanged; malformed JSON makes Gson throw.
     */
    public ProfileEditBean parse(String result) {
        return new Gson().fromJson(result, this.getClass());
    }

    public String getPhotoStatus() {
        return photoStatus;
    }

    public void setPhotoStatus(String photoStatus) {
        this.photoStatus = photoStatus;
    }

    /**
     * No setter exists, so this value only arrives through parse, where Gson writes the field
     * directly.
     */
    public String getSkillStatus() {
        return skillStatus;
    }
}
