/*
 * Mixes request fields and reply fields. rid, password and type are set for requests, and password
 * has no getter. The profile fields nickname through vipExpireTimeStr have only getters and are
 * filled from replies. The expiry time arrives as ready-made text.
 */
package com.cytevia.desktopdatecountdown.model;

/** Request body of the user/password calls and server reply of the user info. */
public class UserModel extends ParamBaseModel {

    private String rid;
    private String password;
    /**
     * Boxed, while setType takes int. getType returns null until the value is set, and unboxing
     * that null into an int throws a NullPointerException.
     */
    private Integer type;
    private int regType;
    /**
     * regType, isOpenAppPwd and isFollow are primitive ints that read as 0 when never set. Here
     * isOpenAppPwd is an int, whereas PasswordModel sends it as a String.
     */
    private int isOpenAppPwd;
    private int isFollow;
    private String nickname;
    private String avatar;
    private String username;
    private String qqNickname;
    private String qqAvatar;
    private String email;
    private String wxUnionId;
    private String userQQOpenId;
    private String vipExpireTimeStr;

    public void setRid(String rid) {
        this.rid = rid;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public Integer getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getRegType() {
        return regType;
    }

    public int getIsOpenAppPwd() {
        return isOpenAppPwd;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUsername() {
        return username;
    }

    public String getQqNickname() {
        return qqNickname;
    }

    public String getQqAvatar() {
        return qqAvatar;
    }

    public String getEmail() {
        return email;
    }

    public String getWxUnionId() {
        return wxUnionId;
    }

    public String getUserQQOpenId() {
        return userQQOpenId;
    }

    public String getVipExpireTimeStr() {
        return vipExpireTimeStr;
    }
}
