/*
 * Plain holder for one help entry from the server: an id, a title and a content text. Each field
 * is reached only through its getter and setter, and a layout expression reads the getters.
 */
package com.cytevia.desktopdatecountdown.beans.respone.service;

/** Server reply: one help item (element of AppListHelp; data-bound in adapter_help). */
public class AppHelp {

    private long id;
    private String title;
    private String content;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
