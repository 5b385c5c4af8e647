package com.cytevia.desktopdatecountdown.model;

import java.util.List;

/** Server reply: one page of a list (records plus total count). */
public class DataListModel<T> {

    private List<T> records;
    private int total;

    public List<T> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }
}
