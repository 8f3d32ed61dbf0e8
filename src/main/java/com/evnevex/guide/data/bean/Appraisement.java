/*
 * Exposes an appraisement through getters only; open is the one public writable field, and it
 * holds view state rather than appraisement data.
 */
package com.evnevex.guide.data.bean;

import com.evnevex.guide.data.entity.AssessmentTag;
import java.util.List;

/**
 * A guest's appraisement of an order: score, text, pictures, labels and the guide's reply; open is whether its view is unfolded.
 */
public class Appraisement {

    /**
     * The only field that can be changed from outside; it starts false.
     */
    public boolean open;
    private String orderNo;
    private String userName;
    private String cAvatar;
    private double totalScore;
    private String content;
    private List<String> commentPic;
    private List<String> commentPicL;
    private List<AssessmentTag> guideLabels;
    private String guideReply;

    public String getOrderNo() {
        return orderNo;
    }

    public String getUserName() {
        return userName;
    }

    public String getcAvatar() {
        return cAvatar;
    }

    public double getTotalScore() {
        return totalScore;
    }

    public String getContent() {
        return content;
    }

    public List<String> getCommentPic() {
        return commentPic;
    }

    public List<String> getCommentPicL() {
        return commentPicL;
    }

    public List<AssessmentTag> getGuideLabels() {
        return guideLabels;
    }

    public String getGuideReply() {
        return guideReply;
    }

}
