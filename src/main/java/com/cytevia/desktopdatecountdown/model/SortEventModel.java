/*
 * Adds the reminder id and its old and new sort positions to the shared request fields.
 */
package com.cytevia.desktopdatecountdown.model;

/** Request body of the event sort change. */
public class SortEventModel extends ParamBaseModel {

    private String remindId;
    private Integer newSort;
    private Integer oldSort;

    public void setRemindId(String remindId) {
        this.remindId = remindId;
    }

    /**
     * Takes an Integer, unlike setOldSort, so a caller can pass null here.
     */
    public void setNewSort(Integer newSort) {
        this.newSort = newSort;
    }

    public void setOldSort(int oldSort) {
        this.oldSort = oldSort;
    }
}
