/*
 * Reply model that can only be read. versionCode is a String, so comparing it with an installed
 * version code needs parsing. forceUpdate is a primitive boolean and is false when never set.
 */
package com.cytevia.desktopdatecountdown.model;

/** Server reply of the version check. */
public class VersionModel {

    private String versionCode;
    private String versionName;
    private String versionInfo;
    private boolean forceUpdate;

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getVersionInfo() {
        return versionInfo;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }
}
