package com.cytevia.desktopdatecountdown.model;

/** Request body of the app lock switch. */
public class PasswordModel extends ParamBaseModel {

    private String isOpenAppPwd;
    private Integer type;

    public void setIsOpenAppPwd(String isOpenAppPwd) {
        this.isOpenAppPwd = isOpenAppPwd;
    }

    public void setType(int type) {
        this.type = type;
    }
}
