/*
 * Every field has both a getter and a setter, so an instance can be rebuilt from JSON and edited
 * as well as read. The string fields stay null when never set.
 */
package com.cytevia.desktopdatecountdown.model;

/** Server reply: one theme (also round-tripped through fastjson between screens). */
public class ThemeModel {

    /**
     * id and isFee are primitive ints, so a value that is never set reads as 0 rather than null.
     * An absent isFee cannot be told apart from 0.
     */
    private int id;
    private int isFee;
    private String themeName;
    private String backgroundUrl;
    private String showImgUrl;
    private String showEffectImgUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsFee() {
        return isFee;
    }

    public void setIsFee(int isFee) {
        this.isFee = isFee;
    }

    public String getThemeName() {
        return themeName;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public String getShowImgUrl() {
        return showImgUrl;
    }

    public void setShowImgUrl(String showImgUrl) {
        this.showImgUrl = showImgUrl;
    }

    public String getShowEffectImgUrl() {
        return showEffectImgUrl;
    }

    public void setShowEffectImgUrl(String showEffectImgUrl) {
        this.showEffectImgUrl = showEffectImgUrl;
    }
}
