/*
 * A read-only evaluation. value is a double score, and commentPic and commentPicL are two separate
 * picture lists with no link between them checked here.
 */
package com.evnevex.guide.data.entity;

import java.util.List;

/**
 * A guest's evaluation of the guide: score, text, labels, pictures and the guide's reply.
 */
public class Evaluate {

    private double value;
    private String content;
    /**
     * Kept as the text received. Nothing here parses it.
     */
    private String createdAt;
    private String orderTypeName;
    /**
     * Null when the reply lacks it.
     */
    private String guideReply;
    /**
     * Each list is null when absent, so check for null before iterating.
     */
    private List<String> commentLabels;
    private List<String> commentPic;
    private List<String> commentPicL;

    public double getValue() {
        return value;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getOrderTypeName() {
        return orderTypeName;
    }

    public String getGuideReply() {
        return guideReply;
    }

    public List<String> getCommentLabels() {
        return commentLabels;
    }

    public List<String> getCommentPic() {
        return commentPic;
    }

    public List<String> getCommentPicL() {
        return commentPicL;
    }

}
