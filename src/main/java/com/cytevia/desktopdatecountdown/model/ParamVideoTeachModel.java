package com.cytevia.desktopdatecountdown.model;

/** Request body of the help course query by code. */
public class ParamVideoTeachModel extends ParamBaseModel {

    private String helpCode;

    public void setHelpCode(String helpCode) {
        this.helpCode = helpCode;
    }
}
