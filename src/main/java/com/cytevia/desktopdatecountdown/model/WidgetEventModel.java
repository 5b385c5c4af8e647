/*
 * Links one widget id to one event id and an image path. The no-argument constructor and setters
 * allow a JSON rebuild, and the three-argument constructor builds a new link directly.
 */
package com.cytevia.desktopdatecountdown.model;

/** Local record (fastjson in prefs): home-screen widget id -> bound event id -> saved background image. */
public class WidgetEventModel {

    private int widgetId;
    private String eventId;
    private String imgUrl;

    public WidgetEventModel() {
    }

    /**
     * The imgPath argument is stored in imgUrl, so imgUrl holds whatever path the caller gives.
     */
    public WidgetEventModel(int widgetId, String eventId, String imgPath) {
        this.widgetId = widgetId;
        this.eventId = eventId;
        this.imgUrl = imgPath;
    }

    public int getWidgetId() {
        return widgetId;
    }

    public void setWidgetId(int widgetId) {
        this.widgetId = widgetId;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
