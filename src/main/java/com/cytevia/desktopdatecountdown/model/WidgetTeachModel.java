package com.cytevia.desktopdatecountdown.model;

/** Server reply of the help course query (page and video URLs). */
public class WidgetTeachModel {

    private String helpContentUrl;
    private String helpVideoUrl;

    public String getHelpContentUrl() {
        return helpContentUrl;
    }

    public String getHelpVideoUrl() {
        return helpVideoUrl;
    }
}
