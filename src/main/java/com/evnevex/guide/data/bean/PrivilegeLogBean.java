/*
 * One level-history entry: a score and an update time, both strings, so any numeric or date
 * handling falls to the caller.
 */
package com.evnevex.guide.data.bean;

public class PrivilegeLogBean {
    /**
     * 新增分数
     */
    private String newGradeScore;
    /**
     * 历史升降级记录的时间
     */
    private String updateTime;

    public String getNewGradeScore() {
        return newGradeScore;
    }

    public void setNewGradeScore(String newGradeScore) {
        this.newGradeScore = newGradeScore;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
