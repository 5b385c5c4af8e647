/*
 * Carries a signed-in user's profile as plain properties: identity and contact details,
 * notification settings, counters held as strings, ordering and default-countdown settings, and
 * one embedded AppRemind. Every getter and setter reads or stores its field directly, with no
 * checks. toString writes every field into a single line for inspection.
 */
package com.cytevia.desktopdatecountdown.beans.respone.service;

public class LoginSuccessVO {


    /**
     * A long that starts at 0 when never set.
     */
    private long id;
    private String userName;
    private String userPhone;
    private String userHead;
    private String userWxPhone;
    private String userWxName;
    private String userWxId;
    /**
     * Kept as a string; no time format is checked here.
     */
    private String userNotifyTime;
    /**
     * Booleans in this class, including this one, userSex, userSort and userAutoTopTime, start as
     * false when never set.
     */
    private boolean userNotifyWx;
    private String userRoles;
    /**
     * Stored as a plain string and also written out in full by toString.
     */
    private String userToken;
    private String userBirth;
    private boolean userSex;
    private String userDateCreate;
    private String userWxDateCreate;
    /**
     * Null until set; toString prints it through the toString that AppRemind inherits from Object.
     */
    private AppRemind appRemind;
    /**
     * This counter and the next two are strings, so callers must parse them before doing
     * arithmetic; null or non-numeric text is passed through unchanged.
     */
    private String userSharedRecordCount;
    private String userSharedRecordFreindCount;
    private String userSaveRecordImageCount;
    private boolean userSort;
    private boolean userAutoTopTime;
    /**
     * Kept as a string like the other counters, so "3" and "03" are different values here.
     */
    private String remindTodayNum;
    /**
     * Paired with defaultTimeMark below; both are stored as text and never checked against each
     * other.
     */
    private String defaultTime;//默认倒数天数
    private String defaultTimeMark;//默认倒数天数标记
    /**
     * A free-form string; this class defines no set of allowed values.
     */
    private String reminderType;


    public String getReminderType() {
        return reminderType;
    }

    public void setReminderType(String reminderType) {
        this.reminderType = reminderType;
    }

    public String getDefaultTime() {
        return defaultTime;
    }

    public void setDefaultTime(String defaultTime) {
        this.defaultTime = defaultTime;
    }

    public String getDefaultTimeMark() {
        return defaultTimeMark;
    }

    public void setDefaultTimeMark(String defaultTimeMark) {
        this.defaultTimeMark = defaultTimeMark;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUserHead() {
        return userHead;
    }

    public void setUserHead(String userHead) {
        this.userHead = userHead;
    }

    public String getUserWxPhone() {
        return userWxPhone;
    }

    public void setUserWxPhone(String userWxPhone) {
        this.userWxPhone = userWxPhone;
    }

    public String getUserWxName() {
        return userWxName;
    }

    public void setUserWxName(String userWxName) {
        this.userWxName = userWxName;
    }

    public String getUserWxId() {
        return userWxId;
    }

    public void setUserWxId(String userWxId) {
        this.userWxId = userWxId;
    }

    public String getUserNotifyTime() {
        return userNotifyTime;
    }

    public void setUserNotifyTime(String userNotifyTime) {
        this.userNotifyTime = userNotifyTime;
    }

    public boolean isUserNotifyWx() {
        return userNotifyWx;
    }

    /**
     * Stores the flag directly; it is independent of userNotifyTime, which is set through its own
     * setter.
     */
    public void setUserNotifyWx(boolean userNotifyWx) {
        this.userNotifyWx = userNotifyWx;
    }

    public String getUserRoles() {
        return userRoles;
    }

    public void setUserRoles(String userRoles) {
        this.userRoles = userRoles;
    }

    public String getUserToken() {
        return userToken;
    }

    /**
     * Stores the token string exactly as received, with no trimming or checks.
     */
    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getUserBirth() {
        return userBirth;
    }

    public void setUserBirth(String userBirth) {
        this.userBirth = userBirth;
    }

    public boolean isUserSex() {
        return userSex;
    }

    public void setUserSex(boolean userSex) {
        this.userSex = userSex;
    }

    public String getUserDateCreate() {
        return userDateCreate;
    }

    public void setUserDateCreate(String userDateCreate) {
        this.userDateCreate = userDateCreate;
    }

    public String getUserWxDateCreate() {
        return userWxDateCreate;
    }

    public void setUserWxDateCreate(String userWxDateCreate) {
        this.userWxDateCreate = userWxDateCreate;
    }

    public AppRemind getAppRemind() {
        return appRemind;
    }

    /**
     * Stores the reference itself, so later changes to that AppRemind are visible through
     * getAppRemind.
     */
    public void setAppRemind(AppRemind appRemind) {
        this.appRemind = appRemind;
    }

    public String getUserSharedRecordCount() {
        return userSharedRecordCount;
    }

    public void setUserSharedRecordCount(String userSharedRecordCount) {
        this.userSharedRecordCount = userSharedRecordCount;
    }

    public String getUserSharedRecordFreindCount() {
        return userSharedRecordFreindCount;
    }

    public void setUserSharedRecordFreindCount(String userSharedRecordFreindCount) {
        this.userSharedRecordFreindCount = userSharedRecordFreindCount;
    }

    public String getUserSaveRecordImageCount() {
        return userSaveRecordImageCount;
    }

    public void setUserSaveRecordImageCount(String userSaveRecordImageCount) {
        this.userSaveRecordImageCount = userSaveRecordImageCount;
    }

    public boolean isUserSort() {
        return userSort;
    }

    /**
     * Takes the value as given; this class does not use it to order anything.
     */
    public void setUserSort(boolean userSort) {
        this.userSort = userSort;
    }

    public boolean isUserAutoTopTime() {
        return userAutoTopTime;
    }

    public void setUserAutoTopTime(boolean userAutoTopTime) {
        this.userAutoTopTime = userAutoTopTime;
    }

    public String getRemindTodayNum() {
        return remindTodayNum;
    }

    /**
     * Accepts any text, including null or non-numeric strings.
     */
    public void setRemindTodayNum(String remindTodayNum) {
        this.remindTodayNum = remindTodayNum;
    }

    /**
     * Builds one line that starts with the class name and lists name=value pairs for every field,
     * in declaration order. String fields are wrapped in single quotes, so a null string prints as
     * 'null', while id and the booleans print without quotes. For example, with only id set to 5,
     * the output begins LoginSuccessVO{id=5, userName='null', and ends with reminderType='null'}.
     * appRemind prints as the AppRemind class name followed by a hash code, because AppRemind does
     * not override toString, or as null when it is unset.
     */
    @Override
    public String toString() {
        return "LoginSuccessVO{" +
                "id=" + id +
                ", userName='" + userName + '\'' +
                ", userPhone='" + userPhone + '\'' +
                ", userHead='" + userHead + '\'' +
                ", userWxPhone='" + userWxPhone + '\'' +
                ", userWxName='" + userWxName + '\'' +
                ", userWxId='" + userWxId + '\'' +
                ", userNotifyTime='" + userNotifyTime + '\'' +
                ", userNotifyWx=" + userNotifyWx +
                ", userRoles='" + userRoles + '\'' +
                ", userToken='" + userToken + '\'' +
                ", userBirth='" + userBirth + '\'' +
                ", userSex=" + userSex +
                ", userDateCreate='" + userDateCreate + '\'' +
                ", userWxDateCreate='" + userWxDateCreate + '\'' +
                ", appRemind=" + appRemind +
                ", userSharedRecordCount='" + userSharedRecordCount + '\'' +
                ", userSharedRecordFreindCount='" + userSharedRecordFreindCount + '\'' +
                ", userSaveRecordImageCount='" + userSaveRecordImageCount + '\'' +
                ", userSort=" + userSort +
                ", userAutoTopTime=" + userAutoTopTime +
                ", remindTodayNum='" + remindTodayNum + '\'' +
                ", defaultTime='" + defaultTime + '\'' +
                ", defaultTimeMark='" + defaultTimeMark + '\'' +
                ", reminderType='" + reminderType + '\'' +
                '}';
    }
}
