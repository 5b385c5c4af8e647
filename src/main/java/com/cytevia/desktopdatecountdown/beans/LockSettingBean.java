package com.cytevia.desktopdatecountdown.beans;

/**
 * Lock-screen style of the other version, kept as JSON in the LOCK_SETTING setting
 * (activity.LockScreenSeetingActivity): text colour (ARGB int), text size (sp), text alpha,
 * background picture file and its alpha.
 */
public class LockSettingBean {

    private int textColor;
    private int textSize;
    private int textAlpha;
    private int imageAlpha;
    private String remindBgFile;

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public int getTextAlpha() {
        return textAlpha;
    }

    public void setTextAlpha(int textAlpha) {
        this.textAlpha = textAlpha;
    }

    public int getImageAlpha() {
        return imageAlpha;
    }

    public void setImageAlpha(int imageAlpha) {
        this.imageAlpha = imageAlpha;
    }

    public String getRemindBgFile() {
        return remindBgFile;
    }

    public void setRemindBgFile(String remindBgFile) {
        this.remindBgFile = remindBgFile;
    }
}
