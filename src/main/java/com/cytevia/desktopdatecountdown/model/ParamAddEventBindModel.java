/*
 * Write-only holder of a binding's id, event id, widget id and widget size. Each is a String that
 * stays null unless its setter is called.
 */
package com.cytevia.desktopdatecountdown.model;

/** Request body of the user widget (event binding) calls. */
public class ParamAddEventBindModel extends ParamBaseModel {

    private String id;
    private String remindId;
    private String widgetId;
    private String widgetSize;

    public void setId(String id) {
        this.id = id;
    }

    public void setRemindId(String remindId) {
        this.remindId = remindId;
    }

    public void setWidgetId(String widgetId) {
        this.widgetId = widgetId;
    }

    public void setWidgetSize(String widgetSize) {
        this.widgetSize = widgetSize;
    }
}
