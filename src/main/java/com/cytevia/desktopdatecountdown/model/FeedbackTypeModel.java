/*
 * Holds one feedback type's id and name. Only selected can be changed through a setter.
 */
package com.cytevia.desktopdatecountdown.model;

/** Server reply: one feedback type. */
public class FeedbackTypeModel {

    private String id;
    private String typeName;
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getTypeName() {
        return typeName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
