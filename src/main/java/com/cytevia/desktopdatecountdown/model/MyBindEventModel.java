/*
 * Holds one bound widget's id, type, size, colours and its list of events. It implements
 * Serializable, so it can go through Java serialization together with the EventModel items.
 */
package com.cytevia.desktopdatecountdown.model;

import java.io.Serializable;
import java.util.List;

/** Server reply: one widget the user has bound to events. */
public class MyBindEventModel implements Serializable {

    private String id;
    private String widgetId;
    private int widgetType;
    private String widgetSize;
    private int widgetBindRemindNum;
    private String backgroundUrl;
    private String textColor;
    private String numTextColor;
    private String dateTextColor;
    private String titleColor;
    /**
     * Stays null unless written from outside this class, so callers must handle a null list.
     */
    private List<EventModel> remindLists;
    /**
     * The only field with a setter. It is a primitive long that starts at 0.
     */
    private long aimMill;

    public String getId() {
        return id;
    }

    public String getWidgetId() {
        return widgetId;
    }

    public int getWidgetType() {
        return widgetType;
    }

    public String getWidgetSize() {
        return widgetSize;
    }

    public int getWidgetBindRemindNum() {
        return widgetBindRemindNum;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getNumTextColor() {
        return numTextColor;
    }

    public String getDateTextColor() {
        return dateTextColor;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public List<EventModel> getRemindLists() {
        return remindLists;
    }

    public long getAimMill() {
        return aimMill;
    }

    public void setAimMill(long aimMill) {
        this.aimMill = aimMill;
    }
}
