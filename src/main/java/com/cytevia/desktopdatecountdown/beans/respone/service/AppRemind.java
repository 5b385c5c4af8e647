/*
 * Holds one countdown reminder as plain properties: identifiers, title and content, notification
 * and date settings, status flags, and the styling of its text and background. Every field has a
 * getter and a setter that read or store it directly, with no validation or conversion, so a value
 * comes back exactly as it was set. Dates and several of the flags are kept as strings, so any
 * parsing happens outside this class.
 */
package com.cytevia.desktopdatecountdown.beans.respone.service;

import java.io.Serializable;

/**
 * Every field is a primitive or a String, so default Java serialization can write the whole
 * object.
 */
public class AppRemind implements Serializable {
    /**
     * Like the other long ids below, this starts at 0 when never set, so an unset id cannot be
     * told apart from an explicit 0.
     */
    private long id;//主键ID
    private long userId;//用户ID
    private String remindTitle;//倒数事件标题
    private String remindContent;//倒数事件内容描述
    private long remindTypeId;//事件类型
    private boolean remindWx;//是否通过微信通知
    private long remindAlarmId;//事件通知ID
    private long remindDateRoundId;//事件通知周期ID
    private String remindDateCreate;//事件创建时间
    private String remindDateNotify;//事件通知日
    private boolean remindDateType;//true公历 false农历
    /**
     * Because the field carries an is prefix, its accessors are isDel() and setDel(boolean).
     */
    private boolean isDel;//是否被删除的状态
    /**
     * Unlike isDel and isOpen, this field and the next two are Strings, so they can be null or
     * hold any text, and readers must compare text instead of testing a boolean.
     */
    private String isDefault;//是否是默认倒数日
    private String isExpiration;//是否是过期的倒数事件
    private String isTop;//是否置顶
    private boolean isOpen;//重要事件是否是一直显示在桌面
    /**
     * Stored as raw text with no format enforced; the same holds for distanceTime, stateTagerDay
     * and week below.
     */
    private String remindDateCalander;
    private int textSize;//文字大小
    private String textColor;//文字颜色
    /**
     * No initializer, so it starts at 0, while imageAlpha below starts at 255.
     */
    private int textAlpha;//文字透明度
    /**
     * Starts as an empty string instead of null, so getRemindBgFile returns a non-null value
     * unless null is set explicitly.
     */
    private String remindBgFile = "";//背景图片文件
    private String remindHadMark;//倒数标记
    private String backgroundUrl;//背景图片
    /**
     * When the object is built through its no-argument constructor, as Gson does for a class like
     * this, a JSON payload without this field leaves it at 255, while textAlpha and textSize stay
     * at 0.
     */
    private int imageAlpha = 255;//背景图片透明度
    private String distanceTime;
    private String stateTagerDay;
    private String week;

    public int getImageAlpha() {
        return imageAlpha;
    }

    /**
     * Stores the value as given; nothing clamps it to a range.
     */
    public void setImageAlpha(int imageAlpha) {
        this.imageAlpha = imageAlpha;
    }

    public String getRemindBgFile() {
        return remindBgFile;
    }

    public void setRemindBgFile(String remindBgFile) {
        this.remindBgFile = remindBgFile;
    }

    public String getRemindHadMark() {
        return remindHadMark;
    }

    public void setRemindHadMark(String remindHadMark) {
        this.remindHadMark = remindHadMark;
    }

    public String getStateTagerDay() {
        return stateTagerDay;
    }

    public void setStateTagerDay(String stateTagerDay) {
        this.stateTagerDay = stateTagerDay;
    }

    public String getDistanceTime() {
        return distanceTime;
    }

    public void setDistanceTime(String distanceTime) {
        this.distanceTime = distanceTime;
    }

    public String getRemindDateCalander() {
        return remindDateCalander;
    }

    public void setRemindDateCalander(String remindDateCalander) {
        this.remindDateCalander = remindDateCalander;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public int getTextAlpha() {
        return textAlpha;
    }

    public void setTextAlpha(int textAlpha) {
        this.textAlpha = textAlpha;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getRemindTitle() {
        return remindTitle;
    }

    public void setRemindTitle(String remindTitle) {
        this.remindTitle = remindTitle;
    }

    public String getRemindContent() {
        return remindContent;
    }

    public void setRemindContent(String remindContent) {
        this.remindContent = remindContent;
    }

    public long getRemindTypeId() {
        return remindTypeId;
    }

    public void setRemindTypeId(long remindTypeId) {
        this.remindTypeId = remindTypeId;
    }

    /**
     * Returns false when never set.
     */
    public boolean isRemindWx() {
        return remindWx;
    }

    public void setRemindWx(boolean remindWx) {
        this.remindWx = remindWx;
    }

    public long getRemindAlarmId() {
        return remindAlarmId;
    }

    public void setRemindAlarmId(long remindAlarmId) {
        this.remindAlarmId = remindAlarmId;
    }

    public long getRemindDateRoundId() {
        return remindDateRoundId;
    }

    public void setRemindDateRoundId(long remindDateRoundId) {
        this.remindDateRoundId = remindDateRoundId;
    }

    public String getRemindDateCreate() {
        return remindDateCreate;
    }

    public void setRemindDateCreate(String remindDateCreate) {
        this.remindDateCreate = remindDateCreate;
    }

    public String getRemindDateNotify() {
        return remindDateNotify;
    }

    public void setRemindDateNotify(String remindDateNotify) {
        this.remindDateNotify = remindDateNotify;
    }

    /**
     * Starts as false when unset, which selects the second of the two calendars named in the
     * field's comment.
     */
    public boolean isRemindDateType() {
        return remindDateType;
    }

    public void setRemindDateType(boolean remindDateType) {
        this.remindDateType = remindDateType;
    }

    public boolean isDel() {
        return isDel;
    }

    /**
     * The parameter del is stored in isDel, matching the isDel() getter.
     */
    public void setDel(boolean del) {
        isDel = del;
    }

    public String getIsDefault() {
        return isDefault;
    }

    /**
     * Stores the string as is; null or any text is accepted.
     */
    public void setIsDefault(String aDefault) {
        isDefault = aDefault;
    }

    public String getIsExpiration() {
        return isExpiration;
    }

    public void setIsExpiration(String expiration) {
        isExpiration = expiration;
    }

    public String getIsTop() {
        return isTop;
    }

    public void setIsTop(String isTop) {
        this.isTop = isTop;
    }

    /**
     * As with isDel, the accessor names drop the field's is prefix.
     */
    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    /**
     * Stored separately from remindBgFile; nothing in this class chooses between the two.
     */
    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }
}
