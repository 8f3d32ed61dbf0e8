/*
 * Holds a guide's rating summary: average score and rank percent as text, completed order and
 * total counts, a list of Evaluate comments, a commentAndNums list of strings, and guideId. parse
 * builds a new instance with Gson, and toString prints every field.
 */
package com.evnevex.guide.data.entity;

import com.google.gson.Gson;

import java.util.List;

public class EvaluateRoot {

    private String averageScore;
    private String rankPercent;
    private int completeOrderNum;
    private int totalCount;
    private List<Evaluate> comments;
    private List<String> commentAndNums;
    private String guideId;

    /**
     * Returns a new instance and leaves the receiver's values unchanged. Lists missing from the
     * JSON stay null, so check getComments before iterating.
     */
    public EvaluateRoot parse(String str) {
        return new Gson().fromJson(str, getClass());
    }

    public String getAverageScore() {
        return averageScore;
    }

    public void setAverageScore(String averageScore) {
        this.averageScore = averageScore;
    }

    public String getRankPercent() {
        return rankPercent;
    }

    public void setRankPercent(String rankPercent) {
        this.rankPercent = rankPercent;
    }

    public int getCompleteOrderNum() {
        return completeOrderNum;
    }

    public void setCompleteOrderNum(int completeOrderNum) {
        this.completeOrderNum = completeOrderNum;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<Evaluate> getComments() {
        return comments;
    }

    public void setComments(List<Evaluate> comments) {
        this.comments = comments;
    }

    public List<String> getCommentAndNums() {
        return commentAndNums;
    }

    public void setCommentAndNums(List<String> commentAndNums) {
        this.commentAndNums = commentAndNums;
    }

    public String getGuideId() {
        return guideId;
    }

    public void setGuideId(String guideId) {
        this.guideId = guideId;
    }

    @Override
    public String toString() {
        // Each list is printed through its own toString, so the output grows with the number of
        // comments.
        return "EvaluateRoot{" +
                "averageScore='" + averageScore + '\'' +
                ", rankPercent='" + rankPercent + '\'' +
                ", completeOrderNum=" + completeOrderNum +
                ", totalCount=" + totalCount +
                ", comments=" + comments +
                ", commentAndNums=" + commentAndNums +
                ", guideId='" + guideId + '\'' +
                '}';
    }
}
