/*
 * Holds one category's id and name, plus flags. Only isSelected has both a getter and a setter
 * among the flag fields.
 */
package com.cytevia.desktopdatecountdown.model;

/** Event category: request body of the category calls and server reply of the category list. */
public class ClassifyModel extends ParamBaseModel {

    private String id;
    private String remindTypeName;
    /**
     * Integer rather than int, so it stays null until set and getIsDefault can return null.
     */
    private Integer isDefault;
    /**
     * Has no setter, so it stays 0 unless something outside this class writes the field.
     */
    private int isDefaultSelected;
    private int isAllOrAdd;
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRemindTypeName() {
        return remindTypeName;
    }

    public void setRemindTypeName(String remindTypeName) {
        this.remindTypeName = remindTypeName;
    }

    public Integer getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public int getIsDefaultSelected() {
        return isDefaultSelected;
    }

    public int getIsAllOrAdd() {
        return isAllOrAdd;
    }

    public void setIsAllOrAdd(int isAllOrAdd) {
        this.isAllOrAdd = isAllOrAdd;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
