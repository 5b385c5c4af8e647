/*
 * Adds widgetGroup, defaultWidget and widgetSize to the shared request fields. The two numbers are
 * boxed, so either one left unset stays null instead of 0.
 */
package com.cytevia.desktopdatecountdown.model;

/** Request body of the widget template query. */
public class ParamWidgetXModel extends ParamBaseModel {

    private Integer widgetGroup;
    private Integer defaultWidget;
    private String widgetSize;

    public void setWidgetGroup(int widgetGroup) {
        this.widgetGroup = widgetGroup;
    }

    public void setDefaultWidget(int defaultWidget) {
        this.defaultWidget = defaultWidget;
    }

    public void setWidgetSize(String widgetSize) {
        this.widgetSize = widgetSize;
    }
}
