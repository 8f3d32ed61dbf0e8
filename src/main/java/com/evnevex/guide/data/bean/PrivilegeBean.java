/*
 * A guide's level statistics for the current period, built from JSON by parse with Gson. Numbers
 * use boxed types, so keys missing from the JSON stay null instead of becoming 0. It nests a
 * PrivilegeStoreBean for the city's level ranges, a list of PrivilegeLogBean history entries, and
 * a string-to-string map.
 */
package com.evnevex.guide.data.bean;

import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

public class PrivilegeBean {
    /**
     * 导游服务城市
     */
    private String cityName;
    /**
     * 本月统计时间段
     */
    private String computeTime;
    /**
     * 导游总分数
     */
    private Integer gradeScore;
    /**
     * 导游层级
     */
    private Integer guideLayer;
    /**
     * 导游获评
     */
    private Float guideStar;
    /**
     * 导游评价
     */
    private Integer guideScore;
    /**
     * 导游下次升降级状态
     */
    private String nextComputeTime;
    /**
     * 排名
     */
    private Integer rankNum;
    /**
     * 抢单率
     */
    private Float receiveRate;
    /**
     * 所属城市等级
     */
    private PrivilegeStoreBean tradeGuideRegion;
    /**
     * History entries; each holds a score and an update time, both as strings.
     */
    private List<PrivilegeLogBean> levelLog;
    /**
     * 达标条件
     */
    private String levelDesc;
    /**
     * 导游签约状态
     * 2:已签约
     */
    private Integer guideStatus;
    /**
     * 导游签约状态
     * 2:已签约,达标，不降级
     * 3:已签约，未达标，降级
     */
    private Integer gradePScore;
    /**
     * 申请成功时间
     */
    private String applyTime;
    /**
     * 新增分数
     */
    private Map<String, String> ydjGuideLevMap;

    /**
     * Returns a new object built by Gson, and this instance stays untouched. getClass keeps any
     * subclass type.
     */
    public PrivilegeBean parse(String result) {
        return new Gson().fromJson(result, this.getClass());
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getComputeTime() {
        return computeTime;
    }

    public void setComputeTime(String computeTime) {
        this.computeTime = computeTime;
    }

    /**
     * Can return null when the score was absent, so unboxing into an int without a check throws
     * NullPointerException.
     */
    public Integer getGradeScore() {
        return gradeScore;
    }

    public void setGradeScore(Integer gradeScore) {
        this.gradeScore = gradeScore;
    }

    public Integer getGuideLayer() {
        return guideLayer;
    }

    public void setGuideLayer(Integer guideLayer) {
        this.guideLayer = guideLayer;
    }

    /**
     * Boxed Float; the same null rule applies before using it in arithmetic or formatting.
     */
    public Float getGuideStar() {
        return guideStar;
    }

    public void setGuideStar(Float guideStar) {
        this.guideStar = guideStar;
    }

    public Integer getGuideScore() {
        return guideScore;
    }

    public void setGuideScore(Integer guideScore) {
        this.guideScore = guideScore;
    }

    public String getNextComputeTime() {
        return nextComputeTime;
    }

    public void setNextComputeTime(String nextComputeTime) {
        this.nextComputeTime = nextComputeTime;
    }

    public Integer getRankNum() {
        return rankNum;
    }

    public void setRankNum(Integer rankNum) {
        this.rankNum = rankNum;
    }

    /**
     * The rate is kept as the source's Float. No scaling or range check happens here, so callers
     * must not assume a fixed range.
     */
    public Float getReceiveRate() {
        return receiveRate;
    }

    public void setReceiveRate(Float receiveRate) {
        this.receiveRate = receiveRate;
    }

    /**
     * Null when the JSON has no object for this key; otherwise its own fields follow the same
     * boxed-null rule.
     */
    public PrivilegeStoreBean getTradeGuideRegion() {
        return tradeGuideRegion;
    }

    public void setTradeGuideRegion(PrivilegeStoreBean tradeGuideRegion) {
        this.tradeGuideRegion = tradeGuideRegion;
    }

    public List<PrivilegeLogBean> getLevelLog() {
        return levelLog;
    }

    public void setLevelLog(List<PrivilegeLogBean> levelLog) {
        this.levelLog = levelLog;
    }

    public String getLevelDesc() {
        return levelDesc;
    }

    public void setLevelDesc(String levelDesc) {
        this.levelDesc = levelDesc;
    }

    /**
     * Compare with equals or after a null check; comparing a boxed Integer with == against another
     * boxed Integer tests identity, not value.
     */
    public Integer getGuideStatus() {
        return guideStatus;
    }

    public void setGuideStatus(Integer guideStatus) {
        this.guideStatus = guideStatus;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public Integer getGradePScore() {
        return gradePScore;
    }

    public void setGradePScore(Integer gradePScore) {
        this.gradePScore = gradePScore;
    }

    /**
     * Both keys and values are strings, so any number in this map must be parsed by the caller.
     */
    public Map<String, String> getYdjGuideLevMap() {
        return ydjGuideLevMap;
    }

    public void setYdjGuideLevMap(Map<String, String> ydjGuideLevMap) {
        this.ydjGuideLevMap = ydjGuideLevMap;
    }
}
