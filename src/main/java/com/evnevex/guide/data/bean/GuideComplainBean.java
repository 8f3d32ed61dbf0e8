/*
 * Holds one complaint scene: its id, text and type, whether it exists, a remark, voucher pictures
 * and a log list. parse reads all of these from a JSON string, and getters and setters expose
 * them.
 */
package com.evnevex.guide.data.bean;

import com.google.gson.Gson;

import java.util.List;

public class GuideComplainBean{
    private int sceneId;
    private String sceneText;
    private int sceneType;
    private boolean exist;
    private String remark;
    /**
     * Both lists stay null when the JSON has no such key, so check them before iterating.
     */
    private List<OrderVoucherPicsBean> serviceVoucherPics;
    private List<ComplainLogBean> logs;

    /**
     * Gson fills a new instance of the runtime class, so a subclass is parsed as that subclass;
     * this object's own fields do not change.
     */
    public GuideComplainBean parse(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json, getClass());
    }

    public int getSceneId() {
        return sceneId;
    }

    public void setSceneId(int sceneId) {
        this.sceneId = sceneId;
    }

    public String getSceneText() {
        return sceneText;
    }

    public void setSceneText(String sceneText) {
        this.sceneText = sceneText;
    }

    public int getSceneType() {
        return sceneType;
    }

    public void setSceneType(int sceneType) {
        this.sceneType = sceneType;
    }

    public boolean isExist() {
        return exist;
    }

    public void setExist(boolean exist) {
        this.exist = exist;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<OrderVoucherPicsBean> getServiceVoucherPics() {
        return serviceVoucherPics;
    }

    public void setServiceVoucherPics(List<OrderVoucherPicsBean> serviceVoucherPics) {
        this.serviceVoucherPics = serviceVoucherPics;
    }

    public List<ComplainLogBean> getLogs() {
        return logs;
    }

    public void setLogs(List<ComplainLogBean> logs) {
        this.logs = logs;
    }
}
