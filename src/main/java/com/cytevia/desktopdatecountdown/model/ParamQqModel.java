/*
 * Adds the QQ account's openId, unionId, nickname and avatar, plus rid, to the shared request
 * fields. Each field can only be set, except unionId, which a caller can also read back.
 */
package com.cytevia.desktopdatecountdown.model;

/** Request body of the QQ login/bind. */
public class ParamQqModel extends ParamBaseModel {

    private String openId;
    private String unionId;
    private String qqNickname;
    private String qqAvatar;
    private String rid;

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public void setQqNickname(String qqNickname) {
        this.qqNickname = qqNickname;
    }

    public void setQqAvatar(String qqAvatar) {
        this.qqAvatar = qqAvatar;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }
}
