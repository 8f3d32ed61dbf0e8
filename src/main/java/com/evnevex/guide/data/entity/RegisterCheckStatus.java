/*
 * Read-only view of a sign status check: commit info, status code and name, a jump flag and
 * rejection reasons, all filled from JSON by parse.
 */
package com.evnevex.guide.data.entity;

import com.google.gson.Gson;

import java.util.List;

public class RegisterCheckStatus {

    private String commitInfo;
    private int signStatus;
    private String signStatusName;
    /**
     * 是否跳转到记录页面
     */
    private int jumpRecodeFlag;

    /**
     * 上一次驳回原因
     */
    private String reasonLast;

    /**
     * 驳回原因标题
     */
    private String reasonTitle;
    /**
     * 驳回原因集合
     */
    private List<RegisterResult> reasonList;

    public int getJumpRecodeFlag() {
        return jumpRecodeFlag;
    }

    public String getReasonLast() {
        return reasonLast;
    }

    public String getReasonTitle() {
        return reasonTitle;
    }

    public List<RegisterResult> getReasonList() {
        return reasonList;
    }

    /**
     * Gson sets the private fields through reflection, so no setters are needed; keys absent from
     * the JSON leave ints at 0 and references null.
     */
    public static RegisterCheckStatus parse(String str) {
        return  new Gson().fromJson(str, RegisterCheckStatus.class);
    }

    public String getCommitInfo() {
        return commitInfo;
    }
    public int getSignStatus(){
        return signStatus;
    }

    public String getSignStatusName() {
        return signStatusName;
    }
}
