package com.cytevia.desktopdatecountdown.beans;

/**
 * EventBus event of the other version: 0-6 filter the home list by category (0 = all), 7 = the
 * user logged out.
 */
public class UpdateType {

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
