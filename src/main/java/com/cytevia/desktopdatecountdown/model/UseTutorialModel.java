/*
 * A single class serves as both request and reply. typeName and helpTypeId can be set for a
 * request, while id and the help name, video, content and banner fields have only getters and are
 * filled from replies. Because ParamBaseModel is not Serializable, Java serialization does not
 * write the inherited request fields, and they come back null after deserialisation.
 */
package com.cytevia.desktopdatecountdown.model;

import java.io.Serializable;

/** Tutorial: request body of the tutorial calls and server reply of tutorial types/videos/banners. */
public class UseTutorialModel extends ParamBaseModel implements Serializable {

    private String id;
    private String typeName;
    private String helpTypeId;
    private String helpName;
    private String helpVideoUrl;
    private String helpContentUrl;
    private String showBannerImg;
    /**
     * Starts false and is changed only through setSelected. It is not one of the reply fields.
     */
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setHelpTypeId(String helpTypeId) {
        this.helpTypeId = helpTypeId;
    }

    public String getHelpName() {
        return helpName;
    }

    public String getHelpVideoUrl() {
        return helpVideoUrl;
    }

    public String getHelpContentUrl() {
        return helpContentUrl;
    }

    public String getShowBannerImg() {
        return showBannerImg;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
