/*
 * Adds a code and a rid to the shared request fields. Neither can be read back once set.
 */
package com.cytevia.desktopdatecountdown.model;

/** Request body of the WeChat login/bind. */
public class ParamWechatModel extends ParamBaseModel {

    private String code;
    private String rid;

    public void setCode(String code) {
        this.code = code;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }
}
