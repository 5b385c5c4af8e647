/*
 * Reply model whose server fields have only getters. Its fields are all Strings or primitives,
 * which Java serialization can write directly. The int fields widgetType, widgetBindRemindNum,
 * isFee and isChangeBackground read as 0 when the reply omits them, so a missing isFee looks the
 * same as 0.
 */
package com.cytevia.desktopdatecountdown.model;

import java.io.Serializable;

/** Server reply: one widget/share style template. */
public class WidgetModel implements Serializable {

    private String id;
    private int widgetType;
    private String widgetSize;
    private int widgetBindRemindNum;
    private int isFee;
    private int isChangeBackground;
    private String backgroundUrl;
    private String effectUrl;
    /**
     * The four colours are kept as text, and a caller must parse them before applying them to a
     * view.
     */
    private String textColor;
    private String numTextColor;
    private String dateTextColor;
    private String titleColor;
    /**
     * Starts false and is the only field with a setter, for marking a template in a list.
     */
    private boolean selected;

    public String getId() {
        return id;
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

    public int getIsFee() {
        return isFee;
    }

    public int getIsChangeBackground() {
        return isChangeBackground;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public String getEffectUrl() {
        return effectUrl;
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

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
