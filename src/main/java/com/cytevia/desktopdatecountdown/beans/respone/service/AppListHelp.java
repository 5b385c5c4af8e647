/*
 * Wraps a list of AppHelp entries, null until setList stores a reference.
 */
package com.cytevia.desktopdatecountdown.beans.respone.service;

import java.util.List;

public class AppListHelp {


    private List<AppHelp> list;



    public List<AppHelp> getList() {
        return list;
    }

    public void setList(List<AppHelp> list) {
        this.list = list;
    }
}
