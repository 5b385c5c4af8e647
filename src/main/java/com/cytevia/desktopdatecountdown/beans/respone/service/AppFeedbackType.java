/*
 * Plain holder for one feedback type from the server: a numeric id and its text, read and written
 * only through getters and setters.
 */
package com.cytevia.desktopdatecountdown.beans.respone.service;

/** Server reply: one feedback type (element of AppFeedBackTypeList). */
public class AppFeedbackType {

    private long id;
    private String content;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
