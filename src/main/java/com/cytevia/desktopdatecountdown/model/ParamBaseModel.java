/*
 * Holds the request fields that the request models in this package inherit. Callers fill it
 * through setters, and only uuid can be read back through a getter.
 */
package com.cytevia.desktopdatecountdown.model;

/** Request body: the common fields (app, device, user, paging) sent with most requests. */
public class ParamBaseModel {

    private String uuid;
    private String appName;
    private String deviceType;
    private String deviceModel;
    /**
     * page, limit and size are boxed, but their setters take int. An unset one stays null rather
     * than 0, and a set one is never null.
     */
    private Integer page;
    private Integer limit;
    private Integer size;
    private String categoryCode;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }
}
