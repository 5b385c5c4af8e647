/*
 * Write-only holder: each of the seven String fields has a setter and no getter, so nothing in
 * this class reads them back. Fields that are never set stay null.
 */
package com.cytevia.desktopdatecountdown.model;

/** Request body of the email register/login/verify-code/password calls. */
public class EmailModel extends ParamBaseModel {

    private String email;
    private String password;
    private String veriCode;
    private String code;
    private String codeLength;
    private String username;
    private String rid;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setVeriCode(String veriCode) {
        this.veriCode = veriCode;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCodeLength(String codeLength) {
        this.codeLength = codeLength;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }
}
