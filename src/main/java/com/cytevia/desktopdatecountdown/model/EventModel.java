/*
 * Plain holder for one countdown event. It implements Serializable, so it can go through Java
 * serialization. Several fields have only a getter and are never filled by code in this class.
 */
package com.cytevia.desktopdatecountdown.model;

import java.io.Serializable;

/** Countdown event: request body of the event calls and server reply of the event lists. */
public class EventModel extends ParamBaseModel implements Serializable {

    /**
     * id has only a getter and remindId only a setter, so the two are never linked here.
     */
    private String id;
    private String remindId;
    private String remindTitle;
    private String remindContent;
    private String remindDate;
    private String remindDateNotify;
    private String remindAlarmTime;
    private String remindTypeId;
    /**
     * These Integer fields are null until set. Their getters return Integer, so unboxing a
     * never-set one into an int throws NullPointerException.
     */
    private Integer remindDateType;
    private Integer remindAlarmType;
    private Integer isTop;
    private Integer isDel;
    private Integer remindAPP;
    private Integer remindWx;
    private Integer remindEmail;
    private Integer remindRepeat;
    /**
     * A primitive int, so getRemindSort returns 0 when the field was never written.
     */
    private int remindSort;
    /**
     * keyword, days, months, weeks and the three user date strings have no setter and stay null
     * unless written from outside this class.
     */
    private String keyword;
    private String days;
    private String months;
    private String weeks;
    private String userRemindDateNotify;
    private String userRemindDateNotifyWithWeek;
    private String userRemindDateStringWithWeek;
    /**
     * Local flag with no link to any other field.
     */
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setRemindId(String remindId) {
        this.remindId = remindId;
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

    public String getRemindDate() {
        return remindDate;
    }

    public void setRemindDate(String remindDate) {
        this.remindDate = remindDate;
    }

    public String getRemindDateNotify() {
        return remindDateNotify;
    }

    public void setRemindDateNotify(String remindDateNotify) {
        this.remindDateNotify = remindDateNotify;
    }

    public String getRemindAlarmTime() {
        return remindAlarmTime;
    }

    public void setRemindAlarmTime(String remindAlarmTime) {
        this.remindAlarmTime = remindAlarmTime;
    }

    public String getRemindTypeId() {
        return remindTypeId;
    }

    public void setRemindTypeId(String remindTypeId) {
        this.remindTypeId = remindTypeId;
    }

    public Integer getRemindDateType() {
        return remindDateType;
    }

    /**
     * Takes an int that is boxed into the Integer field, so this setter cannot reset the field to
     * null.
     */
    public void setRemindDateType(int remindDateType) {
        this.remindDateType = remindDateType;
    }

    public Integer getRemindAlarmType() {
        return remindAlarmType;
    }

    /**
     * Unlike the other Integer setters, this one takes an Integer, so passing null clears the
     * field.
     */
    public void setRemindAlarmType(Integer remindAlarmType) {
        this.remindAlarmType = remindAlarmType;
    }

    public Integer getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    /**
     * isDel has a setter only; nothing in this class reads it.
     */
    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    public Integer getRemindAPP() {
        return remindAPP;
    }

    public void setRemindAPP(int remindAPP) {
        this.remindAPP = remindAPP;
    }

    public Integer getRemindWx() {
        return remindWx;
    }

    public void setRemindWx(int remindWx) {
        this.remindWx = remindWx;
    }

    public Integer getRemindEmail() {
        return remindEmail;
    }

    public void setRemindEmail(int remindEmail) {
        this.remindEmail = remindEmail;
    }

    public Integer getRemindRepeat() {
        return remindRepeat;
    }

    public void setRemindRepeat(int remindRepeat) {
        this.remindRepeat = remindRepeat;
    }

    public int getRemindSort() {
        return remindSort;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getDays() {
        return days;
    }

    public String getMonths() {
        return months;
    }

    public String getWeeks() {
        return weeks;
    }

    public String getUserRemindDateNotify() {
        return userRemindDateNotify;
    }

    public String getUserRemindDateNotifyWithWeek() {
        return userRemindDateNotifyWithWeek;
    }

    public String getUserRemindDateStringWithWeek() {
        return userRemindDateStringWithWeek;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
