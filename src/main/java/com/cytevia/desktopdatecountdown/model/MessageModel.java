/*
 * Holds one message's texts, links and time, which have getters only, plus an id and a status that
 * can be set.
 */
package com.cytevia.desktopdatecountdown.model;

/** Message: request body of the message calls and server reply of the message list/unread count. */
public class MessageModel extends ParamBaseModel {

    private String id;
    private String title;
    private String titleDesc;
    private String titleUrl;
    private String detailUrl;
    private String createTime;
    /**
     * An Integer, so getStatus returns null until setStatus or outside code assigns it.
     */
    private Integer status;
    /**
     * A primitive int with no setter, so it reads 0 unless written from outside this class.
     */
    private int messageNum;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleDesc() {
        return titleDesc;
    }

    public String getTitleUrl() {
        return titleUrl;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getMessageNum() {
        return messageNum;
    }
}
