package com.cytevia.desktopdatecountdown.model;

/** Request body of the share style query. */
public class ParamWidgetModel extends ParamBaseModel {

    private Integer widgetGroup;

    public void setWidgetGroup(int widgetGroup) {
        this.widgetGroup = widgetGroup;
    }
}
