/*
 * Adds a type and a version name to the shared request fields. Neither can be read back once set.
 */
package com.cytevia.desktopdatecountdown.model;

/** Request body of the version check. */
public class ParamVersionModel extends ParamBaseModel {

    private String type;
    private String versionName;

    public void setType(String type) {
        this.type = type;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
