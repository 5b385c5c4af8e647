/*
 * Wraps a list of AppFeedbackType entries; the list stays null until setList stores a reference.
 */
package com.cytevia.desktopdatecountdown.beans.respone.service;

import java.util.List;

public class AppFeedBackTypeList {


    private List<AppFeedbackType> list;



    public List<AppFeedbackType> getList() {
        return list;
    }

    public void setList(List<AppFeedbackType> list) {
        this.list = list;
    }
}
