/*
 * Pairs the user data in a LoginSuccessVO with a list of AppRemind entries; both start null, and
 * each setter stores the given reference without copying it.
 */
package com.cytevia.desktopdatecountdown.beans.respone.service;

import java.util.List;

public class GetMainInfoVO {


    private LoginSuccessVO base;
    private List<AppRemind> list;

    public LoginSuccessVO getBase() {
        return base;
    }

    public void setBase(LoginSuccessVO base) {
        this.base = base;
    }

    public List<AppRemind> getList() {
        return list;
    }

    public void setList(List<AppRemind> list) {
        this.list = list;
    }
}
