package com.cytevia.desktopdatecountdown.model;

/** Request body of the event list query used by the widget screens. */
public class ParamEventModel extends ParamBaseModel {

    private String remindTypeId;

    public void setRemindTypeId(String remindTypeId) {
        this.remindTypeId = remindTypeId;
    }
}
