/*
 * Write-only holder of a feedback type id, its text and a link type, each a String that stays null
 * unless set.
 */
package com.cytevia.desktopdatecountdown.model;

/** Request body of the feedback submission. */
public class FeedbackModel extends ParamBaseModel {

    private String feedbackTypeId;
    private String content;
    private String linkType;

    public void setFeedbackTypeId(String feedbackTypeId) {
        this.feedbackTypeId = feedbackTypeId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }
}
